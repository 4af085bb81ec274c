/*
 * Inflates fragment_mine as its view and adds no setup of its own. Its initUI is empty, so the
 * base class hook does nothing for this screen.
 */
package com.sylerex.yhsw.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.yhsw.R;

public class MineFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, null, false);

    }

    @Override
    protected void initUI() {

    }
}
