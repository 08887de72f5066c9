/*
 * Holds typed references to the views of the activity_cart_2 layout: a book list, totals and fee
 * text views, payment and browse buttons, an empty-state view, a ConstraintLayout Group, and two
 * included bindings for voucher layouts. A concrete subclass locates the views and passes them to
 * the protected constructor, which stores each into a final field once. The static inflate
 * overloads build the hierarchy from R.layout.activity_cart_2, and bind attaches to an existing
 * hierarchy; the overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated ones.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCart2Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so
   * callers can show or hide the whole set through this one field.
   */
  @NonNull
  public final Group AllViewGroup;

  @NonNull
  public final TextView addMoreBookTv;

  @NonNull
  public final TextView addPromoTv;

  @NonNull
  public final CardView amountCardView;

  /**
   * Title text inside appbarLay.
   */
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbarLay;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView bookCardView;

  /**
   * Cart item list whose adapter is set by the owner; the binding does not fill it.
   */
  @NonNull
  public final RecyclerView bookRV;

  @NonNull
  public final Button btnBrows;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView emptyMsg;

  /**
   * ConstraintLayout for the empty state, holding views such as emptyMsg and btnBrows.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Binding of an included layout typed VoucherApplyLayoutBinding; its views are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final VoucherApplyLayoutBinding includePromoLayout;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final Button paymentBtn;

  @NonNull
  public final TextView privacyTV;

  /**
   * ProgressBar whose visibility the owner controls; nothing in this class changes it.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView refundTv;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView serviceChargeTv;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextView textV;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalAmountLabelTv;

  /**
   * Text view for the total amount; totalAmountLabelTv and totalTV are separate TextView fields.
   */
  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalServiceFeeTV;

  @NonNull
  public final TextView totalTV;

  /**
   * Second included binding, typed VoucherLayoutBinding, distinct from includePromoLayout.
   */
  @NonNull
  public final VoucherLayoutBinding voucherLayout;

  /**
   * Most parameters share the TextView type, so the compiler cannot catch a subclass that passes
   * two of them in swapped order; each argument must follow this exact sequence.
   */
  protected ActivityCart2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group AllViewGroup, TextView addMoreBookTv, TextView addPromoTv, CardView amountCardView,
      TextView appBarTitle, AppBarLayout appbarLay, ImageView backBtn, CardView bookCardView,
      RecyclerView bookRV, Button btnBrows, CardView cardView6, TextView clearAllTv,
      ImageView closeIv, TextView emptyMsg, ConstraintLayout emptyView,
      VoucherApplyLayoutBinding includePromoLayout, NestedScrollView nestedScrollView3,
      Button paymentBtn, TextView privacyTV, ProgressBar progressCircular, TextView refundTv,
      RelativeLayout relativeLayout2, TextView serviceChargeTv, LinearLayout termsLayout,
      TextView termsTv, TextView textV, TextView textView21, TextView textView22, TextView textView8,
      TextView totalAmountLabelTv, TextView totalAmountTv, TextView totalServiceFeeTV,
      TextView totalTV, VoucherLayoutBinding voucherLayout) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks,
    // such as included bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.AllViewGroup = AllViewGroup;
    this.addMoreBookTv = addMoreBookTv;
    this.addPromoTv = addPromoTv;
    this.amountCardView = amountCardView;
    this.appBarTitle = appBarTitle;
    this.appbarLay = appbarLay;
    this.backBtn = backBtn;
    this.bookCardView = bookCardView;
    this.bookRV = bookRV;
    this.btnBrows = btnBrows;
    this.cardView6 = cardView6;
    this.clearAllTv = clearAllTv;
    this.closeIv = closeIv;
    this.emptyMsg = emptyMsg;
    this.emptyView = emptyView;
    // The included promo binding is stored like any view; registering it as a child binding is
    // left to the subclass.
    this.includePromoLayout = includePromoLayout;
    this.nestedScrollView3 = nestedScrollView3;
    this.paymentBtn = paymentBtn;
    this.privacyTV = privacyTV;
    this.progressCircular = progressCircular;
    this.refundTv = refundTv;
    this.relativeLayout2 = relativeLayout2;
    this.serviceChargeTv = serviceChargeTv;
    this.termsLayout = termsLayout;
    this.termsTv = termsTv;
    this.textV = textV;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView8 = textView8;
    this.totalAmountLabelTv = totalAmountLabelTv;
    this.totalAmountTv = totalAmountTv;
    this.totalServiceFeeTV = totalServiceFeeTV;
    this.totalTV = totalTV;
    this.voucherLayout = voucherLayout;
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views join root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCart2Binding>inflateInternal(inflater, R.layout.activity_cart_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityCart2Binding>inflateInternal(inflater, R.layout.activity_cart_2, null, false, component);
  }

  public static ActivityCart2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCart2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the layout id selects this
    // binding class.
    return (ActivityCart2Binding)bind(component, view, R.layout.activity_cart_2);
  }
}
