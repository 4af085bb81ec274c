/*
 * Drives the article search and message search screens under Robolectric against the stub backend
 * that AppHarness exposes as server, checking hot words, paging, history, replies and navigation.
 * Each test builds its screen, feeds a keyword through search, waits for the adapters to reflect
 * the backend's answer, and reads rows back through list and cell. Some tests edit server.db or
 * replace a route before building the screen so the reply changes, and started captures the intent
 * a click launches. Rows can only be read once bound, so tests scroll and idle before reading rows
 * that were out of view.
 */
package com.sylerex.yhsw.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.home.activity.SearchActivity;
import com.sylerex.yhsw.home.activity.SearchMassigeActivity;
import com.sylerex.yhsw.home.activity.SystemMessageActivity;
import com.sylerex.yhsw.userinfor.activity.ComplaintDetailsActivity;
import com.sylerex.yhsw.userinfor.activity.UserInfoActivityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

public class SearchTest extends AppHarness {

    /**
     * Casts the view with the given id to RecyclerView; a ClassCastException surfaces if the id
     * names another kind of view.
     */
    static RecyclerView list(android.app.Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /**
     * Reads a TextView from the bound row at an adapter position; findViewHolderForAdapterPosition
     * gives null for rows not laid out, so a row off screen must be scrolled into view first, as
     * the paging test does before reading row 10.
     */
    static TextView cell(RecyclerView rv, int position, int id) {
        return (TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Fires IME_ACTION_SEARCH straight on the field after setting the text, reaching the field's
     * editor-action listener the way the keyboard's search key would.
     */
    static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void articleSearchShowsHotWordsSearchesPagesAndOpens() throws Exception {
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final RecyclerView hot = list(a, R.id.hot);
        // The first batch holds six hot words; only the first four rows are checked, row i showing
        // the label i+1 in colours[i].
        waitUntil("hot words", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 6);
        assertEquals("个税", cell(hot, 0, R.id.tx).getText().toString());
        int[] colours = {Color.parseColor("#FFA900"), Color.parseColor("#00B893"), Color.parseColor("#ED3944"), Color.parseColor("#9B9B9B")};
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(i + 1), cell(hot, i, R.id.tx_size).getText().toString());
            assertEquals(colours[i], cell(hot, i, R.id.tx_size).getCurrentTextColor());
        }
        // The change button swaps in the next batch, which holds three words in the stub data.
        a.findViewById(R.id.hyh).performClick();
        waitUntil("next hot words", () -> hot.getAdapter().getItemCount() == 3);
        assertEquals("留抵退税", cell(hot, 0, R.id.tx).getText().toString());

        // Appending a copy of the first product as id 21 gives eleven matches for the keyword, so
        // with ten rows per page the first page fills and a second page carries the eleventh row.
        JsonObject eleventh = server.db.getAsJsonArray("produce").get(0).getAsJsonObject().deepCopy();
        eleventh.addProperty("id", 21);
        eleventh.addProperty("title", "税务稽查应对");
        server.db.getAsJsonArray("produce").add(eleventh);
        EditText field = a.findViewById(R.id.ed_tx);
        search(field, "税");
        final RecyclerView results = list(a, R.id.sc_recy);
        waitUntil("results", () -> results.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, a.findViewById(R.id.ls_Search).getVisibility());
        assertEquals("年终奖计税方式怎么选", cell(results, 0, R.id.title).getText().toString());
        // Scrolls to the bottom and drags the refresh layout upward (negative offset) to load
        // more; page 2 takes the count from 10 to 11.
        results.scrollBy(0, 100000);
        pull(a.findViewById(R.id.refreshLayout), -300);
        waitUntil("page 2 appended", () -> results.getAdapter().getItemCount() == 11);
        // Row 10 has to be laid out before cell can read it, hence the scroll and idle.
        results.scrollBy(0, 100000);
        idle();
        assertEquals("税务稽查应对", cell(results, 10, R.id.title).getText().toString());
        // A third pull finds no further rows: the no-more footer shows and the count stays at 11.
        pull(a.findViewById(R.id.refreshLayout), -300);
        waitUntil("no more", () -> a.findViewById(R.id.nomore).getVisibility() == View.VISIBLE);
        assertEquals(11, results.getAdapter().getItemCount());
        results.scrollBy(0, -100000);
        idle();
        // Row 0 is product 1, so the web view intent carries the id as the string "1" in the bun
        // bundle.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = started(a);
        assertEquals(BrigeWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getBundleExtra("bun").getString("id"));

        // Emptying the field brings back the history panel, whose first tag is the keyword just
        // searched.
        field.setText("");
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ls_ll).getVisibility());
        assertEquals("税", cell(list(a, R.id.recy1), 0, R.id.tx).getText().toString());
    }

    @Test
    public void articleSearchReplyWithoutDataShowsNoResult() throws Exception {
        // The stub answers with a success whose data is null; the screen must show the no-result
        // panel and keep the no-more footer hidden.
        server.route("home/homePage/searchArticle", req -> BackendServer.ok(null));
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(a.findViewById(R.id.ed_tx), "税");
        waitUntil("no result", () -> a.findViewById(R.id.no_resoul_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.nomore).getVisibility());
    }

    @Test
    public void historyKeepsTenNewestTagsSearchAgainAndBinClears() throws Exception {
        // Seeds ten history entries as one comma-joined string with a trailing comma, under the
        // same key as both preference file name and entry.
        RuntimeEnvironment.getApplication().getSharedPreferences(SearchActivity.SEARCH_HISTORY, Context.MODE_PRIVATE)
                .edit().putString(SearchActivity.SEARCH_HISTORY, "k1,k2,k3,k4,k5,k6,k7,k8,k9,k10,").commit();
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final RecyclerView hot = list(a, R.id.hot);
        final RecyclerView tags = list(a, R.id.recy1);
        final RecyclerView results = list(a, R.id.sc_recy);
        waitUntil("hot words", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 6);
        assertEquals(10, tags.getAdapter().getItemCount());

        // Tapping hot word 1 searches that word; history still holds 10 tags afterwards, so the
        // new word goes to the front and the oldest, k10, drops out, leaving k9 at index 9.
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil("hot word results", () -> results.getAdapter().getItemCount() == 2);
        assertEquals("增值税留抵退税流程", cell(results, 0, R.id.title).getText().toString());
        assertEquals(10, tags.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.ed_tx)).setText("");
        idle();
        assertEquals("增值税", cell(tags, 0, R.id.tx).getText().toString());
        assertEquals("k9", cell(tags, 9, R.id.tx).getText().toString());

        // Tag 3 is now k3 (new word, k1, k2, k3); searching it returns nothing, empties the
        // results and leaves k3 at index 3, so re-running a stored tag does not move it.
        tags.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitUntil("no result", () -> a.findViewById(R.id.no_resoul_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals("k3", cell(tags, 3, R.id.tx).getText().toString());

        // The bin clears the history and hides its panel.
        a.findViewById(R.id.delet).performClick();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.ls_ll).getVisibility());
    }

    @Test
    public void messageSearchRepliesAndOpensRows() throws Exception {
        logIn("wang", "123456");
        final SearchMassigeActivity a = Robolectric.buildActivity(SearchMassigeActivity.class).setup().get();
        final RecyclerView rv = list(a, R.id.sc_recy);
        EditText field = a.findViewById(R.id.ed_tx);
        search(field, "个税");
        // The keyword yields three rows: row 0 is a system notice with no reply button, row 2 a
        // comment that has one.
        waitUntil("messages", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("个税汇算系统通知", cell(rv, 0, R.id.name).getText().toString());
        assertEquals("李会计", cell(rv, 2, R.id.name).getText().toString());
        assertEquals("评论了你的文章", cell(rv, 2, R.id.tis).getText().toString());
        assertEquals(View.GONE, cell(rv, 0, R.id.hf).getVisibility());
        assertEquals(View.VISIBLE, cell(rv, 2, R.id.hf).getVisibility());

        // The reply button opens the input bar; send stays disabled until the content is
        // non-empty.
        cell(rv, 2, R.id.hf).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.etll).getVisibility());
        TextView send = a.findViewById(R.id.comit);
        assertFalse(send.isEnabled());
        ((EditText) a.findViewById(R.id.et_content)).setText("说得对");
        assertTrue(send.isEnabled());
        send.performClick();
        waitUntil("reply stored", () -> "回复成功".equals(lastToast()));
        // The stored comment is linked to product 1 under the logged-in user 1001 with no
        // replyUser, and the bar hides again after success.
        JsonObject reply = server.db.getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("说得对", reply.get("commentContent").getAsString());
        assertEquals(1, reply.get("produceId").getAsInt());
        assertEquals("1001", reply.get("userId").getAsString());
        assertTrue(reply.get("replyUser").isJsonNull());
        assertEquals(View.GONE, a.findViewById(R.id.etll).getVisibility());

        // Row 0 opens SystemMessageActivity; the test builds that activity from the captured
        // intent to check the title, trimmed content and time it loads.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent system = started(a);
        assertEquals(SystemMessageActivity.class.getName(), system.getComponent().getClassName());
        final SystemMessageActivity sys = Robolectric.buildActivity(SystemMessageActivity.class, system).setup().get();
        waitUntil("system message", () -> ((TextView) sys.findViewById(R.id.tittletx)).getText().toString().equals("个税汇算系统通知"));
        assertEquals("年度个税汇算已开始办理", ((TextView) sys.findViewById(R.id.content)).getText().toString().trim());
        assertEquals("2025-03-01 09:00", ((TextView) sys.findViewById(R.id.time)).getText().toString());

        // Row 1 opens complaint details with the id stored as an int, 2, unlike the string id used
        // for articles.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent complaint = started(a);
        assertEquals(ComplaintDetailsActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(2, complaint.getBundleExtra("bun").getInt("id"));
        idle();
        // Tapping the avatar of row 2, not the row itself, opens that commenter's profile with
        // userid "1002" as a string.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.head).performClick();
        Intent profile = started(a);
        assertEquals(UserInfoActivityActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getBundleExtra("bun").getString("userid"));

        // A new keyword replaces the list rather than appending to it: the count drops to one row.
        search(field, "增值税");
        waitUntil("new keyword", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("赵老师", cell(rv, 0, R.id.name).getText().toString());
    }

    @Test
    public void messageSearchReplyWithoutDataShowsNoResult() throws Exception {
        // Null data from the message keyword search also shows the no-result panel.
        server.route("sysMessage/searchWithKeyWord", req -> BackendServer.ok(null));
        final SearchMassigeActivity a = Robolectric.buildActivity(SearchMassigeActivity.class).setup().get();
        search(a.findViewById(R.id.ed_tx), "个税");
        waitUntil("no result", () -> a.findViewById(R.id.no_resoul_ll).getVisibility() == View.VISIBLE);
    }
}
