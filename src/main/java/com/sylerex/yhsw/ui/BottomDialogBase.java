package com.sylerex.yhsw.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * A dialog that shows at the bottom of the screen. A subclass puts its content in onCreate(),
 * which runs in this constructor, so its views exist (and can be given texts) before the first
 * show(). onCreate() runs before the subclass's own field initializers, so fields it assigns must
 * not have initializers of their own.
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        onCreate();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Sets the content view and looks up its views.
     */
    protected abstract void onCreate();
}
