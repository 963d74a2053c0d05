/*
 * Binds the fragment_entertainment layout to a typed object whose recEntertainment field points at
 * its RecyclerView. Callers go through inflate, which ends in bind or in DataBindingUtil, and bind
 * refuses any view whose tag does not name this layout before the constructor maps the tree. No
 * variables or observed fields feed the views, so the dirtyFlags cycle of invalidateAll,
 * requestRebind and executeBindings changes only the pending state.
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
import android.widget.RelativeLayout;

import com.pelretec.app.R;

public class FragmentEntertainmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Pairs the view ID with its index in the array that mapBindings returns.
        viewsWithIds.put(R.id.rec_entertainment, 1);
    }

    @NonNull
    public final RecyclerView recEntertainment;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentEntertainmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds two entries: the tagged root at index 0 and rec_entertainment at index
        // 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once mapBindings has found it.
        rootLayout.setTag(null);
        recEntertainment = (RecyclerView) bindings[1];
        setRootTag(root);
        // Ends construction with a pending rebind, so executeBindings runs once afterwards.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1L;
        }
        // Requested outside the synchronized block; requestRebind schedules the pass instead of
        // running it inline.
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
        // Returns true for every variableId and keeps nothing from the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so each localFieldId reaches return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEntertainmentBinding>inflate(inflater, R.layout.fragment_entertainment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes null as parent and false for attach, so the root's layout_ attributes are not
        // applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.fragment_entertainment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEntertainmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEntertainmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_entertainment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEntertainmentBinding(bindingComponent, view);
    }
}
