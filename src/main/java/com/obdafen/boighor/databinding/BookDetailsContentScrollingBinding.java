/*
 * Gives typed, non-null access to the views of the book_details_content_scrolling layout and to
 * the binding of the error_layout it includes. Instances are made either by inflating that layout
 * or by attaching to a view hierarchy that is already inflated. Each static factory passes the
 * layout's resource id to the data binding library, which returns the concrete subclass. That
 * subclass, BookDetailsContentScrollingBindingImpl, hands the resolved views to the protected
 * constructor in a fixed order and so decides which view lands in which field. All fields are
 * final, so the set of views stays fixed for the life of the binding.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.skyhope.showmoretextview.ShowMoreTextView;

public abstract class BookDetailsContentScrollingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioChapterRV;

  @NonNull
  public final ImageView bookTypeIv;

  @NonNull
  public final TextView bookTypeTv;

  @NonNull
  public final ConstraintLayout buyLinearLayout;

  @NonNull
  public final Button buyNow;

  /**
   * Not a view but the child binding of the included error layout, taken from slot 3. Its own
   * views are reached through it, as in error.retry. BookDetailsContentScrollingBindingImpl
   * forwards invalidation, the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * The container that holds the included error layout. The subclass takes it from slot 2, which
   * has no entry in the id table, so it is not looked up by view id.
   */
  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final TextView freePreview;

  @NonNull
  public final RecyclerView genraRV;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayoutBookType;

  @NonNull
  public final LinearLayout linearLayoutReview;

  @NonNull
  public final LinearLayout linearLayoutShare;

  @NonNull
  public final LinearLayout linearLayoutWishList;

  @NonNull
  public final TextView pageNameTv;

  @NonNull
  public final TextView pagesTv;

  @NonNull
  public final ImageView penIV2;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView reviewBtnTv;

  @NonNull
  public final TextView reviewTV2;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final RecyclerView similerRV;

  @NonNull
  public final ShowMoreTextView summary;

  /**
   * Holds the view with id view_1 (slot 8), not the view with id view1, which goes to view11
   * instead. In the same way, view2 and view3 hold the views with ids view_2 and view_3.
   */
  @NonNull
  public final View view1;

  /**
   * Holds the view whose id is view1 (slot 19), despite the field's name.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view16;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ImageView wishListIv;

  /**
   * Stores each resolved view exactly as it is given. _localFieldCount tells the base class how
   * many observable slots to track, and the subclass passes 1, for the included error binding.
   * Only subclasses call this, after casting each entry of the mapped bindings array to the
   * matching parameter type.
   */
  protected BookDetailsContentScrollingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView audioChapterRV, ImageView bookTypeIv, TextView bookTypeTv,
      ConstraintLayout buyLinearLayout, Button buyNow, ErrorLayoutBinding error,
      LinearLayout errorViewLayout, TextView freePreview, RecyclerView genraRV,
      Guideline guideline12, LinearLayout linearLayout, LinearLayout linearLayout4,
      LinearLayout linearLayoutBookType, LinearLayout linearLayoutReview,
      LinearLayout linearLayoutShare, LinearLayout linearLayoutWishList, TextView pageNameTv,
      TextView pagesTv, ImageView penIV2, TextView ratingTv, RelativeLayout relativeLayout,
      TextView reviewBtnTv, TextView reviewTV2, ShimmerFrameLayout shimmerFrameLayout,
      RecyclerView similerRV, ShowMoreTextView summary, View view1, View view11, View view16,
      View view2, View view3, ImageView wishListIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioChapterRV = audioChapterRV;
    this.bookTypeIv = bookTypeIv;
    this.bookTypeTv = bookTypeTv;
    this.buyLinearLayout = buyLinearLayout;
    this.buyNow = buyNow;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.freePreview = freePreview;
    this.genraRV = genraRV;
    this.guideline12 = guideline12;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutBookType = linearLayoutBookType;
    this.linearLayoutReview = linearLayoutReview;
    this.linearLayoutShare = linearLayoutShare;
    this.linearLayoutWishList = linearLayoutWishList;
    this.pageNameTv = pageNameTv;
    this.pagesTv = pagesTv;
    this.penIV2 = penIV2;
    this.ratingTv = ratingTv;
    this.relativeLayout = relativeLayout;
    this.reviewBtnTv = reviewBtnTv;
    this.reviewTV2 = reviewTV2;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.similerRV = similerRV;
    this.summary = summary;
    this.view1 = view1;
    this.view11 = view11;
    this.view16 = view16;
    this.view2 = view2;
    this.view3 = view3;
    this.wishListIv = wishListIv;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static BookDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument deprecated form. Both hand
   * R.layout.book_details_content_scrolling to inflateInternal, which inflates it and returns the
   * binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static BookDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookDetailsContentScrollingBinding>inflateInternal(inflater, R.layout.book_details_content_scrolling, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * view tree itself.
   */
  @NonNull
  public static BookDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookDetailsContentScrollingBinding>inflateInternal(inflater, R.layout.book_details_content_scrolling, null, false, component);
  }

  /**
   * Binds to a view already inflated from book_details_content_scrolling instead of inflating a
   * new one.
   */
  public static BookDetailsContentScrollingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookDetailsContentScrollingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up a binding for the given layout id and view, and the cast assumes that
    // binding is of this type.
    return (BookDetailsContentScrollingBinding)bind(component, view, R.layout.book_details_content_scrolling);
  }
}
