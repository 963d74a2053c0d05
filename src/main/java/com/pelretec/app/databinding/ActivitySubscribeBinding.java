/*
 * Exposes the subscribe screen's rows, check marks and ad frame as typed fields. The nine ids in
 * the table map to slots 1 to 9 of the array from mapBindings, with the root in slot 0. The
 * constructor casts each slot to its widget type, clears the root's layout tag and sets the dirty
 * flag. The layout has no variables, so the bind pass never touches these views. Callers attach
 * listeners to the rows and toggle the check marks themselves. Instances come from inflate or
 * bind, and bind rejects views without this layout's tag.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretec.app.R;

/**
 * Binds activity_subscribe: the YouTube, Facebook, WhatsApp and Telegram rows, their check
 * marks and the ad container.
 */
public class ActivitySubscribeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Nine ids mapped to slots 1 to 9. Each number here must match a cast in the constructor and
     * stay under the count of 10.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slot 0 is the root, so the views found by id start at 1.
        viewIdToIndex.put(R.id.lout_youtube, 1);
        viewIdToIndex.put(R.id.youtube_subscribe, 2);
        viewIdToIndex.put(R.id.facebook_like, 3);
        viewIdToIndex.put(R.id.facebook_check, 4);
        viewIdToIndex.put(R.id.share_whatsapp, 5);
        viewIdToIndex.put(R.id.whatsapp_check, 6);
        viewIdToIndex.put(R.id.telegram_subscribe, 7);
        viewIdToIndex.put(R.id.telegram_check, 8);
        viewIdToIndex.put(R.id.ad_frame, 9);
    }

    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final ImageView facebookCheck;
    @NonNull
    public final LinearLayout facebookLike;
    @NonNull
    public final LinearLayout loutYoutube;
    @NonNull
    public final LinearLayout shareWhatsapp;
    @NonNull
    public final ImageView telegramCheck;
    @NonNull
    public final LinearLayout telegramSubscribe;
    @NonNull
    public final ImageView whatsappCheck;
    @NonNull
    public final TextView youtubeSubscribe;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll makes it 1. executeBindings later sets it
     * to 0.
     */
    private long dirtyFlags = -1L;

    public ActivitySubscribeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine ids in the table. This count must rise with any added
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex);
        // The casts follow each view's type in the layout. The rows are LinearLayout, the check
        // marks ImageView and the ad area a FrameLayout, and a mismatch throws ClassCastException.
        this.adFrame = (FrameLayout) bindings[9];
        this.facebookCheck = (ImageView) bindings[4];
        this.facebookLike = (LinearLayout) bindings[3];
        this.loutYoutube = (LinearLayout) bindings[1];
        this.shareWhatsapp = (LinearLayout) bindings[5];
        this.telegramCheck = (ImageView) bindings[8];
        this.telegramSubscribe = (LinearLayout) bindings[7];
        this.whatsappCheck = (ImageView) bindings[6];
        // The YouTube entry is a TextView in slot 2, while its row container is the LinearLayout
        // in slot 1.
        this.youtubeSubscribe = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings is true until the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One monitor guards dirtyFlags for this method, hasPendingBindings and executeBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so resetting the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and DataBindingUtil attaches the tree to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubscribeBinding>inflate(inflater, R.layout.activity_subscribe, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.activity_subscribe, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_subscribe carries this tag. Any other view throws.
        if (!"layout/activity_subscribe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubscribeBinding(bindingComponent, view);
    }
}
