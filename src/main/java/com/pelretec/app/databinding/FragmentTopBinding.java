/*
 * Gives typed access to the views of the fragment_top layout, exposing its one RecyclerView as
 * recTop. Every static inflate and bind path ends in the constructor. The constructor finds the
 * views by id, ties this binding to the root view and marks it dirty. The only mutable state is
 * the dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each while holding this object's lock. Nothing is bound to variables, so a rebind only
 * resets the flag.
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

public class FragmentTopBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is told the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with this id in slot 1 of the bindings array. Slot 0 is the root, which is
        // why the constructor asks for 2 slots.
        sViewsWithIds.put(R.id.rec_top, 1);
    }

    @NonNull
    public final RecyclerView recTop;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set (-1), so a bind is pending even before the constructor calls
     * invalidateAll, which sets it to 1.
     */
    private long dirtyFlags = -1L;


    public FragmentTopBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 is the count of observed local fields, so there are no field listeners for
        // onFieldChange to serve.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain layout tag once mapping is done. setRootTag then ties this binding to
        // the root, so a second bind() on the same root fails its tag check.
        this.rootLayout.setTag(null);
        this.recTop = (RecyclerView) bindings[1];
        this.setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true until executeBindings has run.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing inside one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports true for any id and keeps nothing, as this class has no variable fields.
        return true;
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // If attachToRoot is false, root is used only for layout parameters and the view is not
        // added to it.
        return DataBindingUtil.<FragmentTopBinding>inflate(inflater, R.layout.fragment_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied. The result still
        // has to pass the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_top, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTopBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout is rejected with a RuntimeException
        // that shows the tag it found.
        if (!"layout/fragment_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTopBinding(bindingComponent, view);
    }
}
