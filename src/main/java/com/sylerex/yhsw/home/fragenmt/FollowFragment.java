/*
 * Shows a four-item slice of addData.getListbean chosen by the integer "id" in the fragment
 * arguments, using Follow_Adapter in a vertical XRecyclerView. Id 0 shows the whole list. Ids 1 to
 * 4 take index ranges 0–3, 4–7, 8–11 and 12–15. Any other id gives an empty list, and a fragment
 * with no arguments shows the full list. Refresh ends at once, and load-more reports that there is
 * nothing more.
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

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends Fragment {
    private TextView tx;
    private View mView;
    private List<addData.FollowBean> mBean;
    private List<addData.FollowBean> listbean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_follow, container,false);
        initData();
        return mView;
    }
    /**
     * 初始化数据
     */
    protected void initData() {
        listbean=new addData().getListbean();
        Bundle bun=getArguments();
        if(bun!=null){
            // Bundle.getInt returns 0 when the key is absent, so arguments without "id" also show
            // the whole list.
            int mPos = bun.getInt("id");
            Log.e("打印",mPos+"message");
            // For ids outside 0–4 no branch matches, mBean stays this empty list and the screen
            // shows no rows.
            mBean=new ArrayList<>();
            if(mPos==0){
                // Uses the same list object as listbean, not a copy.
                mBean=listbean;
            }else if(mPos==1){
                for(int i=0;i<listbean.size();i++){
                    // Example: with a 10-item list, id 1 yields indices 0–3 and id 3 yields only 8
                    // and 9; id 4 yields nothing.
                    if(i<4){
                        mBean.add(listbean.get(i));
                    }
                }

            }else if(mPos==2) {
                for(int i=0;i<listbean.size();i++){
                    if(i>3&&i<8){
                        mBean.add(listbean.get(i));
                    }
                }

            }else if(mPos==3) {

                for(int i=0;i<listbean.size();i++){
                    if(i>7&&i<12){
                        mBean.add(listbean.get(i));
                    }

                }
            }else if(mPos==4) {
                for(int i=0;i<listbean.size();i++){
                    if(i>11&&i<16){
                        mBean.add(listbean.get(i));
                    }
                }
            }
        }
        final XRecyclerView mRecyclerView = mView.findViewById(R.id.ry);
        // mBean is null only when there were no arguments, and then the full list is shown.
        Follow_Adapter adapter=new Follow_Adapter(getContext(),mBean!=null?mBean:listbean);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(-1);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshComplete();

            }
            @Override
            public void onLoadMore() {
                // Marks the list as ended so it stops asking for more pages, since every item is
                // already present.
                mRecyclerView.setNoMore(true);
            }
        });



    }
}
