/*
 * Shows a paged, searchable list of users fetched from the server and lets the user open a profile
 * or a followed-users screen. initUI builds the list and adapter, sends the first request and
 * wires pull-to-refresh, load-more and the keyboard search action, each of which calls findFriend.
 * findFriend posts nickName and pageNo as JSON. Its reply handler runs on the main thread, appends
 * results, advances pageNo and switches the empty-state and end-of-list views. pageNo, nickName,
 * requests and mListdata are shared between the listeners and that handler.
 */
package com.sylerex.yhsw.home.activity;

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
import com.sylerex.yhsw.userinfor.activity.MyFollowActivity;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;
import com.sylerex.yhsw.userinfor.adapter.MyFollowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the adapter's item-click callback so a tapped row opens a profile screen;
 * FriendListview registers it through setmAdapterListeners.
 */
public class AttentionActivity extends BaseActvity implements MyFollowAdapter.AdapterListeners {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ed_tx)
    EditText edTx;
    @BindView(R.id.soushuo)
    LinearLayout soushuo;
    @BindView(R.id.nothingll)
    LinearLayout nothingll;
    @BindView(R.id.nomore)
    TextView nomore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String nickName;
    /**
     * Next page to request, starting at 1. Only a successful, non-empty reply advances it, so the
     * handler also reads it to tell whether any page has been shown yet.
     */
    private int pageNo;
    /** Counts the list requests sent; only the reply to the latest one is applied. */
    private int requests;
    private float dragRate = 4;
    private RxService mRxService;
    private List<FindFriendBean.DataBean.ResultsBean> mListdata;
    private MyFollowAdapter mAdapter;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.myfollow)
    TextView myfollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initUI runs on every resume, so coming back to this screen rebuilds the adapter, rereads
        // the search box and reloads from page 1.
        initUI();
    }

    private void initUI() {
        nickName = edTx.getText().toString();
        mRxService = new RxService(this);
        pageNo = 1;
        // Must come before findFriend, because its reply handler writes into mListdata and
        // mAdapter.
        FriendListview();

        findFriend();
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);

        //设置下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and empties the rows before asking for page 1 again, so the reply
                // replaces the list instead of extending it.
                pageNo = 1;
                mListdata.clear();
                //刷新数据后要利用notifyDataSetChanged()更新数据
                mAdapter.notifyDataSetChanged();
                // This only sends the request; finishRefresh below closes the header after 500 ms
                // whether or not the reply has arrived.
                findFriend();
                Log.e("设置下拉刷新", "设置下拉刷新");
                //结束刷新
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                // Asks for the current pageNo, which the last non-empty reply has already
                // advanced.
                findFriend();
                //结束加载
                refreshLayout.finishLoadMore(500);
            }
        });



        edTx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query, but true is returned for
                // every action, so each one counts as handled.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        // The search text is captured only here; later refresh and load-more calls
                        // reuse it until the next search.
                        nickName = edTx.getText().toString();
                        pageNo = 1;
                        mListdata.clear();
                        //刷新数据后要利用notifyDataSetChanged()更新数据
                        mAdapter.notifyDataSetChanged();
                        findFriend();
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Creates a fresh list and adapter on each call and attaches them to the RecyclerView with a
     * vertical LinearLayoutManager.
     */
    private void FriendListview() {
        mListdata = new ArrayList<>();
        mAdapter = new MyFollowAdapter(mListdata, this, 0);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(mAdapter);
        mAdapter.setmAdapterListeners(this);
    }

    /**
     * Sends one page request made from nickName, pageNo and a fixed page size of 10; after one
     * page has loaded, for example, pageNo is 2. Gson serialises the raw map, and the reply is
     * observed on the main thread so the handler can touch views.
     */
    private void findFriend() {
        Map map = new HashMap();
        map.put("nickName", nickName);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        //获取RequestBody对象
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Example: load-more sends request 4, then a search sends request 5. When the reply to 4
        // arrives it no longer matches, so it is dropped and old rows never mix into the new
        // search.
        final int request = ++requests;
        //将RequestBody对象传进api
        mRxService.createObjectApi(HomeApi.class).findFriend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FindFriendBean>(this, null) {
                    @Override
                    public void onHandleSuccess(FindFriendBean findFriendBean) {
                        if (request != requests) {
                            return;
                        }
                        // 10000 is the only code treated as success. Any other code leaves the
                        // rows and pageNo unchanged and only decides whether the empty view shows.
                        if (findFriendBean.getCode() == 10000) {
                            // A reply with no data or no results changes neither the list nor
                            // pageNo, so the next load-more asks for the same page again.
                            if (findFriendBean.getData() != null && findFriendBean.getData().getResults().size() > 0) {
                                //这里对数据做过滤 pageno==1时  清除本地数据 addlist  不为1时 直接加载
                                if (pageNo == 1) {
                                    mListdata.clear();
                                    mAdapter.AddList(findFriendBean.getData().getResults());
                                } else {
                                    mAdapter.AddList(findFriendBean.getData().getResults());
                                }
                                // Advanced only after rows were added; after pages 1 and 2 both
                                // return rows, pageNo is 3.
                                ++pageNo;
                            }

                            // pageNo above 1 with an empty reply means earlier pages loaded and
                            // the next one was empty. For example, pageNo 3 with zero results
                            // shows the end-of-list text.
                            if (pageNo > 1 && (findFriendBean.getData() == null || findFriendBean.getData().getResults().size() == 0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else {
                                nomore.setVisibility(View.GONE);
                            }
                            // pageNo still at 1 with an empty reply means no page was ever filled,
                            // so the empty-state view is shown.
                            if (pageNo == 1 && (findFriendBean.getData() == null || findFriendBean.getData().getResults().size() == 0)) {
                                nothingll.setVisibility(View.VISIBLE);
                            } else {
                                nothingll.setVisibility(View.GONE);
                            }

                        } else {
                            // On a failure code the empty view shows only if nothing has loaded
                            // yet; the end-of-list text keeps its state.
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
     * back closes the screen; myfollow opens the followed-users screen with an empty Bundle stored
     * under "bun".
     */
    @OnClick({ R.id.back, R.id.myfollow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.myfollow:
                Intent intent = new Intent(this, MyFollowActivity.class);
                Bundle bun = new Bundle();
                intent.putExtra("bun", bun);
               startActivity(intent);
                break;

        }
    }

    @Override
    public void adapterItemClick(String index) {
        Intent intent = new Intent(AttentionActivity.this, UserInfoActivityActivity.class);
        Bundle bun = new Bundle();

        bun.putInt("type",0);
        bun.putString("userid", "" + index);
        intent.putExtra("bun", bun);

        Log.e("index", index + "??????????");
        startActivity(intent);
    }
}
