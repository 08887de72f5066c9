/*
 * Holds typed references to the book preview screen's views and offers static factories that
 * inflate R.layout.activity_book_preview or bind a view that is already inflated. Factories
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityBookPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field named toolbar holds the AppBarLayout; the Toolbar itself is toolbarBlue.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  @NonNull
  public final WebView webView;

  /**
   * Stores the supplied views unchanged; the implementation passes 0 local fields because nothing
   * is observed.
   */
  protected ActivityBookPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppBarLayout toolbar, Toolbar toolbarBlue, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBookPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookPreviewBinding>inflateInternal(inflater, R.layout.activity_book_preview, null, false, component);
  }

  @NonNull
  public static ActivityBookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true, the
    // root view is added to root.
    return ViewDataBinding.<ActivityBookPreviewBinding>inflateInternal(inflater, R.layout.activity_book_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from this layout, with the layout id selecting the
    // implementation.
    return (ActivityBookPreviewBinding)bind(component, view, R.layout.activity_book_preview);
  }
}
