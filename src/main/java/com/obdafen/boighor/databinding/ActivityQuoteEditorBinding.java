package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.activity_quote_editor: the quote card that is shared as an image, and the
 * background and text colour pickers.
 */
public abstract class ActivityQuoteEditorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bgrv;

  @NonNull
  public final ImageView quoteIv;

  @NonNull
  public final FrameLayout quoteLayout;

  @NonNull
  public final TextView quoteTv;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final RecyclerView textColorRv;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  @NonNull
  public final TextView writerTv;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivityQuoteEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bgrv, ImageView quoteIv, FrameLayout quoteLayout, TextView quoteTv,
      Button shareBtn, RecyclerView textColorRv, AppBarLayout toolbar, Toolbar toolbarBlue,
      TextView writerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgrv = bgrv;
    this.quoteIv = quoteIv;
    this.quoteLayout = quoteLayout;
    this.quoteTv = quoteTv;
    this.shareBtn = shareBtn;
    this.textColorRv = textColorRv;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
    this.writerTv = writerTv;
  }

  @NonNull
  public static ActivityQuoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuoteEditorBinding>inflateInternal(inflater, R.layout.activity_quote_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuoteEditorBinding>inflateInternal(inflater, R.layout.activity_quote_editor, null, false, component);
  }

  public static ActivityQuoteEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityQuoteEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_quote_editor layout for this cast to hold.
    return (ActivityQuoteEditorBinding)bind(component, view, R.layout.activity_quote_editor);
  }
}
