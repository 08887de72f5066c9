// Stand-in for the show-more text view library (com.skyhope.showmoretextview): a text view that
// shows the first lines of its text followed by a "show more" label; tapping the label shows the
// whole text followed by a "show less" label, which collapses it again.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {
    private CharSequence mainText;
    private int showingLine;
    private String showMore, showLess;
    private int showMoreColor, showLessColor;
    private boolean expanded, applying, pending;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setShowingLine(int lines) {
        showingLine = lines;
        update();
    }

    public void addShowMoreText(String text) {
        showMore = text;
        update();
    }

    public void addShowLessText(String text) {
        showLess = text;
        update();
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
        update();
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
        update();
    }

    /** New text from the app starts collapsed; the labels are added once the view is laid out. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!applying) {
            mainText = text;
            expanded = false;
            update();
        }
        super.setText(text, type);
    }

    private void update() {
        pending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pending) {
            pending = false;
            post(this::apply);
        }
    }

    private void apply() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mainText == null || showingLine <= 0 || width <= 0) return;
        CharSequence shown;
        if (expanded) {
            shown = TextUtils.concat(mainText, " ", label(showLess, showLessColor));
        } else {
            Layout full = StaticLayout.Builder.obtain(mainText, 0, mainText.length(), getPaint(), width).build();
            if (full.getLineCount() <= showingLine) {
                shown = mainText;
            } else {
                // Room is made on the last shown line for the ellipsis and the label.
                int end = Math.max(0, full.getLineEnd(showingLine - 1) - String.valueOf(showMore).length() - 5);
                shown = TextUtils.concat(mainText.subSequence(0, end), "... ", label(showMore, showMoreColor));
            }
        }
        applying = true;
        setText(shown);
        applying = false;
    }

    private CharSequence label(String text, int color) {
        SpannableString label = new SpannableString(String.valueOf(text));
        label.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                apply();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(color);
            }
        }, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return label;
    }
}
