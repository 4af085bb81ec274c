/*
 * Main screen with four bottom tabs, each showing one fragment in main_container. Every tab click
 * builds a fresh fragment, swaps it into the container at once and recolours the tab labels. A
 * fresh start simulates a click on the home tab.
 */
package com.sylerex.yhsw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.frag.HomeFragment;
import com.sylerex.yhsw.frag.MassigeFragment;
import com.sylerex.yhsw.frag.MyFragment;
import com.sylerex.yhsw.home.fragenmt.FinanceCircleFragment;

/**
 * 启动页：底部四个标签，切换时替换容器里的页面（BaseFragment.findViewById 查找整个 activity）。
 */
public class MainActivity extends BaseActvity implements View.OnClickListener {

    /**
     * The list is used both to attach the click listener and to recolour every label.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_circle, R.id.tab_massige, R.id.tab_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was showing, and a click here would replace it.
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.tab_home));
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.tab_circle:
                fragment = new FinanceCircleFragment();
                break;
            case R.id.tab_massige:
                fragment = new MassigeFragment();
                break;
            case R.id.tab_my:
                fragment = new MyFragment();
                break;
            // tab_home and any other view land here, so the home fragment is the fallback.
            default:
                fragment = new HomeFragment();
                break;
        }
        // The clicked tab gets the first colour and the other three get the second, e.g. clicking
        // tab_my gives only that label 0xFFE53935.
        for (int id : TABS) {
            ((TextView) findViewById(id)).setTextColor(id == v.getId() ? 0xFFE53935 : 0xFF666666);
        }
        // commitNow applies the replace before onClick returns; reselecting the current tab still
        // swaps in a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
    }
}
