/*
 * Hosts the app's three-tab main screen and a delayed interstitial ad. initView registers with
 * MyObservable, schedules the ad, inflates the layout and wires a ViewPager2 with swiping turned
 * off, so the page moves through setSelectIndex, which tab clicks, reloadPageIndex and observer
 * updates call. The ad path runs csjAdLoad, then initAd 10 seconds later, and the WindMill
 * load-success callback shows the ad at once when it is ready. A static reference set in onResume
 * lets other code reach the resumed instance through getInstance. onDestroy removes the observer,
 * cancels the pending ad request and releases the ad.
 */
package com.quarorix.xpzjz;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.quarorix.xpzjz.base.BaseActivity;
import com.quarorix.xpzjz.databinding.ActivityMainBinding;
import com.quarorix.xpzjz.sigmob.Constants;
import com.quarorix.xpzjz.ui.fragment.HomeFragment;
import com.quarorix.xpzjz.ui.fragment.MineFragment;
import com.quarorix.xpzjz.ui.fragment.OrderFragment;
import com.quarorix.xpzjz.utils.AppRunData;
import com.quarorix.xpzjz.utils.MyObservable;
import com.quarorix.xpzjz.utils.SaveUtil;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer to receive MyObservable notifications and WMInterstitialAdListener so the ad
 * callbacks below arrive on this instance.
 */
public class MainActivity extends BaseActivity implements Observer, WMInterstitialAdListener {
    /**
     * Set in onResume, so getInstance returns the most recently resumed instance, and null before
     * any has resumed or once it is destroyed.
     */
    private static MainActivity mainActivity;
    ActivityMainBinding binding;
    ViewPager2 pageView;
    /**
     * The index in this list and in the three view lists below is the tab index: 0 home, 1 order,
     * 2 mine, matching the constants.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    ArrayList<TextView> textViewArrayList = new ArrayList<>();
    ArrayList<ImageView> imageViewArrayList = new ArrayList<>();
    ArrayList<View> lineViewArrayList = new ArrayList<>();

    private static String TAG = MainActivity.class.getName();
    private static final int HOME_FRAGMENT = 0;
    private static final int ORDER_FRAGMENT = 1;
    private static final int MINE_FRAGMENT = 2;
    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on the
     * main looper; onDestroy clears it.
     */
    Handler handler = new Handler();

    private WMInterstitialAd windInterstitialAd;

