/*
 * Exercises the 我的 tab of MainActivity and the screens it leads to: sign-in from the header,
 * collections, circles, sharing, feedback, customer-service dialing, complaints with their picture
 * viewer, the blacklist and channel settings. Navigation follows a user's path: open and next
 * click a view, assert the class of the Intent the screen started, then build that activity from
 * the same Intent. List content is read through rows and row, and blacklist state through
 * server.db. Several tests replace server routes to get empty, slow or changing replies.
 */
package com.sylerex.yhsw.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.Login.actvity.LikeChannelActivity;
import com.sylerex.yhsw.Login.actvity.SelectChannelActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.MainActivity;
import com.sylerex.yhsw.activity.ShareCodeActivity;
import com.sylerex.yhsw.activity.ShareWechatActivity;
import com.sylerex.yhsw.home.activity.BlacklistActivity;
import com.sylerex.yhsw.home.activity.MycircleActivity;
import com.sylerex.yhsw.home.activity.ShopActivity;
import com.sylerex.yhsw.ui.view.ImageDetailsActivity;
import com.sylerex.yhsw.userinfor.activity.CallUsActivity;
import com.sylerex.yhsw.userinfor.activity.CollectActivity;
import com.sylerex.yhsw.userinfor.activity.ComplaintActivity;
import com.sylerex.yhsw.userinfor.activity.ComplaintDetailsActivity;
import com.sylerex.yhsw.userinfor.activity.MyCollectActivity;
import com.sylerex.yhsw.userinfor.activity.SetActivity;
import com.sylerex.yhsw.userinfor.activity.SuggestActivity;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.BackendServer;


public class MineTest extends AppHarness {

    /**
     * Activity.requestPermissions starts an activity with this action, so a started Intent
     * carrying it means a permission request was made instead of a call.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** MainActivity with the 我的 tab shown. */
    private static MainActivity mine() {
        // idle() lets work posted by the tab switch run before callers look up the tab's views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        idle();
        return main;
    }

