package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_more: the account header or log-in prompt, the account and
 * information entries, and the log-out button.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTV;

  @NonNull
  public final Group accountGroup;

  @NonNull
  public final TextView bookSettingTV;

  @NonNull
  public final TextView contactUsTV;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final TextView licenseTV;

  @NonNull
  public final ConstraintLayout logInHeaderCL;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final ConstraintLayout logoutHeaderCL;

  @NonNull
  public final TextView privacyTV;

  @NonNull
  public final TextView purchaseHistoryTV;

  @NonNull
  public final TextView rateUsTV;

  @NonNull
  public final TextView refundPolicyTV;

  @NonNull
  public final TextView refundTV;

  @NonNull
  public final TextView signUpTV;

  @NonNull
  public final Button startReadingBtn;

  @NonNull
  public final TextView subPrivacyTV;

  @NonNull
  public final TextView subscriptionTV;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final CircleImageView userProfile;

  @NonNull
  public final TextView userProfileTV;

  @NonNull
  public final TextView versionTV;

  @NonNull
  public final TextView wishListTV;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTV, Group accountGroup, TextView bookSettingTV, TextView contactUsTV,
      TextView helpTV, TextView licenseTV, ConstraintLayout logInHeaderCL, Button logoutBtn,
      ConstraintLayout logoutHeaderCL, TextView privacyTV, TextView purchaseHistoryTV,
      TextView rateUsTV, TextView refundPolicyTV, TextView refundTV, TextView signUpTV,
      Button startReadingBtn, TextView subPrivacyTV, TextView subscriptionTV, TextView userNameTv,
      CircleImageView userProfile, TextView userProfileTV, TextView versionTV,
      TextView wishListTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTV = aboutTV;
    this.accountGroup = accountGroup;
    this.bookSettingTV = bookSettingTV;
    this.contactUsTV = contactUsTV;
    this.helpTV = helpTV;
    this.licenseTV = licenseTV;
    this.logInHeaderCL = logInHeaderCL;
    this.logoutBtn = logoutBtn;
    this.logoutHeaderCL = logoutHeaderCL;
    this.privacyTV = privacyTV;
    this.purchaseHistoryTV = purchaseHistoryTV;
    this.rateUsTV = rateUsTV;
    this.refundPolicyTV = refundPolicyTV;
    this.refundTV = refundTV;
    this.signUpTV = signUpTV;
    this.startReadingBtn = startReadingBtn;
    this.subPrivacyTV = subPrivacyTV;
    this.subscriptionTV = subscriptionTV;
    this.userNameTv = userNameTv;
    this.userProfile = userProfile;
    this.userProfileTV = userProfileTV;
    this.versionTV = versionTV;
    this.wishListTV = wishListTV;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_more layout for this cast to hold.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
