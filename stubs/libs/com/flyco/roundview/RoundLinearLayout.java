// Stand-in for FlycoRoundView's RoundLinearLayout: a LinearLayout on a rounded, coloured
// background set by the rv_* layout attributes (see RoundViewDelegate).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundViewDelegate delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }
}
