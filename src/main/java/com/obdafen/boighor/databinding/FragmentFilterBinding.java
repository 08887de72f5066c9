package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

/**
 * Binding for R.layout.fragment_filter: the sort and filter choices of the library, one radio
 * button each, labelled with the strings that SortBook compares.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allBooksRb;

  @NonNull
  public final RadioButton downloadedRb;

  @NonNull
  public final RadioButton freeBooksRb;

  @NonNull
  public final RadioButton lastAddedRb;

  @NonNull
  public final RadioButton lastOpenedRb;

  @NonNull
  public final RadioButton notDownloadedRb;

  @NonNull
  public final RadioButton purchasedBooksRb;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allBooksRb, RadioButton downloadedRb, RadioButton freeBooksRb,
      RadioButton lastAddedRb, RadioButton lastOpenedRb, RadioButton notDownloadedRb,
      RadioButton purchasedBooksRb, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBooksRb = allBooksRb;
    this.downloadedRb = downloadedRb;
    this.freeBooksRb = freeBooksRb;
    this.lastAddedRb = lastAddedRb;
    this.lastOpenedRb = lastOpenedRb;
    this.notDownloadedRb = notDownloadedRb;
    this.purchasedBooksRb = purchasedBooksRb;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_filter layout for this cast to hold.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
