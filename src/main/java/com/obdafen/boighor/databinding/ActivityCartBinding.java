/*
 * Abstract binding for the activity_cart layout that exposes its views as public final fields,
 * which a subclass constructor fills once. Static factories create instances. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_cart, either under a
 * given parent or with no parent, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and declared non-null, so a binding's view references are fixed for its
 * lifetime.
 */
public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final Group AllViewGroup;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbarLay;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView bookRV;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnBrows;

  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView discountTV;

  /**
   * discountText and emptyText are ConstraintLayout Groups, which switch the visibility of their
   * referenced views together rather than showing text.
   */
  @NonNull
  public final Group discountText;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final Group emptyText;

  @NonNull
  public final TextView finalPriceTV;

  @NonNull
  public final Button paymentBtn;

  @NonNull
  public final TextView privacyTV;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final Button promoApplyBtn;

  @NonNull
  public final TextView promoErrorMsgTv;

  @NonNull
  public final EditText promoEt;

  @NonNull
  public final TextView promoMsgTv;

  @NonNull
  public final ProgressBar promoValidationProgressBar;

  @NonNull
  public final TextView refundTv;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textV;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalTV;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. Views are
   * positional, and many share the TextView type, so passing them out of order would swap fields
   * silently with no cast error.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group AllViewGroup, TextView appBarTitle, AppBarLayout appbarLay, ImageView backBtn,
      RecyclerView bookRV, View bottomView, Button btnBrows, TextView clearAllTv, ImageView clearIv,
      TextView discountTV, Group discountText, TextView emptyMsg, Group emptyText,
      TextView finalPriceTV, Button paymentBtn, TextView privacyTV, ProgressBar progressCircular,
      Button promoApplyBtn, TextView promoErrorMsgTv, EditText promoEt, TextView promoMsgTv,
      ProgressBar promoValidationProgressBar, TextView refundTv, RelativeLayout relativeLayout2,
      LinearLayout termsLayout, TextView termsTv, TextView text, TextView textV, TextView textView11,
      TextView textView21, TextView textView22, TextView textView8, TextView totalTV, View view3,
      View view4, View view5) {
    // The base class receives the root and the slot count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.AllViewGroup = AllViewGroup;
    this.appBarTitle = appBarTitle;
    this.appbarLay = appbarLay;
    this.backBtn = backBtn;
    this.bookRV = bookRV;
    this.bottomView = bottomView;
    this.btnBrows = btnBrows;
    this.clearAllTv = clearAllTv;
    this.clearIv = clearIv;
    this.discountTV = discountTV;
    this.discountText = discountText;
    this.emptyMsg = emptyMsg;
    this.emptyText = emptyText;
    this.finalPriceTV = finalPriceTV;
    this.paymentBtn = paymentBtn;
    this.privacyTV = privacyTV;
    this.progressCircular = progressCircular;
    this.promoApplyBtn = promoApplyBtn;
    this.promoErrorMsgTv = promoErrorMsgTv;
    this.promoEt = promoEt;
    this.promoMsgTv = promoMsgTv;
    this.promoValidationProgressBar = promoValidationProgressBar;
    this.refundTv = refundTv;
    this.relativeLayout2 = relativeLayout2;
    this.termsLayout = termsLayout;
    this.termsTv = termsTv;
    this.text = text;
    this.textV = textV;
    this.textView11 = textView11;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView8 = textView8;
    this.totalTV = totalTV;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the current default component; when attachToRoot is true the inflated
    // hierarchy is added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cart and returns the binding built for its root,
    // typed through the explicit type argument.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false produces a detached root, which the caller must add
    // to a window or container itself.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  public static ActivityCartBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_cart, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to build for the given view, and the
    // result is cast to this type.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
