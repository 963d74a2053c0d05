/*
 * Gives typed fields for the views of the activity_how_to_work layout: a title bar with a back
 * image, a WebView and two ad containers. The static table assigns each view id a slot in the
 * array mapBindings fills, and the constructor casts the slots into fields. With no binding
 * variables, the dirty flag only says whether a rebind is pending; executeBindings clears it and
 * does nothing else. The static inflate and bind methods create instances after checking the
 * root's layout tag.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelretec.app.R;

public class ActivityHowToWorkBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final WebView newsWeb;
    @NonNull
    public final RelativeLayout title;

    static {
        includedLayouts = null;
        // Ids fill slots 1 to 5 in table order; slot 0 is the root layout.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(R.id.back, 2);
        viewIdToIndex.put(R.id.news_web, 3);
        viewIdToIndex.put(R.id.ad_frame, 4);
        viewIdToIndex.put(R.id.ad_view, 5);
    }
    
    public ActivityHowToWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: five mapped ids plus the root. Adding a view means raising this count and
        // adding a cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex);
        // Each cast must match the view type in the layout at that slot, or construction fails
        // with ClassCastException.
        this.adFrame = (FrameLayout) bindings[4];
        this.adView = (LinearLayout) bindings[5];
        this.back = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the checked tag means a later bind call on the same root finds null and throws.
        this.rootLayout.setTag(null);
        this.newsWeb = (WebView) bindings[3];
        this.title = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    /**
     * True between invalidateAll and the next executeBindings.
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
     * Accepts and ignores every variable id; the layout has none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    /**
     * Never reports a change, since no observables are registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Only resets the flag under the same lock invalidateAll uses.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ActivityHowToWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityHowToWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands creation to DataBindingUtil for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_how_to_work, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityHowToWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityHowToWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_how_to_work, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityHowToWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityHowToWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_how_to_work_0 is accepted; otherwise a
        // RuntimeException reports the tag found.
        if ("layout/activity_how_to_work_0".equals(view.getTag())) {
            return new ActivityHowToWorkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
