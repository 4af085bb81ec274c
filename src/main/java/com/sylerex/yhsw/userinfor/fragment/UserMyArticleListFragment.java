/*
 * Shows the user's articles, fetched in pages from the myArticleList endpoint, inside a
 * SmartRefreshLayout with an image for an empty first page. It extends androidx Fragment directly.
 * onCreateView inflates shopmyarticlelist_fragment against its container and calls initData, which
 * sets page 1 and size 10, builds an empty ArticleBean, configures the refresh layout and sends
 * the first request. The reply handler runs on the main thread and uses pageNo to decide whether
 * to clear mBean's results list and whether an empty reply shows no_data.
 */
package com.sylerex.yhsw.userinfor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class UserMyArticleListFragment extends Fragment {

    private View mView;
    private int pageNo;
    private int pageSize;
    private RxService mRxService;
    private ArticleBean mBean;
    private TextView tx;
    private MyArticleAdapter mAdapter;
    SmartRefreshLayout smartRefreshLayout;
    private float dragRate = 4.0f;

    private ImageView no_data;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attachToRoot false applies the parent's layout params while
        // leaving attachment to the fragment manager.
        mView = inflater.inflate(R.layout.shopmyarticlelist_fragment,container,false);
        initData();
        return mView;
    }

    /**
     * Needs mView from onCreateView, since all view lookups here go through it.
     */
    protected void initData() {
        pageNo = 1;
        pageSize = 10;
        mRxService = new RxService(getContext());
        no_data=mView.findViewById(R.id.no_data);

        // Builds empty containers so that mBean.getData().getResults() is a non-null list when the
        // reply handler clears it for page 1.
        mBean=new ArticleBean();
        ArrayList<ArticleBean.DataBean.ResultsBean>resultsBeans=new ArrayList<>();
        ArticleBean.DataBean dataBean=new ArticleBean.DataBean();
        dataBean.setResults(resultsBeans);
        mBean.setData(dataBean);
        smartRefreshLayout = mView.findViewById(R.id.refreshLayout);
        // Applies the dragRate field value of 4.0 to the refresh layout before the listeners are
        // set.
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh sets pageNo back to 1 and closes the header after 500 ms; no request is
                // sent from this listener.
                pageNo=1;
                Log.e("设置下拉刷新", "设置下拉刷新");
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only closes the footer after 500 ms and leaves pageNo unchanged.
                Log.e("设置加载更多", "设置加载更多");
                refreshLayout.finishLoadMore(500);
            }
        });
        myArticleList();
    }

    /**
     * Posts pageNo and pageSize as JSON, for example pageNo 1 and pageSize 10 from initData; the
     * call is made on the io scheduler and the reply is observed on the main thread.
     */
    private void myArticleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        String data = new Gson().toJson(map);
        mRxService.createObjectApi(UserApi.class)
                .myArticleList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArticleBean>(getContext()) {
                    @Override
                    public void onHandleSuccess(ArticleBean bean) {
                        // Only code 10000 reaches the list handling; any other code shows the
                        // server's message with ActivityUtil.showTip.
                        if (bean.getCode() == 10000){
                            if (pageNo ==1){
                                // Clearing happens before the null-data check, so a page-1 reply
                                // without data still leaves the local list empty.
                                mBean.getData().getResults().clear();
                            }
                            if(bean.getData() == null){
                                return;
                            }
                            // The empty image is shown only when page 1 returns no results; a
                            // later empty page, or any page with results, hides it.
                            if(bean.getData().getResults().size() == 0 && pageNo == 1){
                                no_data.setVisibility(View.VISIBLE);
                            }else {
                                no_data.setVisibility(View.GONE);
                                if(bean.getData().getResults().size()>0){
                                }
                            }
                        }else {
                            ActivityUtil.showTip(getContext(),bean.getMsg());
                        }
                    }
                });

    }
}
