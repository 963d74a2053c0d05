/*
 * Static helpers for the app's dialogs, store links, ad banners, clipboard and sharing. Every
 * dialog goes through showDialog, which builds a titleless Dialog with a transparent background
 * around a data-binding layout and shows it at once; buttons are wired afterwards and dismiss it
 * themselves. The two update entry points derive the force flag differently. The general and exit
 * dialogs also load a Facebook native ad into their adFrame.
 */
package com.pelretec.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelretec.app.R;
import com.pelretec.app.databinding.GeneralDialogBinding;
import com.pelretec.app.databinding.RateDialogBinding;
import com.pelretec.app.databinding.UpdateDialogBinding;
import com.startapp.android.publish.ads.banner.Banner;

public class Util {

    public static void openRateDialog(final AppCompatActivity activity) {
        RateDialogBinding binding = RateDialogBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = showDialog(activity, binding.getRoot(), true);
        // Later only closes the dialog; Rate us closes it and then opens the store page.
        binding.later.setOnClickListener(v -> dialog.dismiss());
        binding.rateUs.setOnClickListener(v -> {
            dialog.dismiss();
            openStorePage(activity);
        });
    }

    // The update from the ad config: skip "1" lets the user put it off, any other value forces it.
    public static void openUpdateDialog(AppCompatActivity activity, String msg, String skip, String link) {
        UpdateDialogBinding binding = UpdateDialogBinding.inflate(activity.getLayoutInflater());
        binding.updateMessage.setText(msg);
        // skip is compared as text, with the literal first so null is handled. "1" lets the user
        // skip; null, "0" or anything else forces the update.
        showUpdateDialog(activity, binding, link, !"1".equals(skip));
    }

    // The update from remote config: isForceUpdate "true" forces it.
    public static void openUpdateDialogs(AppCompatActivity activity, String description, String link, String isForceUpdate) {
        UpdateDialogBinding binding = UpdateDialogBinding.inflate(activity.getLayoutInflater());
        binding.description.setText(description);
        // parseBoolean ignores case and gives false for null or any other text: "TRUE" forces the
        // update, "yes" does not.
        showUpdateDialog(activity, binding, link, Boolean.parseBoolean(isForceUpdate));
    }

    // Update opens the link (the store page if nothing handles it). A forced update has no later button, cannot
    // be cancelled and stays up after the store opens.
    private static void showUpdateDialog(final AppCompatActivity activity, UpdateDialogBinding binding, final String link, final boolean force) {
        // cancelable is the inverse of force, so neither back nor an outside tap closes a forced
        // dialog.
        final Dialog dialog = showDialog(activity, binding.getRoot(), !force);
        binding.later.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.later.setOnClickListener(v -> dialog.dismiss());
        binding.btnUpdate.setOnClickListener(v -> {
            // A forced dialog stays up, so a user who returns without updating still faces it.
            if (!force) {
                dialog.dismiss();
            }
            try {
                // If no app can open the link, e.g. one with an unknown scheme, the store page
                // opens instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                openStorePage(activity);
            }
        });
    }

    public static void openExitDialog(final AppCompatActivity activity) {
        // finishAffinity closes this activity and every activity below it in the same task.
        showGeneralDialog(activity, "Exit", "Do you really want to exit?", "Exit", activity::finishAffinity);
    }

    public static void openGeneralDialog(AppCompatActivity activity, String title, String msg, String button) {
        // Ok does nothing beyond dismissing.
        showGeneralDialog(activity, title, msg, button, () -> {
        });
    }

    private static void showGeneralDialog(AppCompatActivity activity, String title, String msg, String button, final Runnable onOk) {
        GeneralDialogBinding binding = GeneralDialogBinding.inflate(activity.getLayoutInflater());
        binding.title.setText(title);
        binding.msg.setText(msg);
        binding.btnOk.setText(button);
        final Dialog dialog = showDialog(activity, binding.getRoot(), true);
        binding.btnOk.setOnClickListener(v -> {
            // Dismissed before onOk runs, so the exit action closes activities with no dialog
            // still showing.
            dialog.dismiss();
            onOk.run();
        });
        // Requested after the dialog is shown; adFrame stays empty until an ad loads, and for good
        // if none does.
        inflateAd(activity, binding.adFrame);
    }

    private static Dialog showDialog(Activity activity, View view, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView; it removes the default title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // Transparent, so the layout's own background and shape show instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }

    private static void openStorePage(Activity activity) {
        try {
            // The market scheme opens the store app; the web page below is used when no app
            // handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    // A Facebook native ad in frame; the frame stays empty if none loads.
    public static void inflateAd(AppCompatActivity activity, FrameLayout frame) {
        ConstantUtils.loadFacebookNativeAd(activity, frame, () -> {
        });
    }

    public static void loadStartappBanner(AppCompatActivity activity, LinearLayout layout) {
        // Appended after any views already in layout.
        layout.addView(new Banner(activity));
    }

    public static void loadAdmobBanner(Activity activity, LinearLayout layout) {
        // The stored unit is used when present, otherwise the banner string resource.
        String adUnitId = new StoreUserData(activity).getString("ad_banner");
        AdView adView = new AdView(activity);
        // Smart banners take the full screen width and pick a height to suit the device.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnitId.isEmpty() ? activity.getString(R.string.banner) : adUnitId);
        // Added before loading, so the view is already in the layout when the ad arrives.
        layout.addView(adView);
        adView.loadAd(ConstantUtils.getAdRequest());
    }

    public static void setClipboard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip, then confirms with a short toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    // Shares the app's store link with the user's referral code (the user id).
    public static void shareApp(Activity activity) {
        // If no user_id is stored, the referral code line is empty. The asterisks are plain text
        // that some messaging apps render as bold.
        String text = "Read daily latest news in *" + activity.getString(R.string.app_name) + "* and earn everyday.\n\n"
                + "You can download app from this link and use my referral code on signup to join my team.\n\n"
                + "Referral Code : *" + new StoreUserData(activity).getString("user_id") + "*\n\n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser always shows the app picker, even when the user has a default share target.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
