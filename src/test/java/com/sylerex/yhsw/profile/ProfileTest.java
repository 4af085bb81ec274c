/*
 * Covers the user profile screen and the screens it opens: the fans and follows lists, the profile
 * editors, the more-actions sheet, the creation centre and in-profile search. Each step that
 * leaves a screen reads the intent it started with started(...) and hands it to open. open checks
 * the target class before building the activity, so the chain of screens follows the path a tap
 * takes. Data comes from the stub backend in server.db. Tests add rows to it under its lock, or
 * replace routes to force empty or slow replies, and waitUntil polls until the UI catches up.
 */
package com.sylerex.yhsw.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.ThinkWebViewActivity;
import com.sylerex.yhsw.home.activity.UserSearchActivity;
import com.sylerex.yhsw.home.adapter.VpFragementAdapter;
import com.sylerex.yhsw.userinfor.activity.CreateCentreActivity;
import com.sylerex.yhsw.userinfor.activity.MyFansActivity;
import com.sylerex.yhsw.userinfor.activity.MyFollowActivity;
import com.sylerex.yhsw.userinfor.activity.RealNameActivity;
import com.sylerex.yhsw.userinfor.activity.SetUserDataActivity;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;
import com.sylerex.yhsw.userinfor.activity.UserUPDataActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.BackendServer;

public class ProfileTest extends AppHarness {

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails unless the intent names cls, so a tap that starts the wrong screen is caught here.
        // An intent with no component throws at getComponent().getClassName(). setup() then
        // creates, starts and resumes the activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent a list row's avatar starts. */
    private UserInfoActivityActivity profile(String userid) throws Exception {
        // Sends type 0 and the user id under "bun".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("userid", userid);
        intent.putExtra("bun", bundle);
        UserInfoActivityActivity p = open(UserInfoActivityActivity.class, intent);
        // Returns only once the produce count is no longer "0". A user with no works would
        // therefore time out here.
        waitUntil("profile", () -> !text(p, R.id.produceCount).equals("0"));
        return p;
    }

    private UserInfoActivityActivity ownProfile() throws Exception {
        // Logs in and opens the profile of user 1001, the account these tests log in as.
        logIn("wang", "123456");
        return profile("1001");
    }

    private static String text(Activity a, int id) {
        // Overloads the harness text helper for an activity. A missing id or a view that is not a
        // TextView throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, String text) {
        // Searches only attached rows and matches any text in the row's subtree. When nothing
        // matches, it fails with every visible text in the list, so the message shows what was
        // there instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static TextView rowButton(RecyclerView list, String name) {
        // Reads the row's button label from tx, while tapRowButton clicks txll, the area that
        // receives the tap.
        return row(list, name).findViewById(R.id.tx);
    }

    private static void tapRowButton(RecyclerView list, String name) {
        click(row(list, name).findViewById(R.id.txll));
    }

    private static void addWorks(String userId, int n) {
        // Copies the second produce item n times for userId, with ids 100, 101, and so on, zero
        // praise and numbered titles. It holds the db lock because the stub server serves requests
        // on its own thread.
        synchronized (server.db) {
            for (int i = 0; i < n; i++) {
                JsonObject p = server.db.getAsJsonArray("produce").get(1).getAsJsonObject().deepCopy();
                p.addProperty("id", 100 + i);
                p.addProperty("userId", userId);
                p.addProperty("praiseCount", 0);
                p.addProperty("title", "新作品" + i);
                server.db.getAsJsonArray("produce").add(p);
            }
        }
    }

