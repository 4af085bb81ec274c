package com.sylerex.yhsw.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar appearance.
 */
public class StatusBarUtil {

    /**
     * darkIcons true draws the status bar icons dark (for a light bar colour), false light.
     * layoutBehind true lets the content lay out under the status bar, false keeps it below.
     * Dark icons exist from Android 6.0 on; older systems are left as they are.
     */
    @SuppressWarnings("deprecation")
    public static void setLightStatusBar(Activity activity, boolean darkIcons, boolean layoutBehind) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (layoutBehind) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
    }
}
