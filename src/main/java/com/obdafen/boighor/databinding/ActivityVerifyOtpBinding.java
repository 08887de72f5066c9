/*
 * Declares typed view handles for the activity_verify_otp layout, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory returns
 * the concrete subclass the data binding library picks for the layout. The seven public fields are
 * final and set once by the protected constructor, which a subclass calls with the views it found
 * in the tree. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.otpview.OTPTextView;

public abstract class ActivityVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnVerifyCode;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final OTPTextView otpPinView;

  @NonNull
  public final TextView resendCodeTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * The parameter order is the contract with the subclass, which must pass its views in exactly
   * this order. The first three arguments go to ViewDataBinding unchanged.
   */
  protected ActivityVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnVerifyCode, TextView numberTv, OTPTextView otpPinView,
      TextView resendCodeTv, TextView textView, AppBarLayout toolbar, Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyCode = btnVerifyCode;
    this.numberTv = numberTv;
    this.otpPinView = otpPinView;
    this.resendCodeTv = resendCodeTv;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through, and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_verify_otp and returns the binding the library
    // built for it. The cast narrows that result to this type.
    return (ActivityVerifyOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout_ attributes on
    // the XML root, and the caller must attach the returned root.
    return (ActivityVerifyOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_otp, null, false, component);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View view) {
    // Uses the default component, in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or fetches the binding for a view that was already inflated from activity_verify_otp,
    // instead of inflating a new copy.
    return (ActivityVerifyOtpBinding)bind(component, view, R.layout.activity_verify_otp);
  }
}
