/*
 * Loads the list of users the current user follows, page by page, inside a pull-to-refresh layout,
 * with an image for an empty first page. onCreateView inflates fragment_my_follow and calls
 * initMyUI, which finds the views, registers the refresh and load-more listeners and ends in
 * initData. initData builds an empty MyFollowBean, gives the RecyclerView a vertical
 * LinearLayoutManager and sends the first request. myFollowList posts pageNo and pageSize as JSON
 * and handles the reply on the main thread, clearing the local results list when pageNo is 1 and
 * switching no_data on or off.
 */
package com.sylerex.yhsw.userinfor.fragment;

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
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.userinfor.adapter.MyFollowAdapter;
import com.sylerex.yhsw.userinfor.data.MyFollowBean;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyfollowFragment extends BaseFragment {
    private View inflate;
    SmartRefreshLayout smartRefreshLayout;
    private float dragRate = 4.0f;
    private RecyclerView recy;
    private int pageNo;
    private int pageSize;
    private RxService mRxService;
    private MyFollowAdapter mAdapter;
    private MyFollowBean myFollowBean;
    private ImageView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so no layout params come from the container; initMyUI looks
        // up the child views through inflate.
        inflate = inflater.inflate(R.layout.fragment_my_follow, null, false);
        initMyUI();
        return inflate;
    }


    @Override
    protected void initUI() {

    }

    /**
     * Must run after inflate is assigned, since each findViewById here goes through it; paging
     * starts at page 1 with 10 items per page.
     */
    protected void initMyUI() {
        no_data = inflate.findViewById(R.id.no_data);
        pageNo = 1;
        pageSize = 10;
        mRxService = new RxService(getContext());
        smartRefreshLayout = inflate.findViewById(R.id.refreshLayout);
        recy = inflate.findViewById(R.id.recy);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageNo to 1 makes the reply handler clear the local results list
                // before handling the new first page.
                pageNo = 1;
                Log.e("设置下拉刷新", "设置下拉刷新");
                myFollowList();
                // The header closes after 500 ms on a timer, independent of when the asynchronous
                // request in myFollowList returns.
                refreshLayout.finishRefresh(500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                // Load-more only closes its footer after 500 ms; it changes no page state and
                // sends no request.
                refreshLayout.finishLoadMore(500);
            }
        });

        initData();
    }

    private void initData() {
        mRxService = new RxService(getContext());
        // Builds empty containers so that myFollowBean.getData().getResults() is a non-null list
        // for the clear() in the reply handler.
        myFollowBean = new MyFollowBean();
        ArrayList<MyFollowBean.DataBean.ResultsBean> resultsBeans = new ArrayList<>();
        MyFollowBean.DataBean dataBean = new MyFollowBean.DataBean();
        dataBean.setResults(resultsBeans);
        myFollowBean.setData(dataBean);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recy.setLayoutManager(manager);
        myFollowList();

    }

    /**
     * Posts pageNo and pageSize as a JSON body, for example pageNo 1 and pageSize 10 on the first
     * load; the request runs on the io scheduler and the reply is delivered on the main thread.
     */
    private void myFollowList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String data = new Gson().toJson(map);
        mRxService.createObjectApi(UserApi.class)
                .myFollowList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyFollowBean>(getContext()) {
                    @Override
                    public void onHandleSuccess(MyFollowBean bean) {
                        // Only code 10000 takes the list path; any other code shows the server
                        // message as a tip.
                        if (bean.getCode() == 10000) {
                            if (pageNo == 1) {
                                // This runs before the null-data check, so a page-1 reply with no
                                // data still empties the local list.
                                myFollowBean.getData().getResults().clear();
                            }
                            if (bean.getData() == null) {
                                return;
                            }
                            // no_data becomes visible only for an empty first page; any other
                            // reply that has data hides it.
                            if (bean.getData().getResults().size() == 0 && pageNo == 1) {
                                no_data.setVisibility(View.VISIBLE);
                            }else {
                                no_data.setVisibility(View.GONE);
                                if (bean.getData().getResults().size() > 0) {
                                }
                            }
                        } else {
                            ActivityUtil.showTip(getContext(), bean.getMsg());
                        }
                    }
                });
    }
}
