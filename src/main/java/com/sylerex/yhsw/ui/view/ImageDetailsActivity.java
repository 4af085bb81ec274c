/*
 * Shows a full-screen, swipeable gallery of image paths taken from the launching intent, with a
 * position indicator beneath it. onCreate sets up the window, then initView reads the "paths",
 * "index", "cookie" and "cache" extras, builds the indicator and then the pager, and setListener
 * keeps the indicator in step with the selected page. The indicator is either one dot per image
 * or, above maxNum images, a text counter. setPoint applies the same size test as
 * addViewPagerDots, so it updates the same kind of view that was built.
 */
package com.sylerex.yhsw.ui.view;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.stx.xhb.androidx.transformers.DepthPageTransformer;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsActivity extends FragmentActivity {
    HackyViewPager vpImageDetail;
    LinearLayout llGuideGroup;//用来显示小圆点视图

    private ImageDetailAdapter mAdapter;
    private List<ImageView> mImageViews;//ImageView的集合
    private List<ImageView> mPoints; //小圆点视图的集合
    private List<String> mImgPaths;
    /**
     * Zero-based index of the shown page, read from the "index" extra before the indicator is
     * built so the first highlight matches it, then updated on each page selection.
     */
    private int mCurrentPositon = 0;
    private String cookie = "";
    private Boolean cache = true;
    private TextView tvNum;
    /**
     * Threshold between dots and counter: with more than 8 images a text counter is shown instead,
     * e.g. 10 images opened at index 2 show "3/10".
     */
    private int maxNum = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the framework refuses
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_imagedetails);
        // Fills vpImageDetail and llGuideGroup through the generated binding, so it must come
        // before initView, which uses both.
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        setListener();
        vpImageDetail.setCurrentItem(mCurrentPositon);
    }
    private void initView() {
        mImgPaths = getIntent().getStringArrayListExtra("paths");
        // A missing or empty list ends the activity after a toast, and the return stops the
        // indicator and pager from being built from it.
        if (mImgPaths == null || mImgPaths.size() == 0){
            ToastUtil.showToast(this,"没有图片");
            finish();
            return;
        }
        mCurrentPositon = getIntent().getIntExtra("index", 0);
        cookie=getIntent().getStringExtra("cookie");
        // Caching defaults to on when the extra is absent, while cookie may stay null, which
        // ImageFragment treats the same as an empty cookie.
        cache=getIntent().getBooleanExtra("cache",true);
        addViewPagerDots();
        initViewPager();
    }

    private void initViewPager(){
        mImageViews=new ArrayList<ImageView>();
        for (int i = 0; i < mImgPaths.size(); i++) {//遍历图片集合，创建一个ImageView，并添加到mImageViews中
            String path = mImgPaths.get(i);
            ImageView mImageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            mImageView.setLayoutParams(layoutParams);
            mImageViews.add(mImageView);
        }
        // The adapter holds mImgPaths itself, so the number of pages follows the number of paths.
        mAdapter = new ImageDetailAdapter(getSupportFragmentManager(), mImgPaths,cookie, cache);
        vpImageDetail.setAdapter(mAdapter);
        // Passing true makes ViewPager draw pages in reverse order while DepthPageTransformer
        // animates each swipe.
        vpImageDetail.setPageTransformer(true, new DepthPageTransformer());
        vpImageDetail.setCurrentItem(mCurrentPositon);
    }

    /**
     * Only page selection is handled: each newly selected page stores the pager's current item and
     * recolours the dots or rewrites the counter, and the scroll and state callbacks do nothing.
     */
    private void setListener() {
        //监听ViewPage的状态，切换小圆点
        vpImageDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //Viewpager滚动中调用的方法
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //选中新页面时调用的方法
            @Override
            public void onPageSelected(int position) {
                //获取当前索引
                mCurrentPositon = vpImageDetail.getCurrentItem();
                //设置小圆点
                setPoint(mCurrentPositon);
            }

            //滚动切换到某个状态时调用的方法，这里面主要是用来监听静止、惯性滑动
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addViewPagerDots() {
        int len = mImgPaths.size();
        // A single image gets no indicator at all, so nothing is added and mPoints stays null.
        if (len < 2) {
            return;
        }
        // One set of wrap-content params is shared by every dot or the counter, with a 1-pixel
        // margin on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
        //两个小圆点Point视图之间的间隔
        layoutParams.leftMargin = 1;
        layoutParams.rightMargin = 1;
        // Above maxNum images, one white text counter replaces the dots, and setPoint later only
        // rewrites its text.
        if (len > maxNum){
            tvNum=new TextView(this);
            tvNum.setTextColor(getResources().getColor(android.R.color.white));
            tvNum.setTextSize(20);
            tvNum.setLayoutParams(layoutParams);
            tvNum.setText((mCurrentPositon + 1) + "/" + len);
            llGuideGroup.addView(tvNum);
        }else{
            // setPoint walks this list to recolour the dots.
            if (mPoints == null) {
                mPoints = new ArrayList<ImageView>();
            }
            for (int i = 0; i < len; i++) {
                ImageView mPoint = new ImageView(this);
                mPoint.setLayoutParams(layoutParams);
                // E.g. 5 images opened at index 2 give grey, grey, white, grey, grey.
                if (i == mCurrentPositon) {
                    mPoint.setBackgroundResource(R.drawable.bullet_white);
                } else {
                    mPoint.setBackgroundResource(R.drawable.bullet_grey);
                }
                llGuideGroup.addView(mPoint);
                mPoints.add(mPoint);
            }
        }
    }

    /**
     * 设置点
     *
     * @param index
     */
    private void setPoint(int index) {
        // The index is zero-based, hence the +1 in the counter, e.g. index 9 of 12 shows "10/12".
        if (mImgPaths.size()>maxNum){
            tvNum.setText((index + 1) + "/" + mImgPaths.size());
        }else{
            for (int j = 0; j < mPoints.size(); j++) {
                if (j == index) {
                    mPoints.get(j).setBackgroundResource(R.drawable.bullet_white);//设置选中点为白色
                } else {
                    mPoints.get(j).setBackgroundResource(R.drawable.bullet_grey);//设置未选中点为灰色
                }
            }
        }
    }
}
