/*
 * An image view that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius comes from the riCornerRadius attribute in pixels, or stays 18 when the attribute is
 * absent or the view is built in code.
 */
package com.dalvario.smartfishing_admin.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvario.smartfishing_admin.R;

public class RadiusImageView extends AppCompatImageView {
    private static final int[] ATTRS = new int[] {
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * Public and read on every draw, so a new value shows at the next redraw.
     */
    public float radius = 18.0f;

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        ta.recycle();
        ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        // getDimensionPixelSize converts the attribute to whole pixels; the default 18 is already
        // pixels, not dp.
        radius = ta.getDimensionPixelSize(R.styleable.RadiusImageView_riCornerRadius, 18);
        ta.recycle();
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        ta.recycle();
        ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        radius = ta.getDimensionPixelSize(R.styleable.RadiusImageView_riCornerRadius, 18);
        ta.recycle();
    }

    @Override
    protected void onDraw (Canvas canvas) {
        // The clip is set before super.onDraw so the drawable is painted only inside the rounded
        // shape; the rectangle spans the full width and height, ignoring padding.
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
