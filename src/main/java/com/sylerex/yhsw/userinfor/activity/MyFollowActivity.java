/*
 * Reuses MyFansActivity's list screen for the follow list. After the parent has built the screen,
 * it swaps the title, the empty-state text and the search hint. It then supplies the follow-list
 * request through listCall and row type 0, which the parent uses when loading and drawing rows.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.FindFriendBean;
import com.sylerex.yhsw.http.HomeApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * The users the logged-in user follows: MyFansActivity's screen over the follow list, whose rows
 * offer 取消关注.
 */
public class MyFollowActivity extends MyFansActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the title and empty-state views and edTx only exist once the
        // parent's onCreate has set up the screen.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tittle)).setText("我的关注");
        ((TextView) findViewById(R.id.nothing_tx)).setText("还没有关注");
        edTx.setHint("搜索关注昵称");
    }

    @Override
    protected Observable<FindFriendBean> listCall(HomeApi api, RequestBody body) {
        // The parent passes in the API and the request body; only the endpoint differs from the
        // fans list.
        return api.myFollowList(body);
    }

    @Override
    protected int rowType() {
        return 0;
    }
}
