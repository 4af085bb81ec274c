/*
 * Loads the user's collected articles a page at a time from myCollectionArticleList and uses each
 * reply to show or hide the no_data image. onCreateView inflates the layout and calls initData.
 * initData sets page 1 with size 10, prepares an empty local result list, wires pull-to-refresh
 * and sends the first request. A refresh resets pageNo to 1 and sends the request again. A reply
 * with code 10000 clears the local list on page 1; any other code shows the server's message.
 */
package com.sylerex.yhsw.userinfor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.userinfor.adapter.MyArticleAdapter;
import com.sylerex.yhsw.userinfor.data.ArticleBean;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectMyArticleListFragment extends Fragment {
    SmartRefreshLayout smartRefreshLayout;
    private float dragRate = 4.0f;
    private View mView;
    private ArticleBean mBean;
    private RxService mRxService;
    private int pageNo;
    private int pageSize;
    private MyArticleAdapter mAdapter;
    private TextView tx;
    private ImageView no_data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView must be assigned before initData runs, since every findViewById there goes through
        // it.
        mView = inflater.inflate(R.layout.shopmyarticlelist_fragment, container, false);
        initData();
        return mView;
    }


    protected void initData() {
        pageNo = 1;
        pageSize = 10;
        mRxService = new RxService(getContext());
        no_data = mView.findViewById(R.id.no_data);
        // An empty ArticleBean with an empty results list is built up front, so the reply handler
        // can call getData().getResults().clear() without a null check.
        mBean = new ArticleBean();
        ArrayList<ArticleBean.DataBean.ResultsBean> resultsBeans = new ArrayList<>();
        ArticleBean.DataBean dataBean = new ArticleBean.DataBean();
        dataBean.setResults(resultsBeans);
        mBean.setData(dataBean);
        //刷新控件
        smartRefreshLayout = mView.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                pageNo = 1;
                Log.e("设置下拉刷新", "设置下拉刷新");
                myCollectionArticleList();
                // finishRefresh(500) closes the header after 500 ms whatever the request's
                // outcome, because the request is asynchronous and this line does not wait for it.
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载更多
                Log.e("设置加载更多", "设置加载更多");
                // Ends the load-more footer after 500 ms.
                refreshLayout.finishLoadMore(500);
            }
        });
        myCollectionArticleList();
    }

    private void myCollectionArticleList() {
        Map<String, Object> map = new HashMap<>();
        // These two entries are serialized by Gson into a JSON body such as
        // {"pageNo":1,"pageSize":10} and sent with the application/json UTF-8 content type.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String data = new Gson().toJson(map);
        mRxService.createObjectApi(UserApi.class)
                .myCollectionArticleList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArticleBean>(getContext()) {
                    @Override
                    public void onHandleSuccess(ArticleBean articleBean) {
                        if (articleBean.getCode() == 10000) {
                            // A first-page reply empties the local list before anything else, so
                            // page 1 always starts from nothing.
                            if (pageNo == 1) {
                                mBean.getData().getResults().clear();
                            }
                            // no_data appears only when page 1 comes back with null data. For
                            // example, pageNo 1 with null data shows it, while a later page with
                            // null data hides it and then returns at the next check.
                            if (articleBean.getData()==null&&pageNo == 1) {
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                if (articleBean.getData()==null){
                                    return;
                                }
                                int size = articleBean.getData().getResults().size();

                            }
                        } else {
                            // Any code other than 10000 leaves the list and no_data untouched and
                            // shows the msg from the reply.
                            ActivityUtil.showTip(getContext(), articleBean.getMsg());
                        }
                    }
                });
    }
}
