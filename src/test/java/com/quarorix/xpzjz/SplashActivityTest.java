/*
 * Robolectric tests of the splash screen against a local AppServer. A first launch stores the
 * agreement URLs and asks for consent; agree logs in and opens MainActivity, while disagree
 * finishes the splash. A stored URL skips the protocol request, and a server with ads on delays
 * MainActivity for a reward video. Answers arrive on other threads, so waits go through
 * AppStart.waitUntil, which idles the main looper until a condition holds or time runs out.
 */
package com.quarorix.xpzjz;

import static com.quarorix.xpzjz.AppStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.quarorix.xpzjz.app.Constant;
import com.quarorix.xpzjz.base.BaseApplication;
import com.quarorix.xpzjz.http.RetrofitApi;
import com.quarorix.xpzjz.sigmob.SplashActivity;
import com.quarorix.xpzjz.utils.AppGlobals;
import com.quarorix.xpzjz.utils.MyObservable;
import com.quarorix.xpzjz.utils.SPUtils;
import com.quarorix.xpzjz.utils.SaveUtil;
import com.windmill.sdk.WindMillAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Kept so that tests which blank the shared static APP_ID get it restored after each test.
     */
    private final String appId = Constant.APP_ID;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Runs Lottie's load tasks on the calling thread, so the animation is ready without
        // waiting on a pool.
        LottieTask.EXECUTOR = Runnable::run;
        useServer(new AppServer());
    }

    @After
    public void tearDown() {
        Constant.APP_ID = appId;
        // Restoring APP_ID and stopping the server even after a failed test keeps later tests from
        // seeing a blank id or a leftover server.
        server.stop();
    }

    private void useServer(AppServer appServer) {
        // A replaced server is stopped so only one runs at a time, and BASE_URL is repointed so
        // clients built afterwards reach the new one.
        if (server != null) {
            server.stop();
        }
        server = appServer;
        RetrofitApi.BASE_URL = server.url();
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Makes the window visible, which Robolectric otherwise leaves hidden.
        AppStart.showWindow(splash);
        return splash;
    }

    private AlertDialog consentDialog() throws InterruptedException {
        // The dialog comes only after the server's answer on another thread, so the looper runs
        // for up to five seconds until one appears.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted(SplashActivity splash) throws InterruptedException {
        // Waits up to five seconds without failing, so a timeout shows up as a null intent in the
        // caller's assertion.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchPlaysTheAnimationStoresTheProtocolUrlsAndAsksConsent() throws Exception {
        SplashActivity splash = startSplash();
        assertEquals(1f, ((LottieAnimationView) splash.findViewById(R.id.lottieView)).getProgress(), 0f);

        AlertDialog dialog = consentDialog();
        // The expected query carries appId 36 and the build's flavor as the channel.
        String query = "?appId=36&channel=" + BaseApplication.CHANNEL;
        assertEquals(server.url() + "agreement/user" + query, AppGlobals.getUserProUrl());
        assertEquals(server.url() + "agreement/privacy" + query, AppGlobals.getPrivacyProUrl());
        TextView message = dialog.findViewById(android.R.id.message);
        // The HTML message turns each URL into a link, the user agreement first, then the privacy
        // policy.
        assertEquals(AppGlobals.getUserProUrl(), message.getUrls()[0].getURL());
        assertEquals(AppGlobals.getPrivacyProUrl(), message.getUrls()[1].getURL());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void protocolFailuresAreToastedAndStillAskConsent() throws Exception {
        // A blank app id makes the server answer with an error whose message is toasted, and the
        // dialog still appears.
        Constant.APP_ID = "";
        startSplash();
        assertTrue(consentDialog().isShowing());
        assertEquals("appId is required", ShadowToast.getTextOfLatestToast());

        Constant.APP_ID = appId;
        // With the server stopped, the request fails outright. That failure is toasted too, making
        // two toasts, and no URL is stored.
        server.stop();
        startSplash();
        assertTrue(waitUntil(() -> ShadowDialog.getShownDialogs().size() == 2, 5000));
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", AppGlobals.getUserProUrl());
    }

    @Test
    public void agreeLogsInStoresTheUserAndOpensMainWithAdsOff() throws Exception {
        List<Object> messages = new ArrayList<>();
        Observer observer = (observable, message) -> messages.add(message);
        MyObservable.getInstance().addObserver(observer);
        SplashActivity splash = startSplash();
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent main = nextStarted(splash);
        MyObservable.getInstance().deleteObserver(observer);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AppGlobals.getUserAuth());
        // The token's value comes from the server, so only that it is not empty is checked.
        assertFalse(SPUtils.get("user_token", "").equals(""));
        assertEquals("1", SPUtils.get("user_id", ""));
        assertEquals("用户1", SPUtils.get("user_name", ""));
        // The first message posted on the app-wide observable after agreeing is TOKEN.
        assertEquals("TOKEN", messages.get(0));
        // The default server has ads off, so the stored ad flag is 0.
        assertEquals("0", SaveUtil.INSTANCE.getAd());
    }

    @Test
    public void disagreeFinishesTheSplash() throws Exception {
        SplashActivity splash = startSplash();
        consentDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Disagree is handled on the main looper, so the looper is idled before checking that the
        // activity is finishing and started nothing.
        shadowMainLooper().idle();

        assertTrue(splash.isFinishing());
        assertFalse(AppGlobals.getUserAuth());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aStoredUrlSkipsTheProtocolAndAFailedLoginClearsTheTokenToastsAndOpensMain() throws Exception {
        // A stored user URL and stored consent make the splash skip the protocol request and the
        // dialog and go straight to login.
        AppGlobals.setUserProUrl("stored");
        AppGlobals.setUserAuth("true");
        // A blank APP_ID makes login fail: the token is cleared to empty text, the error is
        // toasted, and MainActivity opens anyway.
        Constant.APP_ID = "";
        SplashActivity splash = startSplash();

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("", SPUtils.get("user_token", null));
        assertEquals("appId is required", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A stopped server gives a network failure, which also ends in MainActivity, this time
        // with a second toast.
        server.stop();
        splash = startSplash();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void adsOnShowTheRewardVideoBeforeMain() throws Exception {
        // This server turns ads on for the build's channel, so the stored ad flag becomes 1 and
        // the ad SDK reports isAdult as true.
        useServer(new AppServer(BaseApplication.CHANNEL));
        SplashActivity splash = startSplash();
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(waitUntil(() -> "1".equals(SaveUtil.INSTANCE.getAd()), 5000));
        assertTrue(WindMillAd.sharedAds().isAdult());
        // MainActivity is not started at once: three seconds of looper time later it is, and three
        // more seconds start nothing else.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
