/*
 * Abstract binding for the activity_contact_us layout. It exposes the layout's views, plus the
 * binding of an included error layout, as public final fields that a subclass fills once through
 * the protected constructor. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_contact_us, and the bind overloads attach
 * to a view that is already inflated. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Spinner courseGpaSpinner;

  /**
   * Holds the binding of the included error layout rather than a view; the views inside the
   * include are reached through its own fields.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final Button fbBtn;

  /**
   * forgetInputLayou and forgetInputLayout are two separate LinearLayout fields despite the
   * near-identical names, each set from its own constructor argument.
   */
  @NonNull
  public final LinearLayout forgetInputLayou;

  @NonNull
  public final LinearLayout forgetInputLayout;

  @NonNull
  public final TextInputEditText inputMessage;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Named toolbar but typed as AppBarLayout; the Toolbar widget itself is toolbarBlue.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * Arguments are positional, so the subclass must pass views in this order. Several pairs share a
   * type, such as the two LinearLayouts and the two TextInputEditTexts, and would swap silently if
   * reordered.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner courseGpaSpinner, ErrorLayoutBinding error, LinearLayout errorViewLayout, Button fbBtn,
      LinearLayout forgetInputLayou, LinearLayout forgetInputLayout, TextInputEditText inputMessage,
      TextInputEditText inputPhone, ScrollView scrollView, MaterialButton submit,
      TextInputLayout tilMessage, TextInputLayout tilPhone, AppBarLayout toolbar,
      Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseGpaSpinner = courseGpaSpinner;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.fbBtn = fbBtn;
    this.forgetInputLayou = forgetInputLayou;
    this.forgetInputLayout = forgetInputLayout;
    this.inputMessage = inputMessage;
    this.inputPhone = inputPhone;
    this.scrollView = scrollView;
    this.submit = submit;
    this.tilMessage = tilMessage;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach yields a detached root view, which the caller adds to a window
    // or container itself.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base lookup builds for the view, and the result is
    // cast to this type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
