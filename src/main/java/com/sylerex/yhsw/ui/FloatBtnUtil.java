package com.sylerex.yhsw.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a view that sits at the bottom of the screen (an input bar) above the soft keyboard.
 */
public class FloatBtnUtil {

    private final Activity activity;

    public FloatBtnUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whenever root is laid out, floatView is moved up by as much as the keyboard covers of it,
     * and back down when nothing covers it.
     */
    public void setFloatView(final View root, final View floatView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
                int[] location = new int[2];
                floatView.getLocationOnScreen(location);
                // Bottom of the view where it is laid out, without the shift applied before.
                int bottom = location[1] - (int) floatView.getTranslationY() + floatView.getHeight();
                int covered = bottom - visible.bottom;
                float shift = covered > 0 ? -covered : 0;
                if (floatView.getTranslationY() != shift) {
                    floatView.setTranslationY(shift);
                }
            }
        });
    }
}
