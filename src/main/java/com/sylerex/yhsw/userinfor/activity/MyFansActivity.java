/*
 * Shows a searchable user list that is fetched ten rows at a time by nickname through listCall,
 * with rowType setting the adapter's row style. Both are protected, so a subclass can swap the
 * request and the row style. Every onResume builds a new list and adapter, resets to page 1 using
 * the current search text and loads it. It then installs pull-to-refresh, load-more and search-key
 * handlers that all lead to findFriend. findFriend numbers each request and applies a reply only
 * if no newer request was sent; a non-empty page is added to the list and advances pageNo. Row
 * taps open UserInfoActivityActivity for that user's id.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.sylerex.yhsw.userinfor.adapter.MyFollowAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyFansActivity extends BaseActvity implements MyFollowAdapter.AdapterListeners {

    private List<FindFriendBean.DataBean.ResultsBean> mListdata;
    private MyFollowAdapter mAdapter;
    private RxService mRxService;
    /**
     * The next page to request, starting at 1. It only advances after a reply that carries a
     * non-empty page, so a failed or empty load asks for the same page again.
     */
    private int pageNo;
    /** Counts the list requests sent; only the reply to the latest one is applied. */
    private int requests;

    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ed_tx)
    EditText edTx;

    private float dragRate = 4;
    /**
     * The search text sent with every request. It is read from edTx on resume, on refresh and on
     * the search key, but not on load-more, so load-more keeps the last searched name even if the
     * box has been edited since.
     */
    private String nickName;
    @BindView(R.id.soushuo)
    LinearLayout soushuo;
    @BindView(R.id.nothingll)
    LinearLayout nothingll;
    @BindView(R.id.nomore)
    TextView nomore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initUI runs on every resume, so returning to this screen drops the old list and adapter
        // and reloads page 1. The refresh, load-more and editor listeners are set again, replacing
        // the earlier ones.
        initUI();
    }

    private void initUI() {
        nickName = edTx.getText().toString();
        mRxService = new RxService(this);
        pageNo = 1;

        // FriendListview has to run before findFriend, because the reply handler clears mListdata
        // and adds rows through mAdapter.
        FriendListview();
        findFriend();
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // Clearing here empties the screen at once. With pageNo back at 1, the reply also
                // clears the list before adding rows.
                mListdata.clear();
                mAdapter.notifyDataSetChanged();
                nickName = edTx.getText().toString();
                findFriend();
                Log.e("设置下拉刷新", "设置下拉刷新");
                // finishRefresh(500) ends the refresh animation after a fixed delay, not when the
                // reply arrives.
                refreshlayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("设置加载更多", "设置加载更多");
                // pageNo is not changed here, so the request asks for whatever page the last
                // successful reply left in pageNo.
                findFriend();
                refreshlayout.finishLoadMore(500);
            }
        });
        edTx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    nickName = edTx.getText().toString();
                    pageNo = 1;
                    mListdata.clear();
                    mAdapter.notifyDataSetChanged();
                    findFriend();
                    //搜索你写的东西
                }
                // Returning true consumes every editor action, not only the search key.
                return true;//如果该事件还需要其他Listener处理则改为false
            }
        });

    }

    private void FriendListview() {
        mListdata = new ArrayList<FindFriendBean.DataBean.ResultsBean>();

        // rowType() is read once, when the adapter is built.
        mAdapter = new MyFollowAdapter(mListdata, this, rowType());
        //线性布局
        LinearLayoutManager manager = new LinearLayoutManager(MyFansActivity.this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(mAdapter);
        mAdapter.setmAdapterListeners(this);

    }

    /**
     * 按昵称分页查询粉丝列表
     */
    private void findFriend() {
        Map<String, Object> map = new HashMap();
        map.put("nickName", nickName);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);

        Gson gson = new Gson();
        String entity = gson.toJson(map);
        // Each call increments requests and remembers its own number, and a reply whose number is
        // no longer the latest is dropped. Example: a refresh sends request 3 and a search then
        // sends 4; if 3's reply arrives last, it is ignored.
        final int request = ++requests;
        listCall(mRxService.createObjectApi(HomeApi.class), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        entity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FindFriendBean>(this, null) {
                    @Override
                    public void onHandleSuccess(FindFriendBean bean) {
                        if (request != requests) {
                            return;
                        }
                        if (bean.getCode() == 10000) {
                            if (bean.getData() != null && bean.getData().getResults().size() > 0) {
                                // On page 1 the list is cleared before AddList, so rows left over
                                // from the previous search are not kept.
                                if (pageNo == 1) {
                                    mListdata.clear();
                                    mAdapter.AddList(bean.getData().getResults());

                                } else {
                                    mAdapter.AddList(bean.getData().getResults());
                                }
                                // Example: page 1 returns 10 rows, which leaves pageNo at 2 for
                                // the next load-more.
                                pageNo++;
                            }
                            // A 10000 response without data counts as an empty page. After page 1
                            // loads, pageNo is 2, so an empty later page shows "no more".
                            if (pageNo > 1 && (bean.getData() == null || bean.getData().getResults().size() == 0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else {
                                nomore.setVisibility(View.GONE);
                            }
                            // pageNo can only still be 1 here if page 1 came back empty, so the
                            // empty-state view appears only when the search or list has no results
                            // at all.
                            if (pageNo == 1 && (bean.getData() == null || bean.getData().getResults().size() == 0)) {
                                nothingll.setVisibility(View.VISIBLE);
                            } else {
                                nothingll.setVisibility(View.GONE);
                            }

                        } else {
                            // On any code other than 10000, the empty-state view appears only if
                            // nothing has loaded yet, and nomore keeps its last visibility.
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
     * The list this screen pages through; MyFollowActivity asks for the follow list instead.
     */
    protected Observable<FindFriendBean> listCall(HomeApi api, RequestBody body) {
        // The body is the JSON map of nickName, pageNo and pageSize built in findFriend.
        return api.myFansList(body);
    }

    /**
     * The MyFollowAdapter type: 1 labels a followed row 相互关注, 0 labels it 取消关注.
     */
    protected int rowType() {
        return 1;
    }

    @Override
    public void adapterItemClick(String id) {
        Intent intent = new Intent(this, UserInfoActivityActivity.class);
        Bundle bundle = new Bundle();
        // The id is converted to text and sent under userid, with type 0, inside a Bundle stored
        // in the extra named bun; because of the "" + id conversion, a null id arrives as the text
        // null.
        bundle.putInt("type", 0);
        bundle.putString("userid", "" + id);
        intent.putExtra("bun", bundle);
        Log.e("index", id + "??????????");
        startActivity(intent);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
