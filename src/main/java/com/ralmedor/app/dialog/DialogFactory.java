/*
 * Builds the app's alert dialogs from one shared layout. Each public factory method only chooses
 * which of title, message, custom view and the three button labels to pass to buildDialog.
 * buildDialog sizes the window, fills in the texts, gives each button a listener that reports a
 * fixed index, and decides which buttons are visible. Without a DialogClickListener, every button
 * just dismisses the dialog. The dialog is returned unshown, so the caller must show it.
 */
package com.ralmedor.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.util.MiscUtils;

public class DialogFactory {

    /**
     * 创建对话框
     *
     * @param context     上下文
     * @param title       对话框标题
     * @param content     对话框中提示信息
     * @param buttonText  button上的文字
     */
    public static Dialog createConfirmDialog(Context context, CharSequence title,
                                             CharSequence content, CharSequence buttonText) {
        // The one label becomes the center text and no listener is given, so only the center
        // button shows and pressing it dismisses the dialog.
        return buildDialog(context, title, content, null, null, buttonText, null, null);
    }

    /**
     * 创建自定义View的对话框
     *
     * @param context     上下文
     * @param title       对话框标题
     * @param view        显示的自定义视图
     * @param leftText    左侧文字
     * @param rightText   右侧文字
     * @param listener    按钮点击监听器
     */
    public static Dialog createViewDialog(Context context, CharSequence title,
                                          View view, CharSequence leftText,
                                          CharSequence rightText,
                                          DialogClickListener listener) {
        // The custom view is used only because content is null. With left and right labels but no
        // center label, neither visibility branch in buildDialog runs, so the buttons keep the
        // layout's default visibility.
        return buildDialog(context, title, null, view, leftText, null, rightText, listener);
    }

    /**
     * 创建对话框
     *
     * @param context     上下文
     * @param title       对话框标题
     * @param content     对话框中提示信息
     * @param buttonText  button上的文字
     * @param listener    按钮点击监听器
     */
    public static Dialog createDialogWithListener(Context context, CharSequence title,
                                                  CharSequence content, CharSequence buttonText,
                                                  DialogClickListener listener) {
        // Same single center button as createConfirmDialog, but a press goes to the listener with
        // index 1 instead of closing the dialog, so the listener must dismiss it itself.
        return buildDialog(context, title, content, null, null, buttonText,
                null, listener);
    }

    /**
     * 创建左右两个按钮的对话框
     *
     * @param context     上下文
     * @param title       对话框标题
     * @param content     对话框中提示信息
     * @param leftText    左侧文字
     * @param rightText   右侧文字
     * @param listener    按钮点击监听器
     */
    public static Dialog createThreeButtonDialog(Context context, CharSequence title,
                                                 CharSequence content, CharSequence leftText,
                                                 CharSequence rightText,
                                                 DialogClickListener listener) {
        // No center text is passed, so the layout's default button visibility applies; the left
        // button reports 0 and the right button reports 2.
        return buildDialog(context, title, content, null, leftText, null, rightText,
                listener);
    }

    /**
     * 按照给定的参数创建对话框实例
     *
     * @param context     上下文
     * @param title       对话框标题
     * @param content     对话框中提示信息
     * @param view        对话框中显示的自定义视图
     * @param leftText    左边按钮文字
     * @param centerText  中间的按钮文字
     * @param rightText   右侧按钮文字
     * @param listener    监听点击的按钮
     */
    private static Dialog buildDialog(Context context, CharSequence title,
                                      CharSequence content, View view, CharSequence leftText,
                                      CharSequence centerText, CharSequence rightText,
                                      DialogClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.alert_dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is 80% of the screen width, and the cast drops any fraction. For example, a
        // 1080 px screen gives 864 px and a 1366 px screen gives 1092 px.
        lp.width = (int) (MiscUtils.getScreenWidth(context) * 0.8);
        dialog.getWindow().setAttributes(lp);
        // A null title leaves the text that the layout's title view already holds.
        if (null != title) {
            TextView titleview = (TextView) dialog.findViewById(R.id.alert_title);
            titleview.setText(title);
        }
        // The message takes precedence over a custom view: when both are given, only the message
        // is shown and the view is never added.
        if (null != content) {
            TextView context_tv = (TextView) dialog.findViewById(R.id.alert_context);
            context_tv.setText(content);
        } else if (null != view) {
            // Hides the message text so only the custom view shows; the view fills the container's
            // width and wraps its height.
            dialog.findViewById(R.id.alert_context).setVisibility(View.GONE);
            RelativeLayout host = (RelativeLayout) dialog.findViewById(R.id.content_container);
            host.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        Button cancelbtn = (Button) dialog.findViewById(R.id.alert_cancel_button);
        Button okbtn = (Button) dialog.findViewById(R.id.alert_ok_button);
        Button centerbtn = (Button) dialog.findViewById(R.id.alert_center_button);

        // A null label keeps the layout's default text for that button.
        if (null != leftText) {
            cancelbtn.setText(leftText);
        }
        if (null != rightText) {
            okbtn.setText(rightText);
        }
        if (null != centerText) {
            centerbtn.setText(centerText);
        }
        // All three buttons get listeners, hidden ones included. The indexes are fixed: left 0,
        // center 1 and right 2, which is what DialogClickListener implementations check for.
        cancelbtn
                .setOnClickListener(new FirstButtonListener(listener, dialog));
        centerbtn.setOnClickListener(new SecondButtonListener(listener, dialog));
        okbtn.setOnClickListener(new ThirdButtonListener(listener, dialog));

        // The center button and its divider are made visible only when all three labels are given.
        // Other combinations, such as left and right only, change no visibility and leave the
        // layout's defaults.
        if (null != centerText && null != leftText && null != rightText) {
            centerbtn.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.alert_middle_linebar).setVisibility(View.VISIBLE);
        } else if (null != centerText && null == leftText && null == rightText) {
            cancelbtn.setVisibility(View.GONE);
            okbtn.setVisibility(View.GONE);
            centerbtn.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.alert_right_linebar).setVisibility(View.GONE);
            centerbtn.setBackgroundResource(R.drawable.alert_single_button_bg);
        }

        return dialog;
    }

}
