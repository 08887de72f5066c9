// Stand-in for the CardSlider library (com.github.islamkhsh): the page indicator row. The app
// only shows or hides it; this stand-in draws no dots.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardSliderIndicator extends LinearLayout {

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
