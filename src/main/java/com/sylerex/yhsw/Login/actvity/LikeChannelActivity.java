/*
 * Lets the user edit their liked channels. On creation it fetches the liked and unliked lists from
 * HomeApi and shows them in two wrapping RecyclerViews. It moves a tag between the lists whenever
 * either adapter reports a click. On pass it uploads the liked entries whose channel sort is 0,
 * and it closes once the server answers with code 10000. The two lists are shared by the network
 * callback, the adapter callbacks and the upload; saving goes through pass, which is never
 * disabled here, while comit is hidden.
 */
package com.sylerex.yhsw.Login.actvity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylerex.yhsw.Login.adapter.LonginTagAdapter;
import com.sylerex.yhsw.Login.adapter.LonginTagUnselectAdapter;
import com.sylerex.yhsw.Login.data.queryAllBean;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.Data.HomeHeadBean;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.ui.AutoLineFeedLayoutManager;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Listener for both tag adapters: remove is reached from the liked list, adapterItemClick from the
 * unliked list.
 */
public class LikeChannelActivity extends BaseActvity implements LonginTagAdapter.AdapterListeners, LonginTagUnselectAdapter.AdapterListeners {


    /**
     * View fields filled in by ButterKnife.bind through LikeChannelActivity_ViewBinding; they are
     * null before binding and after unbind.
     */
    ImageView back;
    TextView tittletx;
    RecyclerView recy1;
    RecyclerView recyAdd;
    TextView pass;
    TextView comit;

    /**
     * Liked channels shown in recy1; a successful query replaces this list with the server's like
     * list.
     */
    private List<queryAllBean.DataBean> mDataList = new ArrayList<>();
    private LonginTagAdapter tagAdapter;
    private LonginTagUnselectAdapter unselectTagAdapter;
    private RxService mRxService;
    /**
     * Unliked channels shown in recyAdd; tags move between this list and mDataList.
     */
    private List<queryAllBean.DataBean> addList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_channel);
        // Binding must come before initData, which uses comit, pass and back at once.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The RxService must exist before queryMyLikeChannel builds its API call on it.
        mRxService = new RxService(this);
        //获取所有数据
        queryMyLikeChannel();
        // These run as soon as the request is started, not after it returns; initTitle later sets
        // comit's enabled state and colors again from the loaded list.
        comit.setEnabled(false);
        pass.setText("保存");
        comit.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);

    }

    private void queryMyLikeChannel() {
        // The query is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // the handler can touch views and lists directly.
        mRxService.createObjectApi(HomeApi.class).queryMyLikeChannel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<queryAllBean>(this) {

                    @Override
                    public void onHandleSuccess(queryAllBean queryAllBean) {
                        // On any other code the lists stay empty and no adapters are created.
                        if (queryAllBean.getCode() == 10000) {
                            mDataList=queryAllBean.getLikeList();
                            addList=queryAllBean.getUnLikeList();
                            // The adapters exist only after this call. Tag clicks, and so remove
                            // and adapterItemClick, can only happen after it.
                            initTitle();
                        }
                    }
                });
    }

    private void initTitle() {
        // comit is enabled only while at least one channel is liked. remove and adapterItemClick
        // repeat this rule, so keep all three in step.
        if (mDataList.size()>0){
            comit.setEnabled(true);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_red_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            comit.setEnabled(false);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#ff778087"));
        }
        // Each RecyclerView gets its own AutoLineFeedLayoutManager with auto-measure on, because
        // one layout manager instance cannot serve two RecyclerViews.
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        manager.setAutoMeasureEnabled(true);
        recy1.setLayoutManager(manager);
        tagAdapter = new LonginTagAdapter(mDataList, this);
        recy1.setAdapter(tagAdapter);
        // Routes tag clicks in the liked list to remove.
        tagAdapter.setmAdapterListeners(this);

        AutoLineFeedLayoutManager manager1 = new AutoLineFeedLayoutManager();
        manager1.setAutoMeasureEnabled(true);
        recyAdd.setLayoutManager(manager1);
        unselectTagAdapter = new LonginTagUnselectAdapter(addList, this);
        recyAdd.setAdapter(unselectTagAdapter);
        // Routes tag clicks in the unliked list to adapterItemClick.
        unselectTagAdapter.setmAdapterListeners(this);
    }

    /**
     * Moves the liked channel at position to the end of the unliked list, then redraws both lists.
     * Example: liked [A, B], unliked [C]; remove(0) gives liked [B] and unliked [C, A], and comit
     * stays enabled. A second remove(0) empties the liked list, so comit turns gray and disabled.
     * The item is read before it is removed, so position still points at it.
     */
    @Override
    public void remove(int position) {
        addList.add(mDataList.get(position));
        mDataList.remove(position);
        tagAdapter.notifyDataSetChanged();
        unselectTagAdapter.notifyDataSetChanged();
        if (mDataList.size()>0){
            comit.setEnabled(true);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_red_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            comit.setEnabled(false);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#ff778087"));
        }
    }

    /**
     * Reverse of remove: appends the unliked channel at position to the liked list, then drops it
     * from the unliked list. The enabled-state rule is applied the same way as in remove.
     */
    @Override
    public void adapterItemClick(int position) {
        mDataList.add(addList.get(position));
        addList.remove(position);
        tagAdapter.notifyDataSetChanged();
        unselectTagAdapter.notifyDataSetChanged();
        if (mDataList.size()>0){
            comit.setEnabled(true);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_red_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            comit.setEnabled(false);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#ff778087"));
        }
    }

    /**
     * Click target for back and pass, as wired in LikeChannelActivity_ViewBinding: back closes the
     * screen and pass uploads the liked list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pass:
                UpTitle();
                break;
        }
    }

    /**
     * Builds the upload body from the liked list. Only entries whose channel sort is 0 are kept,
     * and each has its name, id, sort and video flag copied into a WatchListBean. Example: liked
     * entries with sorts 0, 1, 0 give a two-element JSON array. If nothing qualifies, an empty
     * JSON array is still sent.
     */
    private void UpTitle() {
        List<HomeHeadBean.WatchListBean> mTitleList=new ArrayList<>();
        for (int i = 0; i <mDataList.size() ; i++) {
            if (mDataList.get(i).getChannelSort()==0){
                HomeHeadBean.WatchListBean bean=new HomeHeadBean.WatchListBean();
                bean.setChannelName(mDataList.get(i).getChannelName());
                bean.setId(mDataList.get(i).getId());
                bean.setChannelSort(mDataList.get(i).getChannelSort());
                bean.setIsVideo(mDataList.get(i).getIsVideo());
                mTitleList.add(bean);
            }
        }
        Gson gson=new Gson();
        String gsonstr=gson.toJson(mTitleList);

        // Posted to editLikeChannel as a UTF-8 JSON request body.
        mRxService.createObjectApi(HomeApi.class).editLikeChannel(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),gsonstr))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeHeadBean>(this) {
                    @Override
                    public void onHandleSuccess(HomeHeadBean bean) {
                        // The server message is shown whatever the code. The screen closes only on
                        // code 10000, so on any other code the user stays and can try again.
                        ActivityUtil.showTip(LikeChannelActivity.this,""+bean.getMsg());
                        if (bean.getCode() == 10000) {
                            finish();
                        }
                    }
                });
    }

}
