/*
 * Runs the startup sequence. It plays a Lottie animation, makes sure the protocol URLs are known,
 * and gets user consent through ServiceDialog. It then logs in anonymously by device id when no
 * token is stored, and asks the server whether ads are enabled. When ads are enabled it starts the
 * WindMill SDK and, three seconds later, loads and shows a rewarded video before opening
 * MainActivity; failed requests and a disabled ad flag open MainActivity through goHome instead.
 * Network calls run on the io scheduler and deliver results on the main thread, so their callbacks
 * can show toasts and start activities. State shared across steps lives in SPUtils, AppGlobals and
 * SaveUtil, not in the activity.
 */
package com.quarorix.xpzjz.sigmob

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.quarorix.xpzjz.MainActivity
import com.quarorix.xpzjz.R
import com.quarorix.xpzjz.app.Constant
import com.quarorix.xpzjz.base.BaseApplication
import com.quarorix.xpzjz.bean.LoginResponse
import com.quarorix.xpzjz.bean.ProtocolResponse
import com.quarorix.xpzjz.bean.UserOpen
import com.quarorix.xpzjz.http.RetrofitApi
import com.quarorix.xpzjz.ui.view.ServiceDialog
import com.quarorix.xpzjz.utils.AppGlobals
import com.quarorix.xpzjz.utils.MyObservable
import com.quarorix.xpzjz.utils.SPUtils
import com.quarorix.xpzjz.utils.SaveUtil
import com.orhanobut.logger.Logger
import com.ut.device.UTDevice
import com.windmill.sdk.WMAdConfig
import com.windmill.sdk.WMCustomController
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.WindMillConsentStatus
import com.windmill.sdk.WindMillError
import com.windmill.sdk.WindMillUserAgeStatus
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.UUID

class SplashActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before anything reads it; onDestroy relies on that to cancel the
     * animation.
     */
    private lateinit var lottieView: LottieAnimationView

    /**
     * Kept as a field so the load-success callback can call show on the same instance that was
     * loaded; it stays null until initAd runs.
     */
    private var windRewardedVideoAd: WMRewardAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        lottieView = findViewById(R.id.lottieView)
        lottieView.playAnimation()
        // A stored user-protocol URL means the protocol request already succeeded earlier, so that
        // request is skipped and the consent check runs at once.
        if (!TextUtils.isEmpty(AppGlobals.getUserProUrl())) {
            checkServicePrivate()
        } else {
            getProtocol()
        }
    }

    /**
     * Fetches the privacy and user protocol URLs for this app id and channel and stores them in
     * AppGlobals. Success, a non-200 code and an error all continue to checkServicePrivate, so a
     * failed fetch only shows a toast and does not stop startup.
     */
    fun getProtocol() {
        val postMap: MutableMap<String, String> = LinkedHashMap()
        postMap["appId"] = Constant.APP_ID
        postMap["channel"] = BaseApplication.CHANNEL
        Logger.d("协议", "协议 json:$postMap")
        RetrofitApi.init().getProtocol(postMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ProtocolResponse> { protocolResponse: ProtocolResponse ->
                if (protocolResponse.code != 200) {
                    Toast.makeText(this, protocolResponse.msg, Toast.LENGTH_SHORT).show()
                    checkServicePrivate()
                    return@Consumer
                }
                AppGlobals.setPrivacyProUrl(protocolResponse.data!!.privacyProUrl)
                AppGlobals.setUserProUrl(protocolResponse.data!!.userProUrl)
                checkServicePrivate()
            }, Consumer { throwable: Throwable ->
                Toast.makeText(this, throwable.message, Toast.LENGTH_SHORT).show()
                checkServicePrivate()
            })
    }

    private fun intentTime() {
        Handler().postDelayed({ goHome() }, 1000)
    }

    /**
     * Shows the consent dialog until the user has accepted once, as recorded by the AppGlobals
     * user-auth flag. After that it goes straight to login or to the ad check, depending on
     * whether a token is saved.
     */
    private fun checkServicePrivate() {
        if (!AppGlobals.getUserAuth()) {
            // Cancelling finishes the splash screen. Accepting records consent through
            // setUserAuth("true"), so the dialog is skipped on later starts.
            ServiceDialog(this).builder()
                .setOnClickItemListener(object : ServiceDialog.OnClickItemListener {
                    override fun onItemClick() {
                        val token: String = SPUtils.get("user_token", "") as String
                        if (TextUtils.isEmpty(token)) {
                            // loginUserAccount is asynchronous, so the setUserAuth call below runs
                            // before the login result arrives.
                            loginUserAccount()
                        }
                        AppGlobals.setUserAuth("true")
                    }
                }).setOnCancelListener(object : ServiceDialog.OnCancelClickListener {
                    override fun onCancelClick() {
                        finish()
                    }
                }).show()
        } else {
            // An empty string is the default when no token is stored, and failed logins also write
            // an empty token, so both cases lead to a new login here.
            val token: String = SPUtils.get("user_token", "") as String
            if (TextUtils.isEmpty(token)) {
                loginUserAccount()
            } else {
                userOpen()
                //广告
            }
        }
    }

    /**
     * Logs in with the device's UTDevice id instead of user credentials, and vipType is always
     * sent as "0". On success it saves the token, id, nickname and mobile to SPUtils, posts
     * "TOKEN" through MyObservable and continues to userOpen. On a non-200 code or an error it
     * clears the token and opens MainActivity without the ad check.
     */
    fun loginUserAccount() {
        val deviceUTD = UTDevice.getUtdid(AppGlobals.getApplication())
        Log.e("deviceUTD", deviceUTD)
        val postMap: MutableMap<String, String> = LinkedHashMap()
        postMap["appId"] = Constant.APP_ID
        postMap["deviceId"] = deviceUTD
        postMap["client"] = "android"
        postMap["channel"] = BaseApplication.CHANNEL
        postMap["vipType"] = "0"
        Log.d("登录", "请求验证码登录 json:$postMap")
        RetrofitApi.init().requestLoginValidation(postMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<LoginResponse> { bean: LoginResponse ->
                if (bean.code != 200) {
                    SPUtils.put("user_token", "")
                    Toast.makeText(this, bean.msg, Toast.LENGTH_SHORT).show()
                    goHome()
                    return@Consumer
                }
                // Prefixing with an empty string gives the string form of the id, which is the
                // form SPUtils stores under user_id.
                val userId = "" + bean.data!!.appUserInfo.id
                SPUtils.put("user_token", bean.data!!.accessToken)
                SPUtils.put("user_id", userId)
                SPUtils.put("user_name", bean.data!!.appUserInfo.nickname)
                SPUtils.put("user_phone", bean.data!!.appUserInfo.mobile)
                MyObservable.getInstance().postMessage("TOKEN")
                userOpen()
            }, Consumer { throwable: Throwable ->
                SPUtils.put("user_token", "")
                Toast.makeText(this, throwable.message, Toast.LENGTH_SHORT).show()
                goHome()
            })
    }

    /**
     * Asks the server whether ads are on for this app and channel. Only a 200 response goes on to
     * initSDK; any other code or a network error skips ads and opens MainActivity.
     */
    fun userOpen() {
        val postMap: MutableMap<String, String> = LinkedHashMap()
        postMap["appId"] = Constant.APP_ID
        postMap["channelName"] = BaseApplication.CHANNEL
        Log.d("广告是否加载", "广告是否加载 json:$postMap")
        RetrofitApi.init().userOpen(postMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { bean: UserOpen ->
                    if (bean.code == 200) {
                        initSDK(bean)
                    } else {
                        goHome()
                    }
                },
                Consumer { throwable: Throwable? -> goHome() })
    }

    /**
     * Stores the server status through SaveUtil and then reads it back, so the check below uses
     * the stored value. Only "1" starts the ad SDK; any other status, for example "0", goes home.
     */
    private fun initSDK(userOpen: UserOpen) {
        val status = userOpen.data!!.status
        SaveUtil.setAd(status)
        if (SaveUtil.getAd() == "1") {
            initSDK()
        } else {
            goHome()
        }
    }

    /**
     * Builds the intent from the application context and finishes the splash so Back does not
     * return to it. Unlike goMainActivity, it has no isFinishing guard.
     */
    private fun goHome() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Configures the shared WindMill instance with fixed user settings: age 18, adult,
     * personalized ads on, not age-restricted, GDPR consent accepted and debug logging off. All of
     * these are applied before startWithAppId is called.
     */
    private fun initSDK() {
        val ads = WindMillAd.sharedAds()
        ads.setUserAge(18)
        ads.isAdult = true
        ads.setPersonalizedAdvertisingOn(true)
        ads.setIsAgeRestrictedUser(WindMillUserAgeStatus.WindAgeRestrictedStatusNO)
        ads.setUserGDPRConsentStatus(WindMillConsentStatus.ACCEPT)
        ads.setDebugEnable(false)
        val options = WMAdConfig.Builder()
            .customController(object : WMCustomController() {
                override fun isCanUseLocation(): Boolean = super.isCanUseLocation()

                override fun getLocation(): Location = super.getLocation()

                override fun isCanUsePhoneState(): Boolean = super.isCanUsePhoneState()

                override fun getDevImei(): String = super.getDevImei()

                override fun isCanUseAndroidId(): Boolean = super.isCanUseAndroidId()

                override fun getAndroidId(): String = super.getAndroidId()

                // A fresh random id is handed out instead of the device OAID
                override fun getDevOaid(): String = UUID.randomUUID().toString()

                override fun isCanUseWifiState(): Boolean = super.isCanUseWifiState()

                override fun getMacAddress(): String = super.getMacAddress()

                override fun isCanUseWriteExternal(): Boolean = super.isCanUseWriteExternal()

                override fun isCanUseAppList(): Boolean = super.isCanUseAppList()

                override fun isCanUsePermissionRecordAudio(): Boolean = super.isCanUsePermissionRecordAudio()
            })
            .build()
        ads.startWithAppId(this, Constants.app_id, options)
        // The rewarded ad is not loaded here directly; loading happens only after the delay in
        // csjAdLoad.
        csjAdLoad()
    }

    private fun csjAdLoad() {
        // Waits 3000 ms after the SDK starts before creating and loading the rewarded ad;
        // meanwhile only the splash animation runs.
        Handler().postDelayed({ initAd() }, 3000)
    }

    private fun initAd() {
        // Turns on WebView remote debugging only in debuggable builds. The FLAG_DEBUGGABLE bit of
        // applicationInfo.flags decides, so flags with that bit clear give false.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val options: MutableMap<String, Any> = HashMap()
        // The same Constants.user_id is passed both as the request's user id and inside its option
        // map.
        options["user_id"] = Constants.user_id
        windRewardedVideoAd = WMRewardAd(
            this,
            WMRewardAdRequest(Constants.reward_placement_id, Constants.user_id, options)
        )
        // Play end, click, close, load error and play error each call goMainActivity, and play
        // start schedules one more call, so several of these can fire for one ad.
        windRewardedVideoAd!!.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(placementId: String) {
                Log.d("SplashAd", "------onVideoAdLoadSuccess------$placementId")
                val option = HashMap<String, String>()
                option["scene_id"] = "567"
                option["scene_desc"] = "转盘抽奖"
                // When the field is non-null, the ad is shown right after it loads, with a fixed
                // scene id and scene description.
                if (windRewardedVideoAd != null) {
                    windRewardedVideoAd!!.show(this@SplashActivity, option)
                } else {
                    Log.d("SplashAd", "------Ad is not Ready------")
                }
            }

            override fun onVideoAdPlayEnd(adInfo: AdInfo) {
                Log.d("SplashAd", "------onVideoAdPlayEnd------" + adInfo.placementId)
                goMainActivity()
            }

            // A 3000 ms timer also opens MainActivity when no end or close callback has done so.
            override fun onVideoAdPlayStart(adInfo: AdInfo) {
                Handler().postDelayed({ goMainActivity() }, 3000)
                Log.d("SplashAd", "------onVideoAdPlayStart------" + adInfo.placementId)
            }

            override fun onVideoAdClicked(adInfo: AdInfo) {
                Log.d("SplashAd", "------onVideoAdClicked------" + adInfo.placementId)
                goMainActivity()
            }

            override fun onVideoAdClosed(adInfo: AdInfo) {
                Log.d("SplashAd", "------onVideoAdClosed------" + adInfo.placementId)
                goMainActivity()
            }

            // The reward callback only logs. It grants nothing and does not navigate, so the end
            // and close callbacks, or the start timer, move the user on.
            override fun onVideoRewarded(adInfo: AdInfo, rewardInfo: WMRewardInfo) {
                Log.d("SplashAd", "------onVideoRewarded------" + rewardInfo + ":" + adInfo.placementId)
            }

            override fun onVideoAdLoadError(error: WindMillError, placementId: String) {
                Log.d("SplashAd", "------onVideoAdLoadError------$error:$placementId")
                goMainActivity()
            }

            override fun onVideoAdPlayError(error: WindMillError, placementId: String) {
                Log.d("SplashAd", "------onVideoAdPlayError------$error:$placementId")
                goMainActivity()
            }
        })
        // Loading is asynchronous; the flow continues only through the listener set above.
        windRewardedVideoAd!!.loadAd()
    }

    fun goMainActivity() {
        // After the first call, finish() makes isFinishing true, so later calls from other ad
        // callbacks or the delayed timer return here. MainActivity is started only once.
        if (isFinishing) return
        val intent = Intent(baseContext, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Lottie animation started in onCreate, tying its lifetime to the activity.
        lottieView.cancelAnimation()
    }
}
