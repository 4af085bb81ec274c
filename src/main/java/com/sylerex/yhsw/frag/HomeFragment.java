/*
 * Builds the home tab. onCreateView inflates the layout and keeps its root. initUI, called by the
 * base class once the activity exists, fills two banners, two horizontal strips and two vertical
 * lists, and wires their taps. Each tap ends in one of three places: a web page opened through
 * startWebview, a native screen started through ActivityUtil, or OtherUserActivity started through
 * startOtherUserActivity. Most views are found through the activity's findViewById, but the
 * XBanner is found on the root held in mInflate, so onCreateView must have run first.
 */
package com.sylerex.yhsw.frag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.stx.xhb.androidx.XBanner;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.home.Data.OtherUserData;
import com.sylerex.yhsw.home.Data.addData;
import com.sylerex.yhsw.home.activity.FinanceMessageActivity;
import com.sylerex.yhsw.home.activity.OtherUserActivity;
import com.sylerex.yhsw.home.adapter.Banner2Adapter;
import com.sylerex.yhsw.home.adapter.Home_hor_Adapter;
import com.sylerex.yhsw.home.adapter.Home_hor_two_Adapter;
import com.sylerex.yhsw.home.adapter.Home_vertical_Adapter;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.ui.GlideRoundTransform;
import com.sylerex.yhsw.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private TextView mMy_text;
    /**
     * Root view returned by onCreateView; initView looks up the XBanner on it, so it must be set
     * before initUI runs.
     */
    private View mInflate;
    private Button mShow ;
    private RxService mRxService;
    /**
     * Complete item list from addData; initUI splits it by index into the two vertical lists.
     */
    private List<addData.FollowBean> listbean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params on the XML root are not applied here;
        // the fragment manager attaches the returned view itself.
        mInflate = inflater.inflate(R.layout.fragment_home, null, false);
        return mInflate;
    }

    @Override
    protected void initUI() {
        // Runs before the rest of the setup and uses mInflate rather than the activity lookup.
        initView();
        // All five tap targets share this fragment as their listener, and onClick tells them apart
        // by view id.
        findViewById(R.id.cczx_ll).setOnClickListener(this);
        findViewById(R.id.xzfg_ll).setOnClickListener(this);
        findViewById(R.id.sdgj_ll).setOnClickListener(this);
        findViewById(R.id.bsdh_ll).setOnClickListener(this);
        findViewById(R.id.imgbt).setOnClickListener(this);

        // The same transform is used on the XBanner card images, so the top image and those cards
        // are styled alike.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(5));
        Glide.with(getActivity()).load(R.mipmap.bn5)
                .apply(options).into((ImageView) findViewById(R.id.imgbt));

        // 首页轮播图
        RollPagerView rollPagerView = (RollPagerView) findViewById(R.id.roll_view_pager);
        //设置播放时间间隔
        rollPagerView.setPlayDelay(4000);
        //设置切换动画时长
        rollPagerView.setAnimationDurtion(500);
        //设置适配器
        rollPagerView.setAdapter(new Banner2Adapter(getActivity()));
        //设置圆点指示器颜色
        rollPagerView.setHintView(new ColorPointHintView(getContext(), Color.RED, Color.WHITE));

        List list = new ArrayList<String>();
        list.add("2131558400");
        list.add("2131558400");

        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            list1.add("" + i);
        }
        // Positions 0 to 3 each open a fixed article page, and any other position does nothing, so
        // this must be kept in step with the number of pages Banner2Adapter supplies.
        rollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    startWebview("https://mp.weixin.qq.com/s/KT30x8Rocllx38w7Vk_g2g");
                } else if (position == 1) {
                    startWebview("https://mp.weixin.qq.com/s/INXdquTT9uwlot__zMIHUg");
                } else if (position == 2) {
                    startWebview("https://mp.weixin.qq.com/s/Wbi1-nWyUMU93syRFRn_rA");
                } else if (position == 3) {
                    startWebview("https://mp.weixin.qq.com/s/T_mOX00MAoI7f1B8D7RCTQ");
                }
            }
        });


        List<String> strs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            strs.add("详细税收科普1");
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.hori_rc);

        // Horizontal strip backed by the list from OtherUserData.getInstance().LisShopBean().
        Home_hor_Adapter adapter = new Home_hor_Adapter(OtherUserData.getInstance().LisShopBean(), getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);


        RecyclerView ry1 = (RecyclerView) findViewById(R.id.ry1);
        RecyclerView ry2 = (RecyclerView) findViewById(R.id.ry2);


        // A new addData instance on each setup; its list is sliced by index in the two loops
        // below.
        listbean = new addData().getListbean();

        List<addData.FollowBean> strs1 = new ArrayList<>();

