/*
 * Shows the rows returned by the myBlackList endpoint as a paged list, with pull-to-refresh and
 * load-more. initUI builds the list and adapter, sends the first request and wires both gestures
 * to myBlackList, which posts an empty nickName with the current pageNo. The reply handler runs on
 * the main thread, appends results, advances pageNo and switches the empty-state and end-of-list
 * views. It shares pageNo and mListdata with the gesture listeners.
 */
package com.sylerex.yhsw.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.Data.FindFriendBean;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.adapter.MyBackListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BlacklistActivity extends BaseActvity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.nothingll)
    LinearLayout nothingll;
    @BindView(R.id.nomore)
    TextView nomore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String nickName;
    private int pageNo;
    private float dragRate = 4;
    private RxService mRxService;
    private List<FindFriendBean.DataBean.ResultsBean> mListdata;
    private MyBackListAdapter mAdapter;
    @BindView(R.id.titile)
    TextView titile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        ButterKnife.bind(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen rebuilds the adapter and reloads from
        // page 1.
        initUI();
    }

    private void initUI() {
        // Always empty: this screen has no search box, so every request sends an empty nickName.
        nickName = "";
        mRxService = new RxService(this);
        pageNo = 1;
        // Must run before myBlackList, because the response handler writes into mListdata and
        // mAdapter.
        FriendListview();

        myBlackList();
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);

        //设置下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and empties the rows before asking for page 1, so the reply
                // replaces the list instead of extending it.
                pageNo = 1;
                mListdata.clear();
                //刷新数据后要利用notifyDataSetChanged()更新数据
                mAdapter.notifyDataSetChanged();
                // Only sends the request; finishRefresh below closes the header after 500 ms
                // regardless of the reply.
                myBlackList();
                Log.e("设置下拉刷新", "设置下拉刷新");
                //结束刷新
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                // Requests the current pageNo, which the last non-empty reply already advanced.
                myBlackList();
                //结束加载
                refreshLayout.finishLoadMore(500);
            }
        });


    }

    /**
     * Creates a fresh list and adapter on each call and attaches them with a vertical
     * LinearLayoutManager; no item-click listener is registered here.
     */
    private void FriendListview() {
        mListdata = new ArrayList<>();
        mAdapter = new MyBackListAdapter(mListdata, this, 0);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(mAdapter);
    }

    /**
     * Posts nickName, pageNo and a fixed page size of 10 as JSON; after one page has loaded, for
     * example, pageNo is 2. The reply is observed on the main thread so its handler can update
     * views.
     */
    private void myBlackList() {
        Map map = new HashMap();
        map.put("nickName", nickName);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        //获取RequestBody对象
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        //将RequestBody对象传进api
        mRxService.createObjectApi(HomeApi.class).myBlackList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FindFriendBean>(this, null) {
                    @Override
                    public void onHandleSuccess(FindFriendBean findFriendBean) {
                        // Only code 10000 counts as success; other codes leave the rows and pageNo
                        // unchanged and only decide whether the empty view shows.
                        if (findFriendBean.getCode() == 10000) {
                            // An empty or missing result leaves pageNo as it is, so the next
                            // load-more retries the same page.
                            if (findFriendBean.getData() != null && findFriendBean.getData().getResults().size() > 0) {
                                if (pageNo == 1) {
                                    mListdata.clear();
                                    mAdapter.AddList(findFriendBean.getData().getResults());
                                } else {
                                    mAdapter.AddList(findFriendBean.getData().getResults());
                                }
                                // Advances only after rows were added; if pages 1 and 2 both
                                // return rows, pageNo ends at 3.
                                ++pageNo;
                            }

                            // pageNo above 1 with an empty reply means earlier pages loaded and
                            // the next was empty, so the end-of-list text shows.
                            if (pageNo > 1 && (findFriendBean.getData() == null || findFriendBean.getData().getResults().size() == 0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else {
                                nomore.setVisibility(View.GONE);
                            }
                            // pageNo still at 1 with an empty reply means nothing was ever loaded,
                            // so the empty-state view shows instead.
                            if (pageNo == 1 && (findFriendBean.getData() == null || findFriendBean.getData().getResults().size() == 0)) {
                                nothingll.setVisibility(View.VISIBLE);
                            } else {
                                nothingll.setVisibility(View.GONE);
                            }

                        } else {
                            // On a failure code the empty view appears only if no page has loaded;
                            // the end-of-list text keeps its state.
                            if (pageNo == 1) {
                                nothingll.setVisibility(View.VISIBLE);
                            } else {
                                nothingll.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    /**
     * Bound only to back, which closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
