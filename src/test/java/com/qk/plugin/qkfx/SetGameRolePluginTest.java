/*
 * Drives the Manager plug-in through the plug-in registry under Robolectric and checks when
 * setting a game role brings up the stop-creation AlertDialog. setUp logs in user u1, whose role
 * creation stopped at 1200, and registers the plug-ins. With trueNameCheck empty the plug-in
 * compares times locally. serve instead points serverUrl at a local HttpServer and sets
 * trueNameCheck, so the same call asks the server. Each setRole idles the main looper so that
 * posted dialogs exist before the asserts.
 */
package com.qk.plugin.qkfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.mqwvivo.User;
import com.mqwvivo.entity.GameRoleInfo;
import com.mqwvivo.entity.UserInfo;
import com.mqwvivo.plugin.PluginManager;
import com.mqwvivo.plugin.PluginNode;
import com.mqwvivo.utility.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SetGameRolePluginTest {
    /**
     * A fresh registry per test; User and AppConfig are process-wide singletons, so setUp rewrites
     * every value the tests depend on.
     */
    private final PluginManager sdk = new PluginManager();
    private Activity activity;
    private HttpServer server;
    /**
     * Written on the HttpServer's handler thread and read on the test thread, hence volatile.
     */
    private volatile String request;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = new UserInfo();
        user.setUID("u1");
        user.setStopCreateRole(true);
        user.setStopCreateTime("1200");
        User.getInstance().setUserInfo(user);
        // Cleared so that a value left in the shared AppConfig by an earlier serve in the same
        // process cannot send a local-check test down the server path.
        AppConfig.getInstance().setConfigValue("trueNameCheck", "");
        new Manager().registerPlugins(sdk);
    }

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server at once instead of waiting for open exchanges.
            server.stop(0);
        }
    }

    private void setRole(String createTime) {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setRoleCreateTime(createTime);
        sdk.callPlugin(PluginNode.SET_GAME_ROLE, activity, role);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localCheckPromptsOnceForRoleCreatedAfterStop() {
        // Equal to the stop time of 1200, so not later than it and no prompt.
        setRole("1200");
        assertNull(ShadowDialog.getLatestDialog());
        // An empty create time can't be compared; the plug-in only logs the message checked below.
        setRole("");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logged("无法获取到roleInfo中的数据"));
        // 1500 is after 1200, so this is the first call that shows the prompt.
        setRole("1500");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AlertDialog && prompt.isShowing());
        setRole("1600");
        // 1600 is also after the stop, yet the count stays 1: the prompt is shown at most once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private void serve(String reply) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build serverUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/sys/checkInfo", exchange -> {
            // Keeps the form body so the server test can check the uid and gameRoleID fields.
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppConfig.getInstance().setConfigValue("serverUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        AppConfig.getInstance().setConfigValue("trueNameCheck", "happilygame");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 polls 20 ms apart, about five seconds, idling the main looper each time so
        // work posted from the request thread gets run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held within the polls.
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag(Manager.TAG).stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void serverCheckPromptsWhenRoleIsNewerThanServerStop() throws Exception {
        serve("{\"data\":{\"sysInfo\":{\"createTime\":\"1200\"},\"roleInfo\":{\"createTime\":\"1500\"}}}");
        // 1000 is earlier than the user's 1200, so any prompt must come from the server's reply,
        // where role time 1500 is after system time 1200.
        setRole("1000");
        setRole("1000");
        // Two checkInfo logs mean both requests were answered.
        waitFor(() -> ShadowLog.getLogsForTag(Manager.TAG).stream().filter(l -> l.msg.startsWith("checkInfo")).count() == 2);
        // Gives a second dialog post time to arrive before the count below.
        Thread.sleep(100);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Two positive replies still give a single dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(request.contains("uid=u1") && request.contains("gameRoleID=r1"));
    }

    @Test
    public void serverReplyWithoutSysInfoShowsNoPrompt() throws Exception {
        serve("{\"data\":{\"roleInfo\":{\"createTime\":\"1500\"}}}");
        setRole("1000");
        // logged uses equals, so the trailing space in the message must match.
        waitFor(() -> logged("request erro "));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
