/*
 * A ViewPager whose touch interception cannot crash. An IllegalArgumentException thrown while
 * deciding whether to intercept is caught and treated as "not intercepting".
 */
package com.sylerex.yhsw.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片查看的 ViewPager：PhotoView 缩放时 ViewPager 拦截触摸可能抛出 IllegalArgumentException，这里吞掉它。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the gesture with the child view, so the page does not swipe
            // for this event.
            return false;
        }
    }
}
