// Stand-in for the CardSlider library (com.github.islamkhsh): a horizontal pager of cards that
// snaps one card at a time; setOtherPagesWidth lets the neighbouring cards show at the sides.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderViewPager extends RecyclerView {

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /** Width in dp of the part of each neighbouring card that stays visible. */
    public void setOtherPagesWidth(float width) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        setClipToPadding(false);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }
}
