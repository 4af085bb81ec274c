/*
 * Builds a two-page carousel in which each page shows two profiles side by side. Each profile has
 * an image, a name and a short description written in code. getCount takes the page count from the
 * length of imgs, which has two entries and so matches the two positions getView fills. Tapping
 * either half of a page opens OtherUserActivity with a user index from 0 to 3, numbered left to
 * right and page by page.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.activity.OtherUserActivity;

import java.util.List;

public class BannerAdapter extends StaticPagerAdapter {
    LayoutInflater mLayoutInflater;
    //图片资源
    private int[] imgs;
    private Context context;
    private List<String> mList;

    public BannerAdapter(List<String> mList, Context context){
        // Only the length of this array is read, by getCount; getView sets its own images for each
        // position.
        this.imgs = new int[]{R.mipmap.bn1,R.mipmap.bn3};
        this.context = context;
        mLayoutInflater=LayoutInflater.from(context);
    }


    @Override
    public View getView(ViewGroup container, int position) {
        // One layout holds both halves of a page; left_ll and right_ll are the tap targets for the
        // left and right profile.
        View view = mLayoutInflater.inflate(R.layout.banner_item_left2, null);
        ImageView img1 = view.findViewById(R.id.img_banner);
        ImageView img2 = view.findViewById(R.id.img_right);
        TextView name1 = view.findViewById(R.id.name_left);
        TextView name2 = view.findViewById(R.id.name_right);
        TextView pc1= view.findViewById(R.id.content_left);
        TextView pc2= view.findViewById(R.id.content_right);
        LinearLayout ll1=view.findViewById(R.id.left_ll);
        LinearLayout ll2=view.findViewById(R.id.right_ll);
        // getCount limits positions to 0 and 1, which are the only two branches here.
        if (position==0){
            img1.setImageResource(R.mipmap.hori1);
            img2.setImageResource(R.mipmap.hori2);
            name1.setText("陈文博");
            pc1.setText("注册会计师、会计师，二十年集团财税实际工作经验，擅长处理各种财税问题。");
            name2.setText("周志诚");
            pc2.setText("周志诚老师，会计学学士。注册税务师。历任南方示例集团税务总监审计总监、南方样本传媒广告制作有限公司财务总监。");

            // Indices follow page and side: page 0 gives 0 for the left and 1 for the right, and
            // page 1 gives 2 and 3.
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActvity(0);
                }
            });
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActvity(1);
                }
            });
        }else if (position==1){
            img1.setImageResource(R.mipmap.hori3);
            img2.setImageResource(R.mipmap.hori4);
            name1.setText("赵丽华");
            pc1.setText("主要擅长企业涉税疑难问题处理、税收风险识别与防范以及税务稽查应对，精通房地产、建筑安装和工业制造业的涉税管理、税收风险识别、纳税筹划和税务稽查应对。");
            name2.setText("孙雅琴");
            pc2.setText("现任星河示例集团税软课程主编，兼税软教学系统设计。会计学学士、企业管理硕士、中国会计师。");
            // A page view is built fresh on each getView call, so these listeners never replace
            // ones set for the other page.
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActvity(2);
                }
            });
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActvity(3);
                }
            });

        }
        return view;
    }

    /**
     * Puts the index inside a bundle stored under bun with key user_i, so the receiving activity
     * has to read it from that nested bundle rather than from the Intent's top-level extras.
     */
    private void startActvity(int i){
        Intent intent=new Intent(context, OtherUserActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("user_i",i);
        intent.putExtra("bun",bundle);
        context.startActivity(intent);
    }

    /**
     * Returns 2, the length of imgs; adding a page needs both a longer imgs and a new branch in
     * getView.
     */
    @Override
    public int getCount() {
        return imgs.length;
    }
}
