/*
 * Maps the fragment_world layout to a holder whose one public view is the RecyclerView recWorld.
 * The static factories inflate the layout or take an existing view, and both reach the constructor
 * only after the root's layout tag is checked. The constructor collects the views with
 * mapBindings, links the binding to its root and invalidates it. After that, the object's lock
 * guards a single dirty flag that is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings. No variables are bound.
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

public class FragmentWorldBinding extends ViewDataBinding {

    /**
     * Null: no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This id goes to slot 1, after the root in slot 0, which gives the length of 2 passed in
        // the constructor.
        sViewsWithIds.put(R.id.rec_world, 1);
    }

    @NonNull
    public final RecyclerView recWorld;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 means every bit is dirty before the first invalidation.
     */
    private long dirtyFlags = -1L;


    public FragmentWorldBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 0 is always the layout root, here expected to be a RelativeLayout. Another root
        // type would throw ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        // After the tag is cleared, setRootTag binds this object to the root, and a repeated
        // bind() on this root throws at the tag check.
        this.rootLayout.setTag(null);
        this.recWorld = (RecyclerView) bindings[1];
        this.setRootTag(root);
        // Makes hasPendingBindings return true until the scheduled executeBindings resets the
        // flag.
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
            // A nonzero flag, -1 or 1, means a bind is outstanding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, returning false keeps field changes from triggering a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Holding the lock while reading and zeroing means a concurrent invalidateAll lands
            // either before or after this reset, never in between.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and keeps none of the values.
        return true;
    }

    @NonNull
    public static FragmentWorldBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorldBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // root gives layout parameters, and the view is added to root only when attachToRoot is
        // true.
        return DataBindingUtil.<FragmentWorldBinding>inflate(inflater, R.layout.fragment_world, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorldBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorldBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then passed to bind(), which checks its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_world, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWorldBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorldBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // For example, a view inflated from a different layout, or one with no tag, makes this
        // throw a RuntimeException instead of returning a binding.
        if (!"layout/fragment_world_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorldBinding(bindingComponent, view);
    }
}
