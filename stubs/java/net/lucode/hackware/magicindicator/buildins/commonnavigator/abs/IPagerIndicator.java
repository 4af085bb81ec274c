// Stand-in for MagicIndicator: the mark drawn under the titles, told where the titles are and where the pager is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /** The titles' bounds, left to right, in the indicator's coordinates. */
    void onTitleBoundsChanged(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