List<addData.FollowBean> strs2 = new ArrayList<>();
        // Indexes 1 to 7 go to ry1 (at most seven items) and indexes 8 to 15 go to ry2 (at most
        // eight). Index 0 and anything from 16 on appear in neither list. For example, a list of
        // 10 gives ry1 items 1 to 7 and ry2 items 8 and 9, and a list with fewer than 2 items
        // leaves both lists empty.
        for (int i = 0; i < listbean.size(); i++) {
        if(i>0&&i<8) {
            strs1.add(listbean.get(i));
        }

        }
        for(int i = 0;i<listbean.size();i++){
            if(i>7&&i<16){
                strs2.add(listbean.get(i));
            }

        }

        // Each vertical list gets its own adapter and its own vertical, non-reversed
        // LinearLayoutManager.
        Home_vertical_Adapter adapter1 = new Home_vertical_Adapter(strs1,getContext());
        ry1.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        ry1.setAdapter(adapter1);

        Home_vertical_Adapter adapter2 = new Home_vertical_Adapter(strs2,getContext());
        ry2.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        ry2.setAdapter(adapter2);



        // Hard-coded headline texts shown in the second horizontal strip through
        // Home_hor_two_Adapter.
        List<String> strs3= new ArrayList<>();

        strs3.add("员工如果没有确认！千万别帮员工申请退税，否则......");
        strs3.add("赶紧收藏！2021年最新个人所得税税率表来了");
        strs3.add("营业执照大变！7月1日起，证照分离+经营范围+企业名称+新公司记账报税新规，不要搞错了！");
        strs3.add("一分钟分清工资薪金所得与劳务报酬所得！");

        RecyclerView ry3 = (RecyclerView) findViewById(R.id.home_hori_rc2);
        Home_hor_two_Adapter adapter3 = new Home_hor_two_Adapter(strs3, getContext());
        ry3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ry3.setAdapter(adapter3);
    }

    /**
     * Wraps the extras in a Bundle stored under the intent key "bun", with "tittle" set to empty
     * and "url" set to the page. WebViewActivity must read that same nested layout. The launch
     * goes through getActivity(), so the fragment must be attached.
     */
    private void startWebview(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tittle", "");
        bundle.putString("url", url);
        intent.putExtra("bun", bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Four ids open web pages and cczx_ll opens FinanceMessageActivity. Any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.bsdh_ll:
                startWebview("https://a.eqxiu.com/s/lc88UkLK");
                break;
            case R.id.cczx_ll:
                ActivityUtil.start(getActivity(), FinanceMessageActivity.class, false);
                break;
            case R.id.imgbt:
                startWebview("https://mp.weixin.qq.com/s/JCLp0ouz9xWVA7_O18Cwsg");
                break;
            case R.id.sdgj_ll:
                startWebview("https://www.igeshui.com/myProjectPC/#/home?id=工资、薪金所得");
                break;
            case R.id.xzfg_ll:
                startWebview("https://mp.weixin.qq.com/s/TFQt9xHTynreSjyF3rhdTw");
                break;
        }
    }

    /**
     * Uses the same "bun" Bundle wrapping as startWebview and carries the index under "user_i".
     * The XBanner cards pass 0 for the left card and 1 for the right card.
     */
    private void startOtherUserActivity(int index) {
        Intent intent = new Intent(getContext(), OtherUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("user_i", index);
        intent.putExtra("bun", bundle);
        getContext().startActivity(intent);
    }

    /**
     * Sets up the top XBanner with a custom page layout. Each data entry becomes one page, and
     * loadBanner fills that page's views whenever it is bound.
     */
    private void initView() {


        //  找到XBanner实例

        //  2.绑定自定义适配器的模式，此种方式绑定的适配器条目均为自定义布局，需要自行实现监听，以及Item自定义视图的初始化

        XBanner xBanner = mInflate.findViewById(R.id.xbanner);

        // Two entries give two pages. loadBanner never reads model or position, so the colour
        // string in each entry has no effect there, and both pages show the same two cards.
        List<CustomViewsInfo> customViewsInfos = new ArrayList<>();

        customViewsInfos.add(new CustomViewsInfo("#FFA54F"));
        customViewsInfos.add(new CustomViewsInfo("#8EE5EE"));

        // banner_item_left2 is inflated for each page, and loadBanner finds its children by id.
        xBanner.setBannerData(R.layout.banner_item_left2, customViewsInfos);

        xBanner.loadImage(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // Views are looked up on the page's own view, not the activity, because each page
                // holds its own copy of the layout.
                ImageView imageView = view.findViewById(R.id.img_banner);

                ImageView img_right = view.findViewById(R.id.img_right);
                TextView name_left = view.findViewById(R.id.name_left);
                TextView name_right = view.findViewById(R.id.name_right);
                TextView content_left = view.findViewById(R.id.content_left);
                TextView content_right = view.findViewById(R.id.content_right);
                LinearLayout left_ll = view.findViewById(R.id.left_ll);
                LinearLayout right_ll = view.findViewById(R.id.right_ll);
                // Both card images get the same transform and fixed drawables on every page.
                RequestOptions options = new RequestOptions()
                        .transform(new GlideRoundTransform(5));
                Glide.with(getContext()).load(R.mipmap.hori2)
                        .apply(options).into(imageView);
                Glide.with(getContext()).load(R.mipmap.hori3)
                        .apply(options).into(img_right);

                // Card texts are hard-coded, so every page shows the same pair of names and
                // descriptions.
                name_left.setText("李文华");

                content_left.setText("李文华老师，会计学学士。注册税务师。历任广东浩致集团税务总监审计总监、广东画王传媒广告制作有限公司财务总监。");
                name_right.setText("陈静");


                content_right.setText("主要擅长企业涉税疑难问题处理、税收风险识别与防范以及税务稽查应对，精通房地产、建筑安装和工业制造业的涉税管理、税收风险识别、纳税筹划和税务稽查应对。");


                // Listeners are set again each time a page is bound. The left card opens
                // OtherUserActivity with index 0 and the right card with index 1.
                left_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startOtherUserActivity(0);
                    }
                });

                right_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startOtherUserActivity(1);
                    }
                });


            }
        });


    }

}
