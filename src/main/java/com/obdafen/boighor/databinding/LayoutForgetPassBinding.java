/*
 * Exposes the cancel button, the mobile number field and the reset button of the
 * layout_forget_pass layout as final fields. Each static inflate or bind method passes that layout
 * id to ViewDataBinding, which creates the concrete binding. The overloads without a component
 * supply DataBindingUtil's default component.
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

public abstract class LayoutForgetPassBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText mobileNoET;

  @NonNull
  public final Button reset;

  /**
   * The three views are fixed here by the subclass and cannot be replaced later.
   */
  protected LayoutForgetPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, EditText mobileNoET, Button reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.mobileNoET = mobileNoET;
    this.reset = reset;
  }

  /**
   * With attachToRoot true, the new view is added to root. Otherwise root is used only for layout
   * parameters.
   */
  @NonNull
  public static LayoutForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutForgetPassBinding>inflateInternal(inflater, R.layout.layout_forget_pass, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LayoutForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutForgetPassBinding>inflateInternal(inflater, R.layout.layout_forget_pass, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  @NonNull
  public static LayoutForgetPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForgetPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class wraps the view, and the result is cast to this type.
    return (LayoutForgetPassBinding)bind(component, view, R.layout.layout_forget_pass);
  }
}
