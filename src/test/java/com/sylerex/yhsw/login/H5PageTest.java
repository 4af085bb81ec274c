/*
 * Opens ThinkWebViewActivity the way its callers do, with a URL inside the "bun" bundle, and
 * drives it through Robolectric's WebView shadow. One test calls onPageFinished itself and reads
 * the JavaScript the page evaluated, then sends messages through the native bridge interface. The
 * other plays out the file chooser callback and the photo picker's result.
 */
package com.sylerex.yhsw.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.ThinkWebViewActivity;
import com.sylerex.yhsw.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

/** The complaint H5 page (ThinkWebViewActivity) and its JS bridge, opened as its callers open it. */
public class H5PageTest extends AppHarness {

    /**
     * The page is expected to load this URL unchanged, query string included.
     */
    private static final String URL = "https://h5.example/app/view/content-complaint.html?sourceId=2&userId=1002";

    private static ThinkWebViewActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("url", URL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThinkWebViewActivity.class).putExtra("bun", bundle);
        return Robolectric.buildActivity(ThinkWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void pageGetsTheTokenAndItsBackAndRefreshHandlersAnswer() throws Exception {
        logIn("wang", "123456");
        ThinkWebViewActivity page = open();
        BridgeWebView web = page.findViewById(R.id.brigwebview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(URL, shadow.getLastLoadedUrl());
        // Robolectric's WebView never loads pages on its own, so onPageFinished is invoked here to
        // set off the hand-off of the login data.
        web.getWebViewClient().onPageFinished(web, URL);
        String call = shadow.getLastEvaluatedJavascript();
        // The evaluated call must name bridegeDemo and carry the stored session key, the user id
        // 1001 and the nickname of the account just logged in.
        assertTrue(call, call.contains("bridegeDemo") && call.contains(SharedPreferenceUtil.getString(page, "sessionKey"))
                && call.contains("1001") && call.contains("税务小王"));

        BridgeWebView.NativeSide bridge = (BridgeWebView.NativeSide) shadow.getJavascriptInterface("WebViewJavascriptBridgeNative");
        // "js_1" and "js_2" serve as the callback ids of the two messages. The refresh answer is
        // evaluated script containing Refresh_idea, and it shows up only after idle().
        bridge.send("isNeedRefresh", null, "js_1");
        idle();
        assertTrue(shadow.getLastEvaluatedJavascript().contains("Refresh_idea"));
        // A refresh must leave the page open; only "back" finishes it.
        assertFalse(page.isFinishing());
        bridge.send("back", null, "js_2");
        idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedPhotosToThePage() {
        ThinkWebViewActivity page = open();
        BridgeWebView web = page.findViewById(R.id.brigwebview);
        // A one-slot array lets the lambda record the Uris the page hands back.
        final Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, null);
        // The chooser is answered by launching EasyPhotosActivity for a result rather than the
        // system picker.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EasyPhotosActivity.class.getName(), picker.getComponent().getClassName());

        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("/sdcard/Pictures/a.jpg", null));
        photos.add(new Photo("/sdcard/Pictures/b.jpg", null));
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        assertArrayEquals(new Uri[]{Uri.parse("file:///sdcard/Pictures/a.jpg"), Uri.parse("file:///sdcard/Pictures/b.jpg")}, chosen[0]);
    }
}
