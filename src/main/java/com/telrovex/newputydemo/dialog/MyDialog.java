package com.telrovex.newputydemo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyDialog extends Dialog {
    /**
     * Used by the shorter constructor. WindowManager sizes are in pixels, so these defaults are
     * not scaled for screen density.
     */
    private static int default_width = 320; //默认弹窗宽度
    private static int default_height = 120;//默认弹窗高度

    /**
     * @param context  上下文
     * @param layout   弹窗的布局视图
     * @param gravity  弹窗显示的目标位置
     * @param Dialogid 自定义样式的id
     */
    public MyDialog(Context context, View layout, int gravity, int Dialogid) {
        this(context, default_width, default_height, layout, gravity, Dialogid);
    }

    /**
     * @param context  上下文
     * @param width    弹窗的宽度，为0时不设置
     * @param height   弹窗的高度，为0时不设置
     * @param layout   弹窗的布局视图
     * @param gravity  弹窗显示的目标位置
     * @param Dialogid 自定义样式的id
     */
    public MyDialog(Context context, int width, int height, View layout, int gravity, int Dialogid) {
        super(context, Dialogid);
        //设置布局
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // Zero means keep the size the window already has from its style, so 0 cannot request an
        // empty window.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        // Changes to params take effect only once they are written back here.
        window.setAttributes(params);
    }

}
