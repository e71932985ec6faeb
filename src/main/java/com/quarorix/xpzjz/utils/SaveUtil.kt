package com.quarorix.xpzjz.utils

/**
 * Keeps the ad flag of the server's userOpen answer; "" while nothing is saved.
 */
object SaveUtil {
    fun getAd(): String = SPUtils.get("ad", "") as String

    fun setAd(ad: String?) = SPUtils.put("ad", ad)
}
