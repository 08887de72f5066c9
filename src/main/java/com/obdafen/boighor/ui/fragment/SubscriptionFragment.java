/*
 * Lists the user's subscription history in a RecyclerView, built from a JSON array passed through
 * newInstance. onCreate parses that argument into MyBookList items with Gson. onCreateView then
 * either shows the list through BookHistoryAdapter or shows the empty message when the list is
 * missing or empty. The Context saved in onAttach supplies the adapter and layout manager, so
 * configureRV must run after attachment.
 */
package com.obdafen.boighor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.BookHistoryAdapter;
import com.obdafen.boighor.databinding.FragmentSubscriptionBinding;
import com.obdafen.boighor.model.MyAccount.MyBookList;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SubscriptionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubscriptionFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the JSON and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "subscriptionlog";
    private static final String TAG = "SubscriptionFragment";
    private FragmentSubscriptionBinding binding;
    private BookHistoryAdapter adapter;
    private ArrayList<MyBookList> subscriptionlogArrayList;
    private Context context;

    public SubscriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for configureRV, which runs later in onCreateView.
        this.context = context;
    }

    /**
     * param1 is the subscription log as JSON, a list of MyBookList. Arguments are kept in a Bundle,
     * so the value is restored when the framework recreates the fragment.
     */
    public static SubscriptionFragment newInstance(String param1) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Gson needs the TypeToken to keep the ArrayList<MyBookList> element type. A null
            // argument string yields a null list, which onCreateView treats the same as an empty
            // one.
            subscriptionlogArrayList = new Gson().fromJson(getArguments().getString(ARG_PARAM1), new TypeToken<ArrayList<MyBookList>>() {
            }.getType());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);

        // Null and empty lists both hide the list container and show the empty message, and only a
        // non-empty list builds the adapter.
        if (subscriptionlogArrayList != null) {
            if (subscriptionlogArrayList.size() == 0) {
                binding.linearLayout.setVisibility(View.GONE);
                binding.emptyTV.setVisibility(View.VISIBLE);
            } else {
                binding.linearLayout.setVisibility(View.VISIBLE);
                binding.emptyTV.setVisibility(View.GONE);
                configureRV();
            }
        } else {
            binding.linearLayout.setVisibility(View.GONE);
            binding.emptyTV.setVisibility(View.VISIBLE);
        }


        return binding.getRoot();
    }

    //configure recycler view
    private void configureRV() {
        adapter = new BookHistoryAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.subRV.setLayoutManager(layoutManager);
        binding.subRV.setAdapter(adapter);
        // The data is handed over after setAdapter, so the adapter is already attached when it
        // receives the list.
        adapter.setMyAccountResponse(subscriptionlogArrayList);
    }
}
