/*
 * Fetches the user's collected posts through myCollectionPostsList, ten per page, into an
 * ArticleBean held by the fragment, and shows the no_data image when the first page has no data.
 * initData runs from onCreateView once the view is inflated. It sets pageNo to 1, builds the empty
 * local bean, registers the refresh and load-more listeners and starts the first load.
 * Pull-to-refresh goes back to page 1 and reloads. Replies are handled on the main thread: code
 * 10000 updates the list and no_data, and any other code shows the reply's msg.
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

/**
 * 我收藏的帖子
 */
public class CollectPostsFragment extends Fragment {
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
        // Inflates the same shopmyarticlelist_fragment layout as the article list, so the
        // refreshLayout and no_data ids resolve here too.
        mView = inflater.inflate(R.layout.shopmyarticlelist_fragment, container, false);
        initData();
        return mView;
    }


    protected void initData() {
        pageNo = 1;
        pageSize = 10;
        mRxService = new RxService(getContext());
        no_data = mView.findViewById(R.id.no_data);
        // mBean starts with a non-null data object holding an empty list, which lets the reply
        // handler clear the results on page 1 without checking for null.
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
                // Resetting pageNo before the call makes the request body ask for page 1 and makes
                // the handler treat the reply as a first page.
                pageNo = 1;
                Log.e("设置下拉刷新", "设置下拉刷新");
                myCollectionPostsList();
                // The header closes 500 ms later without waiting for the reply.
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载更多
                Log.e("设置加载更多", "设置加载更多");
                // Only closes the footer after 500 ms.
                refreshLayout.finishLoadMore(500);
            }
        });
        myCollectionPostsList();
    }

    private void myCollectionPostsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String data = new Gson().toJson(map);
        // createObjectApi yields an Observable of ArticleBean. The call runs on the io scheduler
        // and the handler runs on the main thread, which it needs because it changes no_data's
        // visibility.
        mRxService.createObjectApi(UserApi.class)
                .myCollectionPostsList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArticleBean>(getContext()) {
                    @Override
                    public void onHandleSuccess(ArticleBean articleBean) {
                        if (articleBean.getCode() == 10000) {
                            if (pageNo == 1) {
                                mBean.getData().getResults().clear();
                            }
                            // On page 1, a reply with null data shows no_data and a reply with
                            // data hides it. On later pages no_data is always hidden, and null
                            // data just returns.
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
                            // Shows the server's msg; nothing else changes.
                            ActivityUtil.showTip(getContext(), articleBean.getMsg());
                        }
                    }
                });
    }
}
