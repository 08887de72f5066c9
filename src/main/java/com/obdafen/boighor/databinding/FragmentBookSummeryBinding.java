package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

/**
 * Binding for R.layout.fragment_book_summery: the book summary with its show more and show less
 * links.
 */
public abstract class FragmentBookSummeryBinding extends ViewDataBinding {
  @NonNull
  public final ShowMoreTextView summary;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected FragmentBookSummeryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShowMoreTextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
  }

  @NonNull
  public static FragmentBookSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBookSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookSummeryBinding>inflateInternal(inflater, R.layout.fragment_book_summery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBookSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookSummeryBinding>inflateInternal(inflater, R.layout.fragment_book_summery, null, false, component);
  }

  public static FragmentBookSummeryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBookSummeryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_book_summery layout for this cast to hold.
    return (FragmentBookSummeryBinding)bind(component, view, R.layout.fragment_book_summery);
  }
}
