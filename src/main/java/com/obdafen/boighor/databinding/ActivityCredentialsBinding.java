/*
 * Base class for the credentials screen's binding. It holds one final reference per view that has
 * an id, and offers static inflate and bind entry points that all resolve to
 * R.layout.activity_credentials. ActivityCredentialsBindingImpl builds the view array and passes
 * each view into the constructor; code using the screen reads the public fields. The fields are
 * set once and never change, so a binding belongs to a single inflated view tree.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for R.layout.activity_credentials: the log-in, sign-up and forgot-PIN forms, of which one
 * is shown at a time, with the social log-in buttons.
 */
public abstract class ActivityCredentialsBinding extends ViewDataBinding {
  @NonNull
  public final Button fbBtn;

  @NonNull
  public final Button fbBtn2;

  /**
   * A Facebook SDK LoginButton rather than a plain Button; the layout must declare that widget for
   * the Impl's cast to succeed.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final LinearLayout forgetInputLayout;

  /**
   * In the Impl, signInLayout fills slot 1, signupLayout slot 12 and forgetLayout slot 21, and
   * each group's views take the slots that follow it.
   */
  @NonNull
  public final LinearLayout forgetLayout;

  @NonNull
  public final TextView forgetTV;

  @NonNull
  public final TextView forgotPassTV;

  @NonNull
  public final Button googleBtn;

  @NonNull
  public final Button googleBtn2;

  /**
   * The only password field in the binding; the other phone inputs, inputPhone2 and inputPhone3,
   * have no password partner here.
   */
  @NonNull
  public final TextInputEditText inputPassword;

  /**
   * The layout id is input_phone, and data binding turns it into this camelCase field name.
   */
  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputPhone2;

  @NonNull
  public final TextInputEditText inputPhone3;

  @NonNull
  public final LinearLayout linearLayoutLogin;

  @NonNull
  public final LinearLayout linearLayoutLogin2;

  @NonNull
  public final LinearLayout linearLayoutOr;

  @NonNull
  public final LinearLayout linearLayoutOr2;

  @NonNull
  public final LinearLayout loginInputLayout;

  @NonNull
  public final TextView loginTV;

  @NonNull
  public final LinearLayout signInInputLayout;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final TextView signUpTV;

  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final Button startReadingBtn;

  /**
   * startReadingBtn, startReadingBtn2 and startReadingBtn3 come from slots 5, 15 and 24 of the
   * Impl's array, right after inputPassword, inputPhone2 and inputPhone3 respectively.
   */
  @NonNull
  public final Button startReadingBtn2;

  @NonNull
  public final Button startReadingBtn3;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivityCredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fbBtn, Button fbBtn2, LoginButton fbLoginButton, LinearLayout forgetInputLayout,
      LinearLayout forgetLayout, TextView forgetTV, TextView forgotPassTV, Button googleBtn,
      Button googleBtn2, TextInputEditText inputPassword, TextInputEditText inputPhone,
      TextInputEditText inputPhone2, TextInputEditText inputPhone3, LinearLayout linearLayoutLogin,
      LinearLayout linearLayoutLogin2, LinearLayout linearLayoutOr, LinearLayout linearLayoutOr2,
      LinearLayout loginInputLayout, TextView loginTV, LinearLayout signInInputLayout,
      LinearLayout signInLayout, TextView signUpTV, LinearLayout signupLayout,
      Button startReadingBtn, Button startReadingBtn2, Button startReadingBtn3) {
    // Stores the component and root and sets up _localFieldCount observed-field slots; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so the view references cannot be swapped after
    // construction.
    this.fbBtn = fbBtn;
    this.fbBtn2 = fbBtn2;
    this.fbLoginButton = fbLoginButton;
    this.forgetInputLayout = forgetInputLayout;
    this.forgetLayout = forgetLayout;
    this.forgetTV = forgetTV;
    this.forgotPassTV = forgotPassTV;
    this.googleBtn = googleBtn;
    this.googleBtn2 = googleBtn2;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.inputPhone2 = inputPhone2;
    this.inputPhone3 = inputPhone3;
    this.linearLayoutLogin = linearLayoutLogin;
    this.linearLayoutLogin2 = linearLayoutLogin2;
    this.linearLayoutOr = linearLayoutOr;
    this.linearLayoutOr2 = linearLayoutOr2;
    this.loginInputLayout = loginInputLayout;
    this.loginTV = loginTV;
    this.signInInputLayout = signInInputLayout;
    this.signInLayout = signInLayout;
    this.signUpTV = signUpTV;
    this.signupLayout = signupLayout;
    this.startReadingBtn = startReadingBtn;
    this.startReadingBtn2 = startReadingBtn2;
    this.startReadingBtn3 = startReadingBtn3;
  }

  @NonNull
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. attachToRoot
    // follows LayoutInflater's rule and adds the new tree to root only when true.
    return ViewDataBinding.<ActivityCredentialsBinding>inflateInternal(inflater, R.layout.activity_credentials, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent and does not attach, so the
    // caller must place binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCredentialsBinding>inflateInternal(inflater, R.layout.activity_credentials, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one.
   */
  public static ActivityCredentialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCredentialsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_credentials layout for this cast to hold.
    return (ActivityCredentialsBinding)bind(component, view, R.layout.activity_credentials);
  }
}
