/*
 * Builds an AlertDialog whose HTML message fills service_message with the two stored agreement
 * URLs, and routes its two buttons to caller-supplied listeners. The order of calls is builder,
 * then show. Listeners can be set before or after builder, because the button lambdas read the
 * fields only when a button is tapped.
 */
package com.quarorix.xpzjz.ui.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.quarorix.xpzjz.R;
import com.quarorix.xpzjz.utils.AppGlobals;

/**
 * The consent dialog: links to the stored user agreement and privacy policy, and closes only
 * through agree (onItemClick) or disagree (onCancelClick).
 */
public class ServiceDialog {
    private final Context context;
    private AlertDialog dialog;
    /**
     * Both listeners must be set before the user can tap, since each button calls its listener
     * without a null check.
     */
    private OnClickItemListener onClickItemListener;
    private OnCancelClickListener onCancelClickListener;

    public ServiceDialog(Context context) {
        this.context = context;
    }

    public ServiceDialog builder() {
        // The URLs are read from preferences when builder runs, so a URL stored later is not shown
        // until builder is called again.
        String message = context.getString(R.string.service_message,
                AppGlobals.getUserProUrl(), AppGlobals.getPrivacyProUrl());
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.service_title)
                .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setCancelable(false)
                .setPositiveButton(R.string.service_agree, (d, which) -> onClickItemListener.onItemClick())
                .setNegativeButton(R.string.service_disagree, (d, which) -> onCancelClickListener.onCancelClick())
                .create();
        return this;
    }

    public ServiceDialog setOnClickItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
        return this;
    }

    public ServiceDialog setOnCancelListener(OnCancelClickListener listener) {
        onCancelClickListener = listener;
        return this;
    }

    public void show() {
        // Must follow builder. The message view exists only once the dialog is showing, and the
        // movement method makes its links react to taps.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnClickItemListener {
        void onItemClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
