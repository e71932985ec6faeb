/*
 * After the platform's onCreate, every subclass gets its three hooks called in a fixed order, and
 * any activity can hide the soft keyboard when asked.
 */
package com.quarorix.xpzjz.base;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Subclasses set their own content view in initView; initData and initClick run after it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    public void closeKeyboardInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token stands for the whole window, so no focused view has to be found
        // first.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
