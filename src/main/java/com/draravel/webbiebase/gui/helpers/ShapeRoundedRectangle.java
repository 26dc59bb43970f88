/*
 * Draws a padded rounded rectangle centred on a given point, used as a showcase highlight shape.
 * The rect is kept centred on the origin and is shifted to (x, y) only at draw time. updateTarget
 * resizes it to the target's bounds and rebuilds it through init.
 */
package com.draravel.webbiebase.gui.helpers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import uk.co.deanwild.materialshowcaseview.shape.Shape;
import uk.co.deanwild.materialshowcaseview.target.Target;

public class ShapeRoundedRectangle implements Shape {

    private boolean fullWidth = false;
    /**
     * While adjustToTarget is true, updateTarget replaces the constructor's width and height with
     * the target's bounds.
     */
    private boolean adjustToTarget = true;

    private Rect rect;
    private final int radius;
    private int padding;
    private int width;
    private int height;

    public ShapeRoundedRectangle(int width, int height, int radius, int padding){
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.padding = padding;
        init();
    }

    private void init(){
        // Integer division makes a width of 101 span -50 to 50, so odd sizes lose one pixel.
        rect = new Rect(-width / 2, -height / 2, width / 2, height / 2);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        // A rect with zero width or height draws nothing.
        if(!rect.isEmpty()) {
            RectF rectF = new RectF(rect.left + x - padding,
                    rect.top + y - padding,
                    rect.right + x + padding,
                    rect.bottom + y + padding
            );
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getTotalRadius() {
        // The radius depends only on height and padding, so height 80 with padding 10 gives 50.
        return (height / 2) + padding;
    }

    @Override
    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public void updateTarget(Target target) {
        if(adjustToTarget){
            Rect bounds = target.getBounds();
            height = bounds.height();
            if(fullWidth){
                // Each half of Integer.MAX_VALUE becomes a half-width, so the rect spans far past
                // any screen.
                width = Integer.MAX_VALUE;
            }else{
                width = bounds.width();
            }
            // draw reads only rect, so rect must be rebuilt after width or height changes.
            init();
        }
    }
}
