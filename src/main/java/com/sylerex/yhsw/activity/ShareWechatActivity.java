/*
 * Only wires the back control; everything else on the screen comes from the activity_share_wechat
 * layout.
 */
package com.sylerex.yhsw.activity;

import android.os.Bundle;
import android.view.View;

import com.sylerex.yhsw.R;

/**
 * 微信二维码：标题栏加返回，显示二维码图片。
 */
public class ShareWechatActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_wechat);
        // The title bar's back control finishes the activity, returning to the previous screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