    /** Clicks the view and starts the screen it opened, which must be of that class. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        idle();
        return next(from, cls);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This fails with an exception when no screen was started, since the Intent is then null.
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the same Intent passes extras such as "bun" through as a real launch
        // would.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }


    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // -1 means no adapter yet, which is distinct from an attached adapter with zero items, so
        // a wait for a count keeps polling until the list is set up.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The row at that position, scrolled into view first. */
    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // scrollToPosition only requests a scroll. Measuring and laying out at the current size
        // carries it out, so the holder exists when it is fetched below.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Grants CALL_PHONE as a person would in the system dialog the last request opened. */
    private static void grantCall(Activity a) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The grant is recorded at app level first, so a permission check made in the callback
        // passes, and then the result is delivered as the system dialog would deliver it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static boolean blocked(String userId, String blackUserId) {
        // Both ids must match in this order: blocked("1001", "1004") asks whether 1001 has blocked
        // 1004.
        for (JsonElement e : server.db.getAsJsonArray("blacklist")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)
                    && e.getAsJsonObject().get("blackUserId").getAsString().equals(blackUserId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void headerSignsInWhenSignedOutThenOpensTheOwnProfile() throws Exception {
        MainActivity main = mine();
        // Signed out, the header opens LoginActivity.
        final LoginActivity login = open(main, R.id.llsava, LoginActivity.class);
        submit(login, "wang", "123456");
        waitUntil("login", login::isFinishing);
        final SelectChannelActivity pick = next(login, SelectChannelActivity.class);
        waitUntil("channels", () -> rows(pick, R.id.recy_add) > 0);
        // One channel is picked because comit stays disabled while nothing is chosen.
        row(pick, R.id.recy_add, 0).performClick();
        pick.findViewById(R.id.comit).performClick();
        waitUntil("saved", pick::isFinishing);

        // Once signed in, the same header opens the user's own profile.
        final UserInfoActivityActivity own = open(main, R.id.llsava, UserInfoActivityActivity.class);
        waitUntil("own profile", () -> texts(own.getWindow().getDecorView()).contains("税务小王"));
        assertTrue(shown(own, R.id.bj));
        assertTrue(texts(own.getWindow().getDecorView()).containsAll(Arrays.asList("编辑资料", "粉丝", "关注")));
        main.findViewById(R.id.l1).performClick();
        // l1 goes through MyCollectActivity, which starts CollectActivity.
        final CollectActivity c = next(next(main, MyCollectActivity.class), CollectActivity.class);
        waitUntil("their collections", () -> rows(c, R.id.rcyv) == 10);
    }

    @Test
    public void collectionsPageRefreshAndEndWithTheNoMoreLine() throws Exception {
        logIn("wang", "123456");
        MainActivity main = mine();
        main.findViewById(R.id.l1).performClick();
        MyCollectActivity forward = next(main, MyCollectActivity.class);
        final CollectActivity c = next(forward, CollectActivity.class);
        // MyCollectActivity finishes as soon as it has forwarded to CollectActivity.
        assertTrue(forward.isFinishing());
        waitUntil("page 1", () -> rows(c, R.id.rcyv) == 10);
        assertTrue(texts(row(c, R.id.rcyv, 0)).contains("专项附加扣除填报指南"));
        RecyclerView rv = c.findViewById(R.id.rcyv);
        // Scrolling to the bottom first puts the list where a pull-up loads more.
        rv.scrollBy(0, 100000);
        pull(c.findViewById(R.id.refreshLayout), -600);
        // Page 2 adds one row to the first page's 10, making 11.
        waitUntil("page 2 appended", () -> rows(c, R.id.rcyv) == 11);
        rv.scrollBy(0, 100000);
        idle();
        pull(c.findViewById(R.id.refreshLayout), -600);
        // The third pull finds no more pages: the nomore line appears and the count stays at 11.
        waitUntil("no more", () -> shown(c, R.id.nomore));
        assertEquals(11, rows(c, R.id.rcyv));
        rv.scrollBy(0, -100000);
        idle();
        // A pull-down refresh reloads page 1, dropping back to 10 rows and hiding the nomore line.
        pull(c.findViewById(R.id.refreshLayout), 600);
        waitUntil("page 1 again", () -> rows(c, R.id.rcyv) == 10 && !shown(c, R.id.nomore));
    }

    /** Answers the list endpoint with one item a page, a second late; counts the replies. */
    private static AtomicInteger slowPages(String path, JsonObject item) {
        // The counter lets callers see on the server side when both replies have gone out.
        final AtomicInteger served = new AtomicInteger();
        server.route(path, req -> {
            // The one-second delay makes sure both pulls in loadMoreTwice are made before the
            // first reply arrives.
            Thread.sleep(1000);
            served.incrementAndGet();
            JsonArray results = new JsonArray();
            results.add(item);
            JsonObject data = new JsonObject();
            data.add("results", results);
            return BackendServer.ok(data);
        });
        return served;
    }

    /** Pulls up twice before the first reply comes, then lets both replies in. */
    private static void loadMoreTwice(Activity a, AtomicInteger served) throws Exception {
        for (int i = 0; i < 2; i++) {
            ((RecyclerView) a.findViewById(R.id.rcyv)).scrollBy(0, 100000);
            pull(a.findViewById(R.id.refreshLayout), -600);
        }
        // After both replies have left, the short sleep lets their callbacks reach the main looper
        // before idle() drains it.
        waitUntil("both replies", () -> served.get() == 2);
        Thread.sleep(300);
        idle();
    }

    @Test
    public void loadMoreAgainBeforeTheReplyAddsThePageOnce() throws Exception {
        logIn("wang", "123456");
        final CollectActivity c = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitUntil("page 1", () -> rows(c, R.id.rcyv) == 10);
        // The extra row carries its author's account, like the rows in the collections list.
        JsonObject item = server.db.getAsJsonArray("produce").get(0).getAsJsonObject().deepCopy();
        item.add("account", server.account(item.get("userId").getAsString()));
        loadMoreTwice(c, slowPages("produceCollection/myCollectionList", item));
        // Two overlapping loads of the same page must add its single item only once: 10 + 1.
        assertEquals(11, rows(c, R.id.rcyv));

        final ComplaintActivity list = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        waitUntil("complaints", () -> rows(list, R.id.rcyv) == 3);
        JsonObject complaint = server.db.getAsJsonArray("complaints").get(0).getAsJsonObject().deepCopy();
        // The complaint is served without its recordList and pictureList.
        complaint.remove("recordList");
        complaint.remove("pictureList");
        loadMoreTwice(list, slowPages("userComplain/getMyComplainList", complaint));
        // 3 complaints plus one appended item give 4.
        assertEquals(4, rows(list, R.id.rcyv));
    }

    @Test
    public void successWithoutDataShowsTheEmptyPanels() throws Exception {
        // ok(null) is a success reply with null data for both list endpoints.
        server.route("produceCollection/myCollectionList", req -> BackendServer.ok(null));
        server.route("userComplain/getMyComplainList", req -> BackendServer.ok(null));
        final CollectActivity c = Robolectric.buildActivity(CollectActivity.class).setup().get();
        final ComplaintActivity list = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        // Both screens load at the same time, and the wait needs both empty panels.
        waitUntil("empty panels", () -> shown(c, R.id.nothingll) && shown(list, R.id.nothingll));
    }

    @Test
    public void signedOutCollectionsAndBlacklistShowTheirEmptyPanels() throws Exception {
        // No logIn here, so the tab is used while signed out.
        MainActivity main = mine();
        main.findViewById(R.id.l1).performClick();
        final CollectActivity c = next(next(main, MyCollectActivity.class), CollectActivity.class);
        waitUntil("empty collections", () -> shown(c, R.id.nothingll));
        // 0, not -1: the adapter is attached but empty.
        assertEquals(0, rows(c, R.id.rcyv));
        SetActivity set = open(main, R.id.setll, SetActivity.class);
        final BlacklistActivity b = open(set, R.id.blacklistll, BlacklistActivity.class);
        waitUntil("empty blacklist", () -> shown(b, R.id.nothingll));
    }

    @Test
    public void blacklistReplyWithoutDataShowsTheEmptyPanel() throws Exception {
        server.route("blackList/myBlackList", req -> BackendServer.ok(null));
        final BlacklistActivity b = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        waitUntil("empty blacklist", () -> shown(b, R.id.nothingll));
    }

    @Test
    public void circlesFirmShareAndSuggestionOpenFromTheMineTab() throws Exception {
        logIn("wang", "123456");
        MainActivity main = mine();
        main.findViewById(R.id.l2).performClick();
        final MycircleActivity circles = next(next(main, MyCollectActivity.class), MycircleActivity.class);
        assertEquals("我的圈子", text(circles.getWindow().getDecorView(), R.id.tittletx));
        // The expected count comes from 1001's entry in circleFollows. The check followed > 0
        // keeps the wait from passing with an empty list.
        final int followed = server.db.getAsJsonObject("circleFollows").getAsJsonArray("1001").size();
        waitUntil("followed circles", () -> followed > 0 && rows(circles, R.id.ry) == followed);
        main.findViewById(R.id.l3).performClick();
        // l3 starts ShopActivity with shop_i 0 in its "bun". The shop screen itself is not built.
        Intent firm = started(main);
        assertEquals(ShopActivity.class.getName(), firm.getComponent().getClassName());
        assertEquals(0, firm.getBundleExtra("bun").getInt("shop_i"));
        assertTrue(texts(open(main, R.id.sharell, ShareCodeActivity.class).getWindow().getDecorView()).contains("分享"));
        assertTrue(texts(open(main, R.id.yjll, SuggestActivity.class).getWindow().getDecorView()).contains("意见反馈"));
    }

    @Test
    public void serviceSheetDialsOnceCallIsAllowedTellsQqIsMissingAndCloses() {
        MainActivity main = mine();
        main.findViewById(R.id.kfll).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.dhrr).performClick();
        // The first tap asks for CALL_PHONE rather than dialing.
        assertEquals(ASK, started(main).getAction());
        grantCall(main);
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
        // checkActivities(true) makes Robolectric reject starts of intents that no activity
        // resolves, so a QQ launch cannot quietly succeed.
        shadowOf(main.getApplication()).checkActivities(true);
        sheet.findViewById(R.id.zzj_rr).performClick();
        assertEquals("您没有安装QQ", lastToast());
        sheet.findViewById(R.id.x).performClick();
        // Tapping x dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void contactUsDialsTellsQqIsMissingAndShowsTheWechatCode() {
        SetActivity set = open(mine(), R.id.setll, SetActivity.class);
        CallUsActivity call = open(set, R.id.callll, CallUsActivity.class);
        call.findViewById(R.id.phonell).performClick();
        assertEquals(ASK, started(call).getAction());
        grantCall(call);
        // After the grant, the contact page dials its own number.
        assertEquals("tel:4000000000", started(call).getDataString());
        idle();
        call.findViewById(R.id.sevicell).performClick();
        idle();
        assertEquals("您没有安装QQ", lastToast());
        // codell opens ShareWechatActivity, which shows the 微信二维码 text.
        assertTrue(texts(open(call, R.id.codell, ShareWechatActivity.class).getWindow().getDecorView()).contains("微信二维码"));
    }

