package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.userinfor.fragment.MyCircleFragment;
import com.sylerex.yhsw.util.ActivityUtil;

/**
 * "bun" 中 tittle 为标题，sice 0 我的收藏（CollectActivity 的整页列表），sice 1 我的圈子（MyCircleFragment，
 * 与 MycircleActivity 同一布局）。
 */
public class MyCollectActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle.getInt("sice") == 0) {
            ActivityUtil.start(this, CollectActivity.class, true);
            return;
        }
        setContentView(R.layout.activity_mycircle);
        ((TextView) findViewById(R.id.tittletx)).setText(bundle.getString("tittle"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.circle_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.circle_container, new MyCircleFragment()).commit();
        }
    }
}
