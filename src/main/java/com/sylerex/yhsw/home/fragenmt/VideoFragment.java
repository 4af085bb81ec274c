/*
 * Shows one channel's videos in a two-column grid and loads them page by page from the server,
 * with pull-to-refresh and load-more. The first load happens in onCreateView only when the "item"
 * argument is 0. Otherwise setUserVisibleHint starts it once onViewCreated has set isAttached and
 * the page becomes visible, and the first flag limits it to one run. initData must run before any
 * query, because it builds mListdata and the adapter and finds the views that the response handler
 * changes. pageNo is shared by refresh, load-more and the response handler: refresh resets it to
 * 1, and it only advances after a non-empty page arrives.
 */
package com.sylerex.yhsw.home.fragenmt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.db.AuthrnticBanner;
import com.sylerex.yhsw.db.HomeAuthentic;
import com.sylerex.yhsw.home.Data.queryByChannelIdPageBean;
import com.sylerex.yhsw.home.adapter.Video_hor_Adapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.adapter.MyArticleAdapter;
import com.sylerex.yhsw.userinfor.data.ArticleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoFragment extends Fragment {
    private queryByChannelIdPageBean mDataBean;
    private RxService mRxService;
    private View mView;
    /**
     * Taken from the "id" argument and sent with every page request.
     */
    private int channelId;

    private List<queryByChannelIdPageBean.DataBean.ResultsBean>mListdata;
    private Video_hor_Adapter mHoriAdapter;
    private MyArticleAdapter mAdapter4;


    private ArticleBean mBean;
    private TextView textView;
    private Bundle fragmentArguments;
    private float dragRate=4;
    /**
     * Number of the next page to request; it starts at 1 and only the success handler increments
     * it.
     */
    private int pageNo;
    private int pageSize;
    private ImageView no_data;
    private LinearLayout nothingll;
    private TextView nomore;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Cleared after the first initData call, so the initial load runs at most once whichever path
     * triggers it.
     */
    private boolean first=true;
    /**
     * Guards setUserVisibleHint, which can be called before onCreateView; without it initData
     * would run while mView is still null.
     */
    boolean isAttached =false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.video_fragment, container, false);
         mRxService = new RxService(getContext());
            fragmentArguments = getArguments();
        // getArguments() must be non-null here; Bundle.getInt returns 0 for a missing key.
        channelId = fragmentArguments.getInt("id");
        // A missing "item" also reads as 0, so such a fragment loads at once instead of waiting to
        // become visible.
        if (fragmentArguments.getInt("item")==0) {
            initData();
            first=false;
        }

        return mView;

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 让该标记位为true，代表Fragment已经准备好了
        isAttached=true;
    }

    /**
     * Loads only when all three conditions hold, e.g. a page swiped into view after its view
     * exists and before it has loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 界面已准备好且对用户可见时，首次加载数据
            if (isAttached &&isVisibleToUser &&first) {
                initData();
                first=false;
            }
        }

    /**
     * Sets paging to page 1 with 10 items, creates the list and adapter, and only then sends the
     * first request.
     */
    protected void initData() {
        pageNo=1;
        pageSize=10;
        initRecy();
        queryByChannelIdPage(channelId);

        // These lookups come after the request is sent, yet they still finish before the response
        // is handled. initData runs on the main thread, and the result is delivered on the main
        // thread, so the callback cannot run until this method returns.
        no_data = mView.findViewById(R.id.no_data);
        nothingll=  mView.findViewById(R.id.nothingll);
        nomore=  mView.findViewById(R.id.nomore);
        mBean=new ArticleBean();
        List<ArticleBean.DataBean.ResultsBean>list=new ArrayList<>();
        ArticleBean.DataBean dataBean=new ArticleBean.DataBean();
        dataBean.setResults(list);
        mBean.setData(dataBean);

        //下拉刷新
      smartRefreshLayout =   mView.findViewById(R.id.refreshLayout);

        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts again from page 1 and empties the grid at once, so stale items do not
                // stay visible while the reload is in flight.
                pageNo=1;
                mListdata.clear();
                mHoriAdapter.notifyDataSetChanged();
                queryByChannelIdPage(channelId);

                Log.e("设置下拉刷新", "设置下拉刷新");
                // Closes the header after 500 ms whether or not the request has answered.
                refreshLayout.finishRefresh(500);


            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                // No reset here: pageNo was already advanced by the last non-empty response, so
                // this asks for the next page.
                queryByChannelIdPage(channelId);
                refreshLayout.finishLoadMore(500);

            }
        });



    }

    /**
     * GET with channelId as a query parameter, built through the string API; the reply is only
     * logged.
     */
    private void queryByRecommend(int channelId) {
        Map<String, Object> params = new HashMap<>();
         params.put("channelId",channelId);
        mRxService.createStringApi(HomeApi.class).queryByRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity(), null) {

                    @Override
                    public void onHandleSuccess(String s) {
                        Log.e("视频轮播",s+"");
                    }
                });
    }

    /**
     * Sends a JSON body such as {"channelId":5,"page":{"pageNo":2,"pageSize":10}} and updates the
     * grid and the empty/end views from the reply.
     */
    private void queryByChannelIdPage(int channelId) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> page = new HashMap<>();
        page.put("pageNo",pageNo);
        page.put("pageSize",pageSize);
        params.put("channelId",channelId);
        params.put("page",page);
        String json = new Gson().toJson(params);
        mRxService.createObjectApi(HomeApi.class).queryByChannelIdPage( RequestBody.create( MediaType.parse("application/json;charset=UTF-8"),json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<queryByChannelIdPageBean>(getActivity(), null) {
                    @Override
                    public void onHandleSuccess(queryByChannelIdPageBean bean) {
                        Log.e("iddddType",bean+"Type");

                        mDataBean=bean;

                        // Only a code of 10000 is handled as success; any other code goes to the
                        // else branch.
                        if (mDataBean.getCode()==10000){
                            // A non-empty page is appended and pageNo advances, e.g. from 1 to 2
                            // after the first page.
                            if (mDataBean.getData()!=null&&bean.getData().getResults().size()>0){
                                if (pageNo==1){
                                    mListdata.clear();
                                    mHoriAdapter.AddList(bean.getData().getResults());
                                }else {
                                    mHoriAdapter.AddList(bean.getData().getResults());
                                }
                                pageNo++;
                            }
                            // Shows the end marker when a later page comes back empty. Trace: page
                            // 1 succeeds, so pageNo becomes 2; the next load-more returns nothing,
                            // so pageNo stays 2 and the marker appears.
                            if (pageNo>1&&(bean.getData()==null||bean.getData().getResults().size()==0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else{
                                nomore.setVisibility(View.GONE);
                            }
                            // The empty view appears only if the very first page is empty, because
                            // any filled page has already raised pageNo above 1.
                            if (pageNo==1&&(bean.getData()==null||bean.getData().getResults().size()==0)){
                                nothingll.setVisibility(View.VISIBLE);

                            }else{
                                nothingll.setVisibility(View.GONE);

                            }
                        }else {
                            // On a non-success code, the empty view is shown only while nothing
                            // has loaded yet.
                            if (pageNo==1){
                                nothingll.setVisibility(View.VISIBLE);

                            }else{
                                nothingll.setVisibility(View.GONE);

                            }
                        }
                    }
                });
    }
    /**
     * Creates a fresh list on each call and binds the adapter to it in a two-column grid.
     */
    private void initRecy() {
        mListdata = new ArrayList<>();
        RecyclerView ry = mView.findViewById(R.id.ry);
        mHoriAdapter  =new Video_hor_Adapter(mListdata,getContext());
        ry.setLayoutManager(new GridLayoutManager(getContext(),2));
        ry.setAdapter(mHoriAdapter);

    }
   /**
    * Builds six banner entries, named "名字0" to "名字5", and hands them to initBannerView.
    */
   private void initPage() {
       HomeAuthentic mHomeAuthentic = new HomeAuthentic();
       mHomeAuthentic.setName("dadadada");
       mHomeAuthentic.setPosition("https://upload-images.jianshu.io/upload_images/2108792-809b8040952bba3e.png?imageMogr2/auto-orient/strip|imageView2/2/w/660/format/webp");
       mHomeAuthentic.setAvatar("https://upload-images.jianshu.io/upload_images/2108792-809b8040952bba3e.png?imageMogr2/auto-orient/strip|imageView2/2/w/660/format/webp");
       ArrayList<AuthrnticBanner> mListBanner = new ArrayList<>();
       for (int i = 0; i < 6; i++) {
           AuthrnticBanner mauth = new AuthrnticBanner();
           mauth.setName("名字"+i);
           mauth.setUrl("https://img1.baidu.com/it/u=2694854021,4266983240&fm=26&fmt=auto");

           mListBanner.add(mauth);

       }
       initBannerView(mListBanner);

   }

    private void initBannerView(ArrayList<AuthrnticBanner> mListBanner) {
        final XBanner xBanner = mView.findViewById(R.id.xbanner);
        xBanner.setBannerData(R.layout.video_banener, mListBanner);
        final RequestOptions options= new RequestOptions();

        // Skips the memory cache, keeps every form in the disk cache, and takes the video frame at
        // 1,000,000 microseconds (one second) before center-cropping.
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000).centerCrop();

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @SuppressLint("CheckResult")
            @Override
            public void loadBanner(XBanner banner, final Object model, View view, int position) {
                // The image is a frame from one fixed video address, using the options above; the
                // model and position only matter for the click.
                ImageView imageView = view.findViewById(R.id.img_banner);

                //加载视频截取的图片的地址
                Glide.with(getContext()).load("http://app.example/taxapp/file/download/articlePicture/a7dd01fb76ec46d0a1b45fd5308bb4af.mp4")
                        .apply(options)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         starWeb(position);
                    }
                });
            }
        });



    }

    /**
     * Opens BrigeWebViewActivity with a Bundle under "bun" that holds fixed id "29" and type "3";
     * position does not change the extras.
     */
    private void starWeb(int position) {
        Intent intent = new Intent(getContext(), BrigeWebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("id", "29");
        mBundle.putString("type", "3");
        intent.putExtra("bun", mBundle);
        getContext().startActivity(intent);
    }



}
