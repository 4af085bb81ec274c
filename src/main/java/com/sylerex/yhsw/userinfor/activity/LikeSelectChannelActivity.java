/*
 * Lets the user choose channels by moving tags between two lists and then saves the choice. On
 * create it fetches every channel with queryAll, and a 10000 reply becomes addList, the unpicked
 * pool shown in recyAdd, while mDataList, the picked list shown in recy1, starts empty. The
 * adapters report taps through remove, which moves mDataList[position] into the pool, and
 * adapterItemClick, which does the reverse; both refresh the two adapters and restyle comit.
 * Tapping pass, relabelled 保存, sends the picked channels to userChannelEdit and, on a 10000 reply,
 * posts an up_fans MessageEvent and closes the screen.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class LikeSelectChannelActivity extends BaseActvity implements LonginTagAdapter.AdapterListeners, LonginTagUnselectAdapter.AdapterListeners {


    /**
     * Channels the user has picked. The list is shown in recy1 and starts empty, because only the
     * server list fills addList.
     */
    private List<queryAllBean.DataBean> mDataList = new ArrayList<>();
    private LonginTagAdapter tagAdapter;
    private LonginTagUnselectAdapter unselectTagAdapter;
    /**
     * Channels not yet picked. getIndexList replaces this list before initTitle hands it to
     * unselectTagAdapter, and after that remove and adapterItemClick change it in place.
     */
    private List<queryAllBean.DataBean> addList = new ArrayList<>();
    private RxService mRxService;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tittletx)
    TextView tittletx;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.recy_add)
    RecyclerView recyAdd;
    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.comit)
    TextView comit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_channel);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // comit is hidden and starts disabled, so pass is the visible save action.
        comit.setVisibility(View.GONE);
        pass.setText("保存");
        mRxService = new RxService(this);
        getIndexList();
        comit.setEnabled(false);
    }

    private void getIndexList() {
        HashMap<String, Object> map = new HashMap();
        // The query sends an empty map. The reply is observed on the main thread, so initTitle can
        // touch views directly.
        mRxService.createObjectApi(HomeApi.class)
                .queryAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<queryAllBean>(this) {
                    @Override
                    public void onHandleSuccess(queryAllBean bean) {
                        // Any other code is ignored. In that case no adapters are built, so the
                        // tag lists stay empty and no taps can reach remove or adapterItemClick.
                        if (bean.getCode() == 10000) {
                            addList = bean.getData();
                            initTitle();

                        }
                    }
                });

    }

    /**
     * The enabled/disabled style block here must stay in step with the identical blocks in remove
     * and adapterItemClick.
     */
    private void initTitle() {

        // mDataList is still empty on the first call, so comit starts disabled with the gray
        // background and gray text.
        if (mDataList.size() > 0) {
            comit.setEnabled(true);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_red_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            comit.setEnabled(false);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#ff778087"));
        }

        AutoLineFeedLayoutManager tagManager = new AutoLineFeedLayoutManager();
        // Auto-measure lets each RecyclerView size itself to the tags it holds.
        tagManager.setAutoMeasureEnabled(true);
        recy1.setLayoutManager(tagManager);
        tagAdapter = new LonginTagAdapter(mDataList, this);
        recy1.setAdapter(tagAdapter);
        tagAdapter.setmAdapterListeners(this);


        AutoLineFeedLayoutManager tagManager1 = new AutoLineFeedLayoutManager();
        tagManager1.setAutoMeasureEnabled(true);
        recyAdd.setLayoutManager(tagManager1);
        unselectTagAdapter = new LonginTagUnselectAdapter(addList, this);
        recyAdd.setAdapter(unselectTagAdapter);
        unselectTagAdapter.setmAdapterListeners(this);

    }

    @Override
    public void remove(int position) {
        // The item is copied into addList before it is removed from mDataList, because removing
        // first would shift the next item into position. Example: with picked [A,B,C], remove(1)
        // appends B to the pool and leaves [A,C].
        addList.add(mDataList.get(position));
        mDataList.remove(position);
        tagAdapter.notifyDataSetChanged();
        unselectTagAdapter.notifyDataSetChanged();
        if (mDataList.size() > 0) {
            comit.setEnabled(true);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_red_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            comit.setEnabled(false);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#ff778087"));
        }


    }

    /**
     * Mirror of remove. It moves addList[position] into the chosen list and then refreshes both
     * adapters and the comit style.
     */
    @Override
    public void adapterItemClick(int position) {
        // This uses the same read-then-delete order as remove. Example: with pool [X,Y],
        // adapterItemClick(0) appends X to the picked list and leaves the pool as [Y].
        mDataList.add(addList.get(position));
        addList.remove(position);
        tagAdapter.notifyDataSetChanged();
        unselectTagAdapter.notifyDataSetChanged();
        if (mDataList.size() > 0) {
            comit.setEnabled(true);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_red_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            comit.setEnabled(false);
            comit.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius45_lg_t));
            comit.setTextColor(Color.parseColor("#ff778087"));
        }

    }

    @OnClick({R.id.pass, R.id.comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass:
                UpTitle();
                break;
        }

    }

    private void UpTitle() {
        List<HomeHeadBean.WatchListBean> watchList = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            // Only picked channels whose channelSort is 0 are copied into the request; any other
            // value is left out. If none qualify, Gson writes an empty JSON array.
            if (mDataList.get(i).getChannelSort() == 0) {
                HomeHeadBean.WatchListBean bean = new HomeHeadBean.WatchListBean();
                bean.setChannelName(mDataList.get(i).getChannelName());
                bean.setId(mDataList.get(i).getId());
                bean.setChannelSort(mDataList.get(i).getChannelSort());
                bean.setIsVideo(mDataList.get(i).getIsVideo());
                watchList.add(bean);
            }
        }
        Gson gson = new Gson();
        // The body is a JSON array of WatchListBean objects, each carrying channelName, id,
        // channelSort and isVideo.
        String entity = gson.toJson(watchList);
        mRxService.createObjectApi(HomeApi.class)
                .userChannelEdit(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        entity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeHeadBean>(this) {
                    @Override
                    public void onHandleSuccess(HomeHeadBean bean) {
                        if (bean.getCode() == 10000) {
                            // The default EventBus delivers up_fans to its subscribers before the
                            // screen finishes. On any other code the screen stays open and nothing
                            // is shown.
                            EventBus.getDefault().post(new MessageEvent("up_fans"));
                            finish();
                        }

                    }
                });
    }
}
