package com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * Leads the user to the system settings to grant a permission that was refused.
 */
public class PermissionDialogUtil {

    private final FragmentActivity activity;

    private PermissionDialogUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionDialogUtil create(FragmentActivity activity) {
        return new PermissionDialogUtil(activity);
    }

    /**
     * Shows title and message with the choice to open the app's system settings. Back from the
     * settings, callback hears onSuccess when permission is granted then and onFail otherwise;
     * declining the dialog is onFail too. A permission that is granted already is onSuccess at
     * once.
     */
    public void startSystemPermissionSetting(String title, String message, final String permission,
                                             final PermissionSystemSettingCallback callback) {
        if (PermissionUtil.isGranted(activity, permission)) {
            callback.onSuccess();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionUtil.PermissionFragment.add(activity)
                                .openSystemSettings(permission, callback);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onFail();
                    }
                })
                .show();
    }
}
