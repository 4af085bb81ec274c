/*
 * Shows one channel's paged list of articles with pull-to-refresh and load-more, plus a horizontal
 * row of hot users for the channel named "关注". onCreateView builds the list and refresh handlers
 * in setUI before initdata reads the fragment arguments, creates the RxService and requests page
 * 1. Responses append to the shared mListdata through the adapter and advance pageNo. For the "关注"
 * channel the fragment subscribes to EventBus so that an "up_fans" message reloads the hot-user
 * row. Tapping a user in an article opens that user's profile.
 */
package com.sylerex.yhsw.home.fragenmt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.frag.BaseFragment;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.home.Data.HotUsersWithChannelBean;
import com.sylerex.yhsw.home.activity.AttentionActivity;
import com.sylerex.yhsw.home.adapter.ArticleitemAdapter;
import com.sylerex.yhsw.home.adapter.Home_hor_Adapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemFragment extends BaseFragment implements View.OnClickListener, ArticleitemAdapter.AdapterListeners  {
    private View mInflate;
    private ArticleitemAdapter mAdapter;
    private List<HomeListBean.DataBean.ResultsBean> mListdata;
    private LinearLayout nothingll;
    private RxService mRxService;
    SmartRefreshLayout smartRefreshLayout;
    private Bundle arguments;
    private int channelId;
    /**
     * Next page to request; it starts at 1 and advances only when a response carries results, so
     * an empty page is asked for again on the next load-more.
     */
    private int pageNo;
    private String channelName;
    private int pageSize;
    private TextView nomore;
    private boolean needUp = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUI must run before initdata because the first response's handler uses mListdata,
        // mAdapter, nomore and nothingll.
        mInflate = inflater.inflate(R.layout.financecircle_fragment_layout, null, false);
        setUI();
        initdata();
        return mInflate;
    }

    private void setUI() {
        pageNo = 1;
        initArticleListview();
        nomore = mInflate.findViewById(R.id.nomore);
        nothingll = mInflate.findViewById(R.id.nothingll);
        smartRefreshLayout = mInflate.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // The list is cleared and the adapter notified before the new request so stale
                // items vanish at once; initdata then re-reads the arguments and sends page 1.
                mListdata.clear();
                mAdapter.notifyDataSetChanged();
                initdata();
                Log.e("设置下拉刷新", "设置下拉刷新");
                // The refresh animation closes after 500 ms whether or not the request has
                // answered.
                refreshlayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("设置加载更多", "设置加载更多");
                // Load-more sends the current pageNo, which already points one past the last page
                // that returned results.
                channelProduceList();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void initdata() {
        arguments = getArguments();
        channelId = arguments.getInt("key");
        channelName = arguments.getString("ChannelName");
        mRxService = new RxService(getContext());
        channelProduceList();
        TextView tx = mInflate.findViewById(R.id.atten_tx);
        tx.setOnClickListener(this);
        if (channelName.equals("关注")){
            // The check prevents a second registration when pull-to-refresh runs initdata again,
            // since EventBus rejects registering the same subscriber twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            HotUsersWithChannel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false,priority = 0)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Only the "up_fans" message reloads the hot-user row; any other message is ignored.
        if (message.equals("up_fans")) {
            HotUsersWithChannel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取服务列表
     */

    private void channelProduceList() {
        // A positive value stored under "setlettype" overrides the channel id from the arguments
        // and stays in channelId for later requests.
        if (SharedPreferenceUtil.getInt(getContext(),"setlettype")>0)
            channelId=SharedPreferenceUtil.getInt(getContext(),"setlettype");
        Map<String, Object> map = new HashMap<>();
       map.put("channelId", channelId);
        Log.e("EventBeanEventBean", channelId + "EventBeanEventBean" + SharedPreferenceUtil.getInt(getContext(),"setlettype"));
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        // The body is JSON with the three keys, for example channelId 3, pageNo 1 and pageSize 10.
        String json = new Gson().toJson(map);
        mRxService.createObjectApi(HomeApi.class)
                .channelProduceList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeListBean>(getActivity(), null) {
                    @Override
                    public void onHandleSuccess(HomeListBean bean) {
                        // Only code 10000 counts as a successful page; other codes leave the list
                        // as it is.
                        if (bean.getCode() == 10000)
                        {
                            if (bean.getData()!=null)
                            {
                                if (bean.getData().getResults().size()>0)
                                {
                                    if (pageNo==1)
                                    {
                                        // On the first page the list is emptied before appending
                                        // so a refresh replaces rather than extends it; pageNo
                                        // then moves to 2.
                                        mListdata.clear();
                                        mAdapter.AddList(bean.getData().getResults());
                                    }else {
                                        mAdapter.AddList(bean.getData().getResults());
                                    }
                                    pageNo=pageNo+1;
                                }
                            }

                            // Example: after page 1 loads, pageNo is 2; if the next load-more
                            // returns no results, pageNo stays 2 and the nomore view appears.
                            if (pageNo > 1 && (bean.getData() == null || bean.getData().getResults().size() == 0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else {
                                nomore.setVisibility(View.GONE);
                            }

                            // pageNo still at 1 after the response means nothing has loaded, so
                            // the empty placeholder is shown.
                            if (pageNo==1&&(bean.getData()==null||bean.getData().getResults().size()==0))
                            {
                                nothingll.setVisibility(View.VISIBLE);
                            }else
                            {
                                nothingll.setVisibility(View.GONE);
                            }
                        }else {
                            // A failing code shows the empty placeholder only when nothing has
                            // loaded yet, leaving earlier pages visible.
                            if (pageNo==1)
                            {
                                nothingll.setVisibility(View.VISIBLE);
                            }else
                            {
                                nothingll.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initUI() {
    }

    private void initArticleListview() {
        mListdata = new ArrayList<>();
        RecyclerView rcyv = mInflate.findViewById(R.id.rcyv);
        mAdapter = new ArticleitemAdapter(getContext(), mListdata);
        rcyv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcyv.setAdapter(mAdapter);
        mAdapter.setmAdapterListeners(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atten_tx:
                //关注人
                ActivityUtil.start(getContext(), AttentionActivity.class, false);
                break;
        }
    }

    private void HotUsersWithChannel() {
        Map<String, Object> map = new HashMap<>();
        // The hot-user request is sent with an empty parameter map.
        mRxService.createObjectApi(HomeApi.class).top10HotUsersWithChannel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HotUsersWithChannelBean>(getActivity(), null) {
                    @Override
                    public void onHandleSuccess(HotUsersWithChannelBean bean) {
                        LinearLayout friensll = mInflate.findViewById(R.id.friensll);
                        if (bean.getCode() == 10000) {
                            // Each response builds a new horizontal adapter, so the row shows only
                            // the latest result; codes other than 10000 leave the row's visibility
                            // unchanged.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                friensll.setVisibility(View.VISIBLE);
                                RecyclerView recy = mInflate.findViewById(R.id.hori_rc);
                                Home_hor_Adapter adapter = new Home_hor_Adapter(bean.getData(), getContext());
                                recy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                                recy.setAdapter(adapter);
                            } else {
                                friensll.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    @Override
    public void adapterItemClick(String userId) {
        Intent intent = new Intent(getContext(), UserInfoActivityActivity.class);
        Bundle bundle = new Bundle();
        // The profile screen receives type 0 and the user id as a string inside a bundle stored
        // under the extra "bun".
        bundle.putInt("type", 0);
        bundle.putString("userid", userId + "");
        intent.putExtra("bun", bundle);
        Log.e("index", userId + "??????????");
        getContext().startActivity(intent);
    }
}
