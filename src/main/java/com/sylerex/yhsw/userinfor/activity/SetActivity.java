/*
 * Settings menu. onCreate registers the activity itself as the click listener for the back button
 * and four rows. onClick switches on the view id: back finishes the screen, and each row opens its
 * own screen.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.view.View;

import com.sylerex.yhsw.Login.actvity.LikeChannelActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.activity.BlacklistActivity;
import com.sylerex.yhsw.util.ActivityUtil;

/**
 * 设置：联系我们、我的投诉、黑名单、我的频道。
 */
public class SetActivity extends BaseActvity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.callll).setOnClickListener(this);
        findViewById(R.id.complaintll).setOnClickListener(this);
        findViewById(R.id.blacklistll).setOnClickListener(this);
        findViewById(R.id.channelll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that are not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.callll://联系我们
                // Passing false keeps the settings screen on the back stack, so pressing back from
                // the opened screen returns here. The other three rows work the same way.
                ActivityUtil.start(this, CallUsActivity.class, false);
                break;
            case R.id.complaintll://我的投诉
                ActivityUtil.start(this, ComplaintActivity.class, false);
                break;
            case R.id.blacklistll://黑名单
                ActivityUtil.start(this, BlacklistActivity.class, false);
                break;
            case R.id.channelll://我的频道
                ActivityUtil.start(this, LikeChannelActivity.class, false);
                break;
        }
    }
}
