/*
 * Lists finance news: onCreate builds the page with an empty MyArticleAdapter, then initData asks
 * HomeApi for the first page and hands the items to that adapter when the reply arrives. Only page
 * 1, sized 20, is requested; nothing here loads more.
 */
package com.sylerex.yhsw.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.db.BaseBean;
import com.sylerex.yhsw.home.Data.InformationListBean;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.adapter.MyArticleAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 财税资讯列表。
 */
public class FinanceMessageActivity extends BaseActvity {

    /**
     * Created before initData runs, so the reply callback always has an adapter to fill.
     */
    private MyArticleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_message);
        ((TextView) findViewById(R.id.tittletx)).setText("财税资讯");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcyv = findViewById(R.id.rcyv);
        // An empty list lets the RecyclerView attach now and show nothing until the data comes.
        mAdapter = new MyArticleAdapter(this, new ArrayList<InformationListBean>());
        rcyv.setLayoutManager(new LinearLayoutManager(this));
        rcyv.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 20);
        // The request runs on an io thread and the observer on the main thread, which is where the
        // adapter may be changed.
        new RxService(this).createObjectApi(HomeApi.class).getInformationList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<InformationListBean>>(this) {
                    @Override
                    public void onHandleSuccess(BaseBean<InformationListBean> response) {
                        // Any other code, or a reply with null data, leaves the list as it was;
                        // this method does nothing else with the reply.
                        if (response.getCode() == 10000 && response.getData() != null) {
                            mAdapter.AddData(response.getData());
                        }
                    }
                });
    }
}
