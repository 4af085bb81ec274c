/*
 * Shows one shop's details from the shop list held by the OtherUserData singleton, picking the
 * shop by an index passed in the starting Intent. onCreate inflates the layout, binds the views
 * and then fills them, so the views exist before setUI writes to them.
 */
package com.sylerex.yhsw.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.Data.OtherUserData;

import java.util.List;

public class ShopActivity extends BaseActvity {
    ImageView head;
    TextView name;
    TextView tittletx;
    View linev;
    TextView email;
    TextView phone;
    TextView spce;
    TextView shop;
    NestedScrollView scroll;
    ImageView back;
    private List<OtherUserData.ShopBean> mbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The list is read before the bundle check, so it is fetched even when no index is passed.
        mbean = OtherUserData.getInstance().LisShopBean();

        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle == null) return;
        // Bundle.getInt returns 0 when shop_i is absent, so a bundle without that key shows the
        // first shop.
        int i = bundle.getInt("shop_i");
        setUI(i);
    }

    /**
     * i must be a valid index into mbean, otherwise List.get throws. Every field reads the same
     * entry; for example, i = 2 fills name, image, speciality, email, phone and shop text from the
     * third shop.
     */
    private void setUI(int i) {
        name.setText(mbean.get(i).getName());
        Glide.with(this).load(mbean.get(i).getImgUri()).into(head);
        spce.setText(mbean.get(i).getSpeciality());
        email.setText(mbean.get(i).getEmail());
        phone.setText(mbean.get(i).getPhone());
        shop.setText(mbean.get(i).getShopShow());
    }

    /**
     * Clicks on head also reach here through the binding, but they match no case, so only back has
     * an effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
