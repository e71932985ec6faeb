/*
 * Inflates activity_main, then looks up the pager and each tab's container, title, image and line,
 * one set each for home, order and mine. All the lookups happen once, in the constructor, so
 * callers read final fields instead of searching the tree again. The constructor is private, so
 * inflate is the only way to get an instance, and getRoot hands back the inflated LinearLayout for
 * the activity to show.
 */
package com.quarorix.xpzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.quarorix.xpzjz.R;

/**
 * What view binding makes of activity_main.xml, written by hand: this build has no generator.
 */
public final class ActivityMainBinding {
    private final LinearLayout rootView;
    public final ViewPager2 mainPageView;
    public final LinearLayout mHomeTab;
    public final LinearLayout mOrderTab;
    public final LinearLayout mMineTab;
    public final TextView mHomeTabTitle;
    public final TextView mOrderTabTitle;
    public final TextView mMineTabTitle;
    public final ImageView mHomeTabImage;
    public final ImageView mOrderTabImage;
    public final ImageView mMineTabImage;
    public final View mHomeTabLine;
    public final View mOrderTabLine;
    public final View mMineTabLine;

    /**
     * A view missing from the layout leaves its field null, since findViewById returns null rather
     * than failing.
     */
    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        mainPageView = rootView.findViewById(R.id.mainPageView);
        mHomeTab = rootView.findViewById(R.id.mHomeTab);
        mOrderTab = rootView.findViewById(R.id.mOrderTab);
        mMineTab = rootView.findViewById(R.id.mMineTab);
        mHomeTabTitle = rootView.findViewById(R.id.mHomeTabTitle);
        mOrderTabTitle = rootView.findViewById(R.id.mOrderTabTitle);
        mMineTabTitle = rootView.findViewById(R.id.mMineTabTitle);
        mHomeTabImage = rootView.findViewById(R.id.mHomeTabImage);
        mOrderTabImage = rootView.findViewById(R.id.mOrderTabImage);
        mMineTabImage = rootView.findViewById(R.id.mMineTabImage);
        mHomeTabLine = rootView.findViewById(R.id.mHomeTabLine);
        mOrderTabLine = rootView.findViewById(R.id.mOrderTabLine);
        mMineTabLine = rootView.findViewById(R.id.mMineTabLine);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached. The cast requires the
        // layout's root to be a LinearLayout, or a ClassCastException follows.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
