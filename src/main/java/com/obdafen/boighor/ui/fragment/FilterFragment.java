/*
 * A bottom sheet for choosing a library sort or filter option. It reads the "type" argument to
 * hide options that do not apply to audio books or magazines, and pre-checks the radio button
 * whose label matches the sort type stored in SessionManager. A new choice sends that button's
 * label to an ItemClickListener and closes the sheet.
 */
package com.obdafen.boighor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.obdafen.boighor.R;
import com.obdafen.boighor.databinding.FragmentFilterBinding;
import com.obdafen.boighor.utils.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FilterFragment extends BottomSheetDialogFragment {
    /**
     * Set by the constructor, or in onAttach from the parent fragment or host context when either
     * implements ItemClickListener.
     */
    private ItemClickListener mListener;
    public static final String TAG = "FilterFragment";
    private Context context;
    private View view = null;
    FragmentFilterBinding binding;
    SessionManager sessionManager;

    /**
     * The system uses this no-argument constructor when it recreates the fragment; onAttach then
     * finds the listener.
     */
    public FilterFragment() {
    }

    public FilterFragment(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // A listener passed to the constructor wins. Otherwise the parent fragment is checked
        // before the context, and if neither implements ItemClickListener, choices are dropped.
        if (mListener == null && getParentFragment() instanceof ItemClickListener) {
            mListener = (ItemClickListener) getParentFragment();
        } else if (mListener == null && context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is kept, so a second onCreateView returns the same inflated layout.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false);
            view = binding.getRoot();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must hold a non-null "type"; otherwise this throws.
        String position = getArguments().getString("type");
        // Audio books lose the last-opened, downloaded and not-downloaded options; magazines lose
        // only last-opened.
        if (position.equals("AudioBookFragment")) {
            binding.lastOpenedRb.setVisibility(View.GONE);
            binding.downloadedRb.setVisibility(View.GONE);
            binding.notDownloadedRb.setVisibility(View.GONE);

        } else if (position.equals("MagazineFragment")) {
            binding.lastOpenedRb.setVisibility(View.GONE);
        }


        sessionManager = new SessionManager(context);
        // The stored sort type holds a label string and is compared with the localized resources.
        // With no match, no button is checked.
        if (sessionManager.getSortType().equals(context.getString(R.string.all_books))) {
            binding.allBooksRb.setChecked(true);
        } else if (sessionManager.getSortType().equals(context.getString(R.string.last_added))) {
            binding.lastAddedRb.setChecked(true);
        } else if (sessionManager.getSortType().equals(context.getString(R.string.last_opened))) {
            binding.lastOpenedRb.setChecked(true);
        } else if (sessionManager.getSortType().equals(context.getString(R.string.downloaded))) {
            binding.downloadedRb.setChecked(true);
        } else if (sessionManager.getSortType().equals(context.getString(R.string.not_downloaded))) {
            binding.notDownloadedRb.setChecked(true);
        } else if (sessionManager.getSortType().equals(context.getString(R.string.purchased_books))) {
            binding.purchasedBooksRb.setChecked(true);
        } else if (sessionManager.getSortType().equals(context.getString(R.string.free_books))) {
            binding.freeBooksRb.setChecked(true);
        }



        // Registered after the pre-check, so setting the stored choice does not fire this
        // listener. The listener receives the button's displayed label, and the sheet closes even
        // when there is no listener.
        binding.radioGroup.setOnCheckedChangeListener((group, radioButtonID) -> {
            RadioButton radioButton = view.findViewById(radioButtonID);
            String text = radioButton.getText().toString();
            if (mListener != null) {
                mListener.onItemClick(text);
            }
            dismiss();
        });
    }
}
