/*
 * Draws the image as usual and then a white ring centred on the view. The ring's stroke width
 * comes from the circleStrokeWidth attribute, or is 4 pixels when that is unset.
 */
package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.draravel.webbiebase.R;

/**
 * The play mark over a search result's thumbnail: its icon inside a circle of the given stroke
 * width.
 */
public class MediaPlaybackStatusOverlayView extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MediaPlaybackStatusOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediaPlaybackStatusOverlayView);
        circlePaint.setStrokeWidth(a.getDimension(R.styleable.MediaPlaybackStatusOverlayView_circleStrokeWidth, 4));
        a.recycle();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting the stroke width keeps the whole ring inside the smaller side, since a
        // stroke reaches half its width beyond the radius; a 100×80 view with stroke 4 gets radius
        // 38.
        float radius = (Math.min(getWidth(), getHeight()) - circlePaint.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
    }
}
