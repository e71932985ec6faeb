/*
 * Supplies a fixed set of banner slides, each pairing a local mipmap drawable with a remote image
 * URL, an empty title and view type 1. The companion property builds a new list on every read, so
 * each caller gets its own separate list.
 */
package com.quarorix.xpzjz.bean

import com.quarorix.xpzjz.R

/**
 * All four fields are mutable and both image fields are nullable, so a consumer can use either the
 * drawable id or the URL for the same slide.
 */
class BannerImagesBean(
    var imageRes: Int?,
    var imageUrl: String?,
    var title: String?,
    var viewType: Int
) {
    companion object {
        val imagesList: List<BannerImagesBean>
            get() {
                // The order of the add calls below is the slide order: banner_01 comes first and
                // banner_04 last, four entries in total.
                val list = ArrayList<BannerImagesBean>()
                list.add(
                    BannerImagesBean(
                        R.mipmap.banner_01,
                        "https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg",
                        "",
                        1
                    )
                )
                list.add(
                    BannerImagesBean(
                        R.mipmap.banner_02,
                        "https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg",
                        "",
                        1
                    )
                )
                list.add(
                    BannerImagesBean(
                        R.mipmap.banner_03,
                        "https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg",
                        "",
                        1
                    )
                )
                list.add(
                    BannerImagesBean(
                        R.mipmap.banner_04,
                        "https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg",
                        "",
                        1
                    )
                )
                return list
            }
    }
}
