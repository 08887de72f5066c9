/*
 * Gives typed access to the content layout, which holds a bottom navigation view and the binding
 * of the content_main layout it includes. Static factories either inflate R.layout.content or bind
 * to an existing view. ContentBindingImpl supplies the views to the protected constructor.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * This is the child binding for content_main, not a view, and its views are reached through it,
   * as in contentMain.toolbarBlue.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  /**
   * _localFieldCount is the number of observed slots, and ContentBindingImpl passes 1, for
   * contentMain.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ContentMainBinding contentMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentMain = contentMain;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentBinding>inflateInternal(inflater, R.layout.content, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the caller must attach getRoot() itself.
    return ViewDataBinding.<ContentBinding>inflateInternal(inflater, R.layout.content, null, false, component);
  }

  public static ContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from R.layout.content, and the cast assumes the returned binding is
    // a ContentBinding.
    return (ContentBinding)bind(component, view, R.layout.content);
  }
}
