/*
 * Shows one user's profile: a header with avatar, name, description, counts and follow or blocked
 * state, above a paged list of that user's works that supports pull-to-refresh and load-more.
 * onCreate binds the views, registers with EventBus, builds the RxService and then runs initUI and
 * getUserInfor, in that order. getUserInfor reads "userid" from the "bun" bundle extra. If it
 * matches the signed-in user held by MyUserData, type becomes 1 and the cached profile fills the
 * header; otherwise getUserData fetches the profile. The fields userben, userid, type, pageNo and
 * mListdata are shared by the request callbacks, the click handlers and the inner BgDialog, which
 * offers a complaint page, block or unblock, and cancel.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.activity.ThinkWebViewActivity;
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.db.MyUserData;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.home.activity.UserSearchActivity;
import com.sylerex.yhsw.home.adapter.ArticleitemAdapter;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.ui.MatchBottomDialogBase;
import com.sylerex.yhsw.userinfor.data.UserDataBean;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.JsonUtil;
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

/**
 * The view fields below are filled by ButterKnife.bind in onCreate and stay null until that call.
 */
public class UserInfoActivityActivity extends BaseActvity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_more)
    ImageView myMore;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.gztype)
    TextView gztype;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.produce_count)
    TextView produceCount;
    @BindView(R.id.hz)
    LinearLayout hz;
    @BindView(R.id.praise_count)
    TextView praiseCount;
    @BindView(R.id.cz)
    LinearLayout cz;
    @BindView(R.id.fans_count)
    TextView fansCount;
    @BindView(R.id.fs)
    LinearLayout fs;
    @BindView(R.id.focus_count)
    TextView focusCount;
    @BindView(R.id.gz)
    LinearLayout gz;
    @BindView(R.id.sq)
    TextView sq;
    @BindView(R.id.bj)
    TextView bj;
    @BindView(R.id.typell)
    LinearLayout typell;
    @BindView(R.id.rcyv)
    RecyclerView rcyv;
    @BindView(R.id.nomore)
    TextView nomore;

    @BindView(R.id.nothingll)
    LinearLayout nothingll;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.black)
    TextView black;
    /**
     * Passed to SmartRefreshLayout.setDragRate in initUI to set how far the header moves for a
     * given finger drag.
     */
    private float dragRate = 4;
    private RxService mRxService;
    /**
     * Created once in initUI and reused on every my_more tap; getUserData refreshes its block
     * label after each profile fetch.
     */
    private BgDialog mBgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_activity);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The service must exist before getUserInfor, because that method starts the profile and
        // list requests through it.
        mRxService = new RxService(this);
        // initUI has to run before getUserInfor, since it creates mListdata and mAdapter, which
        // the list callback of channelProduceList writes into.
        initUI();
        getUserInfor();
    }

    private void initUI() {
        mBgDialog = new BgDialog(this);
        // pageNo is the next page to request; channelProduceList sends it and increments it only
        // after a page arrives with results.
        pageNo = 1;
        initArticleListview();
        smartRefreshLayout.setDragRate(dragRate);
        smartRefreshLayout.setHeaderHeight(50);
        // A refresh resets to page 1 and empties the shared list before asking again, so the first
        // page replaces the old content instead of being appended to it.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                mListdata.clear();
                mAdapter.notifyDataSetChanged();
                channelProduceList();
                Log.e("设置下拉刷新", "设置下拉刷新");
                // The header animation is closed after 500 ms whether or not the request has
                // answered; the list fills in whenever the reply arrives.
                refreshlayout.finishRefresh(500);
            }
        });
        // Load-more keeps pageNo as it is, so it asks for the page after the last non-empty one.
        // After an empty page it asks for the same page again.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("设置加载更多", "设置加载更多");
                channelProduceList();
                refreshlayout.finishLoadMore(500);
            }
        });
        // The empty-state view stays up until a first page with results comes back and
        // channelProduceList hides it.
        nothingll.setVisibility(View.VISIBLE);
    }

    /**
     * This list is handed to the adapter in initArticleListview, so clearing it here changes what
     * the adapter shows and needs a notify before the next layout.
     */
    private List<HomeListBean.DataBean.ResultsBean> mListdata;
    private ArticleitemAdapter mAdapter;
    private int pageNo;

    private void initArticleListview() {
        mListdata = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.rcyv);
        mAdapter = new ArticleitemAdapter(this, mListdata);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Set to 1 in getUserInfor only when the shown profile belongs to the signed-in user; it stays
     * 0 otherwise. The own-profile clicks in onViewClicked check it.
     */
    private int type;
    /**
     * The profile currently shown. It is set by setUI and by getUserInfor and is read by the click
     * handlers and by BgDialog for the block state.
     */
    private UserDataBean userben;

    /**
     * Fills the header from the profile. The follow flag drives both the selected state and the
     * label of gztype. A blocked user gets the black label and no follow button; an unblocked one
     * gets the follow button back unless this is the user's own profile (type 1).
     */
    private void setUI(UserDataBean userben) {
        this.userben = userben;
        name.setText(userben.getData().getNickName());
        description.setText(userben.getData().getDescription());
        produceCount.setText(userben.getData().getProduceCount() + "");
        praiseCount.setText(userben.getData().getPraiseCount() + "");
        fansCount.setText(userben.getData().getFansCount() + "");
        focusCount.setText(userben.getData().getFocusCount() + "");
        gztype.setSelected(userben.getData().isFocusSuccess());
        if (userben.getData().isFocusSuccess()) {
            gztype.setText("已关注");
        } else {
            gztype.setText("+关注");
        }
        if (userben.getData().isBlackListStatus()) {
            black.setVisibility(View.VISIBLE);
            gztype.setVisibility(View.GONE);
        } else {
            black.setVisibility(View.GONE);
            if (type != 1) {
                gztype.setVisibility(View.VISIBLE);
            }
        }
        // The listener is replaced on each setUI call and captures the profile passed in, which is
        // the same object just stored in the userben field. An empty sessionKey sends the user to
        // LoginActivity instead of calling the server. Otherwise the current follow flag picks
        // unfocus or Focus.
        gztype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceUtil.getString(UserInfoActivityActivity.this, "sessionKey").isEmpty()) {
                    ActivityUtil.start(UserInfoActivityActivity.this, LoginActivity.class, false);
                    return;
                }
                if (userben.getData().isFocusSuccess()) {
                    unfocus(userben);
                } else {
                    Focus(userben);
                }
            }
        });
        // Glide shows a quarter-size thumbnail first, and the default head image is used both when
        // the URL is null and when loading fails.
        Glide.with(this).load(userben.getData().getProfileImageUrl()).error(R.mipmap.mrhead).
                thumbnail(0.25f).fallback(R.mipmap.mrhead).into(head);

    }

    /**
     * Taken from the intent bundle in getUserInfor. It is the uid for the profile and list
     * requests and the only entry in the block and unblock bodies.
     */
    private String userid;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only the "set_user_data" message is handled, and only on the user's
     * own profile, where it re-reads the cached profile and starts another list load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("set_user_data")) {
            Log.e("1111", "sadsadsa");
            if (type == 1) {
                getUserInfor();
            }
        }
    }

    private void getUserInfor() {
        // With no "bun" extra the method returns at once, so neither the header nor the list is
        // loaded and the empty-state view from initUI stays visible.
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle == null) {
            return;
        }
        userid = bundle.getString("userid");
        // The page counts as the user's own only when a signed-in profile is cached and its id
        // equals the requested id.
        if (MyUserData.getInstance().getUserben() != null) {
            if (userid.equals(MyUserData.getInstance().getUserben().getData().getUserId())) {
                type = 1;
            }
        }
        if (type == 1) {
            gztype.setVisibility(View.GONE);
            typell.setVisibility(View.VISIBLE);
            // The own profile comes from the MyUserData cache rather than from the network, so
            // edits show only after that cache changes and the event handler calls this method
            // again.
            userben = MyUserData.getInstance().getUserben();

            if (userben != null) {
                name.setText(userben.getData().getNickName());
                setUI(userben);

                // userid is reassigned from the cached profile; this is the same id it was just
                // compared against.
                userid = userben.getData().getUserId();
            }

        } else {
            // The fetch is asynchronous. gztype is shown now, and setUI may hide it later if the
            // reply says the user is blocked.
            getUserData();
            gztype.setVisibility(View.VISIBLE);
            myMore.setVisibility(View.VISIBLE);
        }
        // The list load runs in both branches with the current pageNo, which is 1 on first entry.
        channelProduceList();
    }

    /**
     * Holds the last profile parsed by getUserData; setUI then copies the reference into userben.
     */
    private UserDataBean bean;

    /**
     * Fetches another user's profile by uid. It is also called again after block and unblock so
     * the header and the dialog label reflect the new blacklist state.
     */
    private void getUserData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userid);
        mRxService
                .createStringApi(UserApi.class)
                .getMyInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        String tip = jsonObject.get("msg").getAsString();
                        // Only code 10000 with data updates the screen. Other replies are dropped
                        // without a tip.
                        if (code == 10000 && jsonObject.get("data") instanceof JsonObject) {
                            bean = JsonUtil.parseJson(response, UserDataBean.class);
                            setUI(bean);
                            // Keeps the bottom dialog's block or unblock label in step with the
                            // profile just received.
                            mBgDialog.setDiaologUI();
                        }
                    }
                });
    }

    /**
     * One handler serves all bound clickable views. The counts and the follow list open only for
     * the user's own profile (type 1), while search, back, more and black work for anyone.
     */
    @OnClick({R.id.my_more, R.id.search, R.id.hz, R.id.cz, R.id.fs, R.id.gz, R.id.bj, R.id.sq, R.id.back, R.id.black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_more:
                if (mBgDialog.isShowing()) {
                    mBgDialog.dismiss();
                } else {
                    mBgDialog.show();
                }
                break;
            case R.id.hz:
                if (type == 1) {
                    // Shows the praise count from the cached own profile in a popup.
                    Dialog(userben.getData().getPraiseCount());
                }
                break;
            case R.id.sq:
                ActivityUtil.start(this, RealNameActivity.class, false);
                break;
            case R.id.bj:
                ActivityUtil.start(this, SetUserDataActivity.class, false);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.search:
                StarSeach();
                break;
            case R.id.cz:
                if (type == 1) {
                    ActivityUtil.start(this, CreateCentreActivity.class, false);
                }
                break;
            case R.id.fs:
                if (type == 1) {
                    // Opens the followers list, passing its title text through the bundle.
                    starFans("粉丝");
                }
                break;
            case R.id.gz:
                if (type == 1) {
                    // An empty bundle is still put under the "bun" key used by the other screens
                    // this activity opens.
                    Intent intent = new Intent(this, MyFollowActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("bun", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.black:
                // The black label is visible only when setUI saw a blocked user, so a tap on it
                // normally unblocks; otherwise the block request is sent directly without the
                // confirmation that BgDialog asks for.
                if (userben.getData().isBlackListStatus()) {
                    unaddBlack();
                } else {
                    addBlack();
                }
                break;
        }
    }

    /**
     * Opens the search screen scoped to this profile, passing userid under the "id" key.
     */
    private void StarSeach() {
        Intent intent = new Intent(this, UserSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", userid);
        intent.putExtra("bun", bundle);
        startActivity(intent);
    }


    /**
     * Shows the number in a custom alert. The transparent window lets the inflated layout draw its
     * own background, and because outside touches do not cancel it, only the ok view closes it.
     */
    public void Dialog(int numner) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景为透明
        View dialogView = LayoutInflater.from(this).inflate(R.layout.like_sice_alert_layout, null);
        TextView zans = dialogView.findViewById(R.id.zansice);
        zans.setText(numner + "");
        View ok = dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(dialogView);
        dialog.show();
    }


    /**
     * Opens the fans screen with the given title stored under the "tittle" key of the "bun"
     * bundle.
     */
    private void starFans(String tittle) {
        Intent intent = new Intent(this, MyFansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tittle", tittle);
        intent.putExtra("bun", bundle);
        startActivity(intent);
    }

    /**
     * Follows the user by sending focusId. The server message is always shown as a tip. On code
     * 10000 the flag in mBean is set, and since mBean is the object held in userben, the next tap
     * on gztype sees the new state and unfollows.
     */
    private void Focus(UserDataBean mBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("focusId", mBean.getData().getUserId());
        HomeApi service = mRxService.createStringApi(HomeApi.class);
        service.Focus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        String tip = jsonObject.get("msg").getAsString();
                        ActivityUtil.showTip(UserInfoActivityActivity.this, tip);
                        if (code == 10000) {
                            gztype.setSelected(true);
                            mBean.getData().setFocusSuccess(true);
                            // The flag was just set to true, so this branch always picks the
                            // followed label here.
                            if (mBean.getData().isFocusSuccess()) {
                                gztype.setText("已关注");
                            } else {
                                gztype.setText("+关注");
                            }
                        }
                    }
                });
    }

    /**
     * Mirror of Focus: sends the same focusId to the unfocus endpoint, always shows the tip, and
     * on code 10000 clears the flag and restores the follow label.
     */
    private void unfocus(UserDataBean mBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("focusId", mBean.getData().getUserId());
        HomeApi service = mRxService.createStringApi(HomeApi.class);
        service.unfocus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        String tip = jsonObject.get("msg").getAsString();
                        ActivityUtil.showTip(UserInfoActivityActivity.this, tip);
                        if (code == 10000) {
                            gztype.setSelected(false);
                            mBean.getData().setFocusSuccess(false);
                            if (mBean.getData().isFocusSuccess()) {
                                gztype.setText("已关注");
                            } else {
                                gztype.setText("+关注");
                            }
                        }
                    }
                });
    }

    /**
     * Blocks the user. The body is a JSON array holding only userid, e.g. ["42"]. On code 10000
     * the profile is fetched again to pick up the new block state and the hint alert is shown
     * without the tip. Any other code shows the server message.
     */
    private void addBlack() {
        List<String> list = new ArrayList<>();
        list.add(userid);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        HomeApi service = mRxService.createStringApi(HomeApi.class);
        service.addBlack(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        String tip = jsonObject.get("msg").getAsString();
                        if (code == 10000) {
                            getUserData();
                            hintALter();
                        } else {
                            ActivityUtil.showTip(UserInfoActivityActivity.this, tip);
                        }
                    }
                });
    }

    /**
     * Requests one page of this user's works. The body is built from the map, e.g.
     * {"uid":"42","pageNo":1,"pageSize":10}, and the page number sent is captured in page so the
     * reply can be checked against pageNo.
     */
    private void channelProduceList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userid);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        final int page = pageNo;
        HomeApi service = mRxService.createObjectApi(HomeApi.class);
        service.myProduceList(RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeListBean>(this, null) {
                    @Override
                    public void onHandleSuccess(HomeListBean homeListBean) {
                        // A reply for a page already added, or asked before a refresh, is dropped.
                        if (page != pageNo) {
                            return;
                        }
                        if (homeListBean.getCode() == 10000) {
                            // Only a page with results changes the list and advances pageNo.
                            // Example: page 1 returns 10 items, the list holds 10 and pageNo
                            // becomes 2; a load-more that returns 0 items leaves pageNo at 2.
                            if (homeListBean.getData() != null && homeListBean.getData().getResults().size() > 0) {
                                // On page 1 the list is cleared before adding, so a first page
                                // never stacks on items left from an earlier load.
                                if (pageNo == 1) {
                                    mListdata.clear();
                                    mAdapter.AddList(homeListBean.getData().getResults());
                                } else {
                                    mAdapter.AddList(homeListBean.getData().getResults());
                                }
                                pageNo++;
                            }
                            // Because a non-empty reply has already advanced pageNo, pageNo > 1
                            // with no results means a later page came back empty, which shows the
                            // no-more footer.
                            if (pageNo > 1 && (homeListBean.getData() == null || homeListBean.getData().getResults().size() == 0)) {
                                nomore.setVisibility(View.VISIBLE);
                            } else {
                                nomore.setVisibility(View.GONE);
                            }
                            // pageNo can still be 1 here only when the first page came back empty,
                            // because a non-empty first page has already moved it to 2; that case
                            // shows the empty-state view.
                            if (pageNo == 1 && (homeListBean.getData() == null || homeListBean.getData().getResults().size() == 0)) {
                                nothingll.setVisibility(View.VISIBLE);
                            } else {
                                nothingll.setVisibility(View.GONE);
                            }
                        } else {
                            // For any code other than 10000, the empty-state view appears only if
                            // nothing has loaded yet; loaded items stay visible.
                            if (pageNo == 1) {
                                nothingll.setVisibility(View.VISIBLE);
                            } else {
                                nothingll.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    /**
     * Confirmation shown after a successful block. Outside taps are ignored, and only the comit
     * view dismisses it.
     */
    private void hintALter() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景为透明
        View dialogView = LayoutInflater.from(this).inflate(R.layout.hint_alter_layout, null);
        View comit = dialogView.findViewById(R.id.comit);
        comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Sends the same block request as addBlack(). It always shows the server tip and refetches the
     * profile on code 10000, but shows no hint alert; the int argument is not read.
     */
    private void addBlack(int a) {
        List<String> list = new ArrayList<>();
        list.add(userid);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        HomeApi service = mRxService.createStringApi(HomeApi.class);
        service.addBlack(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        String tip = jsonObject.get("msg").getAsString();
                        ActivityUtil.showTip(UserInfoActivityActivity.this, tip);
                        if (code == 10000) {
                            getUserData();
                        }
                    }
                });
    }

    /**
     * Unblocks the user by sending the same one-element JSON array to the deleteBlack endpoint,
     * always shows the tip, and on code 10000 refetches the profile so the header and dialog label
     * update.
     */
    private void unaddBlack() {
        List<String> list = new ArrayList<>();
        list.add(userid);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        HomeApi service = mRxService.createStringApi(HomeApi.class);
        service.deleteBlack(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        String tip = jsonObject.get("msg").getAsString();
                        ActivityUtil.showTip(UserInfoActivityActivity.this, tip);
                        if (code == 10000) {
                            getUserData();
                        }
                    }
                });
    }


    /**
     * Bottom sheet for the more menu. As an inner class it reads the activity's userben and userid
     * at the moment each action runs, so it works on the profile loaded most recently.
     */
    public class BgDialog extends MatchBottomDialogBase implements View.OnClickListener {
        private LinearLayout tsll;
        private LinearLayout lhll;
        private TextView lh;
        private TextView qx;

        public BgDialog(@NonNull Context context) {
            super(context);
        }

        /**
         * Binds the three rows to this dialog's onClick and sets the block label from the current
         * profile.
         */
        @Override
        protected void onCreate() {
            setContentView(R.layout.userinfo_bottom_dialog);
            tsll = findViewById(R.id.tsll);
            lhll = findViewById(R.id.lhll);
            lh = findViewById(R.id.lh);
            qx = findViewById(R.id.qx);
            tsll.setOnClickListener(this);
            lhll.setOnClickListener(this);
            qx.setOnClickListener(this);
            // userben is still null if the sheet is built before any profile has loaded. The label
            // then keeps its layout text until setDiaologUI runs after a fetch.
            if (userben != null) {
                if (userben.getData().isBlackListStatus()) {
                    lh.setText("解除拉黑");
                } else {
                    lh.setText("拉黑");
                }
                if (userben.getData().isBlackListStatus()) {
                    lh.setText("解除拉黑");
                } else {
                    lh.setText("拉黑");
                }
            }
        }

        /**
         * Called after each getUserData reply so the label matches the new blacklist state without
         * rebuilding the sheet.
         */
        private void setDiaologUI() {
            if (userben != null) {
                if (userben.getData().isBlackListStatus()) {
                    lh.setText("解除拉黑");
                } else {
                    lh.setText("拉黑");
                }
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tsll:
                    // The complaint page URL starts from the "yhsw.h5" system property, or the
                    // default base when that property is unset, and appends the page path with
                    // sourceId=2 and the current userid.
                    startThinkWeb(System.getProperty("yhsw.h5", "https://h5.example/") + "app/view/content-complaint.html?sourceId=2&userId=" + userid);
                    dismiss();
                    break;
                case R.id.qx:
                    dismiss();
                    break;
                case R.id.lhll:
                    // Unblocking is sent at once and the sheet stays open. Blocking first asks for
                    // confirmation through ALter and closes the sheet.
                    if (userben.getData().isBlackListStatus()) {
                        unaddBlack();
                    } else {
                        ALter();
                        dismiss();
                    }
                    break;
            }
        }

        /**
         * Confirmation before blocking: cancel only closes the alert, while comit sends addBlack()
         * and then closes it.
         */
        private void ALter() {
            final AlertDialog dialog = new AlertDialog.Builder(UserInfoActivityActivity.this).create();
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.base_alter_layout, null);
            dialog.setView(dialogView);
            View cancle = dialogView.findViewById(R.id.cancel);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            View comit = dialogView.findViewById(R.id.comit);
            comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addBlack();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * The web page opens only for a signed-in user found in MyUserData; otherwise the login
         * screen opens. This is a different check from the sessionKey test used by the follow
         * button. The URL is passed under "url" in the "bun" bundle.
         */
        private void startThinkWeb(String url) {
            if (MyUserData.getInstance().getUserben() ==null){
                ActivityUtil.start(UserInfoActivityActivity.this, LoginActivity.class, false);
                return;
            }
            Intent intent = new Intent(UserInfoActivityActivity.this, ThinkWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intent.putExtra("bun", bundle);
            startActivity(intent);
        }
    }
}
