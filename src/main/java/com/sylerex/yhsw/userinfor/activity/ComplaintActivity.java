/*
 * Shows the user's complaint list page by page, with pull-to-refresh and pull-up paging. initData
 * sets the drag rate, wires both gestures, builds the list and MyComplaintAdapter, then requests
 * page 1. getMyComplainList sends pageNo with a page size of 10 as JSON. It passes a reply to
 * setData only if pageNo has not changed since the request was sent. setData appends the rows,
 * advances pageNo and chooses between the "no more" footer and the empty-state view.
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
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.adapter.MyComplaintAdapter;
import com.sylerex.yhsw.userinfor.data.MyComplainListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComplaintActivity extends BaseActvity {

    ImageView back;
    LinearLayout tittleLl;
    LinearLayout nothingll;
    RecyclerView rcyv;
    TextView nomore;
    SmartRefreshLayout refreshLayout;

    private RxService mRxService;
    /**
     * Next page to ask for. It starts at 1, is reset to 1 on refresh, and is advanced by setData
     * only after a non-empty page.
     */
    private int pageNo = 1;
    private int pageSize;
    private List<MyComplainListBean.DataBean.ResultsBean> mBean;
    private MyComplaintAdapter mAdapter;

    /**
     * Passed to setDragRate in initData, where it scales how far the content follows the finger
     * while pulling.
     */
    private float dragRate = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        // Created before initData, whose last step sends the first request through it.
        mRxService = new RxService(this);
        initData();
    }

    private void initData() {
        refreshLayout.setDragRate(dragRate);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The rows are cleared together with the page reset, so the reload replaces the
                // list rather than adding to it.
                mBean.clear();
                mAdapter.notifyDataSetChanged();
                getMyComplainList();
                Log.e("设置下拉刷新", "设置下拉刷新");
                refreshLayout.finishRefresh(500);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                getMyComplainList();
                refreshLayout.finishLoadMore(500);
            }
        });
        // The list and adapter must exist before getMyComplainList runs, since setData adds the
        // results to the adapter.
        mBean = new ArrayList<>();
        mAdapter = new MyComplaintAdapter(mBean, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyv.setLayoutManager(manager);
        rcyv.setAdapter(mAdapter);
        getMyComplainList();

    }

    /**
     * Bound to the back button and closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    //获取投诉列表数据
    private void getMyComplainList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        String s = new Gson().toJson(map);
        // The requested page is captured for the check in onHandleSuccess. For example, if two
        // pull-ups at pageNo 2 both ask for page 2, the first reply moves pageNo to 3 and the
        // second is ignored.
        final int page = pageNo;
        mRxService.createObjectApi(HomeApi.class).getMyComplainList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MyComplainListBean>(this, null) {
            @Override
            public void onHandleSuccess(MyComplainListBean myComplainListBean) {
                // A reply for a page already added, or asked before a refresh, is dropped.
                if (page == pageNo) {
                    setData(myComplainListBean);
                }
            }
        });
    }

    private void setData(MyComplainListBean bean) {
        // Only code 10000 counts as success; for any other code, the empty view shows only while
        // nothing is loaded, that is, while pageNo is 1.
        if (bean.getCode() == 10000) {
            if (bean.getData() != null) {
                if (bean.getData().getResults().size() > 0) {
                    // Page 1 clears the previous rows first, so a refreshed first page replaces
                    // them.
                    if (pageNo == 1) {
                        mBean.clear();
                        mAdapter.AddList(bean.getData().getResults());
                    } else {
                        mAdapter.AddList(bean.getData().getResults());
                    }
                    pageNo++;
                }
            }

            // This check runs after the increment. After two full pages pageNo is 3, and an empty
            // third page leaves it at 3, so the footer shows. An empty first page leaves pageNo at
            // 1, so the empty view shows instead.
            if (pageNo > 1 && (bean.getData() == null || bean.getData().getResults().size() == 0)) {
                nomore.setVisibility(View.VISIBLE);
            } else {
                nomore.setVisibility(View.GONE);
            }

            if (pageNo == 1 && (bean.getData() == null || bean.getData().getResults().size() == 0)) {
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

}
