/*
 * Displays the current book's summary from StaticBook in an expandable text view. An empty summary
 * hides the view; otherwise the view gets colored show-more and show-less labels and is collapsed
 * to three lines.
 */
package com.obdafen.boighor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obdafen.boighor.R;
import com.obdafen.boighor.databinding.FragmentBookSummeryBinding;
import com.obdafen.boighor.utils.StaticBook;

public class BookSummeryFragment extends Fragment {

    public BookSummeryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentBookSummeryBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_book_summery, container, false);
        binding.summary.setText(StaticBook.getSummery());
        // With an empty summary, the view is hidden and no expand labels are configured.
        if (StaticBook.getSummery().isEmpty()) {
            binding.summary.setVisibility(View.GONE);
        } else {
            binding.summary.setVisibility(View.VISIBLE);

            // Colors and labels are set before the text is assigned again and the three-line limit
            // is applied.
            binding.summary.setShowMoreColor(getResources().getColor(R.color.continue_reading));
            binding.summary.setShowLessTextColor(getResources().getColor(R.color.minimize_reading));
            binding.summary.addShowMoreText("\u0986\u09b0\u0993 \u09aa\u09dc\u09c1\u09a8");
            binding.summary.addShowLessText("\u09aa\u09c1\u09b0\u09cd\u09ac\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be");

            binding.summary.setText(StaticBook.getSummery());
            binding.summary.setShowingLine(3);
        }
        return binding.getRoot();
    }
}
