/*
 * Shows the circles the user follows in a vertical RecyclerView backed by MyCircleAdapter,
 * fetching them ten per page from getMyFollowCircle. initData, called from onCreateView after
 * inflation, does four things in order: it prepares an empty local MyFollowCircleBean, wires
 * pull-to-refresh, attaches the adapter and sends the first request. Pull-to-refresh sets pageNo
 * back to 1 and reloads. A reply with code 10000 clears the list and notifies the adapter on page
 * 1. It shows no_data when page 1 is null or empty, and otherwise hands non-empty results to the
 * adapter's AddData. Other codes show the reply's msg.
 */
package com.sylerex.yhsw.userinfor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.adapter.MyCircleAdapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.userinfor.data.MyFollowCircleBean;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的圈子
 */
public class MyCircleFragment extends Fragment {
    SmartRefreshLayout smartRefreshLayout;
    private float dragRate = 4.0f;
    private View mView;
    private MyFollowCircleBean mBean;
    private RxService mRxService;
    private int pageNo;
    private int pageSize;
    private MyCircleAdapter mAdapter;
    private TextView tx;
    private ImageView no_data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopmyarticlelist_fragment, container, false);
        initData();
        return mView;
    }


    protected void initData() {
        pageNo = 1;
        pageSize = 10;
        mRxService = new RxService(getContext());
        no_data = mView.findViewById(R.id.no_data);
        // The empty bean is built before the adapter, because the adapter is created from
        // mBean.getData().getResults() and that list must already exist.
        mBean = new MyFollowCircleBean();
        ArrayList<MyFollowCircleBean.DataBean.ResultsBean> resultsBeans = new ArrayList<>();
        MyFollowCircleBean.DataBean dataBean = new MyFollowCircleBean.DataBean();
        dataBean.setResults(resultsBeans);
        mBean.setData(dataBean);
        //刷新控件
        smartRefreshLayout = mView.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                // pageNo is reset before the request is built, since myFollowCircleList reads it
                // both for the body and for handling the reply.
                pageNo = 1;
                myFollowCircleList();
                Log.e("设置下拉刷新", "设置下拉刷新");
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载更多
                Log.e("设置加载更多", "设置加载更多");
                refreshLayout.finishLoadMore(500);
            }
        });
        RecyclerView recyclerView = mView.findViewById(R.id.ry);
        // The adapter receives mBean's results list, the same list the reply handler clears on
        // page 1.
        mAdapter = new MyCircleAdapter(mBean.getData().getResults(), getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // The first load is sent only after mAdapter is assigned, because its reply handler calls
        // mAdapter directly.
        myFollowCircleList();
    }

    private void myFollowCircleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String data = new Gson().toJson(map);
        mRxService.createObjectApi(UserApi.class)
                .getMyFollowCircle(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyFollowCircleBean>(getContext()) {
                    @Override
                    public void onHandleSuccess(MyFollowCircleBean bean) {
                        if (bean.getCode() == 10000) {
                            if (pageNo == 1) {
                                // Page 1 empties the local list and tells the adapter right away,
                                // before deciding what the reply holds.
                                mBean.getData().getResults().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // The || short-circuits, so getResults() is only called when data is
                            // non-null. For example, page 1 with an empty results list shows
                            // no_data, while page 1 with three circles hides it and adds all
                            // three.
                            if ((bean.getData() == null || bean.getData().getResults().size() == 0) && pageNo == 1) {
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                // Reached only with null data on a page after the first; it
                                // returns with no_data already hidden.
                                if (bean.getData()==null){
                                    return;
                                }
                                // An empty later page adds nothing and leaves the current list as
                                // it is.
                                if (bean.getData().getResults().size()>0){
                                    mAdapter.AddData(bean.getData().getResults());

                                }

                            }
                        } else {
                            // Codes other than 10000 show the msg and keep the current list.
                            ActivityUtil.showTip(getContext(), bean.getMsg());
                        }
                    }
                });
    }
}
