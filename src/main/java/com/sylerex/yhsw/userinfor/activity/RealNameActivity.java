package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.view.View;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;

/**
 * 实名认证: a titled screen with back. No endpoint exists for it, so it sends nothing.
 */
public class RealNameActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
