package com.quarorix.xpzjz;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.quarorix.xpzjz.http.RetrofitApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * The start: plays the host's part under Robolectric. It starts the server replacement on this
 * machine (-Dads=CHANNEL turns its ads on for that channel), points the app at it, launches the
 * launcher activity, follows each activity that is started, taps agree on the consent dialog as a
 * first-time user, and prints what each screen shows. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        LottieTask.EXECUTOR = Runnable::run;
        AppServer server = new AppServer(System.getProperty("ads", "").split(","));
        RetrofitApi.BASE_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int toasts = 0;
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== screen: " + activity.getClass().getSimpleName());
            showWindow(activity);
            LottieAnimationView lottieView = activity.findViewById(R.id.lottieView);
            if (lottieView != null) {
                System.out.println("   animation played to " + lottieView.getProgress());
            }
            Dialog shown = null;
            // Up to 15 s of the app's time, or until the screen starts another
            for (int step = 0; step < 150 && (intent = shadowOf(activity).getNextStartedActivity()) == null; step++) {
                waitUntil(() -> false, 20);
                shadowMainLooper().idleFor(Duration.ofMillis(100));
                Dialog latest = ShadowDialog.getLatestDialog();
                if (latest instanceof AlertDialog && latest != shown && latest.isShowing()) {
                    AlertDialog dialog = (AlertDialog) (shown = latest);
                    System.out.println("   dialog: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + "\n   "
                            + ((TextView) dialog.findViewById(android.R.id.message)).getText()
                            + "\n   tap: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            if (activity instanceof MainActivity) {
                for (TextView title : ((MainActivity) activity).textViewArrayList) {
                    System.out.println("   tab " + title.getText() + (title.isSelected() ? " (selected)" : ""));
                }
            }
        }
        server.stop();
    }

    /** Shows the activity's window as Android's window manager does; Robolectric leaves it hidden. */
    static void showWindow(Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowMainLooper().idle();
    }

    /** Runs the main looper until done, waiting for the answers of other threads; false after timeoutMillis. */
    static boolean waitUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + timeoutMillis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowMainLooper().idle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
