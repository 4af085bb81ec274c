/*
 * Supplies a ViewPager with one ImageFragment per path, handing every page the same cookie and
 * cache flag; the state adapter creates pages on demand, and the page count always equals the size
 * of the list.
 */
package com.sylerex.yhsw.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ImageDetailAdapter extends FragmentStatePagerAdapter {
    List<String> mDatas;
    String cookie;
    Boolean cache;
    public ImageDetailAdapter(FragmentManager fm, List<String> mDatas,String cookie,Boolean cache) {
        super(fm);
        this.mDatas=mDatas;
        this.cookie=cookie;
        this.cache=cache;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mDatas.get(position),cookie,cache);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }
}
