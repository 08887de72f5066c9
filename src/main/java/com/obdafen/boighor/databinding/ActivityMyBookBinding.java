package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_my_book: the library screen, whose tabs and pager hold the e-book,
 * audiobook and comic fragments.
 */
public abstract class ActivityMyBookBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivityMyBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, AppBarLayout toolbar, Toolbar toolbarBlue, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBookBinding>inflateInternal(inflater, R.layout.activity_my_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBookBinding>inflateInternal(inflater, R.layout.activity_my_book, null, false, component);
  }

  public static ActivityMyBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyBookBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_my_book layout for this cast to hold.
    return (ActivityMyBookBinding)bind(component, view, R.layout.activity_my_book);
  }
}
