package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdafen.boighor.R;

/**
 * Binding for R.layout.fragment_audio: the audiobook tab of the library, a grid with pull to
 * refresh and the empty or logged-out state with its sync button.
 */
public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioBookIv;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button syncNowBtn;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioBookIv, RecyclerView bookRv, View bottomView, TextView empty,
      SwipeRefreshLayout swipeRefresh, Button syncNowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBookIv = audioBookIv;
    this.bookRv = bookRv;
    this.bottomView = bottomView;
    this.empty = empty;
    this.swipeRefresh = swipeRefresh;
    this.syncNowBtn = syncNowBtn;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_audio layout for this cast to hold.
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
