/*
 * A search screen that pages through articles for the user id passed in the intent bundle.
 * onCreate binds views, then initData builds the list and refresh listeners, and setUI focuses the
 * input and wires the keyboard search action. Typing a query and pressing search, tapping a tag,
 * pulling to refresh and loading more all go through searchArticle. Each of these first sets title
 * and pageNo. The request result appends to the adapter's list, advances pageNo and toggles the
 * no-more and no-result indicators.
 */
package com.sylerex.yhsw.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.sylerex.yhsw.home.adapter.SeachArticleitemAdapter;
import com.sylerex.yhsw.home.adapter.TagAdapter;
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

public class UserSearchActivity extends BaseActvity implements TagAdapter.AdapterListeners {

    EditText edTx;
    TextView cence;
    LinearLayout soushuo;
    LinearLayout noResoulLl;
    RecyclerView scRecy;
    private RxService mRxService;
    SmartRefreshLayout smartRefreshLayout;
    TextView nomore;
    /**
     * Passed to the refresh layout's setDragRate, so a pull gesture moves the header less than the
     * finger travels.
     */
    private float dragRate = 4.0f;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        ButterKnife.bind(this);
        // initData must run before setUI, because the editor listener clears mListdata and uses
        // mAdapter, which initData creates.
        initData();
        setUI();


    }

    /**
     * pageNo is the next page to request. It starts at 0 until a search, refresh or tag tap sets
     * it to 1, and it rises only after a non-empty page.
     */
    private int pageNo;
    private int pageSize;
    private String title;
    private SeachArticleitemAdapter mAdapter;
    private List<HomeListBean.DataBean.ResultsBean> mListdata;

    private void initData() {
        Intent intent = getIntent();
        Bundle b = intent.getBundleExtra("bun");
        // Without the "bun" extra, initData returns early: no service, list, adapter or refresh
        // listeners are set up.
        if(b==null){
            return;
        }
        userid = b.getString("id");
        mRxService = new RxService(this);
        initArticleListview();

        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from the first page and empties the visible list before
                // re-querying with the current title.
                pageNo = 1;
                mListdata.clear();
                mAdapter.notifyDataSetChanged();
                searchArticle();
                Log.e("设置下拉刷新", "设置下拉刷新");
                // The refresh animation ends after 500 ms whether or not the request has returned.
                refreshlayout.finishRefresh(500);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("设置加载更多", "设置加载更多");
                // Load-more reuses the current title and pageNo, which the last successful
                // non-empty page already advanced.
                searchArticle();
                refreshlayout.finishLoadMore(500);
            }
        });

    }

    private void setUI() {
        showInputTips(edTx);

        edTx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // title is read for every editor action, but only the search action resets paging
                // and queries. Returning true consumes all actions.
                title = edTx.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("我cccc", "我cc");
                    pageNo = 1;
                    mListdata.clear();
                    mAdapter.notifyDataSetChanged();
                    closeKeybord(UserSearchActivity.this);
                    searchArticle();
                }
                return true;
            }
        });


    }

    /**
     * The keyboard is hidden using the decor view's window token, so it does not matter which view
     * holds focus.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm != null) {
            // 关闭软键盘
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    private void initArticleListview() {
        mListdata = new ArrayList<>();
        RecyclerView mListview = findViewById(R.id.sc_recy);
        mAdapter = new SeachArticleitemAdapter(this, mListdata);
        // A span count of 1 makes the grid lay items out as a single-column list.
        GridLayoutManager mHomeAdapterLayoutManager = new GridLayoutManager(this, 1);
        mListview.setLayoutManager(mHomeAdapterLayoutManager);
        mListview.setAdapter(mAdapter);

    }

    /**
     * The body posted is {"params":{"title":title,"userId":userid},"pageNo":pageNo,"pageSize":10},
     * serialized with Gson.
     */
    private void searchArticle() {
        Map<String, Object> rootParams = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("userId", userid);

        rootParams.put("params", params);
        rootParams.put("pageNo", pageNo);
        // The page size sent is always the literal 10; the pageSize field is not used.
        rootParams.put("pageSize", 10);

        String jsonStr = new Gson().toJson(rootParams);


        mRxService.createObjectApi(HomeApi.class).searchProduce(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeListBean>(this, null) {
                    @Override
                    public void onHandleSuccess(HomeListBean homeListBean) {

                        // Only code 10000 is handled; any other code leaves the list and both
                        // indicators as they were.
                        if (homeListBean.getCode() == 10000) {


                            if (homeListBean.getData() != null && homeListBean.getData().getResults().size() > 0) {
                                // For the first page the backing list is cleared again before
                                // appending, so a new query shows only its own results.
                                if(pageNo==1){
                                    mListdata.clear();
                                    mAdapter.AddList(homeListBean.getData().getResults());
                                }else {
                                    mAdapter.AddList(homeListBean.getData().getResults());
                                }

                                // pageNo grows only when a page has results, so after an empty
                                // page the next load-more requests the same page again.
                                pageNo = pageNo + 1;

                            }
                            // Example: page 1 returns 10 items, so pageNo becomes 2. Page 2 then
                            // returns none, so pageNo stays 2 and the no-more text is shown.
                            if (pageNo > 1 && (homeListBean.getData() == null || homeListBean.getData().getResults().size() == 0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else {
                                nomore.setVisibility(View.GONE);
                            }
                            // The no-result panel appears only when the very first page comes back
                            // empty, meaning pageNo is still 1.
                            if(pageNo==1&&(homeListBean.getData()==null||homeListBean.getData().getResults().size()==0)){
                                noResoulLl.setVisibility(View.VISIBLE);
                            }else {
                                noResoulLl.setVisibility(View.GONE);
                            }



                        }
                    }

                });
    }

    /**
     * Focus is requested before showSoftInput, so the keyboard opens for the search box when the
     * screen starts.
     */
    private void showInputTips(EditText mSearchInputEditText) {
        mSearchInputEditText.setFocusable(true);
        mSearchInputEditText.setFocusableInTouchMode(true);
        mSearchInputEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mSearchInputEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchInputEditText, 0);
    }


    /**
     * Bound to the cence view; tapping it closes the search screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void adapterItemClick(String tag) {
        edTx.setText(tag);
        edTx.setSelection(tag.length());
        title = edTx.getText().toString().trim();
        pageNo = 1;
        mListdata.clear();
        mAdapter.notifyDataSetChanged();
        searchArticle();
    }
}
