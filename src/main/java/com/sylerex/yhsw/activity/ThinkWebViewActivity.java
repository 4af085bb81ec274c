/*
 * Hosts a JS-bridge WebView that loads a URL passed in the launching intent, hands the page the
 * signed-in user's token, name and id as JSON, and lets the page close the screen or ask other
 * screens to refresh through EventBus. When the page opens a file input, MyWebChromeClient calls
 * back into this activity, which stores the pending ValueCallback and opens the EasyPhotos album.
 * onActivityResult then delivers the chosen file URIs to whichever callback is pending and clears
 * it, so each request is answered once. initWebView must run after the view is found, and it sets
 * up the page and then registers the bridge handlers.
 */
package com.sylerex.yhsw.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.webviewUtil.photo.MyWebChromeClient;
import com.sylerex.yhsw.activity.webviewUtil.photo.interfaze.OpenFileChooserCallBack;
import com.sylerex.yhsw.activity.webviewUtil.photo.utils.CommonUtils;
import com.sylerex.yhsw.activity.webviewUtil.photo.utils.FileUtil;
import com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission.PermissionCallback;
import com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission.PermissionDialogUtil;
import com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission.PermissionSystemSettingCallback;
import com.sylerex.yhsw.activity.webviewUtil.photo.utils.permission.PermissionUtil;
import com.sylerex.yhsw.activity.webviewUtil.photo.widget.PromptDialog;
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.db.MyUserData;
import com.sylerex.yhsw.userinfor.data.UserDataBean;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.GlideEngine;
import com.sylerex.yhsw.util.SharedPreferenceUtil;
import com.sylerex.yhsw.util.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Passed as the OpenFileChooserCallBack to MyWebChromeClient in initWebView, so file input
 * requests from the page arrive in the two openFileChooser methods below.
 */
public class ThinkWebViewActivity extends AppCompatActivity implements OpenFileChooserCallBack {
    private Intent mSourceIntent;
    private BridgeWebView webView;
    /**
     * Single-file callback for the older chooser path; set in openFileChooserCallBack and nulled
     * after its one delivery in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-file callback; set in openFileChooser5CallBack and nulled after delivery or cancel, so
     * a stale callback is never answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Target file for a camera shot, created fresh in gotoCamera; photoUri is the URI handed to
     * the camera app for it.
     */
    private File tempFile;