    @Test
    public void serviceSheetDialsEvenWhenTheCallIsDenied() {
        MainActivity main = mine();
        main.findViewById(R.id.kfll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dhrr).performClick();
        assertEquals(ASK, started(main).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Denial is delivered without granting at app level, yet a dial Intent still follows.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("tel:13000000000", started(main).getDataString());
    }

    @Test
    public void contactUsDialsEvenWhenTheCallIsDenied() {
        // Built directly here, not reached through settings.
        CallUsActivity call = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        call.findViewById(R.id.phonell).performClick();
        assertEquals(ASK, started(call).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(call).getLastRequestedPermission();
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Intent dial = started(call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void complaintsListDetailsAndPictureViewer() throws Exception {
        logIn("wang", "123456");
        SetActivity set = open(mine(), R.id.setll, SetActivity.class);
        final ComplaintActivity list = open(set, R.id.complaintll, ComplaintActivity.class);
        waitUntil("complaints", () -> rows(list, R.id.rcyv) == 3);
        assertEquals("待处理", text(row(list, R.id.rcyv, 0), R.id.sate_name));
        // The asserted texts include prefixes and trailing spaces exactly as the rows show them.
        assertEquals("文章投诉：增值税留抵退税流程 ", text(row(list, R.id.rcyv, 0), R.id.content));
        assertEquals("投诉反馈:客服已受理，正在核实 ", text(row(list, R.id.rcyv, 1), R.id.u_content_tx));
        assertEquals("已关闭", text(row(list, R.id.rcyv, 2), R.id.sate_name));

        row(list, R.id.rcyv, 1).performClick();
        // The second row's Intent is captured now and built later, before the next click starts
        // another screen.
        Intent second = started(list);
        row(list, R.id.rcyv, 0).performClick();
        final ComplaintDetailsActivity pending = next(list, ComplaintDetailsActivity.class);
        waitUntil("details", () -> rows(pending, R.id.img_rcyv) == 3);
        assertEquals("投诉理由: 内容抄袭 ", text(pending.getWindow().getDecorView(), R.id.dictdesc_tx));
        assertEquals("投诉描述: 该文与我去年发表的文章内容一致 ", text(pending.getWindow().getDecorView(), R.id.tsms));
        assertEquals("投诉时间: 2024-03-01 09:30 ", text(pending.getWindow().getDecorView(), R.id.time));
        // A pending complaint shows state_ll and hides the record list, while a handled one,
        // checked below, shows the reverse.
        assertTrue(shown(pending, R.id.state_ll));
        assertFalse(shown(pending, R.id.state_list_ll));
        row(pending, R.id.img_rcyv, 1).performClick();
        ImageDetailsActivity dots = next(pending, ImageDetailsActivity.class);
        // Tapping the picture at index 1 opens the viewer on page 1.
        assertEquals(1, ((ViewPager) dots.findViewById(R.id.vp_imageDetail)).getCurrentItem());
        ViewGroup points = dots.findViewById(R.id.llGuideGroup);
        // Three pictures give three dots. The current one uses bullet_white and the others
        // bullet_grey.
        assertEquals(3, points.getChildCount());
        assertEquals(R.drawable.bullet_white, shadowOf(points.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bullet_grey, shadowOf(points.getChildAt(0).getBackground()).getCreatedFromResId());

        final ComplaintDetailsActivity handled = Robolectric.buildActivity(ComplaintDetailsActivity.class, second).setup().get();
        waitUntil("records", () -> shown(handled, R.id.state_list_ll) && rows(handled, R.id.rcyv) == 1);
        assertEquals("2024-02-21 10:00 处理中  客服已受理，正在核实", text(row(handled, R.id.rcyv, 0), R.id.tx));
        assertFalse(shown(handled, R.id.state_ll));
        row(handled, R.id.img_rcyv, 4).performClick();
        ImageDetailsActivity counter = next(handled, ImageDetailsActivity.class);
        assertEquals(4, ((ViewPager) counter.findViewById(R.id.vp_imageDetail)).getCurrentItem());
        // With 9 pictures the viewer shows a text counter instead of dots: tapping index 4 gives
        // "5/9", counting from 1.
        assertEquals("5/9", ((TextView) ((ViewGroup) counter.findViewById(R.id.llGuideGroup)).getChildAt(0)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureViewerWithoutCacheShowsThePictureAsItIsNow() throws Exception {
        // NATIVE graphics mode makes bitmaps hold real pixels, so the PNG round trip keeps the
        // colours.
        JsonObject uploads = new JsonObject();
        server.db.add("uploads", uploads);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(server.url() + "user/file?name=1")))
                .putExtra("cache", false);
        // The picture URL names file 1, and the Base64 content stored under key "1" is swapped
        // between the two loads.
        uploads.addProperty("1", png(Color.RED));
        assertEquals(Color.RED, shownColour(intent));
        uploads.addProperty("1", png(Color.BLUE));
        // Blue on the second load shows the red picture from the first load was not reused when
        // "cache" is false.
        assertEquals(Color.BLUE, shownColour(intent));
    }

    private static String png(int colour) {
        // For PNG the quality argument is ignored, since the format is lossless.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Base64 text lets the picture be stored as a string in the JSON db.
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static int shownColour(Intent intent) throws Exception {
        final ImageView picture = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get().findViewById(R.id.image);
        waitUntil("picture", () -> picture.getDrawable() != null);
        // The whole bitmap is one colour, so pixel (0, 0) is enough.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void blacklistUnblocksBlocksAgainAndOpensTheProfile() throws Exception {
        logIn("wang", "123456");
        SetActivity set = open(mine(), R.id.setll, SetActivity.class);
        final BlacklistActivity b = open(set, R.id.blacklistll, BlacklistActivity.class);
        // wang (1001) has exactly one blocked user.
        waitUntil("blocked user", () -> rows(b, R.id.recy) == 1);
        assertEquals("陈律师", text(row(b, R.id.recy, 0), R.id.name));
        assertEquals("解除拉黑", text(row(b, R.id.recy, 0), R.id.tx));
        // txll toggles the block. The unblocked label is compared after trim.
        row(b, R.id.recy, 0).findViewById(R.id.txll).performClick();
        waitUntil("unblocked", () -> text(row(b, R.id.recy, 0), R.id.tx).trim().equals("拉黑"));
        // The server db is checked too, not just the label.
        assertFalse(blocked("1001", "1004"));
        row(b, R.id.recy, 0).findViewById(R.id.txll).performClick();
        waitUntil("blocked again", () -> text(row(b, R.id.recy, 0), R.id.tx).equals("解除拉黑"));
        assertTrue(blocked("1001", "1004"));
        // Tapping the avatar opens that user's profile.
        row(b, R.id.recy, 0).findViewById(R.id.head).performClick();
        final UserInfoActivityActivity profile = next(b, UserInfoActivityActivity.class);
        waitUntil("profile", () -> texts(profile.getWindow().getDecorView()).contains("陈律师"));
    }

    @Test
    public void myChannelsOpenFromSettings() {
        SetActivity set = open(mine(), R.id.setll, SetActivity.class);
        // Only the started Intent is checked; the channel screen is not built.
        set.findViewById(R.id.channelll).performClick();
        assertEquals(LikeChannelActivity.class.getName(), started(set).getComponent().getClassName());
    }
}
