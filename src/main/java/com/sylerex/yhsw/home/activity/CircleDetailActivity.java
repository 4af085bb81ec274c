/*
 * Shows one tax topic: the int "type" in the Intent's "bun" bundle picks both the title from
 * TITLES and the question list from QuestionData, which QuestionitemAdapter then shows in a
 * RecyclerView.
 */
package com.sylerex.yhsw.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BaseActvity;
import com.sylerex.yhsw.home.Data.QuestionData;
import com.sylerex.yhsw.home.adapter.QuestionitemAdapter;

import java.util.List;

/**
 * 财税圈话题详情：bun 里的 type（0..5）选出话题的问答列表。
 */
public class CircleDetailActivity extends BaseActvity {

    /**
     * Indexed by type, so entry i must name the topic whose list questions(i) returns; reordering
     * one without the other mismatches title and list.
     */
    private static final String[] TITLES = {"个人所得税", "增值税", "企业所得税", "土地增值税", "印花税", "房产税"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        initUI();
    }

    private void initUI() {
        // The Intent must carry the "bun" bundle, since getInt is called on the result directly.
        int type = getIntent().getBundleExtra("bun").getInt("type");
        ((TextView) findViewById(R.id.tittletx)).setText(TITLES[type]);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcyv = findViewById(R.id.rcyv);
        // A vertical list; the adapter gets the whole question list at once.
        rcyv.setLayoutManager(new LinearLayoutManager(this));
        rcyv.setAdapter(new QuestionitemAdapter(this, questions(type)));
    }

    private List<QuestionData.Bean> questions(int type) {
        QuestionData data = QuestionData.getInstance();
        // Types 1 to 5 map to their own lists; type 0 falls to the default branch.
        switch (type) {
            case 1:
                return data.ListAddedValueData();
            case 2:
                return data.ListCompany();
            case 3:
                return data.ListLand();
            case 4:
                return data.ListStamps();
            case 5:
                return data.ListHouse();
            default:
                return data.ListindividualData();
        }
    }
}
