/*
 * Bottom sheet that shows terms and conditions passed as HTML in the "terms" argument and closes
 * from its close icon. onCreateView inflates the layout and opens the sheet fully expanded, then
 * onViewCreated renders the text and wires the close button.
 */
package com.obdafen.boighor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdafen.boighor.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TermsConditionBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "ReviewShowFragment";
    TextView termsTv;
    ImageView closeIv;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bottomsheet_terms_condition, container, false);
        termsTv = view.findViewById(R.id.termsConditionTv);
        closeIv = view.findViewById(R.id.closeIv);

        // getDialog is cast to BottomSheetDialog, the dialog type that BottomSheetDialogFragment
        // creates, to reach its behavior.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

        BottomSheetBehavior behavior = dialog.getBehavior();

        // The expanded state opens the sheet at full height instead of at the collapsed peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing "terms" key falls back to an empty string, but the caller must still have set
        // the arguments Bundle.
        String term = getArguments().getString("terms", "");

        // Html.fromHtml turns the HTML markup into styled text for the TextView.
        termsTv.setText(Html.fromHtml(term));

        closeIv.setOnClickListener(v -> this.dismiss());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
