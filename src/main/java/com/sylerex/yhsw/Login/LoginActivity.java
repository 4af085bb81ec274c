/*
 * Logs the user in with account and password, then loads the profile and opens channel selection.
 * login checks both fields and sends them through MyApi. A reply with code 10000 stores sessionKey
 * and userid in shared preferences and only then starts getMyInfo. getMyInfo stores the profile in
 * MyUserData when its own code is 10000, and moves on to SelectChannelActivity either way. The two
 * requests run one after the other: the second starts from the first's success handler.
 */
package com.sylerex.yhsw.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylerex.yhsw.Login.actvity.SelectChannelActivity;
import com.sylerex.yhsw.MyData;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.db.MyUserData;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.MyApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.http.UserApi;
import com.sylerex.yhsw.userinfor.data.UserDataBean;
import com.sylerex.yhsw.util.ActivityUtil;
import com.sylerex.yhsw.util.JsonUtil;
import com.sylerex.yhsw.util.SharedPreferenceUtil;
import com.sylerex.yhsw.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：账号密码登录，保存 sessionKey 与 userid，读取个人资料后进入频道选择。
 */
public class LoginActivity extends BaseActvity {

    /**
     * The two input fields are read and trimmed again at each login attempt.
     */
    private EditText account;
    private EditText password;
    private RxService mRxService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Built once per screen and used by both requests; the login reply is handled as a MyData
        // object, the profile reply as a raw string.
        mRxService = new RxService(this);
        account = findViewById(R.id.account);
        password = findViewById(R.id.password);
        ((TextView) findViewById(R.id.tittletx)).setText("登录");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * Trimming comes first, so a field holding only spaces, e.g. "   ", becomes "" and gets the
     * toast, and no request is sent.
     */
    private void login() {
        String name = account.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.showToast(this, "请输入账号");
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account", name);
        map.put("password", pwd);
        // subscribeOn runs the network call on an io thread; observeOn brings the reply back to
        // the main thread, where the toast and the preference writes below run.
        mRxService.createObjectApi(MyApi.class).login(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyData>(this) {
                    @Override
                    public void onHandleSuccess(MyData data) {
                        // Any other code shows the server's msg and leaves the user on this
                        // screen.
                        if (data.getCode() == 10000) {
                            SharedPreferenceUtil.putString(LoginActivity.this, "sessionKey", data.getData().getSessionKey());
                            SharedPreferenceUtil.putString(LoginActivity.this, "userid", data.getData().getUserId());
                            // Called only after both values are written, so the profile request
                            // starts with them already stored.
                            getMyInfo();
                        } else {
                            ToastUtil.showToast(LoginActivity.this, data.getMsg());
                        }
                    }
                });
    }

    private void getMyInfo() {
        // The request carries an empty parameter map, so it adds no fields of its own.
        mRxService.createStringApi(UserApi.class).getMyInfo(new HashMap<String, Object>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                        // Only code 10000 replaces the stored profile, parsing the whole reply
                        // text again into UserDataBean; any other code leaves MyUserData as it
                        // was.
                        if (jsonObject.get("code").getAsInt() == 10000) {
                            MyUserData.getInstance().setUserben(JsonUtil.parseJson(response, UserDataBean.class));
                        }
                        // Runs whatever the code was, so channel selection opens even when no
                        // profile was stored.
                        ActivityUtil.start(LoginActivity.this, SelectChannelActivity.class, true);
                    }
                });
    }
}
