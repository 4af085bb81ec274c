/*
 * Serves a fixed list of fragments to a ViewPager, one page per element; FragmentPagerAdapter asks
 * getItem only for a position it has no fragment for yet.
 */
package com.sylerex.yhsw.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One ViewPager page per fragment of the list, in its order.
 */
public class VpFragementAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public VpFragementAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mList == null ? 0 : mList.size();
    }
}
