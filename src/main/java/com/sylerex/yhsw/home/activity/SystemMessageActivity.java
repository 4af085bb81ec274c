/*
 * Shows one system message whose id arrives in the "bun" bundle extra. initData reads the id and
 * calls getSystemMessage, which fetches the message off the main thread. On the main thread, it
 * fills in the title, HTML content and issue time. Without the bundle, no request is made and the
 * views keep their layout contents.
 */
package com.sylerex.yhsw.home.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.Data.SystemMessageBean;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageActivity extends BaseActvity {


    ImageView back;
    TextView tittletx;
    TextView content;
    TextView time;
    private RxService mRxService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mRxService = new RxService(this);
        Bundle bun = getIntent().getBundleExtra("bun");
        // A missing bundle returns early; getInt on a bundle without "id" would give 0.
        if (bun == null) {
            return;
        }
        int id = bun.getInt("id");
        getSystemMessage(id);
    }

    private void getSystemMessage(int id) {

        Map<String, Object> map=new HashMap<>();
        // The id is sent as a map parameter rather than a JSON body.
        map.put("id",id);

        mRxService.createObjectApi(HomeApi.class).getSystemMessage(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<SystemMessageBean>(this) {
                    @Override
                    public void onHandleSuccess(SystemMessageBean bean) {
                        // Views are filled only when the code equals 10000; any other code leaves
                        // the screen unchanged.
                        if (bean.getCode() == 10000) {

                            tittletx.setText(bean.getData().getTitle());
                            // Html.fromHtml turns the HTML content into styled text before it is
                            // shown.
                            content.setText(Html.fromHtml(bean.getData().getContent()));
                            time.setText(bean.getData().getIssueTime());
                        }
                    }
                });

    }

    public void onViewClicked() {
        finish();
    }
}
