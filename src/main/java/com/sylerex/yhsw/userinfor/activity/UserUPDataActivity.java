/*
 * Lets the user edit one profile value (a nickname, a description or a company name), chosen by an
 * int "type" of 1, 2 or 3 read from the intent's "bun" bundle. onCreate binds the views first,
 * then initUI prefills them from the cached user data, sets the hint and title for the chosen type
 * and keeps a character counter current. onViewClicked rejects empty input and calls the matching
 * request method. Each request runs on the io scheduler and handles its JSON reply on the main
 * thread: it shows the server's msg, and on code 10000 it posts an "updata" MessageEvent to
 * EventBus and finishes.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.db.MyUserData;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.userinfor.data.UserDataBean;
import com.sylerex.yhsw.util.ActivityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserUPDataActivity extends BaseActvity {

    /**
     * Package-private so the binding class can assign these views; they stay null until
     * ButterKnife.bind runs.
     */
    ImageView back;
    EditText et;
    TextView tx;
    TextView comit;
    TextView titleTx;
    LinearLayout nameLl;
    EditText jianjie;

    /**
     * Created in initUI before the bundle check, so it exists for every request method even when
     * initUI returns early.
     */
    private RxService mRxService;

    /**
     * Stays 0 when no bundle is passed; no branch in onViewClicked matches 0, so comit then does
     * nothing.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_updata);
        // Binding must come before initUI, because initUI reads and configures the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // When no cached user data exists, both inputs stay empty and the counter keeps its layout
        // text.
        UserDataBean userBen= MyUserData.getInstance().getUserben();
        if(userBen!=null){
            jianjie.setText(userBen.getData().getDescription());
            et.setText(userBen.getData().getNickName());
            // The counter shows the current length over 10, e.g. "Tom" gives "3/10"; the limit is
            // only displayed here and never enforced.
            tx.setText(et.getText().length() +"/10");

        }
        mRxService = new RxService(this);
        Bundle bundle=getIntent().getBundleExtra("bun");
        if (bundle==null){
            // Returning here also skips the text watcher and editor-action listeners below, so the
            // counter no longer updates while typing.
            return;
        }
        type=bundle.getInt("type");
        if (type==1){
            et.setHint( "一周只能修改一次昵称~");
            titleTx.setText( "修改昵称");
        }else if (type==3){
            et.setHint( "请输入公司名称");
            titleTx.setText( "修改公司信息");
            if(userBen!=null){
                // For type 3, the nickname prefill is replaced by the company name and the counter
                // is recomputed for the new text.
                et.setText(userBen.getData().getOriginName());
                tx.setText(et.getText().length() +"/10");
            }

        }else if (type==2){
            // Type 2 hides the name row and edits jianjie instead; et keeps its prefilled text but
            // is not read on submit.
            nameLl.setVisibility(View.GONE);
            jianjie.setVisibility(View.VISIBLE);
            titleTx .setText( "修改简介");
        }
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit of et only; edits to jianjie do not update this
                // counter.
                tx.setText( et.getText().length() +"/10");
            }
        });

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes key events for Enter, so Enter does not reach the field;
                // actions arriving without a KeyEvent fall through to default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        jianjie.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    /**
     * Reached from the binding's click listeners for back and comit, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comit:
                if (type==1){
                    // isEmpty checks only length, so input made only of spaces still passes and is
                    // sent.
                    if (et.getText().toString().isEmpty()){
                        ActivityUtil.showTip( this,"内容不能为空");
                        return;
                    }
                    changeName(et.getText().toString());
                }else if (type==2){
                    if (jianjie.getText().toString().isEmpty()){
                        ActivityUtil.showTip( this,"内容不能为空");
                        return;
                    }
                    changeDescription(jianjie.getText().toString());
                }else if (type==3){
                    if (et.getText().toString().isEmpty()){
                        ActivityUtil.showTip( this,"内容不能为空");
                        return;
                    }
                    changeOriginName(et.getText().toString());
                }
                break;
        }
    }

    /**
     * 修改昵称
     */
    private void changeName(String s) {
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", s);
        // Logs the submitted nickname with an "s" appended to the value.
        Log.e("ssnickName", s+"s");
        mRxService.createStringApi(UserApi.class).changeName(params)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        // The reply must be a JSON object with an int "code" and a string "msg";
                        // msg is shown whether or not the update succeeded.
                        JsonObject json = new JsonParser().parse( response ).getAsJsonObject();
                        int code = json.get( "code" ).getAsInt();
                        String msg = json.get( "msg" ).getAsString();
                        ActivityUtil.showTip(UserUPDataActivity.this,""+msg);
                        // Only code 10000 counts as success; then EventBus subscribers receive
                        // "updata" before this screen closes.
                        if(code==10000){
                            EventBus.getDefault().post(new MessageEvent( "updata" ));
                            finish();
                        }
                    }
                });

    }

    /**
     * 修改简介
     */
    private void changeDescription(String s) {
        Map<String, Object> params = new HashMap<>();
        params.put("description", s);
        mRxService.createStringApi(UserApi.class).changeDescription(params)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonObject json = new JsonParser().parse( response ).getAsJsonObject();
                        int code = json.get( "code" ).getAsInt();
                        String msg = json.get( "msg" ).getAsString();
                        ActivityUtil.showTip(UserUPDataActivity.this,""+msg);
                        if(code==10000){
                            EventBus.getDefault().post(new MessageEvent( "updata" ));
                            finish();
                        }
                    }
                });

    }

    /**
     * Unlike the other two requests, this one sends its value as a JSON body built with Gson, e.g.
     * {"originName":"Acme"}.
     */
    private void changeOriginName(String s) {
        Map<String, String> params = new HashMap<>();
        params.put("originName", s);
        String body= new Gson().toJson(params);
        // The body is sent with a fixed JSON UTF-8 content type; the reply is handled the same way
        // as in the other two requests.
        mRxService.createStringApi(UserApi.class)
                .changeOriginName(RequestBody .create(MediaType.parse( "application/json;charset=UTF-8" ),body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonObject json = new JsonParser().parse( response ).getAsJsonObject();
                        int code = json.get( "code" ).getAsInt();
                        String msg = json.get( "msg" ).getAsString();
                        ActivityUtil.showTip(UserUPDataActivity.this,""+msg);
                        if(code==10000){
                            EventBus.getDefault().post(new MessageEvent( "updata" ));
                            finish();
                        }
                    }
                });
    }
}
