/*
 * Shows the app_dialog_progress layout as a dialog with no title over a transparent window
 * background, and whether it can be cancelled is chosen by the caller. A static helper shows a
 * separate message box whose Ok button only dismisses it.
 */
package com.wang.avi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.pelretec.app.R;

public class CustomLoader extends Dialog {

    public CustomLoader(Context context, boolean cancelable) {
        super(context);
        // The window feature has to be requested before setContentView, because Android throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_dialog_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(cancelable);
    }

    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }
}
