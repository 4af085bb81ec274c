/*
 * Runs the user tab. initUI binds each row to this fragment, and onClick opens the matching
 * screen: feedback, settings, sharing, collection, circle, shop or profile. The profile row first
 * checks MyUserData and sends a user with no stored data to LoginActivity instead. The service row
 * toggles a bottom dialog, BgDialog, whose rows either start the phone flow through call and the
 * permission callback, or open a custom-scheme chat link. Screens receive their arguments in a
 * Bundle stored under the intent key "bun".
 */
package com.sylerex.yhsw.frag;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.ShareCodeActivity;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.db.MyUserData;
import com.sylerex.yhsw.home.activity.ShopActivity;
import com.sylerex.yhsw.ui.BottomDialogBase;
import com.sylerex.yhsw.userinfor.activity.MyCollectActivity;
import com.sylerex.yhsw.userinfor.activity.SetActivity;
import com.sylerex.yhsw.userinfor.activity.SuggestActivity;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;
import com.sylerex.yhsw.util.ActivityUtil;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    //我的收藏
    LinearLayout l1;
    //我的圈子
    LinearLayout l2;
    /**
     * Row that opens ShopActivity with index 0.
     */
    LinearLayout l3;
    //设置
    LinearLayout setll;
    //分享
    LinearLayout sharell;
    //意见反馈
    LinearLayout yjll;
    //客服
    LinearLayout kfll;
    /**
     * Profile row; it opens either the login screen or the user's info screen, depending on
     * MyUserData.
     */
    LinearLayout llsava;
    //dialog
    private BgDialog bgDialog;
    /**
     * Opened with ACTION_VIEW from BgDialog, which reads it through the enclosing fragment
     * instance.
     */
    final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1";
    /**
     * Request code that call passes to requestPermissions and that onRequestPermissionsResult
     * matches; results carrying any other code are ignored there.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my2, null, false);
    }


    @Override
    protected void initUI() {
        llsava = (LinearLayout) findViewById(R.id.llsava);
        llsava.setOnClickListener(this);
        setll = (LinearLayout) findViewById(R.id.setll);
        sharell = (LinearLayout) findViewById(R.id.sharell);
        sharell.setOnClickListener(this);
        setll.setOnClickListener(this);

        yjll = (LinearLayout) findViewById(R.id.yjll);
        yjll.setOnClickListener(this);
        l1 = (LinearLayout) findViewById(R.id.l1);
        l1.setOnClickListener(this);

        l2 = (LinearLayout) findViewById(R.id.l2);
        l2.setOnClickListener(this);

        l3 = (LinearLayout) findViewById(R.id.l3);
        l3.setOnClickListener(this);


        kfll = (LinearLayout) findViewById(R.id.kfll);
        kfll.setOnClickListener(this);
        // Built once and reused, so onClick can toggle the same instance; its child views are
        // looked up in BgDialog.onCreate.
        bgDialog = new BgDialog(getContext());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yjll:
                ActivityUtil.start(getContext(), SuggestActivity.class, false);
                break;
            case R.id.kfll:
                // Tapping the service row shows the dialog, or hides it if it is already showing.
                if (bgDialog.isShowing()) {
                    bgDialog.dismiss();
                } else {
                    bgDialog.show();
                }
                break;
            case R.id.l1://我的收藏
                startCollectActivity("我的收藏", 0);
                break;
            case R.id.l2://我的圈子
                startCollectActivity("我的圈子", 1);
                break;
            case R.id.l3:
                startShopActivity(0);
                break;
            case R.id.setll:
                ActivityUtil.start(getContext(), SetActivity.class, false);
                break;
            case R.id.sharell:
                ActivityUtil.start(getContext(), ShareCodeActivity.class, false);
                break;
            case R.id.llsava:
                // With no stored user data, LoginActivity opens instead, and the break leaves the
                // switch before any user id is read.
                if (MyUserData.getInstance().getUserben() == null) {
                    ActivityUtil.start(getContext(), LoginActivity.class, false);
                    break;
                }
                Intent intent = new Intent(getContext(), UserInfoActivityActivity.class);
                Bundle bundle = new Bundle();
                // Passes type 0 and the stored user's id, read through
                // getUserben().getData().getUserId().
                bundle.putInt("type", 0);
                bundle.putString("userid", MyUserData.getInstance().getUserben().getData().getUserId());
                intent.putExtra("bun", bundle);
                startActivity(intent);
                break;

        }
    }

    /**
     * Uses the same Bundle layout as the home tab's web launcher, but with a title chosen by the
     * caller.
     */
    private void starWeb(String title, String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tittle", title);
        bundle.putString("url", url);
        intent.putExtra("bun", bundle);
        startActivity(intent);
    }

    /**
     * Opens MyCollectActivity with a title and an index under "sice": the l1 row passes 0 and the
     * l2 row passes 1.
     */
    private void startCollectActivity(String tittle, int sice) {
        Intent intent = new Intent(getContext(), MyCollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tittle", tittle);
        bundle.putInt("sice", sice);
        intent.putExtra("bun", bundle);
        startActivity(intent);
    }


    /**
     * Returns true only if the permission is already granted. Otherwise it asks for it and returns
     * false, and the answer arrives later in onRequestPermissionsResult with the same requestCode.
     */
    public boolean checkReadPermission(String callPhone, int requestCode) {
        boolean result = false;
        int permission = ContextCompat.checkSelfPermission(getContext(), callPhone);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // 检查权限是否已经打开
            result = true;
        } else {
            // 如果没有打开，则申请打开权限
            requestPermissions(new String[]{callPhone}, requestCode);
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only the call-permission request. If the permission is refused, the dialer opens
        // with the number filled in. If it is granted, or the arrays are empty, call runs again
        // and checks the permission once more.
        if (requestCode == REQUEST_CALL_PERMISSION) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) { // 权限被拒绝
                // ACTION_DIAL needs no permission, so the dialer opens all the same.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000")));
            } else {
                call("tel:13000000000");
            }
        }
    }

    /**
     * Opens the dialer only after the permission check passes. The first attempt without
     * permission only sends the request and returns, and onRequestPermissionsResult carries on
     * from there.
     */
    public void call(String phoneNumber) {
        // 检查拨号权限是否打开
        if (checkReadPermission(android.Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Bottom dialog for the service row. As an inner class, it reaches the fragment's call, qqUrl
     * and startActivity through MyFragment.this.
     */
    public class BgDialog extends BottomDialogBase implements View.OnClickListener {
        private RelativeLayout dhrr;
        private RelativeLayout zzj_rr;
        private ImageView x;

        public BgDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            // The views exist only after the content is set, so the lookups below must follow this
            // line.
            setContentView(R.layout.main_bg_dialog);

            dhrr = findViewById(R.id.dhrr);
            zzj_rr = findViewById(R.id.zzj_rr);
            x = findViewById(R.id.x);

            dhrr.setOnClickListener(this);
            zzj_rr.setOnClickListener(this);
            x.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dhrr:
                    // Goes through the fragment's permission flow in call instead of dialing
                    // directly.
                    MyFragment.this.call("tel:13000000000");

                    break;
                case R.id.zzj_rr:
                    // ACTION_VIEW with this custom scheme needs an installed app that handles it,
                    // otherwise a tip says so.
                    try {
                        MyFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                    } catch (ActivityNotFoundException e) {
                        ActivityUtil.showTip(MyFragment.this.getActivity(), "您没有安装QQ");
                    }
                    break;
                case R.id.x:
                    // The close button hides the dialog, and the fragment keeps the instance for
                    // the next time it is shown.
                    dismiss();
                    break;
            }
        }
    }

    private void startShopActivity(int index) {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("shop_i", index);
        intent.putExtra("bun", bundle);
        getContext().startActivity(intent);
    }


}
