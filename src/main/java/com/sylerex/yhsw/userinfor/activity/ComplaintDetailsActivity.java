/*
 * Shows the details of one complaint fetched from the server. onCreate inflates the layout and
 * binds the views through ButterKnife, then initData reads an int id from the "bun" bundle extra
 * and requests that complaint. When the response code is 10000, the callback styles five tag text
 * views and fills them with labelled fields. It then fills the picture grid through setIMG and
 * picks a container by state: state 1 shows stateLl, and any other state shows stateListLl with a
 * vertical list of records. The back view calls onViewClicked, which finishes the activity.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.xiaozhiguang.views.TagTextView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.http.BaseObserver;
import com.sylerex.yhsw.http.HomeApi;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.userinfor.adapter.ComplaintContentItemAdapter;
import com.sylerex.yhsw.userinfor.adapter.ComplaintDetailImgAdapter;
import com.sylerex.yhsw.userinfor.data.ComplainInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**投诉
 */
public class ComplaintDetailsActivity extends BaseActvity {
    /**
     * These view fields are package-private so that the generated
     * ComplaintDetailsActivity_ViewBinding can assign them during ButterKnife.bind and set them to
     * null again in unbind.
     */
    ImageView back;
    LinearLayout tittleLl;
    RecyclerView imgRcyv;
    TagTextView content;
    TagTextView dictdescTx;
    TagTextView time;
    LinearLayout stateLl;
    RecyclerView rcyv;
    LinearLayout stateListLl;
    TagTextView zmcl;
    LinearLayout llrc;
    TagTextView tsms;
    private RxService mRxService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. initData runs after binding because its response callback writes to these
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mRxService = new RxService(this);
        Bundle bun = getIntent().getBundleExtra("bun");
        // Without the bundle, no request is made and the screen keeps its layout defaults.
        if (bun == null) {
            return;
        }
        // Bundle.getInt returns 0 when the key is absent, so a bundle without "id" requests
        // complaint 0.
        int id= bun.getInt("id");
        getComplainInfo(id);
    }

    private void getComplainInfo(int id) {
        Map<String, Object> body = new HashMap<>();
        body.put("id",id);
        // The request runs on the IO scheduler, and the result is delivered on the main thread so
        // the callback can touch views directly.
        mRxService.createObjectApi(HomeApi.class)
                . getComplainInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BaseObserver<ComplainInfoBean>(this,null) {
                    @Override
                    public void onHandleSuccess(ComplainInfoBean bean) {
                        // Responses with any other code leave the screen unchanged.
                        if (bean.getCode()==10000){
                            dictdescTx .setTagTextSize(16); //设置字体大小
                            dictdescTx .setTagTextColor("#282828"); //设置字体颜色
                            dictdescTx.setTagsBackgroundStyle(R.drawable.bg_white_line0);

                            content .setTagTextSize(16); //设置字体大小
                            content .setTagTextColor("#282828"); //设置字体颜色
                            content.setTagsBackgroundStyle(R.drawable.bg_white_line0);

                            time .setTagTextSize(16); //设置字体大小
                            time .setTagTextColor("#282828"); //设置字体颜色
                            time.setTagsBackgroundStyle(R.drawable.bg_white_line0);

                            tsms .setTagTextSize(16); //设置字体大小
                            tsms .setTagTextColor("#282828"); //设置字体颜色
                            tsms.setTagsBackgroundStyle(R.drawable.bg_white_line0);


                            zmcl .setTagTextSize(16); //设置字体大小
                            zmcl .setTagTextColor("#282828"); //设置字体颜色
                            zmcl.setTagsBackgroundStyle(R.drawable.bg_white_line0);

                            // For example, type name "A" and content "B" show as the tag "A："
                            // followed by the content "B".
                            content.setSingleTagAndContent(bean.getData().getComplainTypeName()+"：",
                                    bean.getData().getComplainContent());

                            // A null reason is shown as blank content rather than being
                            // concatenated into the text.
                            if(bean.getData().getReasonName()!=null){
                                dictdescTx.setSingleTagAndContent("投诉理由: ",
                                        bean.getData().getReasonName()+" ");
                            }else {
                                dictdescTx.setSingleTagAndContent("投诉理由: ",
                                        " ");
                            }

                            tsms.setSingleTagAndContent("投诉描述: ",
                                    bean.getData().getContent()+" ");
                            time.setSingleTagAndContent("投诉时间: ",
                                    bean.getData().getCreateTime()+" ");
                            // This label has blank content; the proof pictures themselves appear
                            // in imgRcyv, which setIMG fills.
                            zmcl.setSingleTagAndContent("证明材料: ",
                                    " ");
                            setIMG(bean);
                            // State 1 hides the record list entirely. Every other state shows the
                            // list and hides stateLl.
                            if (bean.getData().getState()==1){
                                stateLl.setVisibility(View.VISIBLE);
                                stateListLl.setVisibility(View.GONE);
                            }else {
 stateLl.setVisibility(View.GONE);
                                stateListLl.setVisibility(View.VISIBLE);
                                // A new adapter and layout manager are created on every successful
                                // response, which replaces any list shown before.
                                ComplaintContentItemAdapter adapter =new ComplaintContentItemAdapter(bean.getData().getRecordList(),ComplaintDetailsActivity.this);
                                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ComplaintDetailsActivity.this,LinearLayoutManager.VERTICAL,false);
                                rcyv.setLayoutManager(linearLayoutManager);
                                rcyv.setAdapter(adapter);
                            }
                        }
                    }
                });
    }

    /**
     * llrc is shown only for a non-null, non-empty picture list. The grid adapter is set in both
     * cases, with the list passed as is, and lays the pictures out in 3 columns.
     */
    private void setIMG(ComplainInfoBean bean) {
        if (bean.getData().getPictureList()!=null&&bean.getData().getPictureList().size()>0){
            llrc.setVisibility(View.VISIBLE);
        }else {
            llrc.setVisibility(View.GONE);
        }
        ComplaintDetailImgAdapter imgAdapter = new ComplaintDetailImgAdapter(bean.getData().getPictureList(),this);
        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        imgRcyv.setLayoutManager(layoutManager);
        imgRcyv.setAdapter(imgAdapter);
    }

    /**
     * Called from the binding class when the back view is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
