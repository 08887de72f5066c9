package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;

/**
 * Binding for R.layout.fragment_my_book: the purchased book list of the history tab and its empty
 * message.
 */
public abstract class FragmentMyBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookRV;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected FragmentMyBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookRV, TextView emptyTV, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRV = bookRV;
    this.emptyTV = emptyTV;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static FragmentMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBookBinding>inflateInternal(inflater, R.layout.fragment_my_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBookBinding>inflateInternal(inflater, R.layout.fragment_my_book, null, false, component);
  }

  public static FragmentMyBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyBookBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_my_book layout for this cast to hold.
    return (FragmentMyBookBinding)bind(component, view, R.layout.fragment_my_book);
  }
}
