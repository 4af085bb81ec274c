/*
 * Shows the user's collection list page by page in a RecyclerView inside a pull-to-refresh layout.
 * initData builds the list and adapter, requests the first page, and wires the gestures: pull-down
 * resets pageNo to 1 and reloads, and pull-up requests the next page. channelProduceList posts
 * pageNo with a page size of 10 as JSON. On the main thread it appends the results, advances
 * pageNo and switches between the "no more" footer and the empty-state view. mListdata is handed
 * to ArticleitemAdapter and is cleared before a fresh first page is added.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.home.adapter.ArticleitemAdapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectActivity extends BaseActvity {

    ImageView back;
    LinearLayout tittleLl;

    TextView aa;
    TextView attenTx;
    RecyclerView horiRc;
    LinearLayout friensll;
    LinearLayout nothingll;
    RecyclerView rcyv;
    TextView nomore;
    SmartRefreshLayout smartRefreshLayout;

    private String channelName;
    private int type;
    private Bundle bundle;
    private RxService mRxService;

    /**
     * Next page to request, starting at 1. It advances only after a reply with at least one
     * result, so a value of 1 after a reply means nothing has been loaded yet.
     */
    private int pageNo;
    private int pageSize;
    private List<HomeListBean.DataBean.ResultsBean> mListdata;

    private ArticleitemAdapter mAdapter;

    private boolean needUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mRxService = new RxService(this);
        pageNo = 1;
        // The adapter must exist before the first request, because the reply adds its rows to it.
        initArticleListview();
        channelProduceList();

        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing the rows before reloading makes the reply
                // replace the list, and the page check drops any older reply still in flight.
                pageNo = 1;
                mListdata.clear();
                mAdapter.notifyDataSetChanged();
                channelProduceList();
                Log.e("设置下拉刷新", "设置下拉刷新");
                // finishRefresh(500) ends the spinner after a fixed delay rather than when the
                // reply arrives; finishLoadMore below does the same.
                refreshLayout.finishRefresh(500);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                channelProduceList();
                refreshLayout.finishLoadMore(500);
            }
        });
    }


    //获取我的收藏列表
    private void channelProduceList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        String s = new Gson().toJson(map);
        // The page this request asked for is captured here and compared with pageNo on reply. For
        // example, two pull-ups at pageNo 2 both ask for page 2: the first reply moves pageNo to
        // 3, and the second is then dropped.
        final int page = pageNo;
        mRxService.createObjectApi(HomeApi.class).myCollectionList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<HomeListBean>(this, null) {
            @Override
            public void onHandleSuccess(HomeListBean homeListBean) {
                // A reply for a page that is no longer the one asked for (already added, or asked
                // before a refresh) is dropped.
                if (page != pageNo) {
                    return;
                }
                // 10000 is the only code handled as success. For any other code, the empty view is
                // shown only while pageNo is still 1.
                if (homeListBean.getCode() == 10000) {
                    if (homeListBean.getData() != null) {
                        if (homeListBean.getData().getResults().size() > 0) {
                            // Page 1 clears the old rows first, so a refresh replaces them instead
                            // of appending.
                            if (pageNo == 1) {
                                mListdata.clear();
                                mAdapter.AddList(homeListBean.getData().getResults());
                            } else {
                                mAdapter.AddList(homeListBean.getData().getResults());
                            }
                            // pageNo advances only when results are non-empty, so an empty page
                            // leaves pageNo pointing at it and the next pull-up asks for that page
                            // again.
                            pageNo++;
                        }
                    }

                    // This is evaluated after the increment. If page 1 returns 10 rows, pageNo
                    // becomes 2 and the footer hides; if a later page returns 0 rows, pageNo stays
                    // at 2 and "no more" shows.
                    if (pageNo > 1 && (homeListBean.getData() == null || homeListBean.getData().getResults().size() == 0)) {
                        nomore.setVisibility(View.VISIBLE);
                    } else {
                        nomore.setVisibility(View.GONE);
                    }

                    // If pageNo is still 1 here, the first page came back empty or without data,
                    // so the empty-state view shows.
                    if (pageNo == 1 && (homeListBean.getData() == null || homeListBean.getData().getResults().size() == 0)) {
                        nothingll.setVisibility(View.VISIBLE);
                    } else {
                        nothingll.setVisibility(View.GONE);
                    }
                } else {
                    if (pageNo == 1) {
                        nothingll.setVisibility(View.VISIBLE);
                    } else {
                        nothingll.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //设置列表
    private void initArticleListview() {
        mListdata = new ArrayList<>();
        mAdapter = new ArticleitemAdapter(this, mListdata);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyv.setLayoutManager(layoutManager);
        rcyv.setAdapter(mAdapter);
    }

    /**
     * Bound to the back button and closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
