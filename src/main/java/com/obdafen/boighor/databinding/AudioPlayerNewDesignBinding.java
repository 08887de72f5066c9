package com.obdafen.boighor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

/**
 * The audio player binding under the name its Impl was generated with. activity_audio_player is
 * this layout, so the class only hands the views of AudioPlayerNewDesignBindingImpl on to
 * ActivityAudioPlayerBinding, whose fields and inflate and bind methods AudioPlayerActivity uses.
 */
public abstract class AudioPlayerNewDesignBinding extends ActivityAudioPlayerBinding {
  protected AudioPlayerNewDesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioTitleTv, ImageView back10Btn, ImageView backArrowIv,
      ImageView blurImage, ImageView centerImage, Group chapterGrp, ImageView chapterImg,
      TextView chapterTV, ImageView forward10Btn, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, ImageView playerBtnNext, ImageView playerBtnPlay,
      ImageView playerBtnPrevious, ConstraintLayout relativeLayout, SeekBar seekBar,
      TextView tvPlayerEndTimer, TextView tvPlayerStartTimer, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount, audioTitleTv, back10Btn, backArrowIv,
        blurImage, centerImage, chapterGrp, chapterImg, chapterTV, forward10Btn, guideline2,
        guideline3, guideline4, playerBtnNext, playerBtnPlay, playerBtnPrevious, relativeLayout,
        seekBar, tvPlayerEndTimer, tvPlayerStartTimer, view, view2);
  }
}
