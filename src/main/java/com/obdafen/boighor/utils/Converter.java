/*
 * Builds a menu icon carrying a count badge and sets margins in dp. convertLayoutToImage draws the
 * icon into a new bitmap, paints a red circle with a white number over its top-right corner and
 * wraps the bitmap as a drawable. The fallback icon size and setRightMargin go through dp, which
 * truncates to whole pixels.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public class Converter {

    /**
     * The icon drawableRes with a red round badge holding count at its top right, as a drawable
     * (e.g. the cart menu icon). No badge for a count of 0 unless showZero.
     */
    public static Drawable convertLayoutToImage(Context context, int count, int drawableRes, boolean showZero) {
        // mutate gives this drawable its own state, so setBounds here does not change other users
        // of the same resource.
        Drawable icon = ContextCompat.getDrawable(context, drawableRes).mutate();
        int size = dp(context, 24);
        // Drawables without an intrinsic size report -1 and are drawn at 24dp instead.
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : size;
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : size;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);

        if (count > 0 || showZero) {
            // A quarter of the smaller side, so the badge spans half the icon: for 96 px the
            // radius is 24 and the centre (72, 24).
            float radius = Math.min(width, height) / 4f;
            Paint badge = new Paint(Paint.ANTI_ALIAS_FLAG);
            badge.setColor(Color.RED);
            canvas.drawCircle(width - radius, radius, radius, badge);
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.WHITE);
            text.setFakeBoldText(true);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(radius * 1.3f);
            String label = count > 99 ? "99+" : String.valueOf(count);
            // Subtracting the mean of ascent and descent puts the glyphs' vertical middle on the
            // circle's centre.
            canvas.drawText(label, width - radius, radius - (text.ascent() + text.descent()) / 2, text);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Sets the view's right margin to marginDp (in dp).
     */
    public static void setRightMargin(View view, int marginDp) {
        // The cast needs margin-capable layout params; setLayoutParams applies the change.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = dp(view.getContext(), marginDp);
        view.setLayoutParams(params);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
