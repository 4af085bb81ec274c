/*
 * Runs a keyword search over a paged message list and lets the user reply to a result. Search
 * starts from the keyboard's search action. getSysMessageList posts the keyword and page number,
 * then appends results to the list shared with MassigeItemAdapter. SmartRefreshLayout pull-down
 * restarts at page 1 and pull-up fetches the next page. Tapping an item's reply calls back into
 * CommentItemClick, which opens a bottom input row. Its submit button posts through comment(),
 * which reads the tapped entry from that same shared list, so the list and the adapter's positions
 * must stay in step.
 */
package com.sylerex.yhsw.home.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.db.MassigeListBean;
import com.sylerex.yhsw.home.adapter.MassigeItemAdapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.ui.FloatBtnUtil;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.SoftKeyBoardListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the adapter's listener interface so reply taps on list items arrive in
 * CommentItemClick with the item position.
 */
public class SearchMassigeActivity extends BaseActvity implements MassigeItemAdapter.AdapterListeners {


    /**
     * These view fields are filled by SearchMassigeActivity_ViewBinding inside ButterKnife.bind
     * and set back to null by its unbind.
     */
    EditText edTx;
    TextView cence;
    LinearLayout soushuo;
    LinearLayout noResoulLl;
    RecyclerView scRecy;
    TextView nomore;
    SmartRefreshLayout smartRefreshLayout;
    EditText etContent;
    TextView comit;
    LinearLayout etll;
    RelativeLayout linBottom;

    private RxService mRxService;
    /**
     * The same list instance is handed to MassigeItemAdapter, and comment() later indexes into it,
     * so it is cleared in place rather than replaced.
     */
    private List<MassigeListBean.DataBean.ResultsBean> dataBean;
    private MassigeItemAdapter mAdapter;

