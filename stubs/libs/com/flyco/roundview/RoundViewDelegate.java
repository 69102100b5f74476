// Stand-in for FlycoRoundView's RoundViewDelegate: builds the rounded, coloured (and, if set,
// stroked and press-coloured) background of a RoundTextView or RoundLinearLayout from the
// layout's rv_* attributes, and lets code change the background colour.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.telromex.www.R;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private final boolean hasPressColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        hasPressColor = ta.hasValue(R.styleable.RoundView_rv_backgroundPressColor);
        backgroundPressColor = ta.getColor(R.styleable.RoundView_rv_backgroundPressColor, Color.TRANSPARENT);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Sets the view's background from the current settings (called again when the layout changes). */
    public void setBgSelector() {
        float radius = isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius;
        GradientDrawable normal = shape(backgroundColor, radius);
        if (!hasPressColor) {
            view.setBackground(normal);
            return;
        }
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor, radius));
        selector.addState(new int[]{}, normal);
        view.setBackground(selector);
    }

    private GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
