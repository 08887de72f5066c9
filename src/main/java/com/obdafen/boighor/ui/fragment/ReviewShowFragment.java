/*
 * Shows reviews in a vertical list inside a bottom sheet. onAttach stores the host context, and
 * onViewCreated later passes it to a new ReviewAdapter and to the LinearLayoutManager, so the view
 * cannot be set up before attachment. No review data is handed in here; the list shows whatever
 * the adapter provides from the context alone.
 */
package com.obdafen.boighor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.ReviewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReviewShowFragment extends BottomSheetDialogFragment {

    public static final String TAG = "ReviewShowFragment";
    private Context context;
    private RecyclerView reviewRV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_review, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same frameless style and AppBottomSheetDialogTheme as the other bottom sheets.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reviewRV = view.findViewById(R.id.reviewRV);
        // A fresh adapter is built each time the view is recreated, so list state is not carried
        // across view recreation.
        ReviewAdapter adapter = new ReviewAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reviewRV.setLayoutManager(linearLayoutManager);
        reviewRV.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
