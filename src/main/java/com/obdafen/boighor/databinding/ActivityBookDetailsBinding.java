/*
 * Declares typed references to every view of the book-details layout, together with the static
 * factories that create a binding for it. Each public final field holds one view, or for error and
 * includeMp a nested binding of an included layout, and the protected constructor sets each field
 * once from arguments a subclass passes in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_book_details, and the bind overloads work
 * on a view already inflated from that layout. The one- and three-argument inflate forms and the
 * one-argument bind form fill in DataBindingUtil's default component before delegating.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.skyhope.showmoretextview.ShowMoreTextView;

public abstract class ActivityBookDetailsBinding extends ViewDataBinding {
  /**
   * Field names follow the layout ids, with underscores folded into camel case: view_1 becomes
   * view1, cover_cv becomes coverCv and player_host_fragment becomes playerHostFragment, while
   * spellings such as genraRV and similerRV are kept as in the ids.
   */
  @NonNull
  public final ProgressBar adLoaderProgressBar;

  @NonNull
  public final ConstraintLayout adPreloaderLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout appBarContentLayout;

  @NonNull
  public final CoordinatorLayout appbarLay;

  @NonNull
  public final RecyclerView audioChapterRV;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final CardView bagCV;

  @NonNull
  public final ImageView bookTypeIv;

  @NonNull
  public final TextView bookTypeTv;

  @NonNull
  public final ConstraintLayout buyLinearLayout;

  @NonNull
  public final Button buyNow;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final TextView categoryTypeTV;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CardView coverCv;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView discPriceTV;

  /**
   * A nested binding rather than a view: the error_layout include, whose own fields reach the
   * views inside it.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * Container of the error include; the subclass's include table places error_layout inside this
   * view's slot.
   */
  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final Button freePreview;

  @NonNull
  public final RecyclerView genraRV;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  /**
   * Nested binding for the layout_miniplayer include on the root; the subclass forwards
   * invalidation, pending checks, lifecycle owner and execution to it just as it does for error.
   */
  @NonNull
  public final LayoutMiniplayerBinding includeMp;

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
  public final ImageView playPausePreviewIv;

  @NonNull
  public final ProgressBar playProgress;

  @NonNull
  public final FrameLayout playerHostFragment;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references in the layout
   * rather than containing them.
   */
  @NonNull
  public final Group previewGroup;

  @NonNull
  public final TextView previewTv;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView reviewBtnTv;

  @NonNull
  public final TextView reviewTV2;

  @NonNull
  public final LinearLayout reviewWriteLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView similarTitle;

  @NonNull
  public final RecyclerView similerRV;

  @NonNull
  public final ShowMoreTextView summary;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewPreview;

  @NonNull
  public final ImageView wishListIv;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass
   * passes 2, one each for includeMp and error. The view parameters are positional and many share
   * a type, so the subclass must pass them in exactly this order or views are bound to the wrong
   * fields with no compile error.
   */
  protected ActivityBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar adLoaderProgressBar, ConstraintLayout adPreloaderLayout, AppBarLayout appBar,
      ConstraintLayout appBarContentLayout, CoordinatorLayout appbarLay, RecyclerView audioChapterRV,
      TextView authorName, CardView bagCV, ImageView bookTypeIv, TextView bookTypeTv,
      ConstraintLayout buyLinearLayout, Button buyNow, ConstraintLayout cartLayout,
      TextView categoryTypeTV, ImageView checkedIv, ConstraintLayout constraintLayout3,
      CardView coverCv, ImageView coverImage, TextView discPriceTV, ErrorLayoutBinding error,
      LinearLayout errorViewLayout, Button freePreview, RecyclerView genraRV, ImageView imageView10,
      ImageView imageView12, LayoutMiniplayerBinding includeMp, LinearLayout linearLayoutBookType,
      LinearLayout linearLayoutReview, LinearLayout linearLayoutShare, LinearLayout linearLayoutWishList,
      TextView pageNameTv, TextView pagesTv, ImageView penIV2, ImageView playPausePreviewIv,
      ProgressBar playProgress, FrameLayout playerHostFragment, Group previewGroup,
      TextView previewTv, TextView priceTV, ProgressBar progressBar, TextView ratingTv,
      RelativeLayout relativeLayout, TextView reviewBtnTv, TextView reviewTV2,
      LinearLayout reviewWriteLayout, ShimmerFrameLayout shimmerFrameLayout,
      TextView similarTitle, RecyclerView similerRV, ShowMoreTextView summary,
      TextView textView29, TextView title, Toolbar toolbar, View view1, View view2, View view3,
      View viewPreview, ImageView wishListIv) {
    // The base class records the root and sizes its per-field listener storage from the count
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Only references are copied; the fields are final, so each view stays fixed for the binding's
    // lifetime.
    this.adLoaderProgressBar = adLoaderProgressBar;
    this.adPreloaderLayout = adPreloaderLayout;
    this.appBar = appBar;
    this.appBarContentLayout = appBarContentLayout;
    this.appbarLay = appbarLay;
    this.audioChapterRV = audioChapterRV;
    this.authorName = authorName;
    this.bagCV = bagCV;
    this.bookTypeIv = bookTypeIv;
    this.bookTypeTv = bookTypeTv;
    this.buyLinearLayout = buyLinearLayout;
    this.buyNow = buyNow;
    this.cartLayout = cartLayout;
    this.categoryTypeTV = categoryTypeTV;
    this.checkedIv = checkedIv;
    this.constraintLayout3 = constraintLayout3;
    this.coverCv = coverCv;
    this.coverImage = coverImage;
    this.discPriceTV = discPriceTV;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.freePreview = freePreview;
    this.genraRV = genraRV;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.includeMp = includeMp;
    this.linearLayoutBookType = linearLayoutBookType;
    this.linearLayoutReview = linearLayoutReview;
    this.linearLayoutShare = linearLayoutShare;
    this.linearLayoutWishList = linearLayoutWishList;
    this.pageNameTv = pageNameTv;
    this.pagesTv = pagesTv;
    this.penIV2 = penIV2;
    this.playPausePreviewIv = playPausePreviewIv;
    this.playProgress = playProgress;
    this.playerHostFragment = playerHostFragment;
    this.previewGroup = previewGroup;
    this.previewTv = previewTv;
    this.priceTV = priceTV;
    this.progressBar = progressBar;
    this.ratingTv = ratingTv;
    this.relativeLayout = relativeLayout;
    this.reviewBtnTv = reviewBtnTv;
    this.reviewTV2 = reviewTV2;
    this.reviewWriteLayout = reviewWriteLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.similarTitle = similarTitle;
    this.similerRV = similerRV;
    this.summary = summary;
    this.textView29 = textView29;
    this.title = title;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPreview = viewPreview;
    this.wishListIv = wishListIv;
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid runtime dependency.
   * If you are using AndroidX data binding library please use the main inflate method instead
   */
  @NonNull
  @Deprecated
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the binding the data-binding mapper creates for activity_book_details, typed as this
    // abstract class.
    return ViewDataBinding.<ActivityBookDetailsBinding>inflateInternal(inflater, R.layout.activity_book_details, null, false, component);
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid runtime dependency.
   * If you are using AndroidX data binding library please use the main inflate method instead
   */
  @NonNull
  @Deprecated
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same path as the two-argument form, but with the caller's parent and attach choice passed
    // through to the inflater.
    return ViewDataBinding.<ActivityBookDetailsBinding>inflateInternal(inflater, R.layout.activity_book_details, parent, attachToParent, component);
  }

  public static ActivityBookDetailsBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component, then delegates to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid runtime dependency.
   * If you are using AndroidX data binding library please use the main bind method instead
   */
  @Deprecated
  public static ActivityBookDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the ViewDataBinding helper that maps the view through the data-binding mapper
    // for activity_book_details; the cast assumes the mapper returns a binding of this layout.
    return (ActivityBookDetailsBinding)bind(component, view, R.layout.activity_book_details);
  }
}
