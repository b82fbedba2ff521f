package com.ralmedor.app.dialog;

import android.app.Dialog;

/**
 * 对话框点击监听器。
 */
public interface DialogClickListener {

    /**
     * 执行点击事件。
     *
     * @param dialog 点击的按钮所属的对话框
     * @param which  点击位置
     */
    public void onButtonClick(Dialog dialog, int which);

}
