/*
 * Covers sign-in on LoginActivity and the channel pickers that follow it, all against the stub
 * server's db. submit builds a fresh login screen for each attempt. tap and shown idle and poll,
 * so clicks land on rows that are bound. Sessions for the channel tests come from logIn, and saved
 * choices are read back from server.db's likeChannels object, keyed by user id.
 */
package com.sylerex.yhsw.login;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.AppHarness;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.Login.actvity.LikeChannelActivity;
import com.sylerex.yhsw.Login.actvity.SelectChannelActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.db.MyUserData;
import com.sylerex.yhsw.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Signing in and choosing channels. */
public class LoginTest extends AppHarness {

    /**
     * Each call builds a new LoginActivity, so every attempt in a test starts from an untouched
     * screen.
     */
    private static LoginActivity submit(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The arguments pick the submit(LoginActivity, String, String) overload, so this is not a
        // recursive call.
        submit(login, account, password);
        return login;
    }

    /** Taps the tag showing name in the list. */
    private static void tap(RecyclerView list, String name) {
        // Idling first lets the previous tap's list changes be laid out before the children are
        // searched.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains compares whole strings, so 个税 matches a row showing 个税 but not one showing
            // 企业所得税.
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // The failure message lists every text in the list, showing what was there instead.
        fail(name + " is not in " + texts(list));
    }

    private static RecyclerView shown(final RecyclerView list, final int count) throws Exception {
        // Right after setup the adapter can still be null, hence the null check before the count.
        waitUntil("channels", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void seededAccountStoresTheSessionAndOpensChannelChoice() throws Exception {
        final LoginActivity login = submit("wang", "123456");
        // A successful login finishes the login screen and hands over to SelectChannelActivity.
        waitUntil("login", login::isFinishing);
        assertEquals(SelectChannelActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("1001", SharedPreferenceUtil.getString(login, "userid"));
        assertFalse(SharedPreferenceUtil.getString(login, "sessionKey").isEmpty());
        assertEquals("税务小王", MyUserData.getInstance().getUserben().getData().getNickName());
        // No captured log line may contain the password or a SESSION= string.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("123456") || line.msg.contains("SESSION="));
        }
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        // The account is checked before the password, and a password of one space is refused like
        // an empty one.
        submit("", "123456");
        assertEquals("请输入账号", lastToast());
        submit("wang", " ");
        assertEquals("请输入密码", lastToast());
        final LoginActivity login = submit("wang", "12345");
        // The wrong-password message arrives as a toast from the server reply. The screen then
        // stays open and starts nothing.
        waitUntil("server message", () -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(started(login));
    }

    @Test
    public void chosenChannelsAreSavedAndSkippingSavesNothing() throws Exception {
        logIn("zhao", "zhao123");
        SelectChannelActivity skip = Robolectric.buildActivity(SelectChannelActivity.class).setup().get();
        // zhao is offered 7 channels. Skipping must leave no likeChannels entry under zhao's id
        // 1003.
        shown(skip.findViewById(R.id.recy_add), 7);
        skip.findViewById(R.id.pass).performClick();
        assertTrue(skip.isFinishing());
        idle();
        assertFalse(server.db.getAsJsonObject("likeChannels").has("1003"));

        final SelectChannelActivity pick = Robolectric.buildActivity(SelectChannelActivity.class).setup().get();
        RecyclerView chosen = pick.findViewById(R.id.recy1);
        RecyclerView rest = shown(pick.findViewById(R.id.recy_add), 7);
        View comit = pick.findViewById(R.id.comit);
        // comit is enabled only while at least one channel is chosen, and taking the last one back
        // disables it again.
        assertFalse(comit.isEnabled());
        tap(rest, "个税");
        assertEquals(asList("个税"), texts(chosen));
        assertTrue(comit.isEnabled());
        // Tapping a chosen tag returns it to the list of the rest.
        tap(chosen, "个税");
        assertFalse(comit.isEnabled());
        assertTrue(texts(rest).contains("个税"));
        tap(rest, "增值税");
        tap(rest, "推荐");
        tap(rest, "个税");
        // The chosen order follows the order of the taps, so 个税, re-added last, ends up at the
        // end.
        assertEquals(asList("增值税", "推荐", "个税"), texts(chosen));
        comit.performClick();
        waitUntil("saved", pick::isFinishing);
        // Fixed channels (推荐) are not sent.
        assertEquals("[4,3]", server.db.getAsJsonObject("likeChannels").get("1003").toString());
    }

    @Test
    public void likedChannelsShowOnTopAndTheNewChoiceIsSaved() throws Exception {
        // li already has liked channels, which fill recy1 when the screen opens.
        logIn("li", "654321");
        final LikeChannelActivity edit = Robolectric.buildActivity(LikeChannelActivity.class).setup().get();
        RecyclerView liked = shown(edit.findViewById(R.id.recy1), 4);
        RecyclerView rest = edit.findViewById(R.id.recy_add);
        idle();
        // Tapping 个税 removes it from the liked list, and tapping 企业所得税 appends it at the end.
        assertEquals(asList("关注", "推荐", "个税", "增值税"), texts(liked));
        tap(liked, "个税");
        tap(rest, "企业所得税");
        // On this screen R.id.pass saves the choice, whereas on SelectChannelActivity it skips.
        edit.findViewById(R.id.pass).performClick();
        waitUntil("saved", edit::isFinishing);
        assertEquals("保存成功", lastToast());

        // A second screen loads from the server again, which shows the new choice was stored.
        LikeChannelActivity again = Robolectric.buildActivity(LikeChannelActivity.class).setup().get();
        liked = shown(again.findViewById(R.id.recy1), 4);
        idle();
        assertEquals(asList("关注", "推荐", "增值税", "企业所得税"), texts(liked));
    }
}
