/*
 * Shows a paged list of the current user's fans in a vertical RecyclerView inside a
 * SmartRefreshLayout, with an image shown when the first page comes back empty. onCreateView
 * inflates the layout and calls initMyUI, which finds the views, wires the pull-to-refresh and
 * load-more listeners and then runs initData. initData builds an empty MyFollowBean, hands its
 * results list to MyfansAdapter and sends the first request. Every fetch goes through myFansList,
 * which posts pageNo and pageSize as JSON and handles the reply on the main thread. pageNo is the
 * state that the listeners and the reply handler share, and it decides both clearing and the empty
 * image.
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
import com.sylerex.yhsw.userinfor.adapter.MyfansAdapter;
import com.sylerex.yhsw.userinfor.data.MyFollowBean;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyfansFragment extends BaseFragment {
    private View inflate;
    SmartRefreshLayout smartRefreshLayout;
    private float dragRate = 4.0f;
    private RecyclerView recy;
    private int pageNo;
    private int pageSize;
    private RxService mRxService;
    private MyfansAdapter mAdapter;
    private MyFollowBean myFollowBean;
    private ImageView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so no layout params come from the container; the view is
        // kept in inflate because initMyUI looks up every child view through it.
        inflate = inflater.inflate(R.layout.fragment_my_fans, null, false);
        initMyUI();
        return inflate;
    }


    @Override
    protected void initUI() {

    }

    /**
     * Must run after inflate is assigned in onCreateView, since every findViewById here goes
     * through it; paging starts at page 1 with 10 items per page.
     */
    protected void initMyUI() {
        pageNo = 1;
        pageSize = 10;
        mRxService = new RxService(getContext());
        smartRefreshLayout = inflate.findViewById(R.id.refreshLayout);
        recy = inflate.findViewById(R.id.recy);
        no_data = inflate.findViewById(R.id.no_data);

        // Pull-to-refresh resets pageNo to 1 before requesting, so the reply handler clears the
        // local results list before showing the new first page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("设置下拉刷新", "设置下拉刷新");
                pageNo = 1;
                pageSize = 10;
                myFansList();
                // The header closes 500 ms after this call on its own timer, not when the reply
                // arrives, because myFansList only starts an asynchronous request.
                refreshLayout.finishRefresh(500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                // The page is advanced before the request, so from a fresh list the first
                // load-more asks for page 2.
                pageNo++;
                myFansList();
                refreshLayout.finishLoadMore(500);
            }
        });

        initData();
    }

    /**
     * Builds the container objects so that myFollowBean.getData().getResults() is a non-null empty
     * list; the reply handler calls clear() on it for page 1 and would fail on a null list.
     */
    private void initData() {
        mRxService = new RxService(getContext());
        myFollowBean = new MyFollowBean();
        ArrayList<MyFollowBean.DataBean.ResultsBean> resultsBeans = new ArrayList<>();
        MyFollowBean.DataBean dataBean = new MyFollowBean.DataBean();
        dataBean.setResults(resultsBeans);
        myFollowBean.setData(dataBean);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recy.setLayoutManager(manager);
        // The adapter receives the same results list object that the page-1 branch of the reply
        // handler later clears.
        mAdapter = new MyfansAdapter(myFollowBean.getData().getResults(), getContext());
        recy.setAdapter(mAdapter);
        myFansList();

    }

    /**
     * Sends a JSON body of pageNo and pageSize; for example, after one load-more the body carries
     * pageNo 2 and pageSize 10. The call runs on the io scheduler and the reply is observed on the
     * main thread, so onHandleSuccess may touch views.
     */
    private void myFansList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String data = new Gson().toJson(map);
        mRxService.createObjectApi(UserApi.class)
                .myFansList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyFollowBean>(getContext()) {
                    @Override
                    public void onHandleSuccess(MyFollowBean bean) {
                        // Only code 10000 takes the list path; any other code shows the server's
                        // message through ActivityUtil.showTip and leaves the list as it is.
                        if (bean.getCode() == 10000) {
                            if (pageNo == 1) {
                                // Clearing comes before the null-data check, so a page-1 reply
                                // without data still empties the local list.
                                myFollowBean.getData().getResults().clear();
                            }
                            if (bean.getData() == null) {
                                return;
                            }
                            // The empty image shows only when page 1 has no results; an empty
                            // later page hides it and adds nothing.
                            if (bean.getData().getResults().size() == 0 && pageNo == 1) {
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                if (bean.getData().getResults().size() > 0) {
                                    // AddData is called only with a non-empty page.
                                    mAdapter.AddData(bean.getData().getResults());
                                }
                            }
                        } else {
                            ActivityUtil.showTip(getContext(), bean.getMsg());
                        }
                    }
                });
    }
}
