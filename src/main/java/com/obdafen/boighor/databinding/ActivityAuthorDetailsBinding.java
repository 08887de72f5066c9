/*
 * Holds typed references to the 25 entries of the activity_author_details layout: 24 views plus a
 * nested ErrorLayoutBinding for the included error layout. A binding is obtained either by
 * inflating that layout or by attaching to a view already inflated from it. The overloads without
 * a component argument look up DataBindingUtil's default component and forward to deprecated
 * overloads, which pass R.layout.activity_author_details to ViewDataBinding. The fields are final
 * and set once by the constructor, so the subclass that builds the binding must find and pass
 * every one of them. Views are exposed as their concrete widget types, including CircleImageView,
 * ShowMoreTextView and MaterialButton, so callers use them without casting.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract: inflate and bind return a concrete subclass, which locates each view in the inflated
 * tree and passes it to the constructor.
 */
public abstract class ActivityAuthorDetailsBinding extends ViewDataBinding {
  /**
   * Unlike the audio book bindings, here the AppBarLayout is appBar and the field named toolbar
   * holds the Toolbar widget.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView authorImage;

  @NonNull
  public final TextView authorName;

  /**
   * Typed as ShowMoreTextView rather than a plain TextView, so that library's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final ShowMoreTextView bio;

  @NonNull
  public final RecyclerView bookRV;

  @NonNull
  public final ConstraintLayout cardView4;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final TextView dob;

  @NonNull
  public final LinearLayout dobLinear;

  @NonNull
  public final TextView dod;

  @NonNull
  public final LinearLayout dodLinear;

  /**
   * A nested binding, not a View: its inner views belong to the included error layout and are
   * reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Declared as an ImageView, like textView27 below; use the declared type rather than the name.
   */
  @NonNull
  public final ImageView textView26;

  @NonNull
  public final ImageView textView27;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalBook;

  @NonNull
  public final TextView totalFlower;

  @NonNull
  public final View view27;

  /**
   * The 25 view arguments follow the field declaration order exactly, so adding or removing a
   * field requires the subclass call to change in step. _localFieldCount goes to ViewDataBinding
   * as the number of observed local fields.
   */
  protected ActivityAuthorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CircleImageView authorImage, TextView authorName, ShowMoreTextView bio,
      RecyclerView bookRV, ConstraintLayout cardView4, ConstraintLayout constraintLayout4,
      ConstraintLayout contentMain, TextView dob, LinearLayout dobLinear, TextView dod,
      LinearLayout dodLinear, ErrorLayoutBinding error, LinearLayout errorViewLayout,
      MaterialButton followBtn, ImageView imageView12, NestedScrollView nestedScrollView2,
      RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout, ImageView textView26,
      ImageView textView27, Toolbar toolbar, TextView totalBook, TextView totalFlower, View view27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.bio = bio;
    this.bookRV = bookRV;
    this.cardView4 = cardView4;
    this.constraintLayout4 = constraintLayout4;
    this.contentMain = contentMain;
    this.dob = dob;
    this.dobLinear = dobLinear;
    this.dod = dod;
    this.dodLinear = dodLinear;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.followBtn = followBtn;
    this.imageView12 = imageView12;
    this.nestedScrollView2 = nestedScrollView2;
    this.relativeLayout = relativeLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.toolbar = toolbar;
    this.totalBook = totalBook;
    this.totalFlower = totalFlower;
    this.view27 = view27;
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through: with attachToRoot true, the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_author_details and returns the binding it builds
    // for that layout id.
    return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // For example, inflate(inflater) arrives here with a null root and attachToRoot false, so the
    // caller must place getRoot() into a parent.
    return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_author_details, for example one created by
   * the activity itself; no new views are created.
   */
  public static ActivityAuthorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAuthorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_author_details, because this layout id
    // decides which binding class is produced.
    return (ActivityAuthorDetailsBinding)bind(component, view, R.layout.activity_author_details);
  }
}
