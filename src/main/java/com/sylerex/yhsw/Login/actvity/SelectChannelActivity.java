/*
 * Lets the user pick channels from the full channel list. It fetches every channel with
 * HomeApi.queryAll into the unchosen list and starts with nothing chosen. It moves tags between
 * the two wrapping RecyclerViews as the adapters report clicks. On comit it uploads the chosen
 * entries whose channel sort is 0 through userChannelEdit, and on success it posts an "up_fans"
 * MessageEvent on the default EventBus and closes; pass closes without saving.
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
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.home.Data.HomeHeadBean;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.ui.AutoLineFeedLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Listener for both tag adapters: remove is reached from the chosen list, adapterItemClick from
 * the unchosen list.
 */
public class SelectChannelActivity extends BaseActvity implements LonginTagAdapter.AdapterListeners, LonginTagUnselectAdapter.AdapterListeners {

    ImageView back;
    TextView tittletx;
    RecyclerView recy1;
    RecyclerView recyAdd;
    TextView pass;
    TextView comit;

    /**
     * Chosen channels shown in recy1; the list starts empty and only adapterItemClick adds to it.
     */
    private List<queryAllBean.DataBean> mDataList = new ArrayList<>();
    private LonginTagAdapter tagAdapter;
    private LonginTagUnselectAdapter unselectTagAdapter;
    /**
     * Unchosen channels shown in recyAdd; a successful query replaces this list with the server's
     * data list.
     */
    private List<queryAllBean.DataBean> addList=new ArrayList<>();
    private RxService mRxService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_channel);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mRxService = new RxService(this);
        //获取所有数据
        getIndexList();
        // Keeps comit from starting an upload before the list has loaded and a channel is chosen.
        comit.setEnabled(false);
    }

    private void getIndexList() {
        HashMap<String, Object> map = new HashMap<>();
        // The query is sent with an empty map, and the response is handled on the main thread.
        mRxService.createObjectApi(HomeApi.class).queryAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<queryAllBean>(this) {

                    @Override
                    public void onHandleSuccess(queryAllBean queryAllBean) {
                        // On any other code initTitle does not run, so no adapters exist and no
                        // tag can be clicked.
                        if (queryAllBean.getCode() == 10000) {
                           addList=queryAllBean.getData();
                            initTitle();
                        }
                    }
                });
    }

    private void initTitle() {
        // comit is enabled only while at least one channel is chosen. remove and adapterItemClick
        // repeat this rule.
        if (mDataList.size()>0){
            comit.setEnabled(true);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_red_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            comit.setEnabled(false);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#ff778087"));
        }
        // Each RecyclerView gets its own wrapping layout manager and adapter, with this activity
        // registered as the adapter listener.
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        manager.setAutoMeasureEnabled(true);
        recy1.setLayoutManager(manager);
        tagAdapter = new LonginTagAdapter(mDataList, this);
        recy1.setAdapter(tagAdapter);
        tagAdapter.setmAdapterListeners(this);

        AutoLineFeedLayoutManager manager1 = new AutoLineFeedLayoutManager();
        manager1.setAutoMeasureEnabled(true);
        recyAdd.setLayoutManager(manager1);
        unselectTagAdapter = new LonginTagUnselectAdapter(addList, this);
        recyAdd.setAdapter(unselectTagAdapter);
        unselectTagAdapter.setmAdapterListeners(this);
    }

    /**
     * Moves the chosen channel at position back to the end of the unchosen list. Example: chosen
     * [A], unchosen [B, C]; remove(0) gives chosen [] and unchosen [B, C, A], and comit turns gray
     * and disabled. The item is read before it is removed, so the index still points at it.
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
     * Moves the unchosen channel at position to the end of the chosen list. Example: chosen [],
     * unchosen [B, C]; adapterItemClick(1) gives chosen [C] and unchosen [B], and comit turns red
     * and enabled.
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
     * Here pass closes without saving and comit saves, the reverse of LikeChannelActivity;
     * SelectChannelActivity_ViewBinding gives back no listener, so this method has no case for it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass:
                finish();
                break;
            case R.id.comit:
                UpTitle();
                break;
        }
    }

    /**
     * Keeps only chosen entries with channel sort 0, copies them into WatchListBean objects and
     * sends them as a JSON array. Choosing only entries with another sort therefore sends an empty
     * array.
     */
    private void UpTitle() {
        List<HomeHeadBean.WatchListBean> mTitleList=new ArrayList<>();
        for (int i = 0; i <mDataList.size() ; i++) {
            if (mDataList.get(i).getChannelSort()==0) {
                HomeHeadBean.WatchListBean bean = new HomeHeadBean.WatchListBean();
                bean.setChannelName(mDataList.get(i).getChannelName());
                bean.setId(mDataList.get(i).getId());
                bean.setChannelSort(mDataList.get(i).getChannelSort());
                bean.setIsVideo(mDataList.get(i).getIsVideo());
                mTitleList.add(bean);
            }
        }
        Gson gson=new Gson();
        String gsonstr=gson.toJson(mTitleList);

        mRxService.createObjectApi(HomeApi.class).userChannelEdit(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),gsonstr))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeHeadBean>(this) {
                    @Override
                    public void onHandleSuccess(HomeHeadBean bean) {
                        // No message is shown here; on any other code the screen simply stays
                        // open.
                        if (bean.getCode() == 10000) {
                            // Sent before finish, so that subscribers on the default EventBus
                            // receive "up_fans" once the edit has succeeded.
                            EventBus.getDefault().post(new MessageEvent("up_fans"));
                            finish();
                        }
                    }
                });
    }
}
