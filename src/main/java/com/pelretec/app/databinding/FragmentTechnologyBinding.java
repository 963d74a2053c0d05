/*
 * Holds the inflated fragment_technology layout and hands out its RecyclerView as recTechnology.
 * Inflation or an existing view reaches the constructor through bind, which checks the root's
 * layout tag; mapBindings then fills a two-slot array with the root and the list. One dirty flag
 * under the instance lock ties the lifecycle methods together: the constructor's invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it. The binding has no variables
 * and no observed fields, so its rebinds leave the views as inflated.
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

public class FragmentTechnologyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts rec_technology in slot 1 of the mapped array; the constructor reads that slot as a
        // RecyclerView, with slot 0 left for the root.
        sViewsWithIds.put(R.id.rec_technology, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recTechnology;
    /**
     * The value -1 has every bit set, making the binding pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public FragmentTechnologyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root and the list; the count must stay above every slot registered in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recTechnology = (RecyclerView) bindings[1];
        // Attaches this binding to the root view after the root's layout tag has been cleared
        // above, so the binding can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Answers from the flag alone: after construction it holds 1, so the answer is true until
     * executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag inside the lock so an invalidateAll arriving afterwards leaves it nonzero
     * and is not lost; nothing else happens in this method.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTechnologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTechnologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTechnologyBinding>inflate(inflater, R.layout.fragment_technology, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false mean the inflated root is not attached anywhere and
     * gets no layout parameters from a parent.
     */
    @NonNull
    public static FragmentTechnologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_technology, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTechnologyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Refuses any view not tagged layout/fragment_technology_0, a missing tag included, by
     * throwing RuntimeException before the constructor runs.
     */
    @NonNull
    public static FragmentTechnologyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_technology_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTechnologyBinding(bindingComponent, view);
    }

}
