/*
 * Lets the user publish a video or save it as a draft, filling in a title, a cover image, a type
 * chosen with the two checkboxes checkYc and checkZz, and up to three channels, then posting them
 * as JSON. initData reads the "bun" bundle. With releaseType 0 it takes the video URL, duration
 * and cover from the bundle; otherwise it reloads a draft (editType 2) or a published item
 * (editType 1) from the server into c_beans. getIndexListAll then fetches every channel and keeps
 * the unselected ones in n_beans. Both lists are shared by the inline ry grid and the BgDialog
 * bottom sheet, and each move between them refreshes ryAdapter, mAdapter1 and mAdapter2.
 * Publishing and saving send the same fields, and on code 10000 the screen closes and may post an
 * EventBus refresh message.
 */
package com.sylerex.yhsw.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.home.Data.HomeALLHeadBean;
import com.sylerex.yhsw.home.Data.VideodraftDetailBean;
import com.sylerex.yhsw.home.adapter.Video_titile_add_Adapter;
import com.sylerex.yhsw.home.adapter.Video_titile_selet_Adapter;
import com.sylerex.yhsw.http.BaseCallBack;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.ui.MatchBottomDialogBase;
import com.sylerex.yhsw.userinfor.activity.ImgBitmapUtil;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.FileSizeUtil;
import com.sylerex.yhsw.util.ToastUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 发布视频
 */
public class CreateVideoActivity extends AppCompatActivity implements Video_titile_add_Adapter.AdapterListeners {

