// Stand-in for MagicIndicator's IPagerTitleView: a tab title (a View) told by the CommonNavigator
// whether it is selected, or how far the pager has moved onto (enter) or off (leave) its page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** enterPercent: 0 = not shown, 1 = its page fully shown. */
    void onEnter(int index, int totalCount, float enterPercent);

    /** leavePercent: 0 = its page fully shown, 1 = left. */
    void onLeave(int index, int totalCount, float leavePercent);
}
