/*
 * Holds final references to the five views of the fragment_my_books layout: an empty-state text, a
 * BookshelfView list, a spinner container, a SwipeRefreshLayout and a sync button. The static
 * inflate and bind methods give the layout id to ViewDataBinding, which builds the concrete
 * subclass. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdafen.boighor.R;
import com.obdafen.boighor.view.BookshelfView;

public abstract class FragmentMyBooksBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final BookshelfView list;

  @NonNull
  public final RelativeLayout spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button syncNowBtn;

  /**
   * A subclass calls this after it has looked up each view, and the references never change after
   * that.
   */
  protected FragmentMyBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, BookshelfView list, RelativeLayout spinKit, SwipeRefreshLayout swipeRefresh,
      Button syncNowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
    this.spinKit = spinKit;
    this.swipeRefresh = swipeRefresh;
    this.syncNowBtn = syncNowBtn;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBooksBinding>inflateInternal(inflater, R.layout.fragment_my_books, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout_ attributes get no parent
   * to resolve against.
   */
  @NonNull
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBooksBinding>inflateInternal(inflater, R.layout.fragment_my_books, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, and uses the default component.
   */
  @NonNull
  public static FragmentMyBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives the fragment_my_books layout id so ViewDataBinding picks the matching binding class,
    // then casts the result to this type.
    return (FragmentMyBooksBinding)bind(component, view, R.layout.fragment_my_books);
  }
}
