/*
 * Base for fragments: onAttach stores the host activity as both an AppCompatActivity and a Context
 * for subclasses, and onViewCreated calls the initView hook, so subclasses build their views once
 * the view exists. Subclasses must implement refreshData.
 */
package com.quarorix.xpzjz.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quarorix.xpzjz.MainActivity;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected AppCompatActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires an AppCompatActivity host.
        this.baseActivity = (AppCompatActivity) getActivity();
        mContext = baseActivity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    protected abstract  void refreshData();

    protected void initView(View view) {
    }

    /**
     * Works only when the host is a MainActivity; any other host makes the cast throw.
     */
    public void closeKeyboardInput () {
        MainActivity activity = (MainActivity) getActivity();
        activity.closeKeyboardInput();
    }

}
