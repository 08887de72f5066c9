/*
 * Holds typed references to the story submission screen's views. These are text inputs and
 * TextInputLayout fields for name, email, phone, story name and story, plus a checkbox with terms
 * texts, next and submit buttons, cards, a constraint layout and the app bar. Static factories
 * inflate the activity_story_submit layout or bind an already inflated view. Each overload without
 * a component fetches the default one and forwards, and ViewDataBinding does the work. Nothing
 * here reads or writes the views' contents.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityStorySubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView backInfoArrow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputStory;

  @NonNull
  public final TextInputEditText inputStoryName;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView termsConditionTv;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextView textLimitTv;

  @NonNull
  public final TextInputLayout tilStory;

  @NonNull
  public final TextInputLayout tilStoryName;

  @NonNull
  public final TextInputLayout tilUserEmail;

  @NonNull
  public final TextInputLayout tilUserPhone;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * Takes 22 views in alphabetical field order, after the component, root and watched-field count.
   * A subclass must match this order exactly, because same-typed neighbours, such as the five
   * TextInputEditText or five TextInputLayout values, would be swapped silently.
   */
  protected ActivityStorySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backInfoArrow, CardView cardView, CardView cardView2, CheckBox checkbox,
      ConstraintLayout constraintLayout, TextInputEditText inputEmail, TextInputEditText inputName,
      TextInputEditText inputPhone, TextInputEditText inputStory, TextInputEditText inputStoryName,
      Button nextBtn, Button submitBtn, TextView termsConditionTv, TextView termsTv,
      TextView textLimitTv, TextInputLayout tilStory, TextInputLayout tilStoryName,
      TextInputLayout tilUserEmail, TextInputLayout tilUserPhone, TextInputLayout tilUsername,
      AppBarLayout toolbar, Toolbar toolbarBlue) {
    // The watched-field count is handed straight to ViewDataBinding; this class stores only the
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.backInfoArrow = backInfoArrow;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.checkbox = checkbox;
    this.constraintLayout = constraintLayout;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputStory = inputStory;
    this.inputStoryName = inputStoryName;
    this.nextBtn = nextBtn;
    this.submitBtn = submitBtn;
    this.termsConditionTv = termsConditionTv;
    this.termsTv = termsTv;
    this.textLimitTv = textLimitTv;
    this.tilStory = tilStory;
    this.tilStoryName = tilStoryName;
    this.tilUserEmail = tilUserEmail;
    this.tilUserPhone = tilUserPhone;
    this.tilUsername = tilUsername;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityStorySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so inflation takes the same path as the
    // overload with an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_story_submit under root. With attachToRoot false, the parent only supplies
    // layout parameters, and the caller adds the view.
    return ViewDataBinding.<ActivityStorySubmitBinding>inflateInternal(inflater, R.layout.activity_story_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the root detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityStorySubmitBinding>inflateInternal(inflater, R.layout.activity_story_submit, null, false, component);
  }

  /**
   * Convenience form that uses the default component.
   */
  public static ActivityStorySubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStorySubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_story_submit; the result is cast to this type.
    return (ActivityStorySubmitBinding)bind(component, view, R.layout.activity_story_submit);
  }
}