    @Override
    protected void initView() {
        // Paired with deleteObserver in onDestroy; without that, the shared observable would keep
        // holding this activity after it closes.
        MyObservable.getInstance().addObserver(this);
        // This only schedules the ad request. The request runs 10 seconds later, after the views
        // below are built, unless onDestroy comes first.
        csjAdLoad();
        try {
            // Reads the CHANNEL meta-data value only to log it; nothing else here uses it.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            String channel = applicationInfo.metaData.getString("CHANNEL");
            Log.e("zlz","channel："+channel);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AppRunData.getPhoneMode();
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        fragmentArrayList.add(new HomeFragment());
        fragmentArrayList.add(new OrderFragment());
        fragmentArrayList.add(new MineFragment());

        textViewArrayList.add(binding.mHomeTabTitle);
        textViewArrayList.add(binding.mOrderTabTitle);
        textViewArrayList.add(binding.mMineTabTitle);
        imageViewArrayList.add(binding.mHomeTabImage);
        imageViewArrayList.add(binding.mOrderTabImage);
        imageViewArrayList.add(binding.mMineTabImage);

        lineViewArrayList.add(binding.mHomeTabLine);
        lineViewArrayList.add(binding.mOrderTabLine);
        lineViewArrayList.add(binding.mMineTabLine);

        pageView = binding.mainPageView;
        //禁止ViewPager滑动切换
        pageView.setUserInputEnabled(false);
        // Returns the fragment already in the list rather than building a new one, so each
        // position maps to the instance created above.
        pageView.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentArrayList.size();
            }
        });
        // Starts on the home tab so the tab views' selected state matches the first page.
        setSelectIndex(HOME_FRAGMENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainActivity = this;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        binding.mHomeTab.setOnClickListener(v -> {
            setSelectIndex(HOME_FRAGMENT);
        });
        binding.mOrderTab.setOnClickListener(v -> {
            setSelectIndex(ORDER_FRAGMENT);
        });
        binding.mMineTab.setOnClickListener(v -> {
            setSelectIndex(MINE_FRAGMENT);
        });
    }

    /**
     * Jumps without animation, then marks only the matching title and icon as selected, and sets
     * every underline view to GONE, the selected tab's included. Example: index 1 selects the
     * order title and icon and clears home and mine.
     */
    private void setSelectIndex(int index) {
        pageView.setCurrentItem(index, false);
        for (int i = 0; i < textViewArrayList.size(); i++) {
            TextView textView = textViewArrayList.get(i);
            textView.setSelected(index == i);
            lineViewArrayList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < imageViewArrayList.size(); i++) {
            ImageView imageView = imageViewArrayList.get(i);
            imageView.setSelected(index == i);
        }
    }

    /**
     * Maps a caller tag to a tab: "mine" returns to home, "PrePayActivity" opens the order tab,
     * and any other tag leaves the page unchanged. tag must be non-null because equals is called
     * on it.
     */
    public void reloadPageIndex(String tag) {
        if (tag.equals("mine")) {
            setSelectIndex(HOME_FRAGMENT);
        } else if ("PrePayActivity".equals(tag)) {
            setSelectIndex(ORDER_FRAGMENT);
        }
    }


    @Override
    public void update(Observable observable, Object arg) {
        // Only the exact text PrePayActivity switches tabs. arg must be non-null because toString
        // is called on it.
        if (!TextUtils.isEmpty(arg.toString()) && arg.toString().equals("PrePayActivity")) {
            reloadPageIndex("PrePayActivity");
        }
    }

    public static MainActivity getInstance() {
        return mainActivity;
    }


    /**
     * Reads the saved ad flag once, during initView; only the value "1" schedules the request.
     */
    private void csjAdLoad() {
        if (SaveUtil.INSTANCE.getAd().equals("1")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initAd();
                }
            }, 10000L);
        }
    }

    private void initAd() {
        // Turns on WebView content debugging only when the installed app carries the debuggable
        // flag, read from the application flags rather than BuildConfig.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        Map<String, Object> options = new HashMap<>();
        options.put("user_id", Constants.user_id);
        // The user id goes into both the request and the options map.
        windInterstitialAd = new WMInterstitialAd(this, new WMInterstitialAdRequest(Constants.newInterstitial_placement_id, Constants.user_id, options));
        windInterstitialAd.setInterstitialAdListener(this);
        // Loading runs asynchronously; the result arrives in onInterstitialAdLoadSuccess or
        // onInterstitialAdLoadError.
        windInterstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyObservable.getInstance().deleteObserver(this);
        // Drops the pending delayed runnable so initAd cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Clears the static reference only if it still points here, so a newer instance that has
        // already resumed keeps its reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
        // Releases the ad and nulls the field, which the load-success callback checks before
        // showing.
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
            windInterstitialAd = null;
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess( String placementId) {
        Log.d("lance","------onInterstitialAdLoadSuccess------"+placementId);
        HashMap<String, String> option = new HashMap<>();
        option.put("scene_id","567");
        option.put("scene_desc","转盘抽奖");
        // The null check covers a callback that arrives after onDestroy has cleared the field.
        if (windInterstitialAd != null && windInterstitialAd.isReady()) {
            windInterstitialAd.show(this, option);
        } else {
            Log.d("lance","------Ad is not Ready------");
        }
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        Log.d("lance","------onInterstitialAdPlayStart------"+adInfo.getPlacementId());
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
        Log.d("lance","------onInterstitialAdPlayEnd------"+adInfo.getPlacementId());

    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        Log.d("lance","------onInterstitialAdClicked------"+adInfo.getPlacementId());

    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        Log.d("lance","------onInterstitialAdClosed------"+adInfo.getPlacementId());

    }

    @Override
    public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {
        Log.d("lance","------onInterstitialAdLoadError------"+windMillError.toString()+":"+placementId);
        // Shows the error text to the user in a long toast; play errors below are only logged.
        Toast.makeText(this, windMillError.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {
        Log.d("lance","------onInterstitialAdPlayError------"+windMillError.toString()+":"+placementId);
    }
}
