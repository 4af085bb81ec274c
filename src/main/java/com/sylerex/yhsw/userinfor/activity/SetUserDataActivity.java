/*
 * Profile edit screen. It registers itself on the default EventBus in onCreate and unregisters in
 * onDestroy, so it only hears events while it exists. onCreate fills the three rows from the
 * MyUserData cache through setUI. A row tap opens the editor with its type. When an "updata" event
 * arrives, getMyInfo fetches the profile on the io thread and handles the reply on the main
 * thread. The reply replaces the cache, setUI runs again, and the activity notifies the profile
 * screen.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.sylerex.yhsw.util.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑资料: the nickname, introduction and company rows show the cached MyUserData and open
 * UserUPDataActivity with type 1, 2 or 3. After an edit ("updata") the profile is loaded again into
 * MyUserData and "set_user_data" tells the profile screen.
 */
public class SetUserDataActivity extends BaseActvity implements View.OnClickListener {
    private TextView nameTx;
    private TextView descriptionTx;
    private TextView companyTx;
    /**
     * Created in onCreate; getMyInfo uses it to build the API.
     */
    private RxService mRxService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_data);
        // EventBus throws if the same subscriber registers twice, so the registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRxService = new RxService(this);
        nameTx = findViewById(R.id.name_tx);
        descriptionTx = findViewById(R.id.description_tx);
        companyTx = findViewById(R.id.company_tx);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.name_ll).setOnClickListener(this);
        findViewById(R.id.description_ll).setOnClickListener(this);
        findViewById(R.id.company_ll).setOnClickListener(this);
        // Shows whatever is cached at this moment. The rows refresh again only after a successful
        // getMyInfo.
        setUI();
    }

    private void setUI() {
        UserDataBean userben = MyUserData.getInstance().getUserben();
        // With no cached profile, the rows keep the text from the layout. When a profile is
        // cached, its data is read without a null check.
        if (userben != null) {
            nameTx.setText(userben.getData().getNickName());
            descriptionTx.setText(userben.getData().getDescription());
            companyTx.setText(userben.getData().getOriginName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.name_ll:
                startUpdata(1);
                break;
            case R.id.description_ll:
                startUpdata(2);
                break;
            case R.id.company_ll:
                startUpdata(3);
                break;
        }
    }

    /**
     * The editor receives the type (1 nickname, 2 introduction, 3 company) inside the "bun" bundle
     * under "type", the same layout MyCollectActivity reads.
     */
    private void startUpdata(int type) {
        Intent intent = new Intent(this, UserUPDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtra("bun", bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Any message other than "updata", including this screen's own "set_user_data", is
        // ignored, so posting below does not set off another fetch.
        if (event.getMessage().equals("updata")) {
            getMyInfo();
        }
    }

    /**
     * 重新获取自己的资料
     */
    private void getMyInfo() {
        // Sends an empty parameter map. The reply comes back as a raw String so that its code can
        // be checked before Gson builds a UserDataBean.
        mRxService.createStringApi(UserApi.class).getMyInfo(new HashMap<String, Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onHandleSuccess(String response) {
                        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                        // Only code 10000 updates anything. Any other code leaves the cache, the
                        // rows and other screens unchanged.
                        if (jsonObject.get("code").getAsInt() == 10000) {
                            MyUserData.getInstance().setUserben(JsonUtil.parseJson(response, UserDataBean.class));
                            setUI();
                            // Posted after the cache is replaced, so a screen reacting to
                            // "set_user_data" reads the new profile from MyUserData.
                            EventBus.getDefault().post(new MessageEvent("set_user_data"));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus no longer holds or calls this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