    /**
     * Found in setData with findViewById rather than bound by ButterKnife, so it is set only once
     * setData has run.
     */
    private JCVideoPlayerStandard videoplayer;
    @BindView(R.id.up_fm)
    TextView upFm;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * videourl, duration and imgUrl come either from the bundle or from a detail reply; a
     * successful cover upload replaces imgUrl.
     */
    private String videourl;
    private String duration;
    private String imgUrl;
    /**
     * Created in setData and reused by uploadImg, so an uploaded cover is loaded with the same
     * crop and cache settings as the first thumbnail.
     */
    private RequestOptions options;
    @BindView(R.id.check_yc)
    CheckBox checkYc;
    @BindView(R.id.check_zz)
    CheckBox checkZz;
    @BindView(R.id.ycll)
    LinearLayout ycll;
    @BindView(R.id.zzll)
    LinearLayout zzll;
    @BindView(R.id.add_tx)
    TextView addTx;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.qx)
    TextView qx;
    @BindView(R.id.fb)
    TextView fb;
    private Video_titile_add_Adapter ryAdapter;
    /**
     * c_beans holds the selected channels and n_beans the rest. Both list objects are handed to
     * adapters, so they are changed in place and never reassigned once the adapters exist.
     */
    private List<HomeALLHeadBean.DataBean> c_beans;
    private List<HomeALLHeadBean.DataBean> n_beans;
    private RxService mRxService;
    /**
     * A positive id switches both outgoing payloads to the update shape (videoUpdateVo/channels)
     * and adds id and editType to them.
     */
    private int id;//草稿|编辑id
    private int editType; //编辑类型
    /**
     * Starts as "" rather than null, so the equals checks in evenUPdata work even when the bundle
     * has no channelName.
     */
    private String channelName = "";   //  频道名称
    private BgDialog bgDialog;
    int space = 10;
    private HomeALLHeadBean mMyBean;
    private Video_titile_selet_Adapter mAdapter2;
    private Video_titile_add_Adapter mAdapter1;

    /**
     * The ISNav loader is set before any picker can open, so the picker shows its thumbnails
     * through Glide.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_video);
        ButterKnife.bind(this);
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        initData();
        // 60 out of 255 leaves the cover button's background at roughly a quarter of its opacity.
        upFm.getBackground().setAlpha(60);
    }


    /**
     * If the intent has no "bun" bundle, it returns before c_beans is created and before any
     * request is made.
     */
    private void initData() {
        mRxService = new RxService(this);
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle == null) {
            return;
        }
        id = bundle.getInt("id");
        int releaseType = bundle.getInt("releaseType");//发布类型
        editType = bundle.getInt("editType");//编辑类型
        if (bundle.getString("channelName") != null) {
            channelName = bundle.getString("channelName");
        }
        // c_beans must exist before the detail callbacks append the loaded channels to it.
        c_beans = new ArrayList<>();
        // A positive releaseType reloads an existing item from the server. An editType other than
        // 1 or 2 loads nothing. releaseType 0 takes the values passed in the bundle.
        if (releaseType > 0) {
            //草稿，编辑回填：
            if (editType == 2) {
                draftDetail(id);
            } else if (editType == 1) {
                produceDetail(id);
            }
        } else {
            //正常流程传过来的信息
            getIndexListAll();  //获取所有频道
            videourl = bundle.getString("videourl");
            duration = bundle.getString("duration");
            imgUrl = bundle.getString("imgUrl");
            setData();
        }

    }

    /**
     * Points the player at videourl and loads its thumbnail with Glide. frame(1000000) is in
     * microseconds, so the preview is the frame one second in, centre-cropped, kept out of the
     * memory cache and cached on disk.
     */
    private void setData() {
        videoplayer = findViewById(R.id.videoplayer);
        videoplayer.setUp(videourl, 0, "");
        options = new RequestOptions();
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000000);
        options.centerCrop();
        Glide.with(videoplayer.thumbImageView)
                .setDefaultRequestOptions(options)
                .load(videourl)
                .into(videoplayer.thumbImageView);
    }

    //视频草稿详情
    private void draftDetail(int id) {
        // Sends only the id. On code 10000 it copies the URL, duration and cover into the fields,
        // sets the type checkboxes and title, and turns each returned channel into a DataBean (id,
        // name, createTime) appended to c_beans, then calls setData.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mRxService.createObjectApi(HomeApi.class)
                .draftDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideodraftDetailBean>(this, null) {
                    @Override
                    public void onHandleSuccess(VideodraftDetailBean mObject) {
                        if (mObject.getCode() == 10000) {
                            videourl = mObject.getData().getVideoUrl();
                            duration = mObject.getData().getDuration();
                            imgUrl = mObject.getData().getImgUrl();
                            // dynamicType 1 checks checkZz and any other value checks checkYc.
                            // This mirrors the outgoing mapping, where checkYc sends 0 and
                            // otherwise 1 is sent.
                            if (mObject.getData().getDynamicType() == 1) {
                                checkYc.setChecked(false);
                                checkZz.setChecked(true);
                            } else {
                                checkYc.setChecked(true);
                                checkZz.setChecked(false);
                            }
                            // An empty title leaves the text field untouched rather than clearing
                            // it.
                            if (!mObject.getData().getTitle().isEmpty()) {
                                etContent.setText(mObject.getData().getTitle());

                            }
                            for (int i = 0; i < mObject.getData().getChannelList().size(); i++) {
                                HomeALLHeadBean.DataBean newBean = new HomeALLHeadBean.DataBean();
                                newBean.setId(mObject.getData().getChannelList().get(i).getId());
                                newBean.setChannelName(mObject.getData().getChannelList().get(i).getChannelName());
                                newBean.setCreateTime(mObject.getData().getChannelList().get(i).getCreateTime());
                                c_beans.add(newBean);
                            }
                            setData();
                        }
                        // 1.先获取 所有频道列表（getIndexListAll）  2.筛选 已选（c_beans）和未选（n_beans）的频道，放置不同的list
                        getIndexListAll();
                    }
                });
    }

    //视频发布详情
    private void produceDetail(int id) {
        // Works like draftDetail but calls produceDetail and adds releaseType 3 to the request.
        // The reply fills the same fields and c_beans, then getIndexListAll splits the channels.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("releaseType", 3);
        mRxService.createObjectApi(HomeApi.class)
                .produceDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideodraftDetailBean>(this, null) {
                    @Override
                    public void onHandleSuccess(VideodraftDetailBean mObject) {
                        if (mObject.getCode() == 10000) {
                            videourl = mObject.getData().getVideoUrl();
                            duration = mObject.getData().getDuration();
                            imgUrl = mObject.getData().getImgUrl();
                            if (mObject.getData().getDynamicType() == 1) {
                                checkYc.setChecked(false);
                                checkZz.setChecked(true);
                            } else {
                                checkYc.setChecked(true);
                                checkZz.setChecked(false);
                            }
                            if (!mObject.getData().getTitle().isEmpty()) {
                                etContent.setText(mObject.getData().getTitle());

                            }
                            for (int i = 0; i < mObject.getData().getChannelList().size(); i++) {
                                HomeALLHeadBean.DataBean newBean = new HomeALLHeadBean.DataBean();
                                newBean.setId(mObject.getData().getChannelList().get(i).getId());
                                newBean.setChannelName(mObject.getData().getChannelList().get(i).getChannelName());
                                newBean.setCreateTime(mObject.getData().getChannelList().get(i).getCreateTime());
                                c_beans.add(newBean);
                            }
                            setData();
                        }
                        getIndexListAll();
                    }
                });
    }

    /**
     * Stops any playing video whenever the screen loses the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick({R.id.up_fm, R.id.ycll, R.id.zzll, R.id.add_tx, R.id.fb, R.id.qx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up_fm:
                // Playback is released before the picker opens, so the video does not keep playing
                // behind it.
                JCVideoPlayer.releaseAllVideos();
                // Asks for exactly one image, with the camera offered first, cropped at a 16:9
                // ratio with an output of 640 by 360. Request code 100 is what onActivityResult
                // checks for.
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选, 默认true
                        .multiSelect(false)
                        // 是否记住上次选中记录, 仅当multiSelect为true的时候配置，默认为true
                        .rememberSelected(true)
                        // “确定”按钮背景色
                        .btnBgColor(Color.GRAY)
                        // “确定”按钮文字颜色
                        .btnTextColor(Color.BLUE)
                        // 使用沉浸式状态栏
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        // 标题
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        // 裁剪大小。needCrop为true的时候配置
                        .cropSize(16, 9, 640, 360)
                        .needCrop(true)
                        // 第一个是否显示相机，默认true
                        .needCamera(true)
                        // 最大选择图片数量
                        .maxNum(1)
                        .build();
                // 跳转到图片选择器
                ISNav.getInstance().toListActivity(this, config, 100);
                break;
            // The two rows act as radio buttons. For example, if checkYc was off, the first line
            // turns it on and the second sets checkZz to the opposite, off. Tapping the same row
            // again swaps them back.
            case R.id.ycll:
                checkYc.setChecked(!checkYc.isChecked());
                checkZz.setChecked(!checkYc.isChecked());
                break;
            case R.id.zzll:
                checkZz.setChecked(!checkZz.isChecked());
                checkYc.setChecked(!checkZz.isChecked());
                break;
            case R.id.add_tx:
                // The sheet exists only once the channel list has arrived.
                if (bgDialog == null) {
                    break;
                }
                if (bgDialog.isShowing()) {
                    bgDialog.dismiss();
                } else {
                    bgDialog.show();
                }
                break;
            // Cancelling does not leave directly; it goes through the save-draft prompt, as the
            // back key does.
            case R.id.qx:
                savaVd();
                break;
            case R.id.fb:
                addVideo();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass, so a cancelled picker or a reply for another request is
        // ignored. Only the first path is used, since maxNum is 1.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            uploadImg(pathList.get(0));
        }
    }

    //获取所有频道
    private void getIndexListAll() {
        // The channel list request carries an empty parameter map.
        HashMap<String, Object> mHashMap = new HashMap<>();
        mRxService.createObjectApi(HomeApi.class)
                .getVideoList(mHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeALLHeadBean>(this) {
                    @Override
                    public void onHandleSuccess(HomeALLHeadBean mObject) {
                        if (mObject.getCode() == 10000) {
                            mMyBean = mObject;
                            // n_beans is rebuilt from the full channel list on every reply (empty
                            // when the reply has no data), then entries whose id matches a selected
                            // channel are removed.
                            n_beans = new ArrayList<>();
                            for (int i = 0; mMyBean.getData() != null && i < mMyBean.getData().size(); i++) {
                                HomeALLHeadBean.DataBean mDataBean = mMyBean.getData().get(i);
                                n_beans.add(mDataBean);
                            }
                            //筛选 c_beans（已选）和n_beans（未选）
                            for (int i = 0; i < c_beans.size(); i++) {
                                for (int j = 0; j < n_beans.size(); j++) {
                                    if (c_beans.get(i).getId() == n_beans.get(j).getId()) {
                                        n_beans.remove(j);
                                    }
                                }

                            }

                            //底部频道选择弹窗
                            bgDialog = new BgDialog(CreateVideoActivity.this);
                            ryAdapter = new Video_titile_add_Adapter(c_beans, CreateVideoActivity.this);
                            GridLayoutManager manager = new GridLayoutManager(CreateVideoActivity.this, 4);
                            ry.setLayoutManager(manager);
                            ry.setAdapter(ryAdapter);
                            ryAdapter.setmAdapterListeners(CreateVideoActivity.this);

                        }
                    }
                });
    }

    //发布视频
    private void addVideo() {
        // Checks run in order (title, then type, then at least one channel), and the first failure
        // shows a tip and sends nothing.
        if (etContent.getText().toString().isEmpty()) {
            ActivityUtil.showTip(this, "标题不能为空");
            return;
        }
        if (!checkYc.isChecked() & !checkZz.isChecked()) {
            ActivityUtil.showTip(this, "请选择类型原创或者转载");
            return;
        }
        if (c_beans.size() < 1) {
            ActivityUtil.showTip(this, "请加入频道");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("title", etContent.getText().toString());
        map.put("videoUrl", videourl);
        map.put("duration", duration);
        map.put("imgUrl", imgUrl);
        // checkYc checked sends 0; otherwise 1 is sent, which covers checkZz.
        map.put("dynamicType", checkYc.isChecked() ? 0 : 1);
        //提交的对象
        Map<String, Object> mapAll = new HashMap<>();
        // For example, with id 12 the body is
        // {"videoUpdateVo":{...,"editType":...,"id":12},"channels":[...]}. With id 0 it is
        // {"video":{...},"list":[...]}, with no id or editType.
        if (id > 0) {
            map.put("editType", editType);
            map.put("id", id);
            mapAll.put("videoUpdateVo", map);
            mapAll.put("channels", c_beans);
        } else {
            mapAll.put("video", map);
            mapAll.put("list", c_beans);
        }

        // Gson writes c_beans as a JSON array of the channel beans, so whatever fields DataBean
        // carries are sent.
        String json = new Gson().toJson(mapAll);
        mRxService.createStringApi(HomeApi.class).addVideo(RequestBody.create(MediaType.parse("application/json;charset" +
                "=UTF-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String mObject) {
                        Log.e("发布", "返回" + mObject);
                        JsonParser jsonParser = new JsonParser();
                        // The reply is read as raw JSON. msg is shown for every answer, but only
                        // code 10000 closes the screen.
                        JsonObject mJsonObject = jsonParser.parse(mObject).getAsJsonObject();
                        int code = mJsonObject.get("code").getAsInt();
                        String mMessage = mJsonObject.get("msg").getAsString();
                        ActivityUtil.showTip(CreateVideoActivity.this, "" + mMessage);
                        if (code == 10000) {
                            // finish() does not end this method, so the refresh event below is
                            // still posted after the close is requested.
                            finish();
                            //通知刷新列表
                            evenUPdata();
                        }
                    }
                });

    }

    //通知刷新列表
    private void evenUPdata() {
        // Only the channel names "视频" and "草稿" post an event, each with its own message string;
        // any other name posts nothing.
        if (channelName.equals("视频")) {
            EventBus.getDefault().post(new MessageEvent("save_video_draft"));
        } else if (channelName.equals("草稿")) {
            EventBus.getDefault().post(new MessageEvent("isneedrefresh_EditText"));
        }
    }

    //刷新上方
    private void upRY() {
        // Lets the sheet keep the ry grid in step after it moves channels, since both views show
        // the same c_beans list.
        ryAdapter.notifyDataSetChanged();
    }

    @Override
    public void TopdapterItemClick(int position) {
        n_beans.add(c_beans.get(position));
        c_beans.remove(position);
        mAdapter1.notifyDataSetChanged();
        mAdapter2.notifyDataSetChanged();
        ryAdapter.notifyDataSetChanged();
    }


    //选择标题列表
    public class BgDialog extends MatchBottomDialogBase implements View.OnClickListener, Video_titile_selet_Adapter.AdapterListeners,
            Video_titile_add_Adapter.AdapterListeners {

        /**
         * BgDialog is a bottom sheet that edits the shared channel lists. The top grid shows
         * c_beans, the bottom grid n_beans, and xz_size shows how many are selected out of three.
         */
        private RecyclerView ry_top;
        private RecyclerView ry_bt;
        private TextView bj;
        private TextView xz_size;
        private List<String> list;
        private List<String> addList;
        private boolean state = false;


        public BgDialog(Context context) {
            super(context);

        }

        /**
         * Builds the sheet's views. The two adapters go into the activity's mAdapter1 and
         * mAdapter2 fields, which lets the activity's own tap handler refresh them too. The
         * counter shows the current selection, for example "已选频道 2/3".
         */
        @Override
        protected void onCreate() {
            setContentView(R.layout.video_select_tetle_layout);

            ry_top = findViewById(R.id.ry_top);
            ry_bt = findViewById(R.id.ry_bt);
            bj = findViewById(R.id.bj);
            xz_size = findViewById(R.id.xz_size);
            ImageView x = findViewById(R.id.x);

            x.setOnClickListener(this);
            bj.setOnClickListener(this);



            /*
            上方已选中
             */
            mAdapter1 = new Video_titile_add_Adapter(c_beans, getContext());
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            ry_top.setLayoutManager(manager);
            ry_top.setAdapter(mAdapter1);

            /*
            底部未选中
             */
            mAdapter2 = new Video_titile_selet_Adapter(n_beans, getContext());
            GridLayoutManager manager2 = new GridLayoutManager(getContext(), 4);
            ry_bt.setLayoutManager(manager2);
            ry_bt.setAdapter(mAdapter2);
            mAdapter1.setmAdapterListeners(this);
            mAdapter2.setmAdapterListeners(this);
            xz_size.setText("已选频道 "+c_beans.size()+"/3");

        }

        /**
         * The bj and x views both only close the sheet; moves already made in the lists stay in
         * place.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bj:
                    dismiss();
                    break;
                case R.id.x:
                    dismiss();
                    break;
            }
        }

        /**
         * The item is read before removal, because the add needs get(position). For example, with
         * c_beans [A,B] and position 0, n_beans gains A at its end, c_beans becomes [B], and the
         * counter reads 1/3.
         */
        @Override
        public void TopdapterItemClick(int position) {
            //点击频道后放到 正下方
            n_beans.add(c_beans.get(position));  //正下方放到未选中列表
            c_beans.remove(position);
            mAdapter1.notifyDataSetChanged();
            mAdapter2.notifyDataSetChanged();
            xz_size.setText("已选频道 "+c_beans.size()+"/3");
            //刷新上方
            upRY();
        }

        @Override
        public void adapterItemClick(int position) {
            // The cap is checked before adding. With three channels selected a tap only shows the
            // tip; with two it goes ahead and makes three.
            if (c_beans.size()>=3){
                ActivityUtil.showTip(CreateVideoActivity.this,"最多可以选择3个频道");
                return;
            }
            // Same order as above: the item is appended to c_beans first, then removed from
            // n_beans at that position, so the indices stay valid.
            c_beans.add(n_beans.get(position));
            n_beans.remove(position);
            mAdapter2.notifyDataSetChanged();
            mAdapter1.notifyDataSetChanged();
            xz_size.setText("已选频道 "+c_beans.size()+"/3");
            //刷新上方
            upRY();

        }
    }

    /*
上传图片
 */

    private void uploadImg(String path) {
        // A blank or whitespace-only path is ignored before any compression or upload.
        if (path.trim().equals("")) {
            return;
        }
        // The compressed copy is what gets uploaded. The two sizes below are only logged.
        String compressImage = ImgBitmapUtil.compressImage(path);
        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(compressImage, 3);
        double fileOrFilesSize5 = FileSizeUtil.getFileOrFilesSize(path, 3);
        Log.e("进度", fileOrFilesSize5 + "进度大小" + fileOrFilesSize);
        File file = new File(compressImage);
        String name = file.getName();
        // Takes the text after the last dot: "a.jpg" gives "jpg", so the part type is
        // "multipart/jpg". A name with no dot gives lastIndexOf -1, so the whole name is used.
        String substring = name.substring(name.lastIndexOf(".") + 1, file.getName().length());
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/" + substring),
                file);
        // The form field is named "file" and sent with an empty filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                "", requestFile);
        // Uses a Retrofit Call with enqueue rather than the Rx chain used by the other requests.
        // Success and failure come back through BaseCallBack.
        mRxService.createStringApi(UserApi.class)
                .upload(part)
                .enqueue(new BaseCallBack<String>(this, null) {

                    @Override
                    public void onHandleSuccess(String mObject) {
                        try {
                            JsonParser jsonParser = new JsonParser();
                            JsonObject mJsonObject = jsonParser.parse(mObject).getAsJsonObject();
                            int code = mJsonObject.get("code").getAsInt();
                            // data is read before the code check, and any parse or type error is
                            // caught below, which tells the user and leaves the cover unchanged.
                            String img = mJsonObject.get("data").getAsString();
                            // The new cover is shown, and imgUrl changes only on code 10000, so a
                            // later publish or save sends the uploaded URL.
                            if (code == 10000) {
                                Glide.with(videoplayer.thumbImageView)
                                        .setDefaultRequestOptions(options)
                                        .load(img)
                                        .into(videoplayer.thumbImageView);
                                imgUrl = img;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(CreateVideoActivity.this, "上传图片失败");
                        }
                    }

                    // Closes the callback's progress dialog when it is showing, then tells the
                    // user the upload failed.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (getmDialog() != null && getmDialog().isShowing()) {
                            getmDialog().cancel();
                        }
                        ToastUtil.showToast(CreateVideoActivity.this, "上传图片失败");
                        return;
                    }
                });


    }
    /*
返回提示框
 */

    private void savaVd() {
        // The cancel button closes the prompt and leaves without saving. The delet button,
        // relabelled "保存", saves a draft, and the screen closes only if that save returns code
        // 10000.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View mView = inflater.inflate(R.layout.delete_alter_layout, null);
        dialog.setView(mView);
        mView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        TextView mButton1 = mView.findViewById(R.id.delet);
        TextView mTextView = mView.findViewById(R.id.tittle);
        mTextView.setText("是否保存视频草稿保存");
        mButton1.setText("保存");
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVideoDraft();  //草稿
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The back key opens the save prompt instead of passing to super.onKeyDown. Every other key
     * keeps its default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            savaVd();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    //保存视频草稿
    private void saveVideoDraft() {
        // Builds the same fields as addVideo but without the title, type or channel checks, so an
        // empty title or no channels are sent as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("title", etContent.getText().toString());
        map.put("videoUrl", videourl);
        map.put("duration", duration);
        map.put("imgUrl", imgUrl);
        map.put("dynamicType", checkYc.isChecked() ? 0 : 1);
        if (id > 0) {
            //是否是编辑草稿
            map.put("editType", editType);
            map.put("id", id);
        }
        //提交的对象
        Map<String, Object> mapAll = new HashMap<>();
        // Chooses the same wrapper keys as addVideo: videoUpdateVo/channels when id is positive,
        // video/list otherwise.
        if (id > 0) {
            mapAll.put("videoUpdateVo", map);
            mapAll.put("channels", c_beans);
        } else {
            mapAll.put("video", map);
            mapAll.put("list", c_beans);
        }
        String json = new Gson().toJson(mapAll);

        // Goes to the saveVideoDraft endpoint, and the reply is handled the same way as a publish:
        // the message is always shown, and code 10000 finishes the screen and posts the refresh
        // event.
        mRxService.createStringApi(HomeApi.class)
                .saveVideoDraft(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String mObject) {
                        Log.e("发布", "返回" + mObject);
                        JsonParser jsonParser = new JsonParser();
                        JsonObject mJsonObject = jsonParser.parse(mObject).getAsJsonObject();
                        int code = mJsonObject.get("code").getAsInt();
                        String mMessage = mJsonObject.get("msg").getAsString();
                        ActivityUtil.showTip(CreateVideoActivity.this, "" + mMessage);
                        if (code == 10000) {
                            finish();
                            evenUPdata();
                        }
                    }
                });


    }
}
