/*
 * Drives an article search screen with a text box, a panel of saved search history plus paged
 * hot-word tags, and a paged result list inside a pull-to-refresh layout. Views are bound in
 * onCreate, then initData builds the network service and the result list before setUI wires the
 * inputs, loads hot words and reads history, so setUI depends on what initData creates. Each
 * search start (keyboard search key, history tag, hot tag) sets title, resets pageNo to 1, empties
 * mListdata and calls searchArticle, whose success handler appends each non-empty page and
 * advances pageNo for the next load-more. History lives in SharedPreferences as one comma-joined
 * string, newest first, capped at ten entries.
 */
package com.sylerex.yhsw.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.home.Data.HotWordBean;
import com.sylerex.yhsw.home.adapter.HotTagAdapter;
import com.sylerex.yhsw.home.adapter.SeachArticleitemAdapter;
import com.sylerex.yhsw.home.adapter.TagAdapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.ui.AutoLineFeedLayoutManager;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements both tag-adapter listener interfaces, so a tapped history tag calls adapterItemClick
 * and a tapped hot-word tag calls HotadapterItemClick.
 */
public class SearchActivity extends BaseActvity implements TagAdapter.AdapterListeners, HotTagAdapter.AdapterListeners {


    @BindView(R.id.ed_tx)
    EditText edTx;
    @BindView(R.id.soushuo)
    LinearLayout soushuo;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.no_resoul_ll)
    LinearLayout noResoulLl;
    @BindView(R.id.ls_Search)
    LinearLayout lsSearch;
    @BindView(R.id.sc_recy)
    RecyclerView scRecy;
    @BindView(R.id.scll)
    LinearLayout scll;
    @BindView(R.id.cence)
    TextView cence;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nomore)
    TextView nomore;
    @BindView(R.id.hot)
    RecyclerView hot;
    @BindView(R.id.ls_ll)
    LinearLayout lsLl;
    @BindView(R.id.delet)
    ImageView delet;
    @BindView(R.id.hyh)
    TextView hyh;
    private TagAdapter tagAdapter;
    /**
     * History terms shown by tagAdapter; initSearchHistory refills this same instance in place
     * because it is the list handed to the adapter.
     */
    private List<String> mOriginalValues;
    /**
     * Next result page to request; 1 means a fresh search, and searchArticle's success handler
     * raises it by one after each non-empty page.
     */
    private int pageNo;
    private int pageSize;
    private RxService mRxService;
    private SeachArticleitemAdapter mAdapter;
    /**
     * Result rows, also handed to mAdapter; every new search clears it before the first request.
     */
    private List<HomeListBean.DataBean.ResultsBean> mListdata;
    /**
     * Search term sent by searchArticle; load-more keeps using it until the next editor action or
     * tag click replaces it.
     */
    private String title;
    private HotTagAdapter hotTagAdapter;
    /**
     * Hot-word page that getHotWord requests next; it cycles from 1 up to the server's total page
     * count and back to 1.
     */
    private int hotsize;
    /**
     * 下拉拖动比率
     */
    private float dragRate = 4;
    /**
     * Used both as the SharedPreferences file name and as the key of the comma-joined history
     * string inside it.
     */
    public static final String SEARCH_HISTORY = "search_history";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before initData and setUI, which use the bound views immediately.
        ButterKnife.bind(this);
        // initData creates mRxService, mListdata and mAdapter, which setUI's getHotWord call and
        // search listeners rely on, so the two calls cannot be swapped.
        initData();
        setUI();
    }

    private void initData() {
        mRxService=new RxService(this);
        initArticleListview();
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
   @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
       // Pull-down restarts from page 1 with an empty list, reusing the current title.
       pageNo=1;
       mListdata.clear();
       mAdapter.notifyDataSetChanged();
       searchArticle();
                Log.e("设置下拉刷新","设置下拉刷新");
                // The spinner closes after a fixed 500 ms delay, not when the request completes.
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("设置加载更多","设置加载更多");
                // Requests whatever pageNo now holds; after page 1 came back with results it is 2,
                // so this fetches the following page.
                searchArticle();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void setUI() {
        // Set before getHotWord so the first hot-word request asks for page 1.
        hotsize=1;
        // Two-column grid with vertical scrolling turned off, so the hot-word tags do not scroll
        // on their own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hot.setLayoutManager(gridLayoutManager);
        getHotWord();
        // Created before the TagAdapter and initSearchHistory, which both use it.
        mOriginalValues = new ArrayList<>();

        showInputTips(edTx);
        AutoLineFeedLayoutManager autoLineFeedLayoutManager=new AutoLineFeedLayoutManager();
        autoLineFeedLayoutManager.setAutoMeasureEnabled(true);
        recy1.setLayoutManager(autoLineFeedLayoutManager);
        tagAdapter=new TagAdapter(mOriginalValues,this);
        tagAdapter.setmAdapterListeners(this);
        recy1.setAdapter(tagAdapter);

        initSearchHistory();
        edTx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Read on every editor action, but a search only starts for the search action key.
                title=edTx.getText().toString().trim();
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("我cccc","我cc");
                        // Saving before reloading makes the new term appear first among the
                        // history tags.
                        saveSearchHistory();
                        initSearchHistory();
                    lsSearch.setVisibility(View.GONE);
                    scll.setVisibility(View.VISIBLE);
                    pageNo=1;

                    mListdata.clear();
                    mAdapter.notifyDataSetChanged();
                    closeKeybord(SearchActivity.this);
                    searchArticle();
                }
                // Returning true consumes every editor action, not just search.
                return true;
            }
        });
        edTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box switches back to the history panel; typing text does not switch
                // to results until a search is started.
                if (edTx.getText().length()<1){
                    lsSearch.setVisibility(View.VISIBLE);
                    scll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 关闭软键盘
     *
     * @param mActivity 调用该方法的Activity
     */
    public static void closeKeybord(Activity mActivity) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so no particular focused view is needed to hide
            // the keyboard.
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    private void initArticleListview() {
        mListdata = new ArrayList<>();
        RecyclerView scRecy=findViewById(R.id.sc_recy);
        mAdapter = new SeachArticleitemAdapter(SearchActivity.this, mListdata);
        scRecy.setLayoutManager(new LinearLayoutManager(SearchActivity.this, RecyclerView.VERTICAL, false));

        scRecy.setAdapter(mAdapter);
    }

    /**
     * Posts title, pageNo and a fixed pageSize of 10 as a JSON body; the call runs on an IO thread
     * and the handler runs on the main thread, where it touches views and mListdata.
     */
    private void searchArticle() {
        Map<String,Object> map=new HashMap<>();
        map.put("title",title);
        map.put("pageNo",pageNo);
        map.put("pageSize",10);
        String json = new Gson().toJson(map);
        mRxService.createObjectApi(HomeApi.class)
                .searchArticle(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeListBean>(this,null) {
                    @Override
                    public void onHandleSuccess(HomeListBean model) {
                          // Any code other than 10000 only shows the server message as a tip; a
                          // null message appears as the text null.
                          if (model.getCode()== 10000){
                                  if (model.getData()!=null && model.getData().getResults().size() > 0){

                                      // Page 1 clears mListdata again before appending, so a first
                                      // page never lands after stale rows; later pages are
                                      // appended.
                                      if (pageNo == 1) {
                                          mListdata.clear();
                                          mAdapter.AddList(model.getData().getResults());
                                      } else {
                                          mAdapter.AddList(model.getData().getResults());

                                      }
                                      // pageNo only advances on a non-empty page, so an empty
                                      // reply leaves load-more asking for the same page.
                                      pageNo=pageNo+1;
                                  }
                                  // Example: page 1 returns 10 items and pageNo becomes 2;
                                  // load-more then gets 0 items, pageNo stays 2 and the no-more
                                  // label appears. An empty first search keeps pageNo at 1, so the
                                  // label stays hidden.
                                  if (pageNo>1&&(model.getData()==null||model.getData().getResults().size()==0)){
                                      nomore.setVisibility(View.VISIBLE);
                                  }else {
                                      nomore.setVisibility(View.GONE);
                                  }
                                  // A false flag in the response params shows the no-result panel,
                                  // independently of how many items arrived. A reply without data
                                  // shows it only for the first page.
                                  if (model.getData()==null ? pageNo==1 : !model.getData().getParams().getFlag()){
                                      noResoulLl.setVisibility(View.VISIBLE);
                                  }else {
                                      noResoulLl.setVisibility(View.GONE);
                                  }

                          }else {
                              ActivityUtil.showTip(SearchActivity.this, model.getMsg() + "");
                          }


                    }
                });
    }

    /**
     * 显示输入框软键盘
     * @param input
     */
    private  void showInputTips(EditText input){
            // Focus is enabled and requested first because showSoftInput acts on the focused view.
            input.setFocusable(true);
           input.setFocusableInTouchMode(true);
            input.requestFocus();
            InputMethodManager inputManager = (InputMethodManager)input.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(input, 0);

    }

    /**
     * Puts the trimmed text-box content at the front of the stored history; empty text is not
     * saved.
     */
    private  void  saveSearchHistory(){
        String s = edTx.getText().toString().trim();
        if (s.length()<1){
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);//获取sp对象

        String longhistory = sharedPreferences.getString(SEARCH_HISTORY, "");//获取存储的历史记录

        // split always yields at least one element: an empty store gives one empty string, and
        // "a,b," gives a and b because trailing empty strings are dropped, so history is never
        // empty here.
        String[] tmpHistory = longhistory.split(",");//按","号分割成字符串数组
        ArrayList<String> history = new ArrayList<>(Arrays.asList(tmpHistory));//将数组转集合

        //当历史记录已存在数据
        if (history.size() > 0) {
            for (int i=0; i<history.size(); i++){//遍历历史记录
                // Only the first equal entry is removed and the term is re-added at the front, so
                // repeating a search moves it to the top instead of duplicating it; stored "a,b,"
                // plus term b gives "b,a,".
                if (s.equals(history.get(i))){
                    history.remove(i);//移除旧重复的数据
                    break;
                }
            }

            // With ten entries and a new term, the last (oldest) one is dropped before adding,
            // keeping at most ten.
            if (history.size() > 9) {//只存储10条历史记录
                history.remove(history.size() - 1);//移除最后一条数据
            }

            // On an empty store this gives the term followed by one empty entry, written as "s,,";
            // the trailing empty entries vanish again when split on read.
            history.add(0,s);
        }

        if (history.size() > 0) {//当集合存在元素，才把数据进行存储
            StringBuilder sb = new StringBuilder();
            for (int i=0; i<history.size(); i++){
                sb.append(history.get(i)+",");//每个元素以逗号隔开，在最后存完数据再按逗号分割成字符串数组
            }
            // Every entry, the last included, is followed by a comma; commit writes synchronously
            // before returning.
            sharedPreferences.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
        }else {
            sharedPreferences.edit().putString(SEARCH_HISTORY, s + ",").commit();
        }
    }
    /**
     * Rebuilds mOriginalValues from the stored string and shows the history block only when that
     * string is non-empty.
     */
    public void initSearchHistory(){
        mOriginalValues.clear();
        SharedPreferences sharedPreferences = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);//定义SharedPreferences对象
        String longhistory = sharedPreferences.getString(SEARCH_HISTORY, ""); //获取存储的历史记录
        // An empty store splits to one empty string, which is still added to the list; the length
        // check below hides the block in that case.
        String[] tmpHistory = longhistory.split(",");//拆分的字符串数组
        String longhistoryDate = "";
        //增加历史记录
        for(int i=0;i<tmpHistory.length;i++){
            mOriginalValues.add(tmpHistory[i]);
            longhistoryDate += tmpHistory[i];
        }
        if(longhistory.length()>0){//有历史记录才显示历史记录布局
            lsLl.setVisibility(View.VISIBLE);
        }else{
            lsLl.setVisibility(View.GONE);
        }
        tagAdapter.notifyDataSetChanged();
        Log.e("我cccc","我cccc"+longhistory.length());
    }

    @Override
    public void adapterItemClick(String text) {
        // A tapped history tag is placed in the box with the cursor at its end and searched from
        // page 1; history is not re-saved, so the tag keeps its position.
        edTx.setText(text);
        edTx.setSelection(text.length());
        title=edTx.getText().toString().trim();
        lsSearch.setVisibility(View.GONE);
        scll.setVisibility(View.VISIBLE);
        pageNo=1;
        mListdata.clear();
        mAdapter.notifyDataSetChanged();
        searchArticle();
    }

    @OnClick({R.id.cence, R.id.delet,R.id.hyh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cence:
                finish();
                break;
            case R.id.delet:
                SharedPreferences sharedPreferences = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
                // Writing null removes the key, so the next getString returns the empty default
                // and initSearchHistory hides the history block.
                sharedPreferences.edit().putString(SEARCH_HISTORY, null).commit();//点击删除历史，把历史记录字符串置空
                initSearchHistory();
                break;
            case R.id.hyh:
                // Each tap loads the next hot-word page, wrapping to the first after the last.
                getHotWord();
                break;
        }
    }
    /**
     * Posts pageNo as hotsize and, on success, replaces the hot grid's adapter with a new
     * HotTagAdapter over the returned words.
     */
    private void getHotWord() {
        Map<String,Object> map=new HashMap<>();
        map.put("pageNo",hotsize);
        String json = new Gson().toJson(map);
        mRxService.createObjectApi(HomeApi.class)
                .getHotWord(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HotWordBean>(this,null) {
                    @Override
                    public void onHandleSuccess(HotWordBean model) {
                        HotTagAdapter hotTagAdapter=new HotTagAdapter(model.getData().getResults(),SearchActivity.this);
                        hot.setAdapter(hotTagAdapter);
                        hotTagAdapter.setmAdapterListeners(SearchActivity.this);
                        // Example: with 3 total pages, successive calls request pages 1, 2, 3,
                        // then 1 again.
                        if (model.getData().getTotalPage()>hotsize) {
                            hotsize++;
                        }else {
                            hotsize=1;
                        }
                    }

                });
    }

    @Override
    public void HotadapterItemClick(String text) {
        edTx.setText(text);
        edTx.setSelection(text.length());
        title=edTx.getText().toString().trim();
        lsSearch.setVisibility(View.GONE);
        scll.setVisibility(View.VISIBLE);
        pageNo=1;
        mListdata.clear();
        mAdapter.notifyDataSetChanged();
        searchArticle();
        saveSearchHistory();
        initSearchHistory();
    }
}
