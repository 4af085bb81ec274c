/*
 * Exercises the screen that publishes a recorded video: playback of the handed-over file, picking
 * and uploading a cover, the title, type and channel rules, saving a draft on back, and filling
 * the form from the backend for edits. Each test starts the screen with a bun bundle through
 * launch, mostly via startNew, and drives it with taps, the channel sheet dialog and picker
 * results. Outcomes are checked in the server.db tables produce, drafts and uploads and in the
 * last toast. Routes are replaced before launch to make the backend refuse or answer with null
 * data.
 */
package com.sylerex.yhsw.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.activity.CreateVideoActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubserver.BackendServer;

/**
 * NATIVE graphics mode gives real Bitmap compression, so the cover file holds real PNG bytes for
 * the upload comparison to check.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateVideoTest extends AppHarness {

    /**
     * Path handed in as the new recording; tests expect it to be played, published and saved in
     * drafts unchanged.
     */
    private static final String VIDEO = "/sdcard/DCIM/Camera/new.mp4";

    /** Started as the recorder hands over a new video: its path, length and cover. */
    private static CreateVideoActivity startNew() throws Exception {
        Bundle bun = new Bundle();
        bun.putString("videourl", VIDEO);
        bun.putString("duration", "00:42");
        bun.putString("imgUrl", "");
        return startWith(bun);
    }

    private static CreateVideoActivity startWith(Bundle bun) throws Exception {
        // Waiting for the channel strip's adapter lets the channel request settle before a test
        // taps anything.
        final CreateVideoActivity screen = launch(bun);
        waitUntil("channels", () -> ((RecyclerView) screen.findViewById(R.id.ry)).getAdapter() != null);
        return screen;
    }

    private static CreateVideoActivity launch(Bundle bun) {
        // Inputs travel in a bundle under the key bun; the component is set by package and class
        // name.
        Intent intent = new Intent().putExtra("bun", bun);
        return Robolectric.buildActivity(CreateVideoActivity.class,
                intent.setClassName("com.sylerex.yhsw", CreateVideoActivity.class.getName())).setup().get();
    }

    /** Picks a new 64x36 picture as the cover through the picker the screen starts. */
    private static void pickCover(CreateVideoActivity screen) throws Exception {
        // Writes a blank 64x36 PNG into the cache dir so the picker result points at a readable
        // file.
        File picked = new File(screen.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen.findViewById(R.id.up_fm));
        Intent picker = started(screen);
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        // Delivers the picker's answer to the screen with the chosen paths under "result"; the
        // upload starts from here, so callers wait for its effect.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }

    /** The path the player plays once its start button is pressed. */
    private static String playing(CreateVideoActivity screen) {
        ViewGroup player = screen.findViewById(R.id.videoplayer);
        ArrayList<View> start = new ArrayList<>();
        // The start button is found by its content description; clicking it adds a VideoView child
        // whose path the shadow reports, and null comes back if there is none.
        player.findViewsWithText(start, "播放", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        start.get(0).performClick();
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof VideoView) {
                return shadowOf((VideoView) player.getChildAt(i)).getVideoPath();
            }
        }
        return null;
    }

    /** A tap; the idle lets the debounced click listeners take the next one. */
    private static Dialog channelSheet(CreateVideoActivity screen) {
        // Tapping add opens the channel sheet, taken as the most recent dialog.
        click(screen.findViewById(R.id.add_tx));
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog sheet, int list, int row) {
        // getChildAt counts laid-out children, so row is a visible position, which matches the
        // adapter position only while the list is not scrolled.
        click(((RecyclerView) sheet.findViewById(list)).getChildAt(row));
    }

    private static JsonObject lastProduce() {
        // Expects a non-empty produce table; the newest video is read from its end.
        JsonArray all = server.db.getAsJsonArray("produce");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void videoIsPlayedCoverIsUploadedAndShownAndPublishingStoresIt() throws Exception {
        logIn("wang", "123456");
        final CreateVideoActivity screen = startNew();
        assertEquals(VIDEO, playing(screen));

        pickCover(screen);
        final JCVideoPlayerStandard player = screen.findViewById(R.id.videoplayer);
        // The cover counts as shown once the player's thumbnail has a drawable.
        waitUntil("cover", () -> player.thumbImageView.getDrawable() != null);

        ((EditText) screen.findViewById(R.id.et_content)).setText("发票开具演示");
        // Picking original and channel row 1 is what gives channelId 4 and dynamicType 0 below.
        click(screen.findViewById(R.id.ycll));
        Dialog sheet = channelSheet(screen);
        tap(sheet, R.id.ry_bt, 1);
        click(screen.findViewById(R.id.fb));
        waitUntil("published", screen::isFinishing);
        assertEquals("发布成功", lastToast());

        JsonObject video = lastProduce();
        assertEquals("发票开具演示", video.get("title").getAsString());
        assertEquals(VIDEO, video.get("videoUrl").getAsString());
        assertEquals("00:42", video.get("duration").getAsString());
        assertEquals("1001", video.get("userId").getAsString());
        assertEquals(4, video.get("channelId").getAsInt());
        assertEquals(0, video.get("dynamicType").getAsInt());
        String cover = video.get("imgUrl").getAsString();
        // Takes the single entry of the uploads table, base64 encoded, and compares its decoded
        // bytes with what the cover URL serves, so the published cover must be the uploaded file.
        String stored = server.db.getAsJsonObject("uploads").entrySet().iterator().next().getValue().getAsString();
        try (InputStream in = new URL(cover).openStream()) {
            assertArrayEquals(Base64.getDecoder().decode(stored), readAll(in));
        }
    }

    @Test
    public void coverUploadTheServerRefusesIsTold() throws Exception {
        logIn("wang", "123456");
        // Throwing from the upload route makes the stub fail the request; the screen must report
        // it with a toast.
        server.route("user/upload", req -> {
            throw new IllegalStateException("disk full");
        });
        pickCover(startNew());
        waitUntil("upload failure", () -> "上传图片失败".equals(lastToast()));
    }

    @Test
    public void formRulesTipsTypeAndChannelLimit() throws Exception {
        logIn("wang", "123456");
        final CreateVideoActivity screen = startNew();
        // Remembers the video count so the end can prove none of these clicks published anything.
        int videos = server.db.getAsJsonArray("produce").size();
        // Checks run in order: empty title, then no type, then no channel, each blocking the
        // publish with its own toast.
        click(screen.findViewById(R.id.fb));
        assertEquals("标题不能为空", lastToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("增值税申报");
        click(screen.findViewById(R.id.fb));
        assertEquals("请选择类型原创或者转载", lastToast());

        CheckBox yc = screen.findViewById(R.id.check_yc);
        CheckBox zz = screen.findViewById(R.id.check_zz);
        // The two type rows act as a pair: checking one unchecks the other.
        click(screen.findViewById(R.id.ycll));
        assertTrue(yc.isChecked() && !zz.isChecked());
        click(screen.findViewById(R.id.zzll));
        assertTrue(zz.isChecked() && !yc.isChecked());
        click(screen.findViewById(R.id.fb));
        assertEquals("请加入频道", lastToast());

        Dialog sheet = channelSheet(screen);
        RecyclerView chosen = sheet.findViewById(R.id.ry_top);
        RecyclerView left = sheet.findViewById(R.id.ry_bt);
        // Five channels start in the left list; tapping row 0 three times moves three of them to
        // the chosen list, because each move removes that row from the left.
        assertEquals(5, left.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            tap(sheet, R.id.ry_bt, 0);
        }
        assertEquals("已选频道 3/3", texts(sheet.findViewById(R.id.xz_size)).get(0));
        // A fourth tap is refused with a toast and changes neither list, leaving chosen at 3 and
        // left at 2, while the screen strip mirrors the chosen three.
        tap(sheet, R.id.ry_bt, 0);
        assertEquals("最多可以选择3个频道", lastToast());
        assertEquals(3, chosen.getAdapter().getItemCount());
        assertEquals(2, left.getAdapter().getItemCount());
        List<String> strip = texts(screen.findViewById(R.id.ry));
        assertEquals(3, strip.size());
        assertTrue(strip.contains("个税") && strip.contains("增值税") && strip.contains("企业所得税"));

        // Removing chosen row 1 returns that channel to the left list and drops it from the strip;
        // clicking strip row 0 removes another, leaving one chosen.
        tap(sheet, R.id.ry_top, 1);
        assertEquals("已选频道 2/3", texts(sheet.findViewById(R.id.xz_size)).get(0));
        assertFalse(texts(screen.findViewById(R.id.ry)).contains("增值税"));
        assertTrue(texts(left).contains("增值税"));
        ((RecyclerView) screen.findViewById(R.id.ry)).getChildAt(0).performClick();
        idle();
        assertEquals(1, chosen.getAdapter().getItemCount());
        assertEquals(videos, server.db.getAsJsonArray("produce").size());
    }

    @Test
    public void addChannelAfterTheChannelListFailedDoesNothing() throws Exception {
        logIn("wang", "123456");
        // With the channel list refused, the test waits for the latest dialog to close; add then
        // opens no sheet.
        server.route("articleChannel/homePage/getVideoList", req -> BackendServer.fail(BackendServer.FAILED, "失败"));
        Bundle bun = new Bundle();
        bun.putString("videourl", VIDEO);
        final CreateVideoActivity screen = launch(bun);
        waitUntil("channels refused", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(screen.findViewById(R.id.add_tx));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void channelListWithoutDataGivesAnEmptySheet() throws Exception {
        logIn("wang", "123456");
        // Null data still lets the sheet open, with no rows to pick.
        server.route("articleChannel/homePage/getVideoList", req -> BackendServer.ok(null));
        Dialog sheet = channelSheet(startNew());
        assertTrue(sheet.isShowing());
        assertEquals(0, ((RecyclerView) sheet.findViewById(R.id.ry_bt)).getAdapter().getItemCount());
    }

    @Test
    public void backAsksToSaveTheDraftOrLeaves() throws Exception {
        logIn("wang", "123456");
        CreateVideoActivity screen = startNew();
        ((EditText) screen.findViewById(R.id.et_content)).setText("留抵退税草稿");
        // Repost with channel row 3 gives dynamicType 1 and channel id 6 in the saved draft.
        click(screen.findViewById(R.id.zzll));
        tap(channelSheet(screen), R.id.ry_bt, 3);
        // Back asks whether to save; the delet button in this dialog confirms, which stores the
        // draft, finishes the screen and shows a toast.
        back(screen);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否保存视频草稿保存"));
        click(ask.findViewById(R.id.delet));
        waitUntil("saved", screen::isFinishing);
        assertEquals("保存成功", lastToast());
        JsonArray drafts = server.db.getAsJsonArray("drafts");
        JsonObject draft = drafts.get(drafts.size() - 1).getAsJsonObject();
        assertEquals("留抵退税草稿", draft.get("title").getAsString());
        assertEquals(VIDEO, draft.get("videoUrl").getAsString());
        assertEquals(1, draft.get("dynamicType").getAsInt());
        assertEquals(6, draft.getAsJsonArray("channelIds").get(0).getAsInt());
        int saved = drafts.size();

        screen = startNew();
        back(screen);
        // Cancel finishes at once and leaves the drafts table at its earlier size.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(saved, server.db.getAsJsonArray("drafts").size());
    }

    @Test
    public void draftAndPublishedVideoAreFilledFromTheBackend() throws Exception {
        logIn("wang", "123456");
        // edit(1, 2) loads draft 1: its title, repost type, two channels that are kept out of the
        // sheet's left list, and its video path.
        CreateVideoActivity draft = startWith(edit(1, 2));
        assertEquals("发票开具视频草稿", ((EditText) draft.findViewById(R.id.et_content)).getText().toString());
        assertTrue(((CheckBox) draft.findViewById(R.id.check_zz)).isChecked());
        assertFalse(((CheckBox) draft.findViewById(R.id.check_yc)).isChecked());
        assertEquals("[增值税, 税务视频]", texts(draft.findViewById(R.id.ry)).toString());
        assertEquals("/sdcard/DCIM/Camera/draft1.mp4", playing(draft));
        assertFalse(texts(channelSheet(draft).findViewById(R.id.ry_bt)).contains("增值税"));

        // edit(17, 1) loads published video 17; publishing after a title change updates that row
        // in place instead of adding one.
        CreateVideoActivity video = startWith(edit(17, 1));
        assertEquals("个税汇算视频讲解", ((EditText) video.findViewById(R.id.et_content)).getText().toString());
        assertTrue(((CheckBox) video.findViewById(R.id.check_yc)).isChecked());
        assertEquals("[税务视频]", texts(video.findViewById(R.id.ry)).toString());
        ((EditText) video.findViewById(R.id.et_content)).setText("个税汇算视频讲解（新版）");
        click(video.findViewById(R.id.fb));
        waitUntil("edited", video::isFinishing);
        JsonObject stored = null;
        // Scans every product for id 17; if several match, the last one wins.
        for (int i = 0; i < server.db.getAsJsonArray("produce").size(); i++) {
            JsonObject p = server.db.getAsJsonArray("produce").get(i).getAsJsonObject();
            if (p.get("id").getAsInt() == 17) {
                stored = p;
            }
        }
        assertEquals("个税汇算视频讲解（新版）", stored.get("title").getAsString());
    }

    /**
     * Bundle for editing: id, releaseType 3 and editType as given, with no videourl, so the form
     * is filled from the backend.
     */
    private static Bundle edit(int id, int editType) {
        Bundle bun = new Bundle();
        bun.putInt("id", id);
        bun.putInt("releaseType", 3);
        bun.putInt("editType", editType);
        return bun;
    }

    private static void back(Activity screen) {
        // Only the key-down event is dispatched, then idle lets whatever it triggers run before
        // the test reads dialogs.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at end of stream and, with a 4096-byte buffer, never 0, so the loop ends
        // only there.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
