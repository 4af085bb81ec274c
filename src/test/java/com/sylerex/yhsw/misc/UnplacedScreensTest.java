/*
 * Drives screens and adapters that the normal start path never opens. It builds each one from an
 * intent with start, or hosts a fragment with the harness's host helper, and checks the rendered
 * views against the stub backend's data in server.db. Tests that need the network log in first and
 * then poll with waitUntil for the reply to land. Several tests edit server.db or replace a route
 * before the screen loads, so the reply differs from the seeded data. The local helpers are small
 * lookups the tests share: has and row search view trees, and follows scans the stored follow
 * pairs.
 */
package com.sylerex.yhsw.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.home.activity.TaxConsultActivity;
import com.sylerex.yhsw.home.adapter.MyCrteatArticleAdapter;
import com.sylerex.yhsw.home.fragenmt.TaxOfficeFragment;
import com.sylerex.yhsw.userinfor.activity.FlowDetailsActivity;
import com.sylerex.yhsw.userinfor.activity.LikeSelectChannelActivity;
import com.sylerex.yhsw.userinfor.adapter.ArticleAdapter;
import com.sylerex.yhsw.userinfor.data.ArticleBean;
import com.sylerex.yhsw.userinfor.fragment.CollectMyArticleListFragment;
import com.sylerex.yhsw.userinfor.fragment.CollectPostsFragment;
import com.sylerex.yhsw.userinfor.fragment.MyfansFragment;
import com.sylerex.yhsw.userinfor.fragment.MyfollowFragment;
import com.sylerex.yhsw.userinfor.fragment.UserMyArticleListFragment;
import com.sylerex.yhsw.userinfor.fragment.UserPostsFragment;
import com.sylerex.yhsw.userinfor.fragment.UserSeviceFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.BackendServer;

/** The screens the start does not reach, started by intent or hosted in a plain activity. */
public class UnplacedScreensTest extends AppHarness {

