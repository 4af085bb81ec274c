/*
 * Builds a screen with a clickable image, a clickable row and a two-column grid of sample entries.
 * initUI finds these views in the inflated layout, registers the fragment as their click listener
 * and fills the grid through FinanceCircleAdapter. onClick branches on the clicked view's id. The
 * image opens WebViewActivity with a title and an address. The row starts MycircleActivity through
 * ActivityUtil.
 */
package com.sylerex.yhsw.home.fragenmt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.frag.BaseFragment;
import com.sylerex.yhsw.home.activity.MycircleActivity;
import com.sylerex.yhsw.home.adapter.FinanceCircleAdapter;
import com.sylerex.yhsw.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class FinanceCircleFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // With a null root and false, the layout_ attributes on the XML root are not applied,
        // because there is no parent to build layout params from.
        return inflater.inflate(R.layout.financecircle_fragment_layout,null,false);
    }
    @Override
    protected void initUI() {

        ImageView imgtheme=(ImageView)findViewById(R.id.theimg);
        LinearLayout circle_ll=(LinearLayout)findViewById(R.id.circle_ll);

        imgtheme.setOnClickListener(this);
        circle_ll.setOnClickListener(this);


        RecyclerView reccy=(RecyclerView)findViewById(R.id.rcyv);
        // Span count 2: the six entries fill three rows of two.
        reccy.setLayoutManager(new GridLayoutManager(getContext(),2));
        List<String>  newlist=new ArrayList<>();
        // Adds six copies of the same text, so every grid cell shows identical content.
        for(int i=0;i<6;i++){
            newlist.add("详细税收科普1");
        }

        reccy.setAdapter(new FinanceCircleAdapter(newlist,getContext()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.theimg:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // Title and address travel in a nested Bundle stored under the extra key "bun",
                // not as direct extras, so the receiving activity has to unpack that Bundle using
                // the keys spelled exactly as here.
                Bundle bundle = new Bundle();
                bundle.putString("tittle", "");
                bundle.putString("url", "https://mp.weixin.qq.com/s/T_mOX00MAoI7f1B8D7RCTQ");
                intent.putExtra("bun", bundle);
                getContext().startActivity(intent);
                break;
            case R.id.circle_ll:
                // Any click on an id other than these two matches no case and does nothing.
                ActivityUtil.start(getContext(),MycircleActivity.class,false);
                break;
        }
    }
}
