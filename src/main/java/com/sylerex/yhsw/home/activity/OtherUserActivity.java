/*
 * Shows one expert's card: the index "user_i" from the "bun" bundle picks an entry of
 * OtherUserData's list, and setUI copies its picture, name and texts into the views.
 */
package com.sylerex.yhsw.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.shehuan.niv.NiceImageView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.Data.OtherUserData;

/**
 * 专家详情：显示 OtherUserData 中第 user_i 位专家。
 */
public class OtherUserActivity extends BaseActvity {
    ImageView back;
    TextView tittletx;
    NiceImageView head;
    TextView name;
    TextView power;
    TextView spce;
    TextView caseS;
    View linev;
    NestedScrollView scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bun");
        // With no "bun" bundle the first entry (index 0) is shown; otherwise user_i must be a
        // valid index into the list.
        setUI(OtherUserData.getInstance().LisBean().get(bundle == null ? 0 : bundle.getInt("user_i")));
    }

    private void setUI(OtherUserData.DataBean bean) {
        // getUser_head is used as a drawable resource id, not an address.
        head.setImageResource(bean.getUser_head());
        name.setText(bean.getName());
        power.setText(bean.getPower());
        spce.setText(bean.getSpeciality());
        caseS.setText(bean.getUser_case());
    }

    /**
     * Only the back id is acted on; any other view id passes through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
