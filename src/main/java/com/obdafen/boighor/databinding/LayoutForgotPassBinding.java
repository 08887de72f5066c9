/*
 * Exposes the two Buttons and the EditText of layout_forgot_pass as final fields set once, in the
 * constructor. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.layout_forgot_pass, and bind casts the result of ViewDataBinding.bind for the same
 * layout. Callers without a component get DataBindingUtil.getDefaultComponent().
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public abstract class LayoutForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText mobileNoET;

  @NonNull
  public final Button reset;

  /**
   * cancel and reset share the Button type, so a subclass that swapped those two arguments would
   * still compile.
   */
  protected LayoutForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, EditText mobileNoET, Button reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.mobileNoET = mobileNoET;
    this.reset = reset;
  }

  @NonNull
  public static LayoutForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_forgot_pass, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutForgotPassBinding>inflateInternal(inflater, R.layout.layout_forgot_pass, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_forgot_pass, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutForgotPassBinding>inflateInternal(inflater, R.layout.layout_forgot_pass, null, false, component);
  }

  public static LayoutForgotPassBinding bind(@NonNull View view) {
    // The view must be the root of a layout_forgot_pass hierarchy for the cast in the two-argument
    // overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutForgotPassBinding)bind(component, view, R.layout.layout_forgot_pass);
  }
}
