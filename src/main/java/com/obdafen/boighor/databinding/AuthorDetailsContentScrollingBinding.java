/*
 * Declares the typed view handles of the author details scrolling layout and the static ways to
 * get a binding for it. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.author_details_content_scrolling. The deprecated overloads take an explicit component,
 * and the others pass DataBindingUtil's default. A subclass locates the views and passes them to
 * the protected constructor, which sets each final field once.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.skyhope.showmoretextview.ShowMoreTextView;

public abstract class AuthorDetailsContentScrollingBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final ShowMoreTextView bio;

  @NonNull
  public final RecyclerView bookRV;

  @NonNull
  public final TextView dob;

  @NonNull
  public final LinearLayout dobLinear;

  @NonNull
  public final TextView dod;

  @NonNull
  public final LinearLayout dodLinear;

  /**
   * Typed only as View, so code that needs more than visibility or layout must cast it.
   */
  @NonNull
  public final View error;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView totalBook;

  @NonNull
  public final TextView totalFlower;

  @NonNull
  public final View viewBio;

  /**
   * Subclasses must pass views in exactly this parameter order; _localFieldCount goes straight to
   * ViewDataBinding, and both subclasses shown pass 0.
   */
  protected AuthorDetailsContentScrollingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, ShowMoreTextView bio, RecyclerView bookRV,
      TextView dob, LinearLayout dobLinear, TextView dod, LinearLayout dodLinear, View error,
      MaterialButton followBtn, LinearLayout linearLayout, RelativeLayout relativeLayout,
      ShimmerFrameLayout shimmerFrameLayout, TextView totalBook, TextView totalFlower, View viewBio) {
    // The super call must come first; after it each final field is assigned exactly once and never
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.bio = bio;
    this.bookRV = bookRV;
    this.dob = dob;
    this.dobLinear = dobLinear;
    this.dod = dod;
    this.dodLinear = dodLinear;
    this.error = error;
    this.followBtn = followBtn;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.totalBook = totalBook;
    this.totalFlower = totalFlower;
    this.viewBio = viewBio;
  }

  /**
   * Standard inflater rules apply: root may be null, and attachToRoot true adds the inflated view
   * to root.
   */
  @NonNull
  public static AuthorDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library maps to it,
    // typed as this class.
    return ViewDataBinding.<AuthorDetailsContentScrollingBinding>inflateInternal(inflater, R.layout.author_details_content_scrolling, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is not in any view tree yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorDetailsContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthorDetailsContentScrollingBinding>inflateInternal(inflater, R.layout.author_details_content_scrolling, null, false, component);
  }

  @NonNull
  public static AuthorDetailsContentScrollingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorDetailsContentScrollingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build; the result is cast to this abstract
    // type.
    return (AuthorDetailsContentScrollingBinding)bind(component, view, R.layout.author_details_content_scrolling);
  }
}