    @Test
    public void fanAvatarOpensProfileWithCountsAndPagedRefreshableWorks() throws Exception {
        logIn("wang", "123456");
        // User 1002 gets six extra works on top of the five seeded ones. That gives 11 in total: a
        // first page of 10 and a second page of 1.
        addWorks("1002", 6);
        // Encodes an 8×8 green PNG as base64 under uploads.a and points the user's avatar URL at
        // the stub's file route. The avatar check below can then compare the centre pixel.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(Color.GREEN);
        avatar.compress(Bitmap.CompressFormat.PNG, 100, png);
        synchronized (server.db) {
            JsonObject uploads = new JsonObject();
            uploads.addProperty("a", Base64.getEncoder().encodeToString(png.toByteArray()));
            server.db.add("uploads", uploads);
            server.user("1002").addProperty("profileImageUrl", server.url() + "user/file?name=a");
        }
        Intent fansIntent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class);
        MyFansActivity fans = open(MyFansActivity.class, fansIntent);
        RecyclerView rows = fans.findViewById(R.id.recy);
        waitUntil("fans", () -> rows.getChildCount() == 3);
        // Tapping a fan's avatar starts the profile screen. started(fans) returns that intent, and
        // open checks and launches it.
        click(row(rows, "李会计").findViewById(R.id.head));

        UserInfoActivityActivity p = open(UserInfoActivityActivity.class, started(fans));
        waitUntil("profile", () -> text(p, R.id.name).equals("李会计"));
        assertEquals("专注个税与社保", text(p, R.id.description));
        assertEquals(Arrays.asList("11", "150", "1", "1"), Arrays.asList(text(p, R.id.produceCount),
                text(p, R.id.praiseCount), text(p, R.id.focusCount), text(p, R.id.fansCount)));
        ImageView head = p.findViewById(R.id.head);
        waitUntil("avatar", () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(4, 4) == Color.GREEN);

        RecyclerView works = p.findViewById(R.id.rcyv);
        View refresh = p.findViewById(R.id.refreshLayout);
        waitUntil("page 1", () -> works.getAdapter().getItemCount() == 10);
        works.scrollToPosition(9);
        idle();
        // A pull-up at the last row loads page 2, so 10 + 1 = 11. Idling one second lets the
        // load-more finish before the next pull, which finds nothing more and shows the no-more
        // view.
        pull(refresh, -400);
        waitUntil("page 2", () -> works.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        works.scrollToPosition(10);
        idle();
        pull(refresh, -400);
        waitUntil("no more", () -> p.findViewById(R.id.nomore).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A pull-down from the top reloads page 1 only. The count drops back to 10 and the no-more
        // view is hidden again.
        works.scrollToPosition(0);
        idle();
        pull(refresh, 400);
        waitUntil("refreshed", () -> works.getAdapter().getItemCount() == 10
                && p.findViewById(R.id.nomore).getVisibility() == View.GONE);
    }

    @Test
    public void followButtonNeedsLoginThenFollowsAndUnfollows() throws Exception {
        UserInfoActivityActivity p = profile("1003");
        // Without a login, the follow button starts the login screen instead of sending a request.
        click(p.findViewById(R.id.gztype));
        assertEquals(LoginActivity.class.getName(), started(p).getComponent().getClassName());

        logIn("wang", "123456");
        UserInfoActivityActivity q = profile("1003");
        TextView gz = q.findViewById(R.id.gztype);
        assertEquals("+关注", gz.getText().toString());
        click(gz);
        waitUntil("followed", () -> gz.getText().toString().equals("已关注"));
        assertEquals("关注成功", lastToast());
        // Each count check opens a fresh profile, so the fan count is read back from the backend
        // rather than from the changed button.
        assertEquals("1", text(profile("1003"), R.id.fansCount));
        click(gz);
        waitUntil("unfollowed", () -> gz.getText().toString().equals("+关注"));
        assertEquals("0", text(profile("1003"), R.id.fansCount));
    }

    @Test
    public void moreSheetBlocksAfterConfirmUnblocksAndOpensComplaint() throws Exception {
        logIn("wang", "123456");
        UserInfoActivityActivity p = profile("1002");
        TextView black = p.findViewById(R.id.black);
        assertEquals(View.GONE, black.getVisibility());
        click(p.findViewById(R.id.my_more));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("拉黑", ((TextView) sheet.findViewById(R.id.lh)).getText().toString());
        // The later steps click sheet again after reopening the more menu, so the screen reuses
        // one sheet dialog rather than building a new one each time. Cancelling the confirm dialog
        // must leave the user unblocked.
        click(sheet.findViewById(R.id.lhll));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.cancel));
        assertFalse(confirm.isShowing());
        assertEquals(View.GONE, black.getVisibility());

