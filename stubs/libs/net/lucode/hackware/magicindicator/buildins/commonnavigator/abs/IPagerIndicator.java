// Stand-in for MagicIndicator's IPagerIndicator: a View drawn over the tab titles that marks the
// current page, following the pager as it scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /** The title views, in tab order, whose places the indicator follows. */
    void onPositionDataProvide(List<View> titleViews);

    /** The pager shows page position, moved by positionOffset (0..1) towards the next one. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
