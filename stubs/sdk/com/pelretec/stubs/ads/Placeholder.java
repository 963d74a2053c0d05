// Stand-in helper shared by the ad SDK stand-ins (Google Mobile Ads, Facebook Audience Network, Vdopia,
// StartApp): the placeholder creative shown in place of a served ad.
package com.pelretec.stubs.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Placeholder {
    private Placeholder() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // A tap on it calls onClick, if given.
    public static TextView view(Context context, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        return view;
    }

    // A full-screen dialog with the placeholder and a close button; closing it in any way calls onClose.
    public static void dialog(Context context, View.OnClickListener onClick, DialogInterface.OnDismissListener onClose) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(view(context, onClick), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(onClose);
        dialog.show();
    }
}
