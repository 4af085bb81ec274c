/*
 * Tests of the home feed screens: a channel's article list in ItemFragment with paging, refresh
 * and its empty panel, the follow channel's row of hot users, the two-column VideoFragment,
 * FindFragment's article list and the find-friends list in AttentionActivity. Fragments run inside
 * a plain FragmentActivity through AppHarness.host, with a Bundle of arguments. Loading is driven
 * by pulls on refreshLayout: a negative dy dragged from the bottom asks for the next page, a
 * positive dy dragged from the top reloads the first page. Several tests replace a server route
 * with BackendServer.ok(null) to check how a screen handles a successful reply that has no data.
 */
package com.sylerex.yhsw.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.db.MessageEvent;
import com.sylerex.yhsw.home.activity.AttentionActivity;
import com.sylerex.yhsw.home.fragenmt.FindFragment;
import com.sylerex.yhsw.home.fragenmt.ItemFragment;
import com.sylerex.yhsw.home.fragenmt.VideoFragment;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.BackendServer;


public class FeedTest extends AppHarness {

    /**
     * ItemFragment reads the channel id under "key" and its title under "ChannelName"; the tests
     * use channel 1 for 关注 and channel 2 for 推荐.
     */
    static Bundle channel(int id, String name) {
        Bundle args = new Bundle();
        args.putInt("key", id);
        args.putString("ChannelName", name);
        return args;
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The row at position must already be laid out, since findViewHolderForAdapterPosition returns
     * null for a position with no bound view and the chained call would then throw.
     */
    static String row(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void channelFeedPagesRefreshesAndOpensArticlesAndProfiles() throws Exception {
        // No one is signed in here (AppHarness clears the user), so channel 1's first page comes
        // back empty and nothingll is shown.
        FragmentActivity empty = host(new ItemFragment(), channel(1, "关注"));
        waitUntil("empty first page", () -> shown(empty.getWindow().getDecorView(), R.id.nothingll));

        final FragmentActivity a = host(new ItemFragment(), channel(2, "推荐"));
        final View root = a.getWindow().getDecorView();
        final RecyclerView rv = list(root, R.id.rcyv);
        // The first page holds 10 articles.
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("年终奖计税方式怎么选", row(rv, 0, R.id.title));
        // The large scroll reaches the list's end, so the upward drag from the bottom is taken as
        // load-more; page 2 adds 10 rows for 20 in all.
        rv.scrollBy(0, 100000);
        pull(root.findViewById(R.id.refreshLayout), -600);
        waitUntil("page 2 appended", () -> rv.getAdapter().getItemCount() == 20);
        rv.scrollBy(0, 100000);
        idle();
        pull(root.findViewById(R.id.refreshLayout), -600);
        // A third load finds no more rows: nomore is shown and the count stays at 20, so an empty
        // page appends nothing.
        waitUntil("no more", () -> shown(root, R.id.nomore));
        assertEquals(20, rv.getAdapter().getItemCount());

        // Back at the top, the pull-down reload must replace the list with page 1's 10 rows and
        // hide nomore, so a refresh also clears the no-more state.
        rv.scrollBy(0, -100000);
        idle();
        pull(root.findViewById(R.id.refreshLayout), 600);
        waitUntil("page 1 again", () -> rv.getAdapter().getItemCount() == 10 && !shown(root, R.id.nomore));

        // Row 1 opens BrigeWebViewActivity, with the article's id "2" and type "1" passed as
        // strings in the "bun" bundle.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent article = started(a);
        assertEquals(BrigeWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getBundleExtra("bun").getString("id"));
        assertEquals("1", article.getBundleExtra("bun").getString("type"));
        // A tap on the row's head view opens the author's profile instead, with userid "1002".
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.head).performClick();
        Intent profile = started(a);
        assertEquals(UserInfoActivityActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getBundleExtra("bun").getString("userid"));
    }

    @Test
    public void channelFeedReplyWithoutDataShowsTheEmptyPanel() throws Exception {
        // The route is replaced before host, so the first load already gets the data-less reply.
        server.route("home/homePage/channelProduceList", req -> BackendServer.ok(null));
        final FragmentActivity a = host(new ItemFragment(), channel(2, "推荐"));
        waitUntil("empty panel", () -> shown(a.getWindow().getDecorView(), R.id.nothingll));
    }

    @Test
    public void followChannelShowsHotUsersUntilAllAreFollowedElsewhere() throws Exception {
        logIn("wang", "123456");
        final FragmentActivity a = host(new ItemFragment(), channel(1, "关注"));
        final View root = a.getWindow().getDecorView();
        final RecyclerView hot = list(root, R.id.hori_rc);
        // Once signed in, channel 1 shows the friensll row with 2 hot users, while the main list
        // holds the 5 articles of followed users.
        waitUntil("hot users", () -> shown(root, R.id.friensll) && hot.getAdapter().getItemCount() == 2);
        assertEquals("赵老师", row(hot, 0, R.id.name));
        waitUntil("followed users' articles", () -> list(root, R.id.rcyv).getAdapter().getItemCount() == 5);
        // atten_tx starts AttentionActivity; the test then builds one directly, since it needs no
        // extras.
        root.findViewById(R.id.atten_tx).performClick();
        assertEquals(AttentionActivity.class.getName(), started(a).getComponent().getClassName());

        final AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        final RecyclerView users = attention.findViewById(R.id.recy);
        waitUntil("users", () -> users.getAdapter().getItemCount() == 3);
        // Following the second user in the other screen, with no call on the fragment, must remove
        // that user from the fragment's hot row and leave one.
        users.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txll).performClick();
        waitUntil("one hot user left", () -> hot.getAdapter().getItemCount() == 1);
        assertEquals("陈律师", row(hot, 0, R.id.name));
        // Following the last remaining hot user empties the row, and then friensll is hidden
        // rather than shown empty.
        users.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txll).performClick();
        waitUntil("row hidden", () -> !shown(root, R.id.friensll));
    }

    @Test
    public void hotUsersReloadWithoutDataHidesTheRow() throws Exception {
        logIn("wang", "123456");
        final FragmentActivity a = host(new ItemFragment(), channel(1, "关注"));
        final View root = a.getWindow().getDecorView();
        waitUntil("hot users", () -> shown(root, R.id.friensll));
        // After the first load, the hot-user route starts returning no data.
        server.route("home/homePage/top10HotUsersWithChannel", req -> BackendServer.ok(null));
        // An "up_fans" event on the default EventBus, which AppHarness renews before each test,
        // makes the fragment reload the hot row; the data-less reply then hides it.
        EventBus.getDefault().post(new MessageEvent("up_fans"));
        waitUntil("row hidden", () -> !shown(root, R.id.friensll));
    }

    @Test
    public void videoChannelShowsTwoColumnsPagesAndOpensVideos() throws Exception {
        // VideoFragment takes its channel under "id" and a position under "item", not the keys
        // ItemFragment reads.
        Bundle args = new Bundle();
        args.putInt("id", 6);
        args.putInt("item", 0);
        final FragmentActivity a = host(new VideoFragment(), args);
        final View root = a.getWindow().getDecorView();
        final RecyclerView rv = list(root, R.id.ry);
        waitUntil("videos", () -> rv.getAdapter().getItemCount() == 3);
        idle();
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        // Equal tops with the second row further right mean the first two videos sit side by side
        // in two columns.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        assertEquals("一分钟看懂增值税", row(rv, 0, R.id.title));
        assertEquals("陈律师", row(rv, 0, R.id.name));
        // All 3 videos fit on one page, so load-more only shows nomore and adds no rows.
        pull(root.findViewById(R.id.refreshLayout), -300);
        waitUntil("no more", () -> shown(root, R.id.nomore));
        assertEquals(3, rv.getAdapter().getItemCount());

        // A video opens the same BrigeWebViewActivity as an article, here with id "17" and type
        // "3".
        second.performClick();
        Intent video = started(a);
        assertEquals(BrigeWebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("17", video.getBundleExtra("bun").getString("id"));
        assertEquals("3", video.getBundleExtra("bun").getString("type"));
    }

    @Test
    public void videoChannelReplyWithoutDataShowsTheEmptyPanel() throws Exception {
        server.route("video/homePage/queryByChannelIdPage", req -> BackendServer.ok(null));
        Bundle args = new Bundle();
        args.putInt("id", 6);
        args.putInt("item", 0);
        final FragmentActivity a = host(new VideoFragment(), args);
        waitUntil("empty panel", () -> shown(a.getWindow().getDecorView(), R.id.nothingll));
    }

    @Test
    public void findPageListsArticlesAndOpensOne() throws Exception {
        FragmentActivity a = host(new FindFragment(), new Bundle());
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.ry);
        // No wait is needed: the list already holds 17 rows when host returns after idling the
        // looper.
        assertEquals(17, rv.getAdapter().getItemCount());
        assertEquals("赶紧收藏！2021年最新个人所得税税率表来了", row(rv, 0, R.id.tx2));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = started(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The row's address goes to WebViewActivity under "url" in the "bun" bundle.
        assertEquals("https://mp.weixin.qq.com/s/JCLp0ouz9xWVA7_O18Cwsg", web.getBundleExtra("bun").getString("url"));
    }

    @Test
    public void findFriendsFiltersByNicknameAndFollows() throws Exception {
        logIn("wang", "123456");
        final AttentionActivity a = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recy);
        waitUntil("users", () -> rv.getAdapter().getItemCount() == 3);
        EditText search = a.findViewById(R.id.ed_tx);
        search.setText("赵");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor action listener as
        // the keyboard's search key would, filtering the list by nickname.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("filtered", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("赵老师", row(rv, 0, R.id.name));
        // The unfollowed user's row shows "关注"; after the tap it must switch to "取消关注".
        assertEquals("关注", row(rv, 0, R.id.tx));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txll).performClick();
        waitUntil("followed", () -> row(rv, 0, R.id.tx).equals("取消关注"));
        boolean stored = false;
        // stored turns true if any entry in the db's follows array goes from user 1001 to user
        // 1003, proving the follow reached the server.
        for (JsonElement f : server.db.getAsJsonArray("follows")) {
            stored |= f.getAsJsonObject().get("from").getAsString().equals("1001")
                    && f.getAsJsonObject().get("to").getAsString().equals("1003");
        }
        assertTrue(stored);
    }

    @Test
    public void findFriendsReplyWithoutDataShowsTheEmptyPanel() throws Exception {
        // No one is signed in here, and the route is replaced before the screen starts, so its
        // only load gets no data.
        server.route("account/homePage/findFriend", req -> BackendServer.ok(null));
        final AttentionActivity a = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        waitUntil("empty panel", () -> shown(a.getWindow().getDecorView(), R.id.nothingll));
    }
}
