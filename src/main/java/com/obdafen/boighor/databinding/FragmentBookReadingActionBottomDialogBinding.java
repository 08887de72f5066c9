package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

/**
 * Binding for R.layout.fragment_book_reading_action_bottom_dialog: the cover, title and author of a
 * library book with its read and delete buttons.
 */
public abstract class FragmentBookReadingActionBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookViewIV;

  @NonNull
  public final Button btnDeleteBook;

  @NonNull
  public final Button btnOpenBook;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCardAuthor;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected FragmentBookReadingActionBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookViewIV, Button btnDeleteBook, Button btnOpenBook, TextView titleTv,
      TextView tvCardAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookViewIV = bookViewIV;
    this.btnDeleteBook = btnDeleteBook;
    this.btnOpenBook = btnOpenBook;
    this.titleTv = titleTv;
    this.tvCardAuthor = tvCardAuthor;
  }

  @NonNull
  public static FragmentBookReadingActionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBookReadingActionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookReadingActionBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_book_reading_action_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookReadingActionBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBookReadingActionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookReadingActionBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_book_reading_action_bottom_dialog, null, false, component);
  }

  public static FragmentBookReadingActionBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBookReadingActionBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_book_reading_action_bottom_dialog layout for this cast to hold.
    return (FragmentBookReadingActionBottomDialogBinding)bind(component, view, R.layout.fragment_book_reading_action_bottom_dialog);
  }
}
