package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.activity_profile: the profile picture, name, email, date of birth and gender
 * fields, and the save and change-PIN actions.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calenderIv;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextInputEditText dobET;

  @NonNull
  public final ImageView editProfilePictureIv;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final Spinner filledExposedDropdown;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final CircleImageView userProfile;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calenderIv, TextView changePassword, TextInputEditText dobET,
      ImageView editProfilePictureIv, TextInputEditText email, Spinner filledExposedDropdown,
      MaterialButton submit, AppBarLayout toolbar, Toolbar toolbarBlue, TextInputEditText userName,
      CircleImageView userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calenderIv = calenderIv;
    this.changePassword = changePassword;
    this.dobET = dobET;
    this.editProfilePictureIv = editProfilePictureIv;
    this.email = email;
    this.filledExposedDropdown = filledExposedDropdown;
    this.submit = submit;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
    this.userName = userName;
    this.userProfile = userProfile;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_profile layout for this cast to hold.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
