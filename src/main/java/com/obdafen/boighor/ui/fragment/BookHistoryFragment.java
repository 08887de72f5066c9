/*
 * Shows a list of MyBookList entries passed in as a serializable argument, or an empty-state view
 * when none were passed. onCreate reads the argument, onCreateView chooses which view to show, and
 * configureRV connects a BookHistoryAdapter with a vertical LinearLayoutManager.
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

import com.obdafen.boighor.R;
import com.obdafen.boighor.adapter.BookHistoryAdapter;
import com.obdafen.boighor.databinding.FragmentMyBookBinding;
import com.obdafen.boighor.model.MyAccount.MyBookList;

import java.util.ArrayList;

public class BookHistoryFragment extends Fragment {

    /**
     * Argument key under which the caller stores the serializable book list.
     */
    private static final String ARG_PARAM1 = "mybooklist";

    private ArrayList<MyBookList> mybooklist;

    public BookHistoryFragment() {
        // Required empty public constructor
    }

    private FragmentMyBookBinding binding;
    private Context context;
    private BookHistoryAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An unchecked cast; without arguments the list stays null, which onCreateView treats
            // the same as an empty list.
            mybooklist = (ArrayList<MyBookList>) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_my_book, container, false);

        // For a null or empty list, the list layout is hidden, the empty text is shown, and no
        // adapter is created.
        if(mybooklist == null || mybooklist.size()==0){
            binding.linearLayout.setVisibility(View.GONE);
            binding.emptyTV.setVisibility(View.VISIBLE);
        }else{
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.emptyTV.setVisibility(View.GONE);

            configureRV();
        }

        return binding.getRoot();
    }

    /**
     * Uses the context saved in onAttach, and hands the list to the adapter after the adapter is
     * attached to the RecyclerView.
     */
    private void configureRV() {
        adapter=new BookHistoryAdapter(context);
        binding.bookRV.setAdapter(adapter);
        adapter.setMyAccountResponse(mybooklist);
        LinearLayoutManager lm=new LinearLayoutManager(context);
        binding.bookRV.setLayoutManager(lm);

    }

}
