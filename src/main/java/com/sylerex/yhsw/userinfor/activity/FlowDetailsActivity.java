/*
 * Shows the statistics for one published item. initDate reads the string "id" and "type" from the
 * "bun" bundle extra, and produceDataStatistics sends them as "id" and "releaseType". When the
 * response code is 10000, upUI writes the counts into the text views. onViewClicked dispatches by
 * view id: back finishes the activity, shuaxin repeats the request with the same id and type, and
 * wh opens an explanation dialog.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.data.FlowDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FlowDetailsActivity extends BaseActvity {

    ImageView back;
    LinearLayout tittleLl;
    ImageView shuaxin;
    ImageView wh;
    TextView showCount;
    TextView yesterdayShowCount;
    TextView browerCount;
    TextView yesterdayBrowerCount;
    TextView clickRate;
    TextView yesterdayClick;
    TextView commentCount;
    TextView praiseCount;
    TextView shareCount;
    TextView collectionCount;
    private RxService mRxService;
    private FlowDetailsBean.DataBean data;
    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_details);
        ButterKnife.bind(this);
        // The service is created before initDate because the first request, and every later
        // refresh, goes through it.
        mRxService = new RxService(this);
        initDate();
    }

    private void initDate() {
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle == null) {
            return;
        }
       // Bundle.getString returns null for an absent key, and that null is then put into the
       // request body as is.
       id= bundle.getString("id");
       type= bundle.getString("type");
        produceDataStatistics();
    }

    private void produceDataStatistics() {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("releaseType", type);
        mRxService.createObjectApi(HomeApi.class)
                .produceDataStatistics(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FlowDetailsBean>(this) {
                    @Override
                    public void onHandleSuccess(FlowDetailsBean bean) {
                        // Responses with any other code leave the previously shown numbers in
                        // place.
                        if (bean.getCode() == 10000) {
                            upUI(bean);
                        }
                    }
                });
    }

    /**
     * 用返回的统计数据填充各项数量
     */
    private void upUI(FlowDetailsBean bean) {
        // The latest data is kept in a field and replaced on every successful refresh.
        data = bean.getData();
        // Concatenating with "" turns each value into a String, so a numeric count is shown as
        // text and not taken by setText as a resource id.
        showCount.setText("" + data.getShowCount());
        // For example, a value of 12 is shown as "昨日12".
        yesterdayShowCount.setText("昨日" + data.getYesterdayShowCount());
        browerCount.setText("" + data.getBrowerCount());
        yesterdayBrowerCount.setText("昨日" + data.getYesterdayBrowerCount());
        clickRate.setText("" + data.getClickRate());
        yesterdayClick.setText("昨日" + data.getYesterdayClickRate());
        commentCount.setText("" + data.getCommentCount());
        praiseCount.setText("" + data.getPraiseCount());
        shareCount.setText("" + data.getShareCount());
        collectionCount.setText("" + data.getCollectionCount());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shuaxin:
                // A refresh reuses the id and type saved in initDate, so it requests the same item
                // again.
                produceDataStatistics();
                break;
            case R.id.wh:
                Dialog();
                break;
        }
    }

    public void Dialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The transparent window background lets the inflated layout's own background and shape
        // show, instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//透明背景

        // Inflating with a null parent means the root layout parameters in the XML are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.flow_details_alter, null);



        view.findViewById(R.id.comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Since touching outside is disabled below, this button and the back key are the
                // ways to close the dialog.
                dialog.dismiss();
            }
        });


        //点击空白处不可取消dialog
        dialog.setCanceledOnTouchOutside(false);

        dialog.setView(view);
        dialog.show();
    }
}
