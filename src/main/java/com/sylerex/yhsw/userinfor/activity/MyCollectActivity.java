/*
 * Forwards to another screen and closes itself, so it never shows a layout of its own. The value
 * "sice" in the "bun" bundle picks the target.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;

import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.activity.MycircleActivity;
import com.sylerex.yhsw.util.ActivityUtil;

/**
 * "bun" 中 sice 0 我的收藏（CollectActivity 的整页列表），sice 1 我的圈子（MycircleActivity）。
 */
public class MyCollectActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must always pass the "bun" bundle, because it is read without a check. A sice
        // of 0 opens CollectActivity, and any other value opens MycircleActivity. Passing true
        // finishes this activity after the start.
        Bundle bundle = getIntent().getBundleExtra("bun");
        ActivityUtil.start(this, bundle.getInt("sice") == 0 ? CollectActivity.class : MycircleActivity.class, true);
    }
}
