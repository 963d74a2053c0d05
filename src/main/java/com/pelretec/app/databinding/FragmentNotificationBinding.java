/*
 * Binds the fragment_notification layout, giving fields for an ImageView, a plain View, a
 * RecyclerView, a LinearLayout and a FrameLayout. bind and the inflate overloads lead to the
 * constructor, which maps the five IDs plus the root into a six-slot array and casts each entry.
 * After that the only activity is the dirty-flag cycle: invalidateAll sets the flag, requestRebind
 * later calls executeBindings, and that clears it.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelretec.app.R;

public class FragmentNotificationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Built once per class; every instance maps through the same table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.line, 2);
        viewsWithIds.put(R.id.rec_notification, 3);
        viewsWithIds.put(R.id.adView, 4);
        // fb_native takes the last slot, 5, which is why the constructor requests six entries.
        viewsWithIds.put(R.id.fb_native, 5);
    }

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final FrameLayout fbNative;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView name;
    @NonNull
    public final RecyclerView recNotification;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Any nonzero value means a pass is pending; the start value -1L counts.
     */
    private long dirtyFlags = -1L;

    public FragmentNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        adView = (LinearLayout) bindings[4];
        // The constructor reads slots out of order; only the index, not the line order, ties a
        // field to its view.
        fbNative = (FrameLayout) bindings[5];
        line = (View) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that identified the root to mapBindings.
        rootLayout.setTag(null);
        name = (ImageView) bindings[1];
        recNotification = (RecyclerView) bindings[3];
        setRootTag(root);
        // Leaves the new binding with a scheduled pass rather than running one now.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Taken under the lock so it cannot interleave with executeBindings swapping the
                // flags to 0.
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
        // Ignores the variable and answers true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // After this the binding reports no pending work until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root is attached to the parent only if attachToRoot is true; with a null parent
        // nothing is attached.
        return DataBindingUtil.<FragmentNotificationBinding>inflate(inflater, R.layout.fragment_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds through bind below.
        return bind(inflater.inflate(R.layout.fragment_notification, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must read exactly layout/fragment_notification_0; a view from any other layout,
        // or with no tag, throws RuntimeException.
        if (!"layout/fragment_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotificationBinding(bindingComponent, view);
    }
}
