/*
 * Draws a spinning prize wheel and animates it to a chosen slice. Callers set the items with
 * setData, the turns with setRound and a listener, then call startLuckyWheelWithTargetIndex. The
 * animator writes wheelRotation on each frame and invalidates, and onDraw rotates the canvas by
 * that angle before drawing the slices. The pointer is drawn afterwards without rotation, so it
 * stays fixed. wheelRotation persists between spins, so each spin starts where the last one
 * stopped.
 */
package com.obdafen.boighor.spinWheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.graphics.ColorUtils;

import com.obdafen.boighor.spinWheel.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of LuckyItems drawn as pie slices with their text, under a fixed pointer at the top.
 * startLuckyWheelWithTargetIndex spins it setRound full turns and stops with the target slice
 * under the pointer; targets count from 1 (1 is the first item). The listener then gets the
 * target index.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void luckyRoundItemSelected(int index);
    }

    /**
     * Spin length grows with the turns: setRound(8) gives a 2000 ms animation.
     */
    private static final long MILLIS_PER_ROUND = 250;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 1;
    /**
     * Current clockwise turn of the wheel in degrees, written by the animator and read by onDraw;
     * after a spin it can exceed 360.
     */
    private float wheelRotation;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    /**
     * Full turns of the next spin.
     */
    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Spins to the item at targetIndex (1 = first item) and then reports targetIndex.
     */
    public void startLuckyWheelWithTargetIndex(int targetIndex) {
        float sweep = 360f / items.size();
        // Reducing to 0..360 keeps the start at the same visible angle, so the next spin begins
        // where the wheel rests instead of unwinding earlier turns.
        float from = wheelRotation % 360;
        // Slice i is centred at the top when the wheel is turned back by i slices.
        float to = round * 360f + (360f - ((targetIndex - 1) * sweep) % 360f) % 360f;
        // With 4 items (sweep 90) and target 3, to is round * 360 + 180; turning clockwise by 180
        // brings the slice centred at 180 degrees to the top.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(round * MILLIS_PER_ROUND);
        // Decelerating lets the wheel slow into the target rather than stop abruptly.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            wheelRotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The target is reported only once the animation ends, and a missing listener is
                // allowed.
                if (listener != null) {
                    listener.luckyRoundItemSelected(targetIndex);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the wheel square using the smaller side; when one side measured 0 the larger is
        // taken so the view does not collapse.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + size / 2f;
        float cy = getPaddingTop() + size / 2f;
        float pointerSize = size / 14f;
        // With size 700 the pointer is 50 and the radius 325, leaving 25 above the rim for the
        // pointer's base.
        float radius = size / 2f - pointerSize / 2f;
        wheelBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Stroke width and text size scale with the radius so the look holds at any size.
        borderPaint.setStrokeWidth(radius / 60f);
        textPaint.setTextSize(radius / 9f);

        float sweep = 360f / items.size();
        canvas.save();
        // The matching restore after the loop leaves the pointer drawn unrotated.
        canvas.rotate(wheelRotation, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            // Slice i is centred at i * sweep degrees clockwise from the top.
            float start = -90f - sweep / 2f + i * sweep;
            slicePaint.setColor(item.color);
            canvas.drawArc(wheelBounds, start, sweep, true, slicePaint);
            // Same arc stroked after the fill, so each slice gets a white outline.
            canvas.drawArc(wheelBounds, start, sweep, true, borderPaint);

            canvas.save();
            // Turning by the slice's centre angle lets the text be drawn upright above the centre;
            // the restore undoes it before the next slice.
            canvas.rotate(i * sweep, cx, cy);
            // Alpha is forced opaque before measuring luminance, so a translucent colour is judged
            // by its hue; light slices get black text, dark ones white.
            textPaint.setColor(ColorUtils.calculateLuminance(item.color | 0xFF000000) > 0.5 ? Color.BLACK : Color.WHITE);
            // The slice's chord at 0.6 radius, 2·0.6r·tan(sweep/2), less 10 percent; capping sweep
            // at 120 keeps the tangent finite for one or two items. With 6 items and r 325:
            // 390·tan 30 ≈ 225, times 0.9 ≈ 203.
            float available = (float) (2 * radius * 0.6 * Math.tan(Math.toRadians(Math.min(sweep, 120) / 2f))) * 0.9f;
            // A null text draws nothing; longer text is cut with an ellipsis to fit.
            String text = item.text == null ? "" : TextUtils.ellipsize(item.text, textPaint, available, TextUtils.TruncateAt.END).toString();
            canvas.drawText(text, cx, cy - radius * 0.6f, textPaint);
            canvas.restore();
        }
        canvas.restore();

        pointer.reset();
        // The base lies half a pointer above the rim and the tip a full pointer below it, so the
        // triangle points down into the top slice.
        pointer.moveTo(cx - pointerSize / 2f, cy - radius - pointerSize / 2f);
        pointer.lineTo(cx + pointerSize / 2f, cy - radius - pointerSize / 2f);
        pointer.lineTo(cx, cy - radius + pointerSize);
        pointer.close();
        slicePaint.setColor(Color.RED);
        canvas.drawPath(pointer, slicePaint);
    }
}
