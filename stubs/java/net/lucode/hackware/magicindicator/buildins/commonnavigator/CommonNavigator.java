// Stand-in for MagicIndicator: a row of titles from a CommonNavigatorAdapter with its indicator over them, scrolled to follow the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<Rect> titleBounds = new ArrayList<>();
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** With true the titles share the whole width equally and the strip does not scroll; set before setAdapter. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Where, as a fraction of the strip's width, the selected title is kept when the strip scrolls. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** Builds the titles and the indicator from the adapter, the first page selected. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        Context context = getContext();
        FrameLayout holder = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
        }
        holder.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        holder.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                titleBounds.clear();
                for (int i = 0; i < titleContainer.getChildCount(); i++) {
                    View title = titleContainer.getChildAt(i);
                    titleBounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
                }
                indicator.onTitleBoundsChanged(titleBounds);
                scrollTo(selected, 0f);
            }
        });
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        indicator.onPageScrolled(position, positionOffset);
        scrollTo(position, positionOffset);
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
        indicator.onPageSelected(position);
    }

    /** Scrolls the strip so the point between two titles' centres sits at the pivot. */
    private void scrollTo(int position, float positionOffset) {
        if (scrollView == null || titleBounds.isEmpty() || position < 0 || position >= titleBounds.size()) {
            return;
        }
        Rect current = titleBounds.get(position);
        Rect next = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        float centre = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
        scrollView.scrollTo((int) (centre - scrollView.getWidth() * scrollPivotX), 0);
    }
}
