package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

/**
 * Binding for R.layout.fragment_book_review: the rating bar, name and review fields and the submit
 * button.
 */
public abstract class FragmentBookReviewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final EditText editTextTextReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button submitBtn;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected FragmentBookReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextTextPersonName, EditText editTextTextReview, RatingBar ratingBar,
      Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTextPersonName = editTextTextPersonName;
    this.editTextTextReview = editTextTextReview;
    this.ratingBar = ratingBar;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static FragmentBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookReviewBinding>inflateInternal(inflater, R.layout.fragment_book_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookReviewBinding>inflateInternal(inflater, R.layout.fragment_book_review, null, false, component);
  }

  public static FragmentBookReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBookReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_book_review layout for this cast to hold.
    return (FragmentBookReviewBinding)bind(component, view, R.layout.fragment_book_review);
  }
}
