package com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Checks runtime permissions of an activity and asks the user for the missing ones. The answer
 * comes back through a small fragment without a view that is added to the activity for the time
 * of the request, so the activity itself needs no result handling.
 */
public class PermissionUtil {

    private final FragmentActivity activity;

    private PermissionUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionUtil create(FragmentActivity activity) {
        return new PermissionUtil(activity);
    }

    /**
     * Checks the camera permission, asking for it when it is missing.
     */
    public void checkCameraePermission(PermissionCallback callback) {
        checkSinglePermission(Manifest.permission.CAMERA, callback);
    }

    /**
     * Checks permission, asking for it when it is missing. Already granted: onFinish(true).
     * Asked: onGuarantee or onDeny with the answer, then onFinish(false); a request closed without
     * an answer: onClose.
     */
    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (isGranted(activity, permission)) {
            callback.onFinish(true);
            return;
        }
        PermissionFragment fragment = PermissionFragment.add(activity);
        fragment.askPermissions(new String[]{permission}, callback);
    }

    static boolean isGranted(FragmentActivity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The viewless fragment that makes one request (permissions, or a visit to the app's system
     * settings) and removes itself when the answer is in.
     */
    public static class PermissionFragment extends Fragment {

        private static final String TAG = "com.sylerex.yhsw.PermissionFragment";
        private static final int REQUEST_PERMISSIONS = 0x51;
        private static final int REQUEST_SETTINGS = 0x52;

        private PermissionCallback permissionCallback;
        private String settingsPermission;
        private PermissionSystemSettingCallback settingsCallback;

        public PermissionFragment() {
        }

        static PermissionFragment add(FragmentActivity activity) {
            PermissionFragment fragment = new PermissionFragment();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, TAG)
                    .commitNowAllowingStateLoss();
            return fragment;
        }

        void askPermissions(String[] permissions, PermissionCallback callback) {
            permissionCallback = callback;
            requestPermissions(permissions, REQUEST_PERMISSIONS);
        }

        /**
         * Opens the app's page in the system settings; on return, tells callback whether
         * permission is granted now.
         */
        void openSystemSettings(String permission, PermissionSystemSettingCallback callback) {
            settingsPermission = permission;
            settingsCallback = callback;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null));
            try {
                startActivityForResult(intent, REQUEST_SETTINGS);
            } catch (ActivityNotFoundException e) {
                // No settings screen to go to: the permission stays as it is.
                settingsCallback = null;
                remove();
                callback.onFail();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_PERMISSIONS) {
                return;
            }
            PermissionCallback callback = permissionCallback;
            permissionCallback = null;
            remove();
            if (callback == null) {
                return;
            }
            if (permissions.length == 0 || grantResults.length == 0) {
                callback.onClose();
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], i, i == permissions.length - 1);
                } else {
                    callback.onDeny(permissions[i], i);
                }
            }
            callback.onFinish(false);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode != REQUEST_SETTINGS) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            PermissionSystemSettingCallback callback = settingsCallback;
            settingsCallback = null;
            FragmentActivity activity = getActivity();
            boolean granted = activity != null && isGranted(activity, settingsPermission);
            remove();
            if (callback == null) {
                return;
            }
            if (granted) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        }

        private void remove() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
