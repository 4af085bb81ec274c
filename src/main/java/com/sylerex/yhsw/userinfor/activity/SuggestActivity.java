/*
 * Feedback screen: it only shows its layout and closes on back.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.view.View;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;

/**
 * 意见反馈：标题栏加返回，没有可提交的接口。
 */
public class SuggestActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        // The back button is the only view wired here; the screen sends nothing.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
