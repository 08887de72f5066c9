/*
 * Shows a bottom sheet for one book, with its title, author and cover, an open button and a delete
 * button. Results go back through PopupActionClick as a view plus open and close flags. The book
 * and the callback are static fields set by newInstance, so every instance shows the book passed
 * most recently. Open dismisses the sheet and reports (true, true); delete asks for confirmation
 * first and then reports (false, true).
 */
package com.obdafen.boighor.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obdafen.boighor.R;
import com.obdafen.boighor.databinding.FragmentBookReadingActionBottomDialogBinding;
import com.obdafen.boighor.model.MyBook;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BookReadingActionBottomDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "BookOpenBottomDialog";
    private View view;
    private Context context;
    FragmentBookReadingActionBottomDialogBinding binding;
    /**
     * Shared by all instances and set only by newInstance.
     */
    private static MyBook myBook;
    /**
     * Drawable Glide shows while the cover loads and when loading fails.
     */
    private int noImage;

    public interface PopupActionClick {
        void onPopupActionClick(View view, boolean open, boolean close);
    }
    /**
     * Static callback set by newInstance; both buttons call it without a null check, so
     * newInstance must run before the sheet is used.
     */
    private static PopupActionClick popupActionClick;

    // constructor for the class
    public BookReadingActionBottomDialogFragment() {

    }

    /**
     * Only stores the book and the callback in the static fields; it returns nothing.
     */
    public static void newInstance(final MyBook book, PopupActionClick mPopupActionClick) {
        myBook = book;
        popupActionClick = mPopupActionClick;
        new BookReadingActionBottomDialogFragment();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and binding are inflated on the first call only; later calls reuse them and set
        // up the contents again.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book_reading_action_bottom_dialog, container, false);
            view = binding.getRoot();
        }


        // An adb value of 1 changes the open button's text and uses the audio-book placeholder;
        // any other value, or no book, uses the plain placeholder.
        if (myBook != null && myBook.getAdb() == 1) {
            binding.btnOpenBook.setText("\u09ac\u0987\u099f\u09bf \u09b6\u09c1\u09a8\u09c1\u09a8");
            noImage = R.drawable.no_img_audio_book;
        } else {
            noImage = R.drawable.no_img;
        }

        if (myBook != null) {
            binding.titleTv.setText(myBook.getTitle());
            binding.tvCardAuthor.setText(myBook.getAuthor());

            // Loads the cover with a cross-fade, with noImage as both placeholder and error image.
            Glide.with(requireActivity()).load(myBook.getImageUrl()).placeholder(noImage).error(noImage).transition(DrawableTransitionOptions.withCrossFade()).into(binding.bookViewIV);
        }

        binding.btnOpenBook.setOnClickListener(v -> {
            dismiss();
            // The sheet is dismissed before the callback, which receives the open button with both
            // flags true.
            popupActionClick.onPopupActionClick(v, true, true);

        });

        // The delete button's view goes to showDeleteDialog, which passes it to the callback on
        // confirm.
        binding.btnDeleteBook.setOnClickListener(this::showDeleteDialog);




        return view;
    }


    /**
     * Builds a centered confirm dialog from the same custom layout, without dimming what lies
     * behind it. Cancel closes only the dialog; confirm closes the dialog and the sheet.
     */
    private void showDeleteDialog(View mview) {
        View mView = LayoutInflater.from(context).inflate(R.layout.cart_clear_dialog, null);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(mView);

        TextView title = mView.findViewById(R.id.title);
        TextView bodyTv = mView.findViewById(R.id.bodyTv);
        Button cancelBtn = mView.findViewById(R.id.cancelBtn);
        Button confirmBtn = mView.findViewById(R.id.confirmBtn);

        android.app.AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.show();

        title.setText("Delete!");
        bodyTv.setText("Are you sure? want to delete this book.");

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            dismiss();


            // Reports open as false and close as true, with the delete button's view.
            popupActionClick.onPopupActionClick(mview, false, true);
        });

    }


}
