/*
 * Declares typed handles for the book_details_content_offline_scrolling layout, along with static
 * factories that inflate it or bind a view already inflated from it. Each factory returns the
 * concrete binding the data binding library builds for that layout. The ten final fields are
 * assigned once in the protected constructor, which a subclass calls with what it found in the
 * tree. Most fields are views, including a shimmer placeholder, a circular image and an expandable
 * text view. error is instead a child ErrorLayoutBinding for an included layout. Every overload
 * without a component argument fills in DataBindingUtil's default component and delegates.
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
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BookDetailsContentOfflineScrollingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioChapterRV;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final CircleImageView authorThumb;

  @NonNull
  public final TextView categoryTypeTV;

  /**
   * This is the included error layout's own binding, not a View. Its views are reached through its
   * fields.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ShowMoreTextView summary;

  @NonNull
  public final TextView title;

  /**
   * The order of the arguments after _localFieldCount is the contract with the subclass, which
   * must pass objects of the matching types in this order.
   */
  protected BookDetailsContentOfflineScrollingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView audioChapterRV, TextView authorName,
      CircleImageView authorThumb, TextView categoryTypeTV, ErrorLayoutBinding error,
      LinearLayout linearLayout, RelativeLayout relativeLayout,
      ShimmerFrameLayout shimmerFrameLayout, ShowMoreTextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioChapterRV = audioChapterRV;
    this.authorName = authorName;
    this.authorThumb = authorThumb;
    this.categoryTypeTV = categoryTypeTV;
    this.error = error;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.summary = summary;
    this.title = title;
  }

  @NonNull
  public static BookDetailsContentOfflineScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookDetailsContentOfflineScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.book_details_content_offline_scrolling through the library and narrows the
    // returned binding to this type.
    return (BookDetailsContentOfflineScrollingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.book_details_content_offline_scrolling, root, attachToRoot, component);
  }

  @NonNull
  public static BookDetailsContentOfflineScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookDetailsContentOfflineScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, LayoutInflater does not apply the XML root's layout_ attributes,
    // and the caller attaches the returned root.
    return (BookDetailsContentOfflineScrollingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.book_details_content_offline_scrolling, null, false, component);
  }

  @NonNull
  public static BookDetailsContentOfflineScrollingBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookDetailsContentOfflineScrollingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (BookDetailsContentOfflineScrollingBinding)bind(component, view, R.layout.book_details_content_offline_scrolling);
  }
}
