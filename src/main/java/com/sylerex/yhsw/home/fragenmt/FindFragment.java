/*
 * Shows a vertical XRecyclerView list of the items from addData.getListfindbean, rendered by
 * Follow_Adapter. Pull-to-refresh and load-more are both accepted and marked complete straight
 * away, so neither fetches anything. The list keeps the items built when the view was created.
 */
package com.sylerex.yhsw.home.fragenmt;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.addData;
import com.sylerex.yhsw.home.adapter.Follow_Adapter;

public class FindFragment extends Fragment {
    private TextView tx;
    private View mView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_follow, container,false);
        // Must run after mView is assigned, because initData looks up the list view inside mView.
        initData();
        return mView;
    }
    /**
     * 初始化数据
     */
    protected void initData() {
        final XRecyclerView mRecyclerView = mView.findViewById(R.id.ry);
        // A new addData is created on each call, so every view creation starts from a fresh item
        // list.
        Follow_Adapter adapter=new Follow_Adapter(getContext(),new addData().getListfindbean());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(4);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh indicator at once; no data is reloaded.
                mRecyclerView.refreshComplete();

            }
            @Override
            public void onLoadMore() {
                // Ends the load-more indicator at once without adding items.
                mRecyclerView.loadMoreComplete();
            }
        });

        Log.e("执行几次","执行几次执行几次执行几次");
    }
}
