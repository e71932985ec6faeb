/*
 * Robolectric tests of the main screen. They check that tab taps and posted messages choose the
 * page, and that the home and mine pages draw the banners and the stored user. They also check
 * that the keyboard hides, and that a blank interstitial placement id becomes a long toast ten
 * seconds after start unless the activity is destroyed first. Each test builds MainActivity
 * through setup and idles the main looper so posted work runs before asserting.
 */
package com.quarorix.xpzjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarorix.xpzjz.base.BaseFragment;
import com.quarorix.xpzjz.sigmob.Constants;
import com.quarorix.xpzjz.utils.MyObservable;
import com.quarorix.xpzjz.utils.SPUtils;
import com.quarorix.xpzjz.utils.SaveUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The observable is an app-wide singleton, so observers left by an earlier test's activity
        // would otherwise also react to the messages posted here.
        MyObservable.getInstance().deleteObservers();
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted during start-up, so the first page is settled before any assertion.
        shadowMainLooper().idle();
        return main;
    }

    private void assertTab(MainActivity main, int index) {
        assertEquals(index, main.pageView.getCurrentItem());
        assertTrue(main.fragmentArrayList.get(index).isResumed());
        for (int i = 0; i < 3; i++) {
            // Exactly one tab, the one shown, has its title and icon selected; the others must be
            // unselected.
            assertEquals(i == index, main.textViewArrayList.get(i).isSelected());
            assertEquals(i == index, main.imageViewArrayList.get(i).isSelected());
        }
    }

    @Test
    public void aTapOnATabShowsItsPageAndMarksOnlyIt() {
        MainActivity main = startMain();
        assertTab(main, 0);
        List<View> tabs = Arrays.asList(main.binding.mOrderTab, main.binding.mMineTab, main.binding.mHomeTab);
        // Taps on order, mine and home should land on pages 1, 2 and 0, so every tab is tapped
        // once after the start on page 0.
        int[] pages = {1, 2, 0};
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).performClick();
            shadowMainLooper().idle();
            assertTab(main, pages[i]);
        }
    }

    @Test
    public void prePayActivityOpensOrderAndMineReturnsHome() {
        MainActivity main = startMain();
        // TOKEN alone must leave the pager on home; only PrePayActivity switches to the order
        // page.
        MyObservable.getInstance().postMessage("TOKEN");
        assertTab(main, 0);
        MyObservable.getInstance().postMessage("PrePayActivity");
        shadowMainLooper().idle();
        assertTab(main, 1);
        // Reloading with mine sends the pager back to home, index 0.
        main.reloadPageIndex("mine");
        shadowMainLooper().idle();
        assertTab(main, 0);
    }

    @Test
    public void closeKeyboardInputHidesTheKeyboard() {
        MainActivity main = startMain();
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that hiding it through the home fragment's helper can be
        // observed.
        imm.showSoftInput(main.binding.getRoot(), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        ((BaseFragment) main.fragmentArrayList.get(0)).closeKeyboardInput();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void homeShowsTheFourBanners() {
        LinearLayout banners = (LinearLayout) startMain().fragmentArrayList.get(0).getView();
        int[] images = {R.mipmap.banner_01, R.mipmap.banner_02, R.mipmap.banner_03, R.mipmap.banner_04};
        assertEquals(images.length, banners.getChildCount());
        for (int i = 0; i < images.length; i++) {
            ImageView banner = (ImageView) banners.getChildAt(i);
            // Compares the resource each drawable was created from, so the order matters:
            // banner_01 first, banner_04 last.
            assertEquals(images[i], shadowOf(banner.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void mineShowsTheStoredUser() {
        SPUtils.put("user_name", "用户7");
        SPUtils.put("user_id", "7");
        MainActivity main = startMain();
        main.binding.mMineTab.performClick();
        shadowMainLooper().idle();
        // The mine page's root is itself the TextView, and its text is the name, a newline, then
        // ID: and the id.
        assertEquals("用户7\nID: 7", ((TextView) main.fragmentArrayList.get(2).getView()).getText().toString());
    }

    @Test
    public void anInterstitialLoadErrorIsALongToastTenSecondsAfterStart() {
        String placement = Constants.newInterstitial_placement_id;
        // A blank placement id forces the load error, and ad flag 1 is stored so the interstitial
        // is attempted at all.
        Constants.newInterstitial_placement_id = "";
        SaveUtil.INSTANCE.setAd("1");
        startMain();
        // Nine seconds of looper time bring no toast; one more second reaches the ten-second mark,
        // where the toast appears.
        shadowMainLooper().idleFor(Duration.ofSeconds(9));
        assertNull(ShadowToast.getLatestToast());
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // Restores the shared static before asserting, so a failed assertion cannot leave the
        // blank id for other tests.
        Constants.newInterstitial_placement_id = placement;
        assertEquals("no placement id", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void destroyStopsTheTabSwitchAndThePendingInterstitial() {
        String placement = Constants.newInterstitial_placement_id;
        Constants.newInterstitial_placement_id = "";
        SaveUtil.INSTANCE.setAd("1");
        // Destroying right after setup must remove the activity's observer and drop the delayed
        // ad, so ten idle seconds bring no toast.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(0, MyObservable.getInstance().countObservers());
        shadowMainLooper().idleFor(Duration.ofSeconds(10));
        Constants.newInterstitial_placement_id = placement;
        assertNull(ShadowToast.getLatestToast());
    }
}
