/*
 * Gives typed fields for the views of the activity_headline layout: a header layout, an image, a
 * title and a read-more text. mapBindings fills an array of five slots using the static id table,
 * and the constructor casts each slot into its field. No binding variables exist, so invalidateAll
 * and executeBindings only set and clear the pending-rebind flag. Instances come from the static
 * inflate or bind methods, and bind rejects views without the expected layout tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretec.app.R;

public class ActivityHeadlineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    public final TextView btnReadMore;
    @NonNull
    public final ImageView headlineImage;
    @NonNull
    public final TextView headlineTitle;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout relHeader;

    static {
        includedLayouts = null;
        // rel_header through btn_read_more take slots 1 to 4; slot 0 is kept for the root layout.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rel_header, 1);
        viewIdToIndex.put(R.id.headline_image, 2);
        viewIdToIndex.put(R.id.headline_title, 3);
        viewIdToIndex.put(R.id.btn_read_more, 4);
    }

    public ActivityHeadlineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: four mapped views plus the root; the count must grow with the table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex);
        this.btnReadMore = (TextView) bindings[4];
        this.headlineImage = (ImageView) bindings[2];
        this.headlineTitle = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The plain tag is cleared once checked, so a second call to bind on this root throws.
        this.rootLayout.setTag(null);
        this.relHeader = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Leaves the flag at 1 and asks for a rebind; executeBindings later resets it to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind while the flag is anything but 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any id even though nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to evaluate, so a rebind only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Default-component overloads above and below all end in this call or in bind.
        return DataBindingUtil.inflate(inflater, R.layout.activity_headline, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent no layout params are applied; the result still passes the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_headline, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHeadlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeadlineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root tagged layout/activity_headline_0 is bound; a null tag or one from
        // another layout throws.
        if ("layout/activity_headline_0".equals(view.getTag())) {
            return new ActivityHeadlineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
