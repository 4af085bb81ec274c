/*
 * Shows a contact screen with four tappable rows: back closes it, the phone row opens the dialer
 * for a fixed number, the service row opens a chat with a fixed account in an external messaging
 * client, and the code row opens ShareWechatActivity. Clicks reach onViewClicked through the view
 * binding set up in onCreate, which switches on the view id. The phone path goes through call,
 * which checks CALL_PHONE first. If that permission is missing, call only starts a request, and
 * the dial is finished later in onRequestPermissionsResult.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.activity.ShareWechatActivity;
import com.sylerex.yhsw.util.ActivityUtil;

import java.util.List;

public class CallUsActivity extends BaseActvity {

    ImageView back;
    LinearLayout tittleLl;
    LinearLayout phonell;
    LinearLayout sevicell;
    LinearLayout codell;

    /**
     * Ties the CALL_PHONE request made in call to the matching branch in
     * onRequestPermissionsResult, so both places must use this same value.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;  //拨号请求码
    /**
     * URI passed to ACTION_VIEW for the service row; it is only used after isQQClientAvailable
     * finds the client's package installed.
     */
    final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=4000000000&version=1";  //qq一对一交流


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_us);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout and attaches the listeners that call onViewClicked.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.phonell:
                call("tel:4000000000");
                break;
            case R.id.sevicell:
                // Checked first because startActivity throws ActivityNotFoundException when no
                // installed app can handle the URI.
                if (isQQClientAvailable(CallUsActivity.this)) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    startActivity(intent);
                } else {
                    ActivityUtil.showTip(CallUsActivity.this, "您没有安装QQ");
                }
                break;
            case R.id.codell:
                ActivityUtil.start(CallUsActivity.this, ShareWechatActivity.class, false);
                break;
        }
    }


    /**
     * 检查权限，未授予时发起申请
     *
     * @return 已授予返回true
     */
    public boolean checkReadPermission(String permissionName, int permissionCode) {
        boolean result;
        // 判断权限是否申请
        int permission = ContextCompat.checkSelfPermission(CallUsActivity.this,
                permissionName);
        // When the permission is not granted, the request is only started here and the answer
        // arrives later in onRequestPermissionsResult, so false means "not yet known" rather than
        // "denied".
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionCode);
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 拨打电话的请求码
            case REQUEST_CALL_PERMISSION:
                // A denial falls back to opening the dialer with the same number. A grant, or an
                // empty permissions array, takes the else branch and goes back through call, which
                // checks the permission again.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // 没有获取到权限，做特殊处理
                    // ACTION_DIAL needs no permission, so the dialer opens all the same.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                } else {
                    //已经授权（执行权限下的操作）
                    call("tel:4000000000");
                }
                break;
        }
    }

    /**
     * @param phoneNumber 拨号
     */
    public void call(String phoneNumber) {
        // Opens the dialer only when the check returns true; otherwise nothing happens here until
        // the user answers the request.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Scans the installed packages for an exact match on the client's package name and returns
     * false when the list is null or nothing matches.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package entries, which is enough to read packageName.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;

    }
}
