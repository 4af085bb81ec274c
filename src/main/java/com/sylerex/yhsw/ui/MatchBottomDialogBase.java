package com.sylerex.yhsw.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A bottom dialog as wide as the screen, with no frame of its own around the content. As in
 * BottomDialogBase, the subclass's onCreate() runs in the constructor.
 */
public abstract class MatchBottomDialogBase extends BottomDialogBase {

    public MatchBottomDialogBase(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
