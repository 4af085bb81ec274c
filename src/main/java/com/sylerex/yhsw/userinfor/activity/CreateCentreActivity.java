/*
 * Builds a four-tab screen in which each page is a FollowFragment, with a ViewPager for swiping
 * and a MagicIndicator tab strip above it. initUIs creates one fragment per title and gives each
 * the arguments "id" (its index, 0 to 3) and "ChannelName" (its title), then hands the list to
 * VpFragementAdapter. It then builds a CommonNavigator whose adapter creates a clickable title for
 * each entry and a red underline indicator. Page events are passed to the indicator so the
 * underline follows swipes, and clicking a title selects the matching page.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.adapter.VpFragementAdapter;
import com.sylerex.yhsw.home.fragenmt.FollowFragment;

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

public class CreateCentreActivity  extends BaseActvity {
    ImageView back;
    LinearLayout tittleLl;

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Fragments are stored in the same order as the titles, so page i always belongs to title i.
     */
    private List<Fragment> fragments;//分类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_centre);
        ButterKnife.bind(this);
        initUIs();
    }
    /**
     * Called from the binding class when the back view is clicked.
     */
    public void onViewClicked() {
        finish();
    }
    protected void initUIs() {
        fragments = new ArrayList<>();

        final List<String> listTittle = new ArrayList<>();
        listTittle.add("文章");
        listTittle.add("视频");
        listTittle.add("想法");
        listTittle.add("草稿");

        // For example, index 1 produces a fragment with id 1 and ChannelName "视频".
        for (int i = 0; i < listTittle.size(); i++) {

            FollowFragment followFragment=new FollowFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("id",i);
            bundle.putString("ChannelName",listTittle.get(i));
            followFragment.setArguments(bundle);
            fragments.add(followFragment);
        }

        //缓存全部页面,防止页面切换的时候重新加载
        viewPager.setOffscreenPageLimit(listTittle.size());

        // The adapter receives the fragment list built above, so the number and order of pages
        // match listTittle.
        VpFragementAdapter adapter = new VpFragementAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        CommonNavigator commonNavigator = new CommonNavigator(this);

        // A pivot of 0.25 keeps the selected title at about a quarter of the strip's width when
        // the navigator scrolls.
        commonNavigator.setScrollPivotX(0.25f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTittle == null ? 0 : listTittle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

                // The title index equals the page index, so clicking title i jumps to page i.
                simplePagerTitleView.setText(listTittle.get(index));
                // The normal and selected colors are the same, so only the underline shows which
                // tab is selected.
                simplePagerTitleView.setNormalColor(Color.parseColor("#282828"));
                //选中的标题颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#282828"));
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
                // MODE_EXACTLY makes the underline a fixed width of 70, set below, instead of
                // following the width of each title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The 3dp offset is converted to pixels for the current screen density before it
                // is applied.
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                //设置下划线的颜色
                indicator.setColors(Color.parseColor("#F2242B"));
                indicator.setLineWidth(70);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards each pager callback to the indicator, so the underline tracks partial swipes as
        // well as completed page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
