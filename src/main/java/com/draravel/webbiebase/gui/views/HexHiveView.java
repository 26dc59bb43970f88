/*
 * Draws one hexagon per piece of a transfer in staggered rows, filling those whose bit is set in
 * the BitSet with the full colour and the rest with the empty colour, then stroking a border over
 * each. The three colours are read from styled attributes once, in the constructor. setPieces
 * replaces the count and the bits and asks for a redraw, and onDraw sizes the hexagons from the
 * padded area on every draw.
 */
package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.draravel.webbiebase.R;

import java.util.BitSet;

/**
 * A hive of hexagons, one a piece of a transfer: full colour for the pieces held, empty colour for
 * the others, each with a border.
 */
public class HexHiveView extends View {

    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path hexagon = new Path();

    private int pieceCount;
    private BitSet pieces = new BitSet();

    public HexHiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HexHiveView);
        emptyPaint.setColor(a.getColor(R.styleable.HexHiveView_hexhive_emptyColor, Color.LTGRAY));
        fullPaint.setColor(a.getColor(R.styleable.HexHiveView_hexhive_fullColor, Color.BLUE));
        borderPaint.setColor(a.getColor(R.styleable.HexHiveView_hexhive_hexBorderColor, Color.DKGRAY));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Shows count pieces, those in held full.
     */
    public void setPieces(int count, BitSet held) {
        pieceCount = count;
        // The BitSet is stored as given, so bits set in it later show up at the next redraw.
        pieces = held;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (pieceCount == 0 || width <= 0 || height <= 0) {
            return;
        }
        // The largest side length whose rows of hexagons still fit all pieces in the view.
        int columns = (int) Math.ceil(Math.sqrt(pieceCount * (double) width / height));
        // The first guess uses about sqrt(pieceCount × width / height) columns, so the grid
        // roughly follows the view's shape, and caps the side at half the height; for example, 100
        // pieces in 400×100 give 20 columns and side = min(400 / (20 × 1.732 + 1), 50), about
        // 11.2.
        float side = Math.min(width / (columns * (float) Math.sqrt(3) + 1), height / 2f);
        // One side is kept free because odd rows are shifted right by half a hexagon width; every
        // row holds at least one hexagon.
        int perRow = Math.max(1, (int) ((width - side) / (side * Math.sqrt(3))));
        // Shrinks the side by 10% until the rows fit the height, or the side reaches 1. Each row
        // sits 1.5 sides below the one before, plus half a side for the lower tip of the last row.
        // In the example, 5 rows need about 89.8 of the 100.
        while (side > 1 && Math.ceil(pieceCount / (double) perRow) * side * 1.5f + side / 2 > height) {
            side *= 0.9f;
            perRow = Math.max(1, (int) ((width - side) / (side * Math.sqrt(3))));
        }
        float hexWidth = (float) (side * Math.sqrt(3));
        for (int i = 0; i < pieceCount; i++) {
            int row = i / perRow;
            int column = i % perRow;
            // Odd rows move right by half a hexagon width so they nest into the gaps of the row
            // above.
            float cx = getPaddingLeft() + hexWidth / 2 + column * hexWidth + (row % 2 == 1 ? hexWidth / 2 : 0);
            float cy = getPaddingTop() + side + row * side * 1.5f;
            hexagon.reset();
            for (int corner = 0; corner < 6; corner++) {
                // Corners start at -30 degrees and step by 60, which puts a point at the top and
                // at the bottom.
                double angle = Math.toRadians(60 * corner - 30);
                float x = cx + (float) (side * Math.cos(angle));
                float y = cy + (float) (side * Math.sin(angle));
                if (corner == 0) {
                    hexagon.moveTo(x, y);
                } else {
                    hexagon.lineTo(x, y);
                }
            }
            hexagon.close();
            // The fill comes first so that the border stroke is drawn on top of it.
            canvas.drawPath(hexagon, pieces.get(i) ? fullPaint : emptyPaint);
            canvas.drawPath(hexagon, borderPaint);
        }
    }
}
