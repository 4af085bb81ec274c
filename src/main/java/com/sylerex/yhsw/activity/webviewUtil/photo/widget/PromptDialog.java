package com.sylerex.yhsw.activity.webviewUtil.photo.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The choice dialog a web page's file input may open; the page's screen asks only whether it is
 * showing and closes it.
 */
public class PromptDialog extends Dialog {

    public PromptDialog(Context context) {
        super(context);
    }
}
