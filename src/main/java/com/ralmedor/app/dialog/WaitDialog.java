/*
 * Tracks the app's loading dialog in the static current field. showLoading dismisses a dialog that
 * is still showing, then builds and shows a new one. dismissCurrent closes it and forgets it, and
 * updateMessage changes its text while it is visible. Cancelling with the back key runs
 * WaitDialogCancelListener, which calls the stored Cancellable and clears current if it still
 * points at this dialog.
 */
package com.ralmedor.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.net.Cancellable;

/**
 * 等待对话框。
 */
public class WaitDialog extends Dialog {

    /**
     * Package-visible so that WaitDialogCancelListener can clear it when the dialog is cancelled.
     */
    static WaitDialog current;

    /**
     * 显示加载等待对话框。
     *
     * @param context  上下文
     * @param message  显示文字
     * @param listener 取消监听器
     * @return 显示的对话框
     */
    public static WaitDialog showLoading(Context context, CharSequence message, Cancellable listener) {

        // A current dialog that is no longer showing is simply replaced, without a dismiss call.
        if (current != null && current.isShowing()) {
            current.dismiss();
            current = null;
        }

        current = new WaitDialog(context, R.style.Custom_Progress);
        current.setTitle("");
        current.setContentView(R.layout.progress_dialog);
        // A null or empty message hides the text line; a later updateMessage with text makes it
        // visible again.
        if (message == null || message.length() == 0) {
            current.findViewById(R.id.progress_message).setVisibility(View.GONE);
        } else {
            TextView loadingMessage = (TextView) current
                    .findViewById(R.id.progress_message);
            loadingMessage.setText(message);
        }
        // Touching outside the dialog does not close it, but the back key cancels it, which
        // triggers the Cancellable through the cancel listener.
        current.setCanceledOnTouchOutside(false);
        current.setCancelable(true);
        current.setListener(listener);
        current.setOnCancelListener(new WaitDialogCancelListener());

        // The gravity is written straight into the window's attributes and is applied together
        // with the 0.2 dim amount by setAttributes below.
        current.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = current.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        current.getWindow().setAttributes(lp);
        current.show();

        return current;
    }

    /**
     * 结束等待，关闭当前显示的对话框。
     */
    public static void dismissCurrent() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            // current is cleared even when the dialog was no longer showing.
            current = null;
        }
    }

    /**
     * 更新当前显示对话框的文字显示。
     *
     * @param message 文字
     */
    public static void updateMessage(CharSequence message) {
        // A null or empty message, or no visible dialog, leaves everything unchanged.
        if (current != null && current.isShowing() && message != null && message.length() > 0) {
            current.findViewById(R.id.progress_message).setVisibility(View.VISIBLE);
            TextView loadingMessage = (TextView) current
                    .findViewById(R.id.progress_message);
            loadingMessage.setText(message);
            loadingMessage.invalidate();
        }
    }

    public void setListener(Cancellable listener) {
        this.listener = listener;
    }

    public WaitDialog(Context context, int theme) {
        super(context, theme);
    }

    public Cancellable getListener() {
        return listener;
    }


    private Cancellable listener;
}
