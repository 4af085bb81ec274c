/*
 * Tests of MainActivity's home page, its banner, shortcuts, expert and firm cards and headline
 * lists, and of the finance news, shop and expert screens these open. Most checks read the Intent
 * a tap started: clickForUrl asserts it targets WebViewActivity and returns the "url" inside its
 * "bun" bundle. Lists are checked by adapter counts and by the texts of rendered rows. One test
 * stops the shared server to check the network error toast and restarts it in finally. Two tests
 * bind rows again, by scrolling or notifyDataSetChanged, to check that reused views show only
 * their own item's state.
 */
package com.sylerex.yhsw.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.MainActivity;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.home.Data.addData;
import com.sylerex.yhsw.home.activity.FinanceMessageActivity;
import com.sylerex.yhsw.home.activity.OtherUserActivity;
import com.sylerex.yhsw.home.activity.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class HomeTest extends AppHarness {

    /**
     * idle runs what setup posted, so the home lists are filled before a test reads them.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static RecyclerView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    private static String url(Intent intent) {
        return intent.getBundleExtra("bun").getString("url");
    }

    /**
     * started takes the next started Intent off Robolectric's queue, so consecutive calls each see
     * the Intent of their own tap.
     */
    private static String clickForUrl(MainActivity main, View view) {
        view.performClick();
        Intent intent = started(main);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return url(intent);
    }

    @Test
    public void startShowsBannerExpertsFirmsAndHeadlines() {
        MainActivity main = start();
        List<String> texts = texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("李文华"));
        assertTrue(texts.contains("陈静"));
        assertTrue(texts.contains("源税税务"));
        // 5 firm cards, 7 and 8 headline rows in the two vertical lists, and 4 cards in the second
        // horizontal list.
        assertEquals(5, list(main, R.id.hori_rc).getAdapter().getItemCount());
        assertEquals(7, list(main, R.id.ry1).getAdapter().getItemCount());
        assertEquals(8, list(main, R.id.ry2).getAdapter().getItemCount());
        assertEquals(4, list(main, R.id.home_hori_rc2).getAdapter().getItemCount());
    }

    @Test
    public void bannerImageButtonAndShortcutsOpenTheirPages() {
        MainActivity main = start();
        View banner = main.findViewById(R.id.roll_view_pager);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point act as a tap on the banner's current
        // page; the banner opens its article from its own touch handling.
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("https://mp.weixin.qq.com/s/KT30x8Rocllx38w7Vk_g2g", url(started(main)));
        // The image button and three shortcuts each open a fixed address.
        assertEquals("https://mp.weixin.qq.com/s/JCLp0ouz9xWVA7_O18Cwsg", clickForUrl(main, main.findViewById(R.id.imgbt)));
        assertEquals("https://mp.weixin.qq.com/s/TFQt9xHTynreSjyF3rhdTw", clickForUrl(main, main.findViewById(R.id.xzfg_ll)));
        assertEquals("https://www.igeshui.com/myProjectPC/#/home?id=工资、薪金所得", clickForUrl(main, main.findViewById(R.id.sdgj_ll)));
        assertEquals("https://a.eqxiu.com/s/lc88UkLK", clickForUrl(main, main.findViewById(R.id.bsdh_ll)));
    }

    @Test
    public void financeNewsListComesFromTheBackendAndTellsWhenItIsDown() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.cczx_ll).performClick();
        Intent intent = started(main);
        assertEquals(FinanceMessageActivity.class.getName(), intent.getComponent().getClassName());
        // The news screen is built from the started Intent, so it gets whatever extras the home
        // page put in.
        final FinanceMessageActivity news = Robolectric.buildActivity(FinanceMessageActivity.class, intent).setup().get();
        final RecyclerView rows = news.findViewById(R.id.rcyv);
        waitUntil("news rows", () -> rows.getAdapter().getItemCount() == 6);
        assertTrue(texts(rows).contains("个人所得税专项附加扣除新标准解读!"));

        // The second instance with the same Intent then fails to connect and must show the
        // "网络异常，请稍后再试" toast.
        server.stop();
        try {
            Robolectric.buildActivity(FinanceMessageActivity.class, intent).setup();
            waitUntil("network tip", () -> "网络异常，请稍后再试".equals(lastToast()));
        } finally {
            // server is one static instance for every test in the JVM, so it is restarted even
            // when the wait fails.
            server.restart();
        }
    }

    @Test
    public void firmCardOpensItsShopAndFollowToggles() {
        MainActivity main = start();
        RecyclerView firms = list(main, R.id.hori_rc);
        // The list is not scrolled yet, so child 1 is adapter position 1; its shop shows that
        // firm's name, phone and services.
        firms.getChildAt(1).performClick();
        Intent intent = started(main);
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        List<String> texts = texts(shop.getWindow().getDecorView());
        assertTrue(texts.contains("金立税务"));
        assertTrue(texts.contains("13800000003"));
        assertTrue(texts.contains("股权上市,财务管理,咨询顾问,报表审计"));

        TextView follow = firms.getChildAt(0).findViewById(R.id.gz);
        follow.performClick();
        // Each tap toggles gz between "已关注" and "+关注" at once, without waiting for the looper.
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        assertEquals("+关注", follow.getText().toString());

        // Follow the first firm, scroll to the end, follow the last one and scroll back: the
        // cards reused on the way keep to their own firms.
        click(follow);
        // Scrolling by far more than the list's width reaches its end, binding positions 3 and 4,
        // possibly into card views that showed earlier firms.
        firms.scrollBy(100000, 0);
        idle();
        // Position 4 is the fifth and last firm.
        click(firms.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.gz));
        firms.scrollBy(-100000, 0);
        idle();
        // Only firm 0 is followed among the rows now on screen; firm 4 is out of view, so cards 1
        // and 2 must not keep a followed label from an earlier binding.
        for (int i = 0; i < 3; i++) {
            View card = firms.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("firm " + i, i == 0 ? "已关注" : "+关注", text(card, R.id.gz));
        }
    }

    @Test
    public void expertCardsOpenExpertZeroAndOne() {
        MainActivity main = start();
        main.findViewById(R.id.left_ll).performClick();
        Intent left = started(main);
        // The left card passes expert index 0 as the int "user_i" in "bun", and the profile screen
        // shows that expert's name.
        assertEquals(0, left.getBundleExtra("bun").getInt("user_i"));
        OtherUserActivity expert = Robolectric.buildActivity(OtherUserActivity.class, left).setup().get();
        assertEquals("李文博", ((TextView) expert.findViewById(R.id.name)).getText().toString());

        // The right card does the same for the second expert.
        main.findViewById(R.id.right_ll).performClick();
        Intent right = started(main);
        expert = Robolectric.buildActivity(OtherUserActivity.class, right).setup().get();
        assertEquals("周晓华", ((TextView) expert.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void reboundHeadlineRowsShowOnlyTheirOwnDates() {
        MainActivity main = start();
        RecyclerView headlines = list(main, R.id.ry1);
        // notifyDataSetChanged rebinds every row; the 100 ms of looper time lets the layout pass
        // after it run.
        headlines.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < headlines.getAdapter().getItemCount(); i++) {
            String date = text(headlines.findViewHolderForAdapterPosition(i).itemView, R.id.date);
            // Only rows 1 to 4 have a date, so every other row's date must be empty after
            // rebinding, not left over from an earlier row.
            assertEquals("row " + i, i >= 1 && i <= 4, !date.isEmpty());
        }
    }

    @Test
    public void headlineRowsOpenTheirArticles() {
        MainActivity main = start();
        // The first row of ry1 must open item 1 of addData's list and the first row of ry2 item 8;
        // the second card of home_hori_rc2 opens a fixed article.
        List<addData.FollowBean> headlines = new addData().getListbean();
        assertEquals(headlines.get(1).getUrl(), clickForUrl(main, list(main, R.id.ry1).getChildAt(0)));
        assertEquals(headlines.get(8).getUrl(), clickForUrl(main, list(main, R.id.ry2).getChildAt(0)));
        assertEquals("https://mp.weixin.qq.com/s/INXdquTT9uwlot__zMIHUg", clickForUrl(main, list(main, R.id.home_hori_rc2).getChildAt(1)));
    }
}
