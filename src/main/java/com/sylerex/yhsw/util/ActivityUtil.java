package com.sylerex.yhsw.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starting screens and showing short tips.
 */
public class ActivityUtil {

    /**
     * Starts cls from context. When finish is true and context is an Activity, that activity is
     * finished after the start. A context that is not an Activity starts it in a new task.
     */
    public static void start(Context context, Class<?> cls, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows tip as a short toast.
     */
    public static void showTip(Context context, String tip) {
        ToastUtil.showToast(context, tip);
    }
}
