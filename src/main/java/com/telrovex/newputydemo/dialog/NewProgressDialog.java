/*
 * A ProgressDialog that sets its message and turns off cancelling. The type argument is never
 * read.
 */
package com.telrovex.newputydemo.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message, shown while the app waits for the printer.
 */
public class NewProgressDialog extends ProgressDialog {

    /**
     * @param message 提示文字
     * @param type    callers pass 2; the dialog is always the spinner
     */
    public NewProgressDialog(Context context, String message, int type) {
        super(context);
        setMessage(message);
        // With cancelling off, back and outside touches leave the dialog up, so only code can
        // dismiss it.
        setCancelable(false);
    }
}
