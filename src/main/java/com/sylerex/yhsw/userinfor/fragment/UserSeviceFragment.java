/*
 * Shows a fixed set of five text labels as tags in a RecyclerView that uses
 * AutoLineFeedLayoutManager. onCreateView inflates fragment_shop_sevise and calls setUI, which
 * builds the label list and attaches a TagAdapter; no request or paging state is involved.
 */
package com.sylerex.yhsw.userinfor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.frag.BaseFragment;
import com.sylerex.yhsw.home.adapter.TagAdapter;
import com.sylerex.yhsw.ui.AutoLineFeedLayoutManager;

import java.util.ArrayList;

public class UserSeviceFragment extends BaseFragment {
    private View inflate;
    private RecyclerView recy1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so no layout params come from the container; setUI finds
        // recy1 through the stored view.
        inflate = inflater.inflate(R.layout.fragment_shop_sevise, null, false);
        setUI();

        return inflate;
    }

    private void setUI() {
        recy1 = inflate.findViewById(R.id.recy1);
        AutoLineFeedLayoutManager manager=new AutoLineFeedLayoutManager();
        // Has RecyclerView let the layout manager measure it from its laid-out items, which
        // matters when the list is sized to wrap its content.
        manager.setAutoMeasureEnabled(true);
        recy1.setLayoutManager(manager);
        // The labels are fixed in code, so changing the shown tags means editing this list.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("秦一田");
        strings.add("秦一亩");
        strings.add("秦一油一由");
        strings.add("秦一由");
        strings.add("秦一甲一由");
        TagAdapter adapter = new TagAdapter(strings, getContext());
        recy1.setAdapter(adapter);
    }

    @Override
    protected void initUI() {

    }
}