        click(p.findViewById(R.id.my_more));
        click(sheet.findViewById(R.id.lhll));
        // Confirming the block shows the black label and hides the follow button. Opening a fresh
        // profile shows that the block was stored by the backend.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.comit));
        waitUntil("blocked", () -> black.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, p.findViewById(R.id.gztype).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, profile("1002").findViewById(R.id.black).getVisibility());

        click(p.findViewById(R.id.my_more));
        assertEquals("解除拉黑", ((TextView) sheet.findViewById(R.id.lh)).getText().toString());
        // The same sheet now offers unblock, which acts at once with no confirm dialog and brings
        // the follow button back.
        click(sheet.findViewById(R.id.lhll));
        waitUntil("unblocked", () -> black.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, p.findViewById(R.id.gztype).getVisibility());

        // The complaint row opens the web screen with a URL carrying sourceId=2 and the viewed
        // user's id.
        click(sheet.findViewById(R.id.tsll));
        Intent web = started(p);
        assertEquals(ThinkWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getBundleExtra("bun").getString("url").endsWith("content-complaint.html?sourceId=2&userId=1002"));
    }

    /** Opens the row's editor, which starts with the value the row shows, and saves the new value. */
    private void edit(SetUserDataActivity set, int row, int shown, String value) throws Exception {
        click(set.findViewById(row));
        UserUPDataActivity up = open(UserUPDataActivity.class, started(set));
        // The introduction row is edited in the jianjie field; every other row is edited in et.
        EditText field = up.findViewById(row == R.id.description_ll ? R.id.jianjie : R.id.et);
        assertEquals(text(set, shown), field.getText().toString());
        field.setText(value);
        click(up.findViewById(R.id.comit));
        // The editor finishes only after the save reply arrives, so waiting on isFinishing waits
        // for the backend.
        waitUntil("saved", () -> up.isFinishing());
    }

    @Test
    public void editBarChangesNameIntroductionAndCompany() throws Exception {
        // Each change must show in the profile still open underneath, in the settings list, and in
        // a freshly loaded profile.
        UserInfoActivityActivity p = ownProfile();
        assertEquals(View.VISIBLE, p.findViewById(R.id.typell).getVisibility());
        click(p.findViewById(R.id.bj));
        SetUserDataActivity set = open(SetUserDataActivity.class, started(p));
        assertEquals("某某税务师事务所", text(set, R.id.company_tx));

        edit(set, R.id.name_ll, R.id.name_tx, "小王说税");
        waitUntil("new name", () -> text(p, R.id.name).equals("小王说税"));
        edit(set, R.id.description_ll, R.id.description_tx, "专注企业所得税");
        waitUntil("new introduction", () -> text(p, R.id.description).equals("专注企业所得税"));
        edit(set, R.id.company_ll, R.id.company_tx, "星禾财税");
        waitUntil("new company", () -> text(set, R.id.company_tx).equals("星禾财税"));
        assertEquals("小王说税", text(set, R.id.name_tx));
        assertEquals("小王说税", text(profile("1001"), R.id.name));
    }

    @Test
    public void successWithoutDataLeavesProfileWorksAndFansEmpty() throws Exception {
        UserInfoActivityActivity p = profile("1002");
        // Waits for the seeded works first. It then makes the works, info and fans routes succeed
        // with no data, and a pull-down must switch to the empty view instead of keeping the old
        // rows.
        waitUntil("works", () -> p.findViewById(R.id.nothingll).getVisibility() == View.GONE);
        server.route("home/homePage/myProduceList", req -> BackendServer.ok(null));
        server.route("user/getMyInfo", req -> BackendServer.ok(null));
        server.route("userFocus/myFansList", req -> BackendServer.ok(null));
        pull(p.findViewById(R.id.refreshLayout), 400);
        waitUntil("no works", () -> p.findViewById(R.id.nothingll).getVisibility() == View.VISIBLE);

        // Reopens the profile with the same intent. With no info data, the loading dialog must
        // still close.
        open(UserInfoActivityActivity.class, p.getIntent());
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("profile reply", () -> !loading.isShowing());
        MyFansActivity fans = open(MyFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class));
        waitUntil("no fans", () -> fans.findViewById(R.id.nothingll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void worksLoadMoreAgainBeforeTheReplyAddsThePageOnce() throws Exception {
        // Starts from the five works of user 1002.
        UserInfoActivityActivity p = profile("1002");
        RecyclerView works = p.findViewById(R.id.rcyv);
        waitUntil("page 1", () -> works.getAdapter().getItemCount() == 5);
        final AtomicInteger served = new AtomicInteger();
        // The works route now sleeps one second, returns a single copied item and counts each
        // call.
        server.route("home/homePage/myProduceList", req -> {
            Thread.sleep(1000);
            served.incrementAndGet();
            JsonObject item = server.db.getAsJsonArray("produce").get(1).getAsJsonObject().deepCopy();
            item.add("account", server.account(item.get("userId").getAsString()));
            JsonArray results = new JsonArray();
            results.add(item);
            JsonObject data = new JsonObject();
            data.add("results", results);
            return BackendServer.ok(data);
        });
        // Two pull-ups are made before any reply lands. Both requests are served, yet the list
        // must grow by one item only: 5 + 1 = 6.
        for (int i = 0; i < 2; i++) {
            works.scrollToPosition(4);
            idle();
            pull(p.findViewById(R.id.refreshLayout), -400);
        }
        waitUntil("both replies", () -> served.get() == 2);
        // The short sleep and the idle let the second reply reach the main thread before the count
        // is checked.
        Thread.sleep(300);
        idle();
        assertEquals(6, works.getAdapter().getItemCount());
    }

    @Test
    public void emptyEditFieldIsRefused() throws Exception {
        // With type 2 the editor is tested on its jianjie field. An empty value must be refused
        // with a toast, and the screen must stay open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserUPDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        intent.putExtra("bun", bundle);
        UserUPDataActivity up = open(UserUPDataActivity.class, intent);
        ((EditText) up.findViewById(R.id.jianjie)).setText("");
        click(up.findViewById(R.id.comit));
        assertEquals("内容不能为空", lastToast());
        assertFalse(up.isFinishing());
    }

    @Test
    public void fansListFollowsBackAsMutual() throws Exception {
        UserInfoActivityActivity p = ownProfile();
        click(p.findViewById(R.id.fs));
        Intent list = started(p);
        MyFansActivity fans = open(MyFansActivity.class, list);
        RecyclerView rows = fans.findViewById(R.id.recy);
        waitUntil("fans", () -> rows.getChildCount() == 3);
        assertEquals("相互关注", rowButton(rows, "李会计").getText().toString());
        assertEquals("关注", rowButton(rows, "赵老师").getText().toString());
        tapRowButton(rows, "赵老师");
        waitUntil("mutual", () -> rowButton(rows, "赵老师").getText().toString().equals("相互关注"));
        // Opening the same intent again reloads the list from the backend, so the mutual label
        // must have been stored.
        RecyclerView again = open(MyFansActivity.class, list).findViewById(R.id.recy);
        waitUntil("fans again", () -> again.getChildCount() == 3);
        assertEquals("相互关注", rowButton(again, "赵老师").getText().toString());
    }

    @Test
    public void followsListUnfollows() throws Exception {
        UserInfoActivityActivity p = ownProfile();
        click(p.findViewById(R.id.gz));
        Intent list = started(p);
        MyFollowActivity follows = open(MyFollowActivity.class, list);
        assertEquals("我的关注", text(follows, R.id.tittle));
        RecyclerView rows = follows.findViewById(R.id.recy);
        waitUntil("follows", () -> rows.getChildCount() == 1);
        TextView button = rowButton(rows, "李会计");
        assertEquals("取消关注", button.getText().toString());
        tapRowButton(rows, "李会计");
        waitUntil("unfollowed", () -> button.getText().toString().equals("关注"));
        // A second open of the follows list reloads it; with the only follow removed, it shows the
        // empty view.
        MyFollowActivity again = open(MyFollowActivity.class, list);
        waitUntil("none left", () -> again.findViewById(R.id.nothingll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void likeCountAndRealNameShortcuts() throws Exception {
        UserInfoActivityActivity p = ownProfile();
        // The praise dialog's count is read from its own view, and its ok button closes it.
        click(p.findViewById(R.id.hz));
        Dialog likes = ShadowDialog.getLatestDialog();
        assertEquals("135", ((TextView) likes.findViewById(R.id.zansice)).getText().toString());
        click(likes.findViewById(R.id.ok));
        assertFalse(likes.isShowing());

        // The real-name shortcut opens the verification screen, and its back button finishes it.
        click(p.findViewById(R.id.sq));
        RealNameActivity real = open(RealNameActivity.class, started(p));
        assertTrue(texts(real.getWindow().getDecorView()).contains("实名认证"));
        click(real.findViewById(R.id.back));
        assertTrue(real.isFinishing());
    }

    @Test
    public void creationCentreTabsShowDifferentLists() throws Exception {
        UserInfoActivityActivity p = ownProfile();
        click(p.findViewById(R.id.cz));
        CreateCentreActivity centre = open(CreateCentreActivity.class, started(p));
        // Idling lets each tab's fragment create its view and list. The loop then reads
        // getItem(i).getView(), so the adapter must return the fragments that are already
        // attached.
        idle();
        ViewPager pager = centre.findViewById(R.id.view_pager);
        VpFragementAdapter tabs = (VpFragementAdapter) pager.getAdapter();
        List<Integer> counts = new ArrayList<>();
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getCount(); i++) {
            RecyclerView list = tabs.getItem(i).getView().findViewById(R.id.ry);
            counts.add(list.getAdapter().getItemCount());
            shown.add(texts(list));
        }
        // The first tab lists 17 items and the other three list 4 each. The last three tabs must
        // show different texts from their neighbours.
        assertEquals(Arrays.asList(17, 4, 4, 4), counts);
        assertFalse(shown.get(1).equals(shown.get(2)));
        assertFalse(shown.get(2).equals(shown.get(3)));

        View magic = centre.findViewById(R.id.magic_indicator);
        // Clicks the touchable tab whose text is "草稿", and the pager must land on index 3, the
        // last tab.
        for (View v : magic.getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals("草稿")) {
                click(v);
            }
        }
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void searchFindsOwnWorksByTitleAndClearsOnNoMatch() throws Exception {
        UserInfoActivityActivity p = ownProfile();
        click(p.findViewById(R.id.search));
        UserSearchActivity search = open(UserSearchActivity.class, started(p));
        EditText field = search.findViewById(R.id.ed_tx);
        RecyclerView rows = search.findViewById(R.id.sc_recy);
        // The search runs on the IME search action, not on each text change. Two of the user's own
        // works match the first term.
        field.setText("扣除");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("results", () -> rows.getChildCount() == 2);
        assertTrue(texts(rows).containsAll(Arrays.asList("大病医疗扣除条件", "业务招待费扣除限额")));

        // A term with no match shows the no-result view. After the list's pending update it also
        // leaves no rows, so old results are cleared.
        field.setText("增值税");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no result", () -> search.findViewById(R.id.no_resoul_ll).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void searchReplyWithoutDataShowsNoResult() throws Exception {
        // A success reply without data must also show the no-result view.
        server.route("home/homePage/searchProduce", req -> BackendServer.ok(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", "1001");
        intent.putExtra("bun", bundle);
        final UserSearchActivity search = open(UserSearchActivity.class, intent);
        EditText field = search.findViewById(R.id.ed_tx);
        field.setText("扣除");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no result", () -> search.findViewById(R.id.no_resoul_ll).getVisibility() == View.VISIBLE);
    }
}
