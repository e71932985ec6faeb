/*
 * Shows only the fixed fragment_order layout, and refreshData does nothing.
 */
package com.quarorix.xpzjz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quarorix.xpzjz.R;
import com.quarorix.xpzjz.base.BaseFragment;

/**
 * The order page, with its title.
 */
public class OrderFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    /**
     * The page holds no stored or loaded data for a refresh to redraw.
     */
    @Override
    protected void refreshData() {
    }
}