    /**
     * Builds the intent by class name inside the app package and puts the extras under "bun", the
     * key every intent in these tests uses. A null bundle starts the screen with no extras at all.
     * setup() creates, starts and resumes the activity before it is returned, so its views are
     * laid out on return.
     */
    private static <T extends android.app.Activity> T start(Class<T> screen, Bundle bun) {
        Intent intent = new Intent().setClassName("com.sylerex.yhsw", screen.getName());
        if (bun != null) {
            intent.putExtra("bun", bun);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hosts the fragment alone in a plain activity. */
    private static boolean has(View root, Class<?> type) {
        // Depth-first search that returns true as soon as root or any descendant is an instance of
        // type. A leaf that is not a ViewGroup and does not match ends its branch with false.
        if (type.isInstance(root)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (has(((ViewGroup) root).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void taxConsultTabsHeaderRowsAndRefresh() {
        Bundle bun = new Bundle();
        bun.putString("tittle", "税务咨询");
        TaxConsultActivity tax = start(TaxConsultActivity.class, bun);
        assertEquals("税务咨询", text(tax.getWindow().getDecorView(), R.id.tittletx));
        View tabs = tax.findViewById(R.id.magic_indicator);
        assertTrue(has(tabs, LinePagerIndicator.class));
        // findViewsWithText matches any view whose text contains the string, ignoring case, so
        // second can hold more than one view; the first hit is the one clicked.
        ArrayList<View> second = new ArrayList<>();
        tabs.findViewsWithText(second, "事务所", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(texts(tabs).contains("税务师"));
        click(second.get(0));
        assertEquals(1, ((ViewPager) tax.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("事务所", text(tax.getWindow().getDecorView(), R.id.tittletx));

        // Gathers the pager's pages from the fragment manager. The assertion expects exactly two
        // TaxOfficeFragment instances to be attached.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment page : tax.getSupportFragmentManager().getFragments()) {
            if (page instanceof TaxOfficeFragment) {
                pages.add(page);
            }
        }
        assertEquals(2, pages.size());
        for (Fragment page : pages) {
            RecyclerView rows = page.getView().findViewById(R.id.recy);
            assertEquals(15, rows.getAdapter().getItemCount());
            assertEquals("这个是签名 啊啊啊啊啊0", text(rows.getChildAt(0), R.id.tx));
            View refresh = page.getView().findViewById(R.id.refreshLayout);
            // Synthesises a downward drag. DOWN is sent at y=5, then ten MOVE events every 60 px
            // from y=65 to y=605, each timed y milliseconds after the start, then UP at y=605. The
            // header is then expected to show its refreshing text.
            long t = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
            for (int y = 65; y <= 605; y += 60) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
            }
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 605, 0));
            assertTrue(texts(refresh).contains("正在刷新..."));
            // Advancing the paused main looper by one second lets the refresh complete, and the
            // header returns to its idle text. The row count is still 15 afterwards, so the
            // refresh does not append to the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(texts(refresh).contains("下拉刷新"));
            assertEquals(15, rows.getAdapter().getItemCount());
        }
    }

    @Test
    public void likedChannelPickerMovesTagsAndSavesThem() throws Exception {
        logIn("wang", "123456");
        final LikeSelectChannelActivity picker = start(LikeSelectChannelActivity.class, null);
        final RecyclerView chosen = picker.findViewById(R.id.recy1);
        final RecyclerView rest = picker.findViewById(R.id.recy_add);
        // The remaining-channels list has no adapter until the channel reply arrives, so the test
        // polls for the adapter rather than for a child count.
        waitUntil("channels", () -> rest.getAdapter() != null);
        assertEquals(7, rest.getAdapter().getItemCount());
        assertEquals("保存", text(picker.getWindow().getDecorView(), R.id.pass));

        // Clicks go from the highest index down (6, then 2, then 0). Each click removes a row from
        // rest, and this order keeps the lower positions pointing at the intended rows.
        click(rest.getChildAt(6));
        click(rest.getChildAt(2));
        click(rest.getChildAt(0));
        assertEquals("[财税课堂, 个税, 关注]", texts(chosen).toString());
        // Tapping a chosen tag moves it back to rest. The rest count becomes 7 - 3 + 1 = 5.
        click(chosen.getChildAt(1));
        assertEquals("[财税课堂, 关注]", texts(chosen).toString());
        assertTrue(texts(rest).contains("个税"));
        assertEquals(5, rest.getAdapter().getItemCount());

        // Saving finishes the activity only once the backend has answered. The stub's likeChannels
        // entry for user 1001 is then compared as raw JSON text.
        click(picker.findViewById(R.id.pass));
        waitUntil("saved", picker::isFinishing);
        assertEquals("[7]", server.db.getAsJsonObject("likeChannels").get("1001").toString());
    }

    @Test
    public void itemStatisticsShowCountersRefreshAndHelp() throws Exception {
        Bundle bun = new Bundle();
        bun.putString("id", "17");
        bun.putString("type", "3");
        final FlowDetailsActivity stats = start(FlowDetailsActivity.class, bun);
        final View screen = stats.getWindow().getDecorView();
        // The screen loads asynchronously. Once the show count appears, the other counters are
        // read without waiting again. The rates agree with the counts: 289 / 680 = 42.5% and 16 /
        // 64 = 25.0%.
        waitUntil("counts", () -> text(screen, R.id.showCount).equals("680"));
        assertEquals("昨日64", text(screen, R.id.yesterdayShowCount));
        assertEquals("289", text(screen, R.id.browerCount));
        assertEquals("昨日16", text(screen, R.id.yesterdayBrowerCount));
        assertEquals("42.5%", text(screen, R.id.clickRate));
        assertEquals("昨日25.0%", text(screen, R.id.yesterdayClick));
        assertEquals("2", text(screen, R.id.commentCount));
        assertEquals("51", text(screen, R.id.praiseCount));
        assertEquals("2", text(screen, R.id.shareCount));
        assertEquals("1", text(screen, R.id.collectionCount));

        // Raises the stored praise count of produce item 17, the id passed in the bundle. The
        // refresh button must then reload and show 52 instead of 51.
        for (int i = 0; i < server.db.getAsJsonArray("produce").size(); i++) {
            JsonObject p = server.db.getAsJsonArray("produce").get(i).getAsJsonObject();
            if (p.get("id").getAsInt() == 17) {
                p.addProperty("praiseCount", 52);
            }
        }
        click(stats.findViewById(R.id.shuaxin));
        waitUntil("refreshed", () -> text(screen, R.id.praiseCount).equals("52"));

        // The help icon opens a dialog, and its confirm button must dismiss it.
        click(stats.findViewById(R.id.wh));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        click(help.findViewById(R.id.comit));
        assertFalse(help.isShowing());
    }

    private static View row(RecyclerView list, String name) {
        // Returns the first attached row whose name view holds the given name, or null when none
        // does. Only rows currently laid out as children are searched, so a row scrolled off
        // screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.name).equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean follows(String from, String to) {
        // Linear scan of the stub's follows array for a from/to pair of user ids. A duplicated
        // pair counts the same as a single one.
        for (int i = 0; i < server.db.getAsJsonArray("follows").size(); i++) {
            JsonObject f = server.db.getAsJsonArray("follows").get(i).getAsJsonObject();
            if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fansFragmentListsFansAndFollowsOrUnfollows() throws Exception {
        logIn("wang", "123456");
        // User 1001 has three fans. The row for user 1003 starts unfollowed and the row for user
        // 1002 starts followed.
        View fans = host(new MyfansFragment(), null).getWindow().getDecorView();
        final RecyclerView list = fans.findViewById(R.id.recy);
        waitUntil("fans", () -> list.getChildCount() == 3);
        assertEquals("关注", text(row(list, "赵老师"), R.id.tx));
        assertEquals("取消关注", text(row(list, "李会计"), R.id.tx));

        // Tapping the button area of an unfollowed fan follows at once, with no dialog, and stores
        // the pair 1001 to 1003.
        click(row(list, "赵老师").findViewById(R.id.txll));
        waitUntil("followed", () -> text(row(list, "赵老师"), R.id.tx).equals("取消关注"));
        assertTrue(follows("1001", "1003"));

        // Unfollowing asks first. The negative button leaves the pair in place; only the positive
        // button removes it and flips the row back.
        click(row(list, "李会计").findViewById(R.id.txll));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(follows("1001", "1002"));
        click(row(list, "李会计").findViewById(R.id.txll));
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定取消关注?", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("unfollowed", () -> text(row(list, "李会计"), R.id.tx).equals("关注"));
        assertFalse(follows("1001", "1002"));
    }

    @Test
    public void fanFollowRepliesMarkTheRowsThatWereTapped() throws Exception {
        logIn("wang", "123456");
        // The follow route is slowed to 500 ms, so the second tap is made while the first reply is
        // still pending. Both rows must still end up marked, so each reply has to update the row
        // it was sent for.
        server.route("user/follow", req -> {
            Thread.sleep(500);
            return BackendServer.ok(null);
        });
        View fans = host(new MyfansFragment(), null).getWindow().getDecorView();
        final RecyclerView list = fans.findViewById(R.id.recy);
        waitUntil("fans", () -> list.getChildCount() == 3);
        click(row(list, "赵老师").findViewById(R.id.txll));
        click(row(list, "陈律师").findViewById(R.id.txll));
        waitUntil("both followed", () -> text(row(list, "赵老师"), R.id.tx).equals("取消关注")
                && text(row(list, "陈律师"), R.id.tx).equals("取消关注"));
    }

    @Test
    public void fansFragmentLoadsTheNextPageOnPullUp() throws Exception {
        // Nine extra follow records from 1003 to 1001 raise the fan list to 3 + 9 = 12 entries,
        // because duplicate pairs are not merged. The first page shows 10, and a pull-up loads the
        // last 2.
        for (int i = 0; i < 9; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("from", "1003");
            f.addProperty("to", "1001");
            server.db.getAsJsonArray("follows").add(f);
        }
        logIn("wang", "123456");
        View fans = host(new MyfansFragment(), null).getWindow().getDecorView();
        final RecyclerView list = fans.findViewById(R.id.recy);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        // Scrolls to the last row of page one and lets layout run before pulling. A negative pull
        // distance is used for pull-up and a positive one for pull-down, as elsewhere in these
        // tests.
        list.scrollToPosition(9);
        idle();
        pull(fans.findViewById(R.id.refreshLayout), -400);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void collectionFragmentsAskAgainOnPullDown() throws Exception {
        // Both collection routes first answer success with no data, which makes each fragment show
        // its no-data image.
        server.route("user/myCollectionArticleList", req -> BackendServer.ok(null));
        server.route("user/myCollectionPostsList", req -> BackendServer.ok(null));
        final View articles = host(new CollectMyArticleListFragment(), null).getWindow().getDecorView();
        final View posts = host(new CollectPostsFragment(), null).getWindow().getDecorView();
        waitUntil("no data", () -> articles.findViewById(R.id.no_data).getVisibility() == View.VISIBLE
                && posts.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // The routes are then switched to return an empty results array. After a pull-down the
        // image must hide again, so a present but empty results list is handled differently from
        // missing data.
        JsonObject page = new JsonObject();
        page.add("results", new JsonArray());
        server.route("user/myCollectionArticleList", req -> BackendServer.ok(page));
        server.route("user/myCollectionPostsList", req -> BackendServer.ok(page));
        pull(articles.findViewById(R.id.refreshLayout), 400);
        pull(posts.findViewById(R.id.refreshLayout), 400);
        waitUntil("reloaded", () -> articles.findViewById(R.id.no_data).getVisibility() == View.GONE
                && posts.findViewById(R.id.no_data).getVisibility() == View.GONE);
    }

    @Test
    public void articleCardRowShowsItsCounts() {
        // Binds one row straight through the adapter, with no RecyclerView: createViewHolder with
        // a FrameLayout parent, then bindViewHolder at position 0. Gson's fromJson(String) reads
        // leniently, which is why the unquoted keys and single-quoted value parse.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ArticleBean.DataBean.ResultsBean> items = new ArrayList<>();
        items.add(new Gson().fromJson("{contentType:4,createName:'李会计',readCount:5,praiseCount:2,collectionCount:1}",
                ArticleBean.DataBean.ResultsBean.class));
        ArticleAdapter adapter = new ArticleAdapter(a, items);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(a), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("李会计  5阅读  2赞  1收藏", text(holder.itemView, R.id.praiseCount_tx));
    }

    @Test
    public void otherListFragmentsLoadAndShowNoDataWhenEmpty() throws Exception {
        // 陈律师 has collected nothing; here he has also published nothing and follows nobody.
        for (String list : new String[]{"produce", "follows"}) {
            // Walks each array backwards so that remove(i) does not shift entries still to be
            // visited. Produce items are matched by userId and follow records by from.
            JsonArray all = server.db.getAsJsonArray(list);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if ((o.has("userId") ? o.get("userId") : o.get("from")).getAsString().equals("1004")) {
                    all.remove(i);
                }
            }
        }
        // User 1004 logs in, now with no works, posts, collections or follows.
        logIn("chen", "chen123");
        Fragment[] lists = {new UserMyArticleListFragment(), new UserPostsFragment(),
                new CollectMyArticleListFragment(), new CollectPostsFragment(), new MyfollowFragment()};
        // Each list fragment is hosted in its own activity and must reach its visible no-data
        // image.
        for (Fragment list : lists) {
            final View view = host(list, null).getWindow().getDecorView();
            waitUntil(list.getClass().getSimpleName() + " no-data image",
                    () -> view.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        }
        // The service fragment is checked only for one fixed text among all its views.
        assertTrue(texts(host(new UserSeviceFragment(), null).getWindow().getDecorView()).contains("秦一田"));
    }

    /** MyCrteatArticleAdapter, which no screen uses, in a plain list refilled with one article. */
    @Test
    public void createdArticleRowShowsReleaseTypeTwoTextWhereAnEmptyTitleWasHidden() {
        // The adapter keeps the very list the test holds. items.clear() therefore empties it
        // directly, and AddList then adds one article with an empty title. For each picture type,
        // release type 1 is bound and then release type 2. After the type-2 pass, the title view
        // of the reused row must be visible.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rows = new RecyclerView(a);
        rows.setLayoutManager(new LinearLayoutManager(a));
        List<HomeListBean.DataBean.ResultsBean> items = new ArrayList<>();
        MyCrteatArticleAdapter adapter = new MyCrteatArticleAdapter(a, items, "已发布");
        rows.setAdapter(adapter);
        a.setContentView(rows);
        for (int pictureType : new int[] {1, 3, 4}) {
            for (int releaseType : new int[] {1, 2}) {
                items.clear();
                adapter.AddList(Collections.singletonList(new Gson().fromJson("{\"pictureType\":" + pictureType
                        + ",\"releaseType\":" + releaseType + ",\"title\":\"\",\"content\":\"正文\"}", HomeListBean.DataBean.ResultsBean.class)));
                // Idling the main looper lets the RecyclerView run its pending layout, so child 0
                // is rebound before the next pass.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals("picture type " + pictureType, View.VISIBLE, rows.getChildAt(0).findViewById(R.id.title).getVisibility());
        }
    }
}