    /**
     * Only read in onBackPressed, where a showing dialog takes the back press instead of closing
     * the screen.
     */
    private PromptDialog promptDialog;
    private Uri photoUri;
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1111;
    private static final int REQUEST_CODE_TAKE_CAMERA = 0x2222;
    private final int CAMERA_ID = 1;
    private final int ALBUM_ID = 2;
    private final int CANCEL_ID = 3;
    /**
     * Defaults to empty so the equals checks in the isNeedRefresh handler work even when
     * initWebView returns early or the bundle lacks the key.
     */
    private String channelName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, and webView must be non-null before
        // initWebView touches its settings.
        setContentView(R.layout.activity_think_web_view);
        webView = findViewById(R.id.brigwebview);
        setStatusBarColor(this, R.color.white_1);
        initWebView();
    }
    /**
     * statusColor is a color resource id, resolved through getResources, not an ARGB value.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Clearing the translucent flag and adding the bar-background flag are both needed before
        // setStatusBarColor has any effect on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = activity.getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
        // Runs on every API level, outside the version check.
        StatusBarUtil.setLightStatusBar(activity,true,false);
    }
    /**
     * Sends user info to the page and registers the handlers the page can call back. With no user
     * data it shows a tip and still sends the empty map, which Gson turns into "{}".
     */
    private void callHandler() {

        Map<String, Object> userInfo = new HashMap<String, Object>();
        String sessionKey = SharedPreferenceUtil.getString(this, "sessionKey");
        UserDataBean userben = MyUserData.getInstance().getUserben();
        if (userben==null){
            ActivityUtil.showTip(this,"你未登录");
        }else{
            String nickName = userben.getData().getNickName();
            // Keys token, name and userid are what the page receives; token and userid come from
            // shared preferences, name from the in-memory user bean.
            userInfo.put("token",sessionKey);
            userInfo.put("name",nickName);
            userInfo.put("userid",SharedPreferenceUtil.getString(this,"userid"));
        }


        Gson gson = new Gson();
        String data = gson.toJson(userInfo);
        Log.e("TAG",data);
        // Calls the page-side handler named "bridegeDemo" with the JSON string; the page's reply
        // is only logged.
        webView.callHandler("bridegeDemo", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("TAG","pageShareMsg---------"+data);
            }
        });
        // When the page calls "back", a fixed string is returned to it before finish closes the
        // activity.
        webView.registerHandler("back", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("张老师人美心善又高大");
                Log.e("TAG","submitFromWeb---------");
                finish();
            }
        });
        // Replies to the page first, then posts a refresh event keyed by channelName: one of two
        // channel names maps to each event string, and any other value posts nothing.
        webView.registerHandler("isNeedRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("Refresh_idea");
                if (channelName.equals("想法")){
                    Log.e("TAG","想法submitFromWeb---------");
                    EventBus.getDefault().post(new MessageEvent("isneedrefresh_think"));
                }else if (channelName.equals("草稿")){
                    EventBus.getDefault().post(new MessageEvent("isneedrefresh_EditText"));
                }


            }
        });

    }
    public void initWebView() {
        // Reads everything from the "bun" bundle; without it the page is never loaded and no
        // bridge handlers are registered.
        Bundle bundleExtra = getIntent().getBundleExtra("bun");
        if (bundleExtra == null){
            return;
        }
        String url = bundleExtra.getString("url");
        channelName = bundleExtra.getString("channelName", "");

        final WebSettings settings = webView.getSettings();

        // The strict greater-than means API 22 and up; on API 21 mixed content keeps the WebView
        // default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        // Wide viewport plus overview mode make the page lay out at its declared width and zoom
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript and DOM storage are needed for the bridge script and the page's own state.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
        // The chrome client receives this activity so file input requests are routed to
        // openFileChooserCallBack or openFileChooser5CallBack.
        webView.setWebChromeClient(new MyWebChromeClient(this));
        // A BridgeWebViewClient subclass is required for bridge messages to be handled, which is
        // why each override in MyWebViewClient calls super.
        webView.setWebViewClient(new MyWebViewClient(webView));
        callHandler();
    }
    /**
     * Picks an initial zoom percent from screen width in pixels using descending thresholds; for
     * example a width of 600 fails the 650 test, passes the 520 test and gets 300.
     */
    private void setWebViewInitialScale() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth(); //屏幕宽度
        if (screenWidth > 650) {
            webView.setInitialScale(320);
        } else if (screenWidth > 520) {
            webView.setInitialScale(300);
        } else if (screenWidth > 450) {
            webView.setInitialScale(280);
        } else if (screenWidth > 300) {
            webView.setInitialScale(260);
        } else {
            webView.setInitialScale(240);
        }
    }
    /**
     * Every override only delegates to BridgeWebViewClient, keeping its URL interception intact;
     * they serve as hooks for page events.
     */
    private class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> fileChooserCallBack, String acceptType) {
        Log.e("devlog", "openFileChooserCallBack");
        // Only the latest request is kept; a new request replaces any callback still pending.
        this.mUploadMessage = fileChooserCallBack;
        showOptions();
    }

    @Override
    public void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> fileChooserCallBack, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.e("devlog", "openFileChooser5CallBack");
        this.filePathCallback = fileChooserCallBack;
        showOptions();
    }


    /**
     * Answers the pending file callbacks: request 101 comes from showOptions, and cancellation
     * sends null so the page's file input is released and can be used again.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // -1:Activity.RESULT_OK; 0:Activity.RESULT_CANCELED
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {  //DEFAULT REQUESTCODE
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                boolean selectedOriginal = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);//是否选中原图
                Log.e("什么值",resultPhotos.get(0).path+"???");
                // One URI per selected photo, for example three photos give a three-element array
                // of file URIs.
                Uri[] results = new Uri[resultPhotos.size()];

                for (int i = 0; i < resultPhotos.size(); i++) {
                    results[i] = Uri.fromFile(new File(resultPhotos.get(i).path));
                }

                // 使用filePathCallback回调通知网页
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                }
                if (null != mUploadMessage) {
                    // The single-file path can take only one value, so it gets the first
                    // selection.
                    mUploadMessage.onReceiveValue(results[0]);
                    mUploadMessage = null;
                }

            }

        } else if (resultCode == RESULT_CANCELED) {  //选择页面取消返回，需要给网页回调
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }
    /**
     * Opens the EasyPhotos album for up to 9 images, with the camera button placed first and the
     * puzzle and clean menus hidden. The 101 request code must match the check in
     * onActivityResult.
     */
    public void showOptions() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.sylerex.yhsw.fileprovider")
                .setCount(9)//最多可选9张
                .setPuzzleMenu(false)     //不展示拼图按钮
                .setCleanMenu(false)
                .setCameraLocation(0)     //拍照按钮在第一位
                .start(101);
    }
    /**
     * Opens the system image picker through a chooser; its result comes back under
     * REQUEST_CODE_PICK_IMAGE.
     */
    private void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_CODE_PICK_IMAGE);
    }

    private void gotoCamera() {
        String fileName = CommonUtils.getPhotoFileName() + ".jpg";
        // Creates the output file up front so the camera app has a place to write the full-size
        // photo.
        tempFile = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // SDK above M means Android 7.0 and later, where passing a file URI to another app throws,
        // so a FileProvider content URI with write permission is used instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {  //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(ThinkWebViewActivity.this, "com.sylerex.yhsw.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {  //否则使用Uri.fromFile(file)方法获取Uri
            photoUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        startActivityForResult(Intent.createChooser(intent, "拍照"), REQUEST_CODE_TAKE_CAMERA);
    }

    /**
     * Only the multi-file callback is answered with null here; mUploadMessage is left as is.
     */
    private void cancelOperation() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // With the dialog showing, back cancels the pending file request and dismisses the dialog
        // without leaving the screen.
        if (promptDialog != null && promptDialog.isShowing()) {
            cancelOperation();  //取消input 标签操作
            promptDialog.dismiss();
            return;
        }

        super.onBackPressed();
    }

    /**
     * 获取相机权限
     */
    private void cameraPermissionCheck() {
        // If permission is already granted the camera opens at once; if it is denied, a dialog
        // sends the user to system settings, and success opens the camera while failure cancels
        // the file request and shows a tip.
        PermissionUtil.create(this)
                .checkCameraePermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.e("devlog", "onClose onClose");
                        cancelOperation();//取消input 标签操作
                    }

                    @Override
                    public void onFinish(boolean alreadyGranted) {
                        Log.e("devlog", "相机权限判断 onFinish onFinish");
                        if (alreadyGranted) {
                            gotoCamera();
                        }
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.e("devlog", "相机权限判断 onDeny!!!!!!!!!!!!!!!!!!!!!!");
                        //创建框，引导用户手动开启权限
                        PermissionDialogUtil.create(ThinkWebViewActivity.this).startSystemPermissionSetting(
                                getString(R.string.permission_apply),
                                getString(R.string.open_camera_permission_tip),
                                Manifest.permission.CAMERA,
                                new PermissionSystemSettingCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("devlog", "相机权限判断 onSuccess onSuccess");
                                        //保证用户设置，跳转相机照相
                                        gotoCamera();
                                    }

                                    @Override
                                    public void onFail() {
                                        Log.e("devlog", "相机权限判断 onFail onFail");
                                        //用户设置失败
                                        cancelOperation();//取消input 标签操作
                                        ActivityUtil.showTip(ThinkWebViewActivity.this, getString(R.string.not_get_permission));
                                    }
                                });
                    }

                    @Override
                    public void onGuarantee(String permission, int position, boolean isLastAsk) {
                        Log.e("devlog", "onGuarantee onGuarantee lastOne:" + isLastAsk);
                        // The camera opens only after the last permission in the request has been
                        // granted.
                        if (isLastAsk) {
                            gotoCamera();
                        }
                    }
                });
    }

    /**
     * 获取相册权限
     */
    private void photoPermissionCheck() {
        // Same flow as cameraPermissionCheck but ends in gotoPhoto; the check uses
        // WRITE_EXTERNAL_STORAGE while the settings dialog names READ_EXTERNAL_STORAGE.
        PermissionUtil.create(this)
                .checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                    @Override
                    public void onClose() {
                        cancelOperation();  //取消input 标签操作

                    }

                    @Override
                    public void onFinish(boolean alreadyGranted) {
                        if (alreadyGranted) {
                            //跳转相册
                            gotoPhoto();
                        }
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        //创建框，引导用户手动开启权限
                        PermissionDialogUtil.create(ThinkWebViewActivity.this).startSystemPermissionSetting(
                                getString(R.string.permission_apply),
                                getString(R.string.open_photo_permission_tip),
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                new PermissionSystemSettingCallback() {
                                    @Override
                                    public void onSuccess() {
                                        //保证用户设置，跳转相册
                                        gotoPhoto();
                                    }

                                    @Override
                                    public void onFail() {
                                        //用户设置失败
                                        cancelOperation();  //取消input 标签操作
                                        ActivityUtil.showTip(ThinkWebViewActivity.this, getString(R.string.not_get_permission));

                                    }
                                });
                    }

                    @Override
                    public void onGuarantee(String permission, int position, boolean isLastAsk) {
                        // The album opens only after the last permission in the request has been
                        // granted.
                        if (isLastAsk) {
                            //跳转相册
                            gotoPhoto();
                        }
                    }
                });
    }
}
