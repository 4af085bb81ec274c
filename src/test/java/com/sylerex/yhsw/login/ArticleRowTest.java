package com.sylerex.yhsw.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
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

/** ArticleitemAdapter's rows, hosted by a user's profile (opened as the fans list opens it). */
public class ArticleRowTest extends AppHarness {

    /** li's profile, whose article list waits for its rows. */
    private static UserInfoActivityActivity profile() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("userid", "1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivityActivity.class).putExtra("bun", bundle);
        UserInfoActivityActivity page = Robolectric.buildActivity(UserInfoActivityActivity.class, intent).setup().get();
        final RecyclerView rows = page.findViewById(R.id.rcyv);
        waitUntil("articles", () -> rows.getChildCount() > 0);
        return page;
    }

    /** Taps the first row's ⋯ and then 投诉 in the sheet; answers what was started. */
    private static Intent complain(UserInfoActivityActivity page) {
        RecyclerView rows = page.findViewById(R.id.rcyv);
        rows.getChildAt(0).findViewById(R.id.dian).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ts).performClick();
        return started(page);
    }

    @Test
    public void rowOpensItsH5PageWhichClosesOnBack() throws Exception {
        UserInfoActivityActivity page = profile();
        RecyclerView rows = page.findViewById(R.id.rcyv);
        rows.getChildAt(0).performClick();
        Intent intent = started(page);
        assertEquals(BrigeWebViewActivity.class.getName(), intent.getComponent().getClassName());
        String id = intent.getBundleExtra("bun").getString("id");
        assertEquals("1", intent.getBundleExtra("bun").getString("type"));

        BrigeWebViewActivity detail = Robolectric.buildActivity(BrigeWebViewActivity.class, intent).setup().get();
        BridgeWebView web = detail.findViewById(R.id.brigwebview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://h5.example/app/view/content-detail.html?id=" + id + "&type=1", shadow.getLastLoadedUrl());
        ((BridgeWebView.NativeSide) shadow.getJavascriptInterface("WebViewJavascriptBridgeNative")).send("back", null, "");
        idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void complaintOpensLoginWhenLoggedOutAndTheComplaintPageWhenLoggedIn() throws Exception {
        assertEquals(LoginActivity.class.getName(), complain(profile()).getComponent().getClassName());

        logIn("wang", "123456");
        Intent intent = complain(profile());
        assertEquals(ThinkWebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getBundleExtra("bun").getString("url");
        assertTrue(url, url.startsWith("https://h5.portal.example/app/view/content-complaint.html?&id="));
        assertTrue(url, url.endsWith("&type=1&sourceId=1&userId=1002"));
    }
}
