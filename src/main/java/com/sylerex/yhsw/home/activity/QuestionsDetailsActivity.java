/*
 * Shows a question and its answer taken from the starting Intent, with fixed avatar images. A tap
 * on back closes the screen, and a tap on jgz turns that label into a grey followed state.
 */
package com.sylerex.yhsw.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;

public class QuestionsDetailsActivity extends BaseActvity {
    TextView quetx2;
    TextView jgz;
    TextView back;
    TextView quetx;
    NiceImageView qHead;
    TextView answerTx;
    NiceImageView aHaed;
    TextView tittletx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_details);
        // Binding must follow setContentView, because the generated binding looks views up in that
        // layout. It must also come before initData, which writes into those views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // Without the bun bundle the text views keep whatever the layout defines; when it is
        // present, the same question string fills both quetx and quetx2.
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle==null)return;

        String ques = bundle.getString("question");
        String ans = bundle.getString("answer");
        quetx.setText(ques);
        quetx2.setText(ques);
        answerTx.setText(ans);
        Glide.with(this).load(R.mipmap.headman).into(qHead);
        Glide.with(this).load(R.mipmap.headwomen).into(aHaed);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The change is one-way: nothing here restores the original label, colour or
            // background.
            case R.id.jgz:
                jgz.setText("已关注");
                jgz.setTextColor(Color.parseColor("#808080"));
                jgz.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_radius45));
                break;
        }
    }
}
