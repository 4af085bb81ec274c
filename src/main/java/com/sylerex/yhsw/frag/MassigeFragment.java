/*
 * Inflates fragment_massige as its view and adds no setup of its own. Its initUI is empty, so the
 * base class hook does nothing for this tab.
 */
package com.sylerex.yhsw.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.yhsw.R;

public class MassigeFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_massige, null, false);

    }

    @Override
    protected void initUI() {

    }
}
