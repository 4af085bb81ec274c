package com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission;

/**
 * Outcome of sending the user to the system settings to grant a permission.
 */
public interface PermissionSystemSettingCallback {

    /**
     * The permission is granted now.
     */
    void onSuccess();

    /**
     * The user declined to go to the settings, or came back without granting the permission.
     */
    void onFail();
}
