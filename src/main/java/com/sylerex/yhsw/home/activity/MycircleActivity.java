/*
 * Puts MyCircleFragment into circle_container under a title bar whose back button finishes the
 * activity.
 */
package com.sylerex.yhsw.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.userinfor.fragment.MyCircleFragment;

/**
 * 我的圈子：标题下放 MyCircleFragment（MyCollectActivity 的 sice 1 转到这里）。
 */
public class MycircleActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycircle);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.tittletx)).setText("我的圈子");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a recreation the fragment manager restores the fragment it had, so adding only
        // when the container is empty keeps one instance instead of stacking a second.
        if (getSupportFragmentManager().findFragmentById(R.id.circle_container) == null) {
            // commit() schedules the add, which runs after onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.circle_container, new MyCircleFragment()).commit();
        }
    }
}
