/*
 * Inflates fragment_home and fills its root LinearLayout with one ImageView per BannerImagesBean
 * entry, in list order.
 */
package com.quarorix.xpzjz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quarorix.xpzjz.R;
import com.quarorix.xpzjz.base.BaseFragment;
import com.quarorix.xpzjz.bean.BannerImagesBean;

/**
 * The home page: the banner images, one under another.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initView(View view) {
        // The first fill happens as soon as initView runs, and refreshData can run again later.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // The layout's root must be a LinearLayout, and the view must exist: before onCreateView
        // or after the view is destroyed, getView is null.
        LinearLayout banners = (LinearLayout) getView();
        // Clearing first keeps a repeated refresh from stacking a second copy of the banners.
        banners.removeAllViews();
        for (BannerImagesBean bean : BannerImagesBean.Companion.getImagesList()) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(bean.getImageRes());
            banners.addView(imageView);
        }
    }
}
