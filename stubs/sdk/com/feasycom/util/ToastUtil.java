/*
 * Replacement for com.feasycom's Bluetooth library, which can't be had: a short toast.
 */
package com.feasycom.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
