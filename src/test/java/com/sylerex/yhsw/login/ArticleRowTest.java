/*
 * Drives the article rows on user 1002's profile page under Robolectric, against the stub backend
 * held in server. profile() builds the profile with its extras nested in a "bun" bundle and blocks
 * until the list has children, so callers can read the first row right away. The tests click that
 * row or its ⋯ button and inspect the Intent the page started. liWorks rewrites works in the
 * shared server.db in place, and a later pull-down refresh on the page brings the edited rows
 * back.
 */
package com.sylerex.yhsw.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.activity.ThinkWebViewActivity;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubserver.BackendServer;

/** ArticleitemAdapter's rows, hosted by a user's profile (opened as the fans list opens it). */
public class ArticleRowTest extends AppHarness {

    /** li's profile, whose article list waits for its rows. */
    private static UserInfoActivityActivity profile() throws Exception {
        // type 0 and userid 1002 go into a nested Bundle stored under the "bun" extra, the same
        // key the other intents in these tests use.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("userid", "1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivityActivity.class).putExtra("bun", bundle);
        // The rows are not bound yet when setup() returns, so the wait below polls the child
        // count.
        UserInfoActivityActivity page = Robolectric.buildActivity(UserInfoActivityActivity.class, intent).setup().get();
        final RecyclerView rows = page.findViewById(R.id.rcyv);
        // Returning earlier would leave getChildAt(0) null for every caller that reads the first
        // row.
        waitUntil("articles", () -> rows.getChildCount() > 0);
        return page;
    }

    /** Makes each of li's works of the given picture and release type, with an empty title. */
    private static void liWorks(int pictureType, int releaseType) {
        // The lock on server.db keeps any request handler that also synchronizes on it from
        // reading a half-edited work.
        synchronized (server.db) {
            for (JsonElement e : server.db.getAsJsonArray("produce")) {
                JsonObject p = e.getAsJsonObject();
                // Only works whose author is 1002 change. Each JsonObject is edited inside the
                // array itself, so nothing has to be put back.
                if (p.get("userId").getAsString().equals("1002")) {
                    p.addProperty("pictureType", pictureType);
                    p.addProperty("releaseType", releaseType);
                    // With the title empty, the first check in the release-type test can expect
                    // the title view to be hidden.
                    p.addProperty("title", "");
                }
            }
        }
    }

    /** Taps the first row's ⋯ and then 投诉 in the sheet; answers what was started. */
    private static Intent complain(UserInfoActivityActivity page) {
        RecyclerView rows = page.findViewById(R.id.rcyv);
        // R.id.dian is the first row's ⋯ button. performClick runs its listener at once, so the
        // sheet exists when the next line looks for it.
        rows.getChildAt(0).findViewById(R.id.dian).performClick();
        // getLatestDialog returns the dialog shown most recently, which here is the sheet this
        // click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ts).performClick();
        // Depending on the login state, this Intent targets either LoginActivity or the complaint
        // page.
        return started(page);
    }

    @Test
    public void rowOpensItsH5PageWhichClosesOnBack() throws Exception {
        UserInfoActivityActivity page = profile();
        RecyclerView rows = page.findViewById(R.id.rcyv);
        // Here the whole row is clicked, not its ⋯ button.
        rows.getChildAt(0).performClick();
        Intent intent = started(page);
        assertEquals(BrigeWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The id is read back from the intent rather than fixed, so the URL check holds whichever
        // work comes first.
        String id = intent.getBundleExtra("bun").getString("id");
        assertEquals("1", intent.getBundleExtra("bun").getString("type"));

        // The detail screen is built from the very intent the row produced, so its "bun" extras
        // arrive as a real launch would deliver them.
        BrigeWebViewActivity detail = Robolectric.buildActivity(BrigeWebViewActivity.class, intent).setup().get();
        BridgeWebView web = detail.findViewById(R.id.brigwebview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://h5.example/app/view/content-detail.html?id=" + id + "&type=1", shadow.getLastLoadedUrl());
        ((BridgeWebView.NativeSide) shadow.getJavascriptInterface("WebViewJavascriptBridgeNative")).send("back", null, "");
        // idle() lets queued main-looper work from the "back" bridge message run before
        // isFinishing is checked.
        idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void complaintOpensLoginWhenLoggedOutAndTheComplaintPageWhenLoggedIn() throws Exception {
        // The first complaint is made while logged out and must be routed to LoginActivity.
        assertEquals(LoginActivity.class.getName(), complain(profile()).getComponent().getClassName());

        logIn("wang", "123456");
        // A new profile is built after logIn, because the earlier one was created while logged
        // out.
        Intent intent = complain(profile());
        assertEquals(ThinkWebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getBundleExtra("bun").getString("url");
        // The id in the middle varies, so only the fixed prefix and the type, sourceId and author
        // userId 1002 at the end are asserted.
        assertTrue(url, url.startsWith("https://h5.portal.example/app/view/content-complaint.html?&id="));
        assertTrue(url, url.endsWith("&type=1&sourceId=1&userId=1002"));

        // An article that comes without its author's account.
        server.route("home/homePage/myProduceList", req -> {
            // deepCopy keeps the reply separate from server.db, so nothing done to the row can
            // reach the stored work.
            JsonArray rows = new JsonArray();
            rows.add(server.db.getAsJsonArray("produce").get(1).getAsJsonObject().deepCopy());
            JsonObject data = new JsonObject();
            data.add("results", rows);
            return BackendServer.ok(data);
        });
        url = complain(profile()).getBundleExtra("bun").getString("url");
        // When the work carries no author account, the userId parameter is still present but
        // empty, while type and sourceId stay the same.
        assertTrue(url, url.endsWith("&type=1&sourceId=1&userId="));
    }

    @Test
    public void releaseTypeTwoRowsShowTheirTextInRowsThatHidAnEmptyTitle() throws Exception {
        UserInfoActivityActivity page = profile();
        final RecyclerView rows = page.findViewById(R.id.rcyv);
        // The view type is pictureType - 1: pictures 1, 3 and 4 expect view types 0, 2 and 3.
        for (final int pictureType : new int[] {1, 3, 4}) {
            liWorks(pictureType, 1);
            // A positive pull of 600 is a pull-down refresh that reloads the list from the edited
            // db.
            pull(page.findViewById(R.id.refreshLayout), 600);
            // The wait also requires the empty title to be GONE, so the visible-title row left by
            // the previous pass cannot satisfy it.
            waitUntil("untitled rows", () -> rows.getChildCount() > 0
                    && rows.getChildViewHolder(rows.getChildAt(0)).getItemViewType() == pictureType - 1
                    && rows.getChildAt(0).findViewById(R.id.title).getVisibility() == View.GONE);
            liWorks(pictureType, 2);
            pull(page.findViewById(R.id.refreshLayout), 600);
            // The work's title is "" in this pass too, so the text ending in 实务提示。 comes from
            // elsewhere in the work.
            waitUntil("release type 2 rows", () -> rows.getChildCount() > 0 && text(rows.getChildAt(0), R.id.title).endsWith("实务提示。"));
            // The same view that was GONE in the first half must be visible again. The message
            // names the picture type that failed.
            assertEquals("picture type " + pictureType, View.VISIBLE, rows.getChildAt(0).findViewById(R.id.title).getVisibility());
        }
    }
}