    /**
     * pageNo is the next page to request: a search or refresh sets it to 1, and each non-empty
     * response moves it up by one.
     */
    private int pageNo, pageSize;
    private String title;
    private float dragRate = 4.0f;
    /**
     * Position of the item whose reply box is open; set in CommentItemClick and read by comment()
     * when the reply is sent.
     */
    private int comment_index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initData and setUI, because both use the bound views straight
        // away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_massige);
        ButterKnife.bind(this);
        initData();
        setUI();
    }

    private void initData() {
        dataBean = new ArrayList<>();
        mRxService = new RxService(this);
        initListview();
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging: the list is emptied and redrawn before the request, so
                // old rows do not stay on screen while page 1 loads.
                pageNo = 1;
                dataBean.clear();
                mAdapter.notifyDataSetChanged();
                getSysMessageList();
                Log.e("设置下拉刷新", "设置下拉刷新");
                // The header closes after 500 ms whether or not the request has answered yet.
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("设置加载更多", "设置加载更多");
                // Load-more sends whatever pageNo the last successful response left, so it
                // continues from the page after the last non-empty one.
                getSysMessageList();
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    private void setUI() {
        // Focuses the search box and asks for the soft keyboard as soon as the screen opens.
        showInputTips(edTx);
        edTx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is read on every editor action, but a request is only sent for the
                // search action; returning true consumes all actions.
                title = edTx.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("我cccc", "我cc");
                    pageNo = 1;
                    dataBean.clear();
                    mAdapter.notifyDataSetChanged();
                    closeKeybord(SearchMassigeActivity.this);
                    getSysMessageList();
                }
                return true;
            }
        });
    }

    /**
     * With an argument of type SearchMassigeActivity, Java picks the more specific overload
     * further down, so calls in this class that pass SearchMassigeActivity.this do not reach this
     * one.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void initListview() {
        initMyUI();
        mAdapter = new MassigeItemAdapter(dataBean, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        scRecy.setLayoutManager(manager);
        scRecy.setAdapter(mAdapter);
        mAdapter.setmAdapterListeners(this);
    }

    /**
     * Builds the JSON body {"pageNo": n, "pageSize": 10, "params": {"keyWord": title}}, so each
     * call asks for a fixed page of 10 using the current title.
     */
    private void getSysMessageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        Map<String, Object> params = new HashMap<>();
        params.put("keyWord", title);
        map.put("params", params);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The request runs on the io scheduler and the observer runs on the main thread, so the
        // views can be updated directly in onHandleSuccess.
        mRxService.createObjectApi(HomeApi.class).searchWithKeyWord(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<MassigeListBean>(this) {
                    @Override
                    public void onHandleSuccess(MassigeListBean bean) {
                        // Results are only added when the code equals 10000 and the page is
                        // non-empty. For example, page 1 with 10 rows is added and pageNo becomes
                        // 2.
                        if (bean.getCode() == 10000) {
                            if (bean.getData() != null && bean.getData().getResults().size() > 0) {
                                if (pageNo == 1) {
                                    dataBean.clear();
                                    mAdapter.AddList(bean.getData().getResults());
                                } else {
                                    mAdapter.AddList(bean.getData().getResults());
                                }
                                pageNo += 1;
                            }
                            // pageNo has already been incremented above. An empty page 2 leaves
                            // pageNo at 2 and shows the no-more label, while an empty first search
                            // leaves it at 1 and shows the no-result panel instead.
                            if (pageNo > 1 && (bean.getData() == null || bean.getData().getResults().size() == 0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else {
                                nomore.setVisibility(View.GONE);
                            }
                            if (pageNo == 1 && (bean.getData() == null || bean.getData().getResults().size() == 0)) {
                                noResoulLl.setVisibility(View.VISIBLE);
                            } else {
                                noResoulLl.setVisibility(View.GONE);

                            }
                        } else {
                            // With any other code, the no-result panel appears only when the
                            // failed request was for page 1.
                            if (pageNo == 1) {
                                noResoulLl.setVisibility(View.VISIBLE);
                            } else {
                                noResoulLl.setVisibility(View.GONE);

                            }
                        }

                    }
                });
    }

    /**
     * Sets focus first, then requests the keyboard, because showSoftInput acts on the focused
     * view.
     */
    private void showInputTips(EditText ed) {
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) ed.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, 0);
    }

    /**
     * Wired by the binding class to clicks on the cence view; closes this screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void adapterItemClick(String url) {
    }

    @Override
    public void CommentItemClick(int position) {
        comment_index = position;
        etll.setVisibility(View.VISIBLE);
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, 0);
        etContent.setHint("回复： ");
    }

    private void comment(String commetContent) {
        Map<String, Object> map = new HashMap<>();
        // The comment id, link id and link type of the tapped entry are sent as id, produceId and
        // produceType.
        map.put("id", dataBean.get(comment_index).getCommentId());
        map.put("produceId", dataBean.get(comment_index).getLinkId());
        map.put("produceType", dataBean.get(comment_index).getLinkType());
        map.put("commentContent", commetContent);
        // replyUser is added with the entry's user id only when its message type is not 100.
        if (dataBean.get(comment_index).getMessageType() != 100) {
            map.put("replyUser", dataBean.get(comment_index).getUserId());
        }
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        mRxService.createStringApi(HomeApi.class).comment(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(this, null) {
                    @Override
                    public void onHandleSuccess(String string) {
                        // The string API returns raw JSON, which is parsed here by hand for its
                        // code and msg fields; 10000 shows a fixed tip, and anything else shows
                        // the server's msg.
                        JsonObject mObject = new JsonParser().parse(string).getAsJsonObject();
                        int code = mObject.get("code").getAsInt();
                        String msg = mObject.get("msg").getAsString();
                        if (code == 10000) {
                            ActivityUtil.showTip(SearchMassigeActivity.this, "回复成功");
                        } else {
                            ActivityUtil.showTip(SearchMassigeActivity.this, msg);
                        }
                    }
                });
    }

    private void initMyUI() {
        // Attaches the bottom input row to linBottom through FloatBtnUtil.
        new FloatBtnUtil(this).setFloatView(linBottom, etll);

        SoftKeyBoardListener.setListener(SearchMassigeActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("弹出", "弹出");
            }

            // Hiding the keyboard also hides the input row and clears its text, so dismissing the
            // keyboard drops an unsent reply.
            @Override
            public void keyBoardHide(int height) {
                etll.setVisibility(View.GONE);
                etContent.setText("");
                Log.e("弹出", "手气");
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled with the strong color only while the box has text, and is
                // dimmed and disabled when it is empty.
                if (etContent.getText().length() > 0) {
                    comit.setTextColor(Color.parseColor("#F2242B"));
                    comit.setEnabled(true);
                } else {
                    comit.setTextColor(Color.parseColor("#ffafb2"));
                    comit.setEnabled(false);
                }

            }
        });
        // Starts disabled because afterTextChanged only runs once the text changes.
        comit.setEnabled(false);
        comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and sent before the box is cleared; clearing first would send
                // an empty reply.
                comment(etContent.getText().toString());
                etContent.setText("");
                etll.setVisibility(View.GONE);
                closeKeybord(SearchMassigeActivity.this);
            }
        });
    }

    /**
     * Receives the calls made with SearchMassigeActivity.this in this class and hides the keyboard
     * through the window's decor-view token.
     */
    public static void closeKeybord(SearchMassigeActivity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
