package com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission;

/**
 * Outcome of a PermissionUtil check.
 */
public interface PermissionCallback {

    /**
     * The request was closed without an answer.
     */
    void onClose();

    /**
     * The check is over. alreadyGranted is true when every permission was granted before the
     * check, so nothing had to be asked (and neither onGuarantee nor onDeny is called); it is
     * false after an asked request was answered.
     */
    void onFinish(boolean alreadyGranted);

    /**
     * The user refused permission, the position-th of the checked ones.
     */
    void onDeny(String permission, int position);

    /**
     * The user granted permission, the position-th of the checked ones; isLastAsk is true for
     * the last of them.
     */
    void onGuarantee(String permission, int position, boolean isLastAsk);
}
