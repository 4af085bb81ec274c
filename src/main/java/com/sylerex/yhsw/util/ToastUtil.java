package com.sylerex.yhsw.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the whole app.
 */
public class ToastUtil {

    /**
     * Shows msg as a short toast. A null context shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
