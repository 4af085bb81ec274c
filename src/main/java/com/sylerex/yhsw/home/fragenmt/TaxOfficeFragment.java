/*
 * Shows a vertical list built by TaxAdapter inside a pull-to-refresh layout. onCreateView inflates
 * the layout and calls initMyUI, which sets paging to page 1 with 10 items, wires the refresh and
 * load-more handlers and then runs initData. initData hands the adapter fifteen numbered strings
 * and hides the empty-state image. The refresh and load-more handlers only reset the paging
 * counters or end their animations, without sending a request. myFansList posts the current page
 * to the fans-list endpoint and keeps the empty-state image in step with the result.
 */
package com.sylerex.yhsw.home.fragenmt;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.frag.BaseFragment;
import com.sylerex.yhsw.home.adapter.TaxAdapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.userinfor.data.MyFollowBean;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaxOfficeFragment extends BaseFragment{

    SmartRefreshLayout smartRefreshLayout;
    private TaxAdapter mAdapter;
    private RxService mRxService;
    private MyFollowBean myFollowBean;
    private int pageNo;
    private int pageSize;
    private RecyclerView recy;
    private ImageView no_data;
    private float dragRate=4;
    private View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_my_fans, null, false);
        initMyUI();
        return inflate;
    }

    @Override
    protected void initUI() {

    }

    protected void initMyUI() {
        pageNo = 1;
        pageSize = 10;
        mRxService = new RxService(getContext());
        smartRefreshLayout = inflate.findViewById(R.id.refreshLayout);
        recy = inflate.findViewById(R.id.recy);
        no_data = inflate.findViewById(R.id.no_data);
        // Refresh resets the counters to page 1 with 10 items and ends the animation after 500 ms;
        // the list shown is not rebuilt.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e("设置下拉刷新","设置下拉刷新");
                pageNo=1;
                pageSize=10;
                refreshlayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("设置加载更多","设置加载更多");
                // Load-more leaves pageNo unchanged and only closes its animation after 500 ms.
                refreshlayout.finishLoadMore(500);
            }
        });
        initData();
    }

    private void initData() {
        mRxService = new RxService(getContext());
        // myFollowBean starts with an empty results list so that myFansList can clear it on page 1
        // without the data or list being null.
        myFollowBean = new MyFollowBean();
        ArrayList<MyFollowBean.DataBean.ResultsBean> resultsBeans = new ArrayList<>();
        MyFollowBean.DataBean dataBean = new MyFollowBean.DataBean();
        dataBean.setResults(resultsBeans);
        myFollowBean.setData(dataBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);

        List<String> strings = new ArrayList<>();
        // Builds 15 strings, indices 0 to 14, each the same text with its index appended.
        for (int i = 0; i < 15; i++) {
          strings.add("这个是签名 啊啊啊啊啊"+i+"");
        }
        // The empty-state image is hidden here because the adapter is given 15 entries.
        no_data.setVisibility(View.GONE);
        mAdapter = new TaxAdapter(strings, getContext());
        recy.setAdapter(mAdapter);
    }


    private void myFansList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The body is JSON with pageNo and pageSize, for example 1 and 10 after initMyUI.
        String json = new Gson().toJson(map);

        mRxService.createObjectApi(UserApi.class)
                .myFansList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyFollowBean>(getContext()) {
                    @Override
                    public void onHandleSuccess(MyFollowBean bean) {
                        if (bean.getCode()==10000)
                        {
                            if(pageNo==1)
                            {
                                // Page 1 replaces earlier results, so the cached list is cleared
                                // before anything else.
                                myFollowBean.getData().getResults().clear();
                            }
                            // The empty-state image appears only when the first page comes back
                            // with no results; an empty later page hides it and keeps the list.
                            if (bean.getData().getResults().size()==0&&pageNo==1)
                            {
                                no_data.setVisibility(View.VISIBLE);
                            }else
                            {
                                no_data.setVisibility(View.GONE);
                                if (bean.getData()==null)
                                    return;
                                bean.getData().getResults().size();
                            }

                        }else {
                            // Any code other than 10000 shows the server's message as a tip and
                            // leaves the list untouched.
                            ActivityUtil.showTip(getContext(),bean.getMsg());
                        }
                    }
                });
    }



}
