// Stand-in for RollPagerView: a pager that turns to the next page every play delay, shows hint dots and reports taps on a page.
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {

    private final ViewPager pager;
    private final GestureDetector tapDetector;
    private StaticPagerAdapter adapter;
    private ColorPointHintView hintView;
    private OnItemClickListener itemClickListener;
    private int playDelay;
    private boolean touching;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getCount() < 2 || touching) {
                return;
            }
            int next = (pager.getCurrentItem() + 1) % adapter.getCount();
            pager.setCurrentItem(next, true);
            schedule();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null && adapter != null && adapter.getCount() > 0) {
                    itemClickListener.onItemClick(pager.getCurrentItem());
                }
                return false;
            }
        });
    }

    /** Milliseconds between two page turns; 0 or less stops the play. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedule();
    }

    /** Page turns use the ViewPager's own smooth scroll, so the duration is not used. */
    public void setAnimationDurtion(int duration) {
    }

    public void setAdapter(StaticPagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        schedule();
    }

    /** Shows one dot per page of the adapter set before. */
    public void setHintView(ColorPointHintView hintView) {
        this.hintView = hintView;
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        hintView.setCount(adapter.getCount());
        hintView.setCurrent(pager.getCurrentItem());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (playDelay > 0 && adapter != null && adapter.getCount() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, playDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
