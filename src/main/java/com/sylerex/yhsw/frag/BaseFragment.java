/*
 * Gives every tab fragment one setup hook, initUI, which runs once the host activity has been
 * created. It also offers helpers that look up views and the application object through that
 * activity.
 */
package com.sylerex.yhsw.frag;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sylerex.yhsw.MyApplication;

public abstract class BaseFragment extends Fragment {


    protected abstract void initUI();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();
    }

    /**
     * Searches the whole activity layout, not only this fragment's view, and needs the fragment to
     * be attached, since getActivity() is null otherwise.
     */
    public View findViewById(int id) {
        return getActivity().findViewById(id);
    }

    public MyApplication getApplication() {
        return (MyApplication) getActivity().getApplication();
    }


}
