package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

/**
 * Binding for R.layout.activity_audio_player: the stand-alone audio player with its cover, seek
 * bar, playback buttons and chapter list button. AudioPlayerNewDesignBinding extends it, so
 * AudioPlayerNewDesignBindingImpl binds this layout.
 */
public abstract class ActivityAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioTitleTv;

  @NonNull
  public final ImageView back10Btn;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final Group chapterGrp;

  @NonNull
  public final ImageView chapterImg;

  @NonNull
  public final TextView chapterTV;

  @NonNull
  public final ImageView forward10Btn;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView playerBtnNext;

  @NonNull
  public final ImageView playerBtnPlay;

  @NonNull
  public final ImageView playerBtnPrevious;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPlayerEndTimer;

  @NonNull
  public final TextView tvPlayerStartTimer;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivityAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioTitleTv, ImageView back10Btn, ImageView backArrowIv, ImageView blurImage,
      ImageView centerImage, Group chapterGrp, ImageView chapterImg, TextView chapterTV,
      ImageView forward10Btn, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      ImageView playerBtnNext, ImageView playerBtnPlay, ImageView playerBtnPrevious,
      ConstraintLayout relativeLayout, SeekBar seekBar, TextView tvPlayerEndTimer,
      TextView tvPlayerStartTimer, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTitleTv = audioTitleTv;
    this.back10Btn = back10Btn;
    this.backArrowIv = backArrowIv;
    this.blurImage = blurImage;
    this.centerImage = centerImage;
    this.chapterGrp = chapterGrp;
    this.chapterImg = chapterImg;
    this.chapterTV = chapterTV;
    this.forward10Btn = forward10Btn;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.playerBtnNext = playerBtnNext;
    this.playerBtnPlay = playerBtnPlay;
    this.playerBtnPrevious = playerBtnPrevious;
    this.relativeLayout = relativeLayout;
    this.seekBar = seekBar;
    this.tvPlayerEndTimer = tvPlayerEndTimer;
    this.tvPlayerStartTimer = tvPlayerStartTimer;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, null, false, component);
  }

  public static ActivityAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_audio_player layout for this cast to hold.
    return (ActivityAudioPlayerBinding)bind(component, view, R.layout.activity_audio_player);
  }
}
