// Stand-in for FlycoRoundView's RoundLinearLayout: a LinearLayout on a rounded, coloured
// background set by the rv_* layout attributes (see RoundViewDelegate).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A radius of half the height needs the laid-out height.
        if (changed) {
            delegate.setBgSelector();
        }
    }
}
