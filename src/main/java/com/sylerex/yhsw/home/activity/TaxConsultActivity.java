/*
 * Hosts two tabs, each with its own TaxOfficeFragment, in a ViewPager with a MagicIndicator tab
 * strip. initData runs before initUI and puts the bundle's "tittle" into the header text. After
 * that, onPageSelected replaces the header with the label of the page being selected. The
 * indicator learns page movement through the page-change listener and through
 * ViewPagerHelper.bind. Taps on a tab title set the pager's current item.
 */
package com.sylerex.yhsw.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.adapter.VpFragementAdapter;
import com.sylerex.yhsw.home.fragenmt.TaxOfficeFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TaxConsultActivity extends BaseActvity {


    ImageView back;
    TextView tittletx;

    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private MagicIndicator magicIndicator;

    /**
     * Holds the "sice" value read from the bundle in initData.
     */
    private int sice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_consult);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    protected void initUI() {

        fragmentList = new ArrayList<>();
        // The label list is final because the navigator adapter and page listener read it after
        // initUI returns, and its order must match fragmentList.
        final List<String> listTittle = new ArrayList<>();
        listTittle.add("税务师");
        listTittle.add("事务所");
        TaxOfficeFragment taxOfficeFragment = new TaxOfficeFragment();
        fragmentList.add(taxOfficeFragment);
        TaxOfficeFragment taxFragment = new TaxOfficeFragment();
        fragmentList.add(taxFragment);

        viewPager = findViewById(R.id.view_pager);
        // A limit equal to the number of tabs keeps every tab's fragment alive when switching
        // pages.
        viewPager.setOffscreenPageLimit(listTittle.size()); // 这个也可以缓存所有页面
        VpFragementAdapter pagerAdapter = new VpFragementAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTittle == null ? 0 : listTittle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index lines up with the fragment order in fragmentList, so tapping a title shows
                // the matching fragment.
                simplePagerTitleView.setText(listTittle.get(index));
                // Normal and selected title colors are the same, so only the line indicator marks
                // the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff969799"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff969799"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#F2242B"));
                indicator.setLineWidth(50);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // After any page selection, the header shows that tab's label instead of the
                // bundle title.
                tittletx.setText(listTittle.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    private void initData() {
        // This runs after ButterKnife.bind, because it writes to tittletx; a missing bundle leaves
        // the header unchanged.
        Bundle bun = getIntent().getBundleExtra("bun");
        if (bun == null) {
            return;
        }
        String tittle = bun.getString("tittle");
        sice = bun.getInt("sice");
        String url = bun.getString("url");
        tittletx.setText(tittle);
    }

    /**
     * Only a click on the back id finishes the activity; clicks from other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }


}
