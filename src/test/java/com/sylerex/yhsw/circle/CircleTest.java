/*
 * Robolectric tests of the circle tab, a topic's question list, a question's details, the
 * signed-in user's own circle list and the message tab, each run through real activities against
 * the local BackendServer that AppHarness resets before every test. Each navigation is checked by
 * reading the Intent the current screen started, and follow then builds the target activity from
 * that same Intent so it gets the extras the earlier screen put in. Network data is awaited with
 * waitUntil, which idles the main looper. Between pulls, setFollows edits the server's in-memory
 * db so the next refresh sees a different list.
 */
package com.sylerex.yhsw.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.MainActivity;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.frag.MassigeFragment;
import com.sylerex.yhsw.home.activity.CircleDetailActivity;
import com.sylerex.yhsw.home.activity.MycircleActivity;
import com.sylerex.yhsw.home.activity.QuestionsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class CircleTest extends AppHarness {

    /**
     * idle runs what the tab tap posted, so the circle page's views exist before any caller looks
     * them up by id.
     */
    private static MainActivity circleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        idle();
        return main;
    }

    /**
     * The class name is checked first, so a tap that opens the wrong screen fails on this assert
     * instead of later on a missing view.
     */
    private static <T extends Activity> T follow(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * All visible non-empty TextView texts in the window, collected by AppHarness.texts.
     */
    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void circleTabShowsTopicsAndHeaderOpensArticle() {
        MainActivity main = circleTab();
        // containsAll ignores order, so this checks only that all six topic names are on screen.
        assertTrue(shown(main).containsAll(Arrays.asList(
                "个人所得税", "增值税", "企业所得税", "土地增值税", "印花税", "房产税")));
        main.findViewById(R.id.theimg).performClick();
        Intent web = started(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The header opens WebViewActivity with the address under "url" in the "bun" bundle; only
        // the address's start is checked.
        assertTrue(web.getBundleExtra("bun").getString("url").startsWith("https://mp.weixin.qq.com/s/"));
    }

    @Test
    public void topicListsItsQuestionsAndQuestionShowsAnswer() {
        MainActivity main = circleTab();
        RecyclerView topics = main.findViewById(R.id.rcyv);
        // Position 4 is the fifth topic; the detail screen's title must then be that topic's name.
        topics.findViewHolderForAdapterPosition(4).itemView.performClick();
        CircleDetailActivity detail = follow(started(main), CircleDetailActivity.class);
        assertEquals("印花税", ((TextView) detail.findViewById(R.id.tittletx)).getText().toString());
        RecyclerView questions = detail.findViewById(R.id.rcyv);
        // The server's store holds 9 questions for this topic.
        assertEquals(9, questions.getAdapter().getItemCount());
        View row = questions.findViewHolderForAdapterPosition(0).itemView;
        String question = ((TextView) row.findViewById(R.id.name)).getText().toString();
        row.performClick();
        // The details screen must repeat the row's question and, below, the same answer text the
        // row showed under content.
        QuestionsDetailsActivity qa = follow(started(detail), QuestionsDetailsActivity.class);
        assertEquals(question, ((TextView) qa.findViewById(R.id.quetx)).getText().toString());
        assertEquals(((TextView) row.findViewById(R.id.content)).getText().toString(),
                ((TextView) qa.findViewById(R.id.answer_tx)).getText().toString());
        TextView jgz = qa.findViewById(R.id.jgz);
        jgz.performClick();
        // The assert runs straight after the click with no looper idle, so the label must change
        // inside the click handler itself.
        assertEquals("已关注", jgz.getText().toString());
    }

    @Test
    public void myCircleLoadsReloadsOnPullAndShowsNoData() throws Exception {
        // Signing in first matters: myCircleWithoutLoginShowsTip shows that the same screen
        // without a session loads no rows.
        logIn("wang", "123456");
        MainActivity main = circleTab();
        main.findViewById(R.id.circle_ll).performClick();
        final MycircleActivity circle = follow(started(main), MycircleActivity.class);
        waitUntil("circles", () -> shown(circle).contains("印花税"));
        assertTrue(shown(circle).containsAll(Arrays.asList("我的圈子", "个人所得税", "企业所得税")));
        RecyclerView rows = circle.findViewById(R.id.ry);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(QuestionsDetailsActivity.class.getName(), started(circle).getComponent().getClassName());

        // Replaces user 1001's followed topic types on the server; the pull-down from the top then
        // reloads, and the new list drops 印花税 and adds 房产税.
        setFollows("[0, 2, 1, 5]");
        pull(circle.findViewById(R.id.refreshLayout), 200);
        waitUntil("reload", () -> shown(circle).contains("房产税"));
        assertFalse(shown(circle).contains("印花税"));

        // An empty follow list must show the no_data view and clear the rows from the previous
        // load.
        setFollows("[]");
        pull(circle.findViewById(R.id.refreshLayout), 200);
        waitUntil("no data", () -> circle.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertFalse(shown(circle).contains("房产税"));
    }

    @Test
    public void myCircleWithoutLoginShowsTip() throws Exception {
        MainActivity main = circleTab();
        main.findViewById(R.id.circle_ll).performClick();
        final MycircleActivity circle = follow(started(main), MycircleActivity.class);
        waitUntil("tip", () -> "请先登录".equals(lastToast()));
        // Without a session the adapter stays empty and the "请先登录" toast is the only response.
        assertEquals(0, ((RecyclerView) circle.findViewById(R.id.ry)).getAdapter().getItemCount());
    }

    @Test
    public void massigeTabOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_massige).performClick();
        // No idle is needed: the fragment is already in main_container when performClick returns.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MassigeFragment);
        assertTrue(texts(main.findViewById(R.id.main_container)).contains("消息"));
    }

    /**
     * Sets the "1001" entry of the db's circleFollows object to types parsed as a JSON array;
     * malformed text makes the parser throw and a non-array fails the cast. The lock on server.db
     * keeps this edit from interleaving with other code that synchronizes on that object.
     */
    private static void setFollows(String types) {
        synchronized (server.db) {
            server.db.getAsJsonObject("circleFollows").add("1001", (JsonArray) new JsonParser().parse(types));
        }
    }

}
