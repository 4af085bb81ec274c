/*
 * Supplies a fixed four-page image carousel for a rolling view pager. getCount reports how many
 * drawable ids imgs holds, and getView inflates one page and uses Glide to load the image at that
 * position with rounded corners.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.activity.OtherUserActivity;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class Banner2Adapter extends StaticPagerAdapter {
    LayoutInflater mLayoutInflater;
    //图片资源
    private int[] imgs;
    private Context context;
    private List<String> mList;

    public Banner2Adapter(Context context) {
        imgs = new int[]{R.mipmap.bn1, R.mipmap.bn2, R.mipmap.bn3, R.mipmap.bn4};
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated without a parent, so the layout root's own layout parameters are not applied
        // here.
        View view = mLayoutInflater.inflate(R.layout.banner_item_2, null);
        ImageView img = view.findViewById(R.id.img_banner);

        // The radius is passed straight to GlideRoundTransform, which does the corner rounding.
        int radius = 5;
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(radius));

        // position indexes imgs directly, which stays in range because getCount returns
        // imgs.length; for example, position 3 loads the fourth image.
        Glide.with(container.getContext())
                .load(imgs[position])
                .apply(options)
                .into(img);
        return view;
    }

    /**
     * Opens OtherUserActivity with the user index i stored under user_i inside a bundle named bun,
     * the same extras layout that BannerAdapter uses.
     */
    private void startOtherUserActivity(int i) {
        Intent intent = new Intent(context, OtherUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("user_i", i);
        intent.putExtra("bun", bundle);
        context.startActivity(intent);
    }


    @Override
    public int getCount() {
        return imgs.length;
    }
}
