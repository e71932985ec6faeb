/*
 * Shows, in one TextView, the user name and id that login stored, reading them from preferences
 * each time refreshData runs.
 */
package com.quarorix.xpzjz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quarorix.xpzjz.R;
import com.quarorix.xpzjz.base.BaseFragment;
import com.quarorix.xpzjz.utils.SPUtils;

/**
 * The mine page: the name and id of the user that login stored.
 */
public class MineFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void initView(View view) {
        refreshData();
    }

    @Override
    protected void refreshData() {
        TextView mineText = getView().findViewById(R.id.mineText);
        // Missing keys print as empty text; for name 用户7 and id 7 the text is 用户7, a newline, then
        // ID: 7.
        mineText.setText(SPUtils.get("user_name", "") + "\nID: " + SPUtils.get("user_id", ""));
    }
}
