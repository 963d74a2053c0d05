/*
 * Gives typed access to the views of the fragment_education layout, here its RecyclerView, without
 * findViewById. The static inflate and bind methods produce or check the tagged root view and hand
 * it to the constructor, which fills every field from one mapBindings pass. The only mutable state
 * is dirtyFlags, which invalidateAll sets and executeBindings clears, both under the instance
 * lock.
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

public class FragmentEducationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is the root, so the one view matched by ID takes slot 1.
        viewsWithIds.put(R.id.rec_education, 1);
    }

    @NonNull
    public final RecyclerView recEducation;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1L so hasPendingBindings reports true until the first executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public FragmentEducationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 must stay one above the highest slot in viewsWithIds, or that slot has no
        // room in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        recEducation = (RecyclerView) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can later return it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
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
            // Reading and zeroing under one lock means an invalidateAll racing with this pass is
            // either consumed here or leaves 1L for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEducationBinding>inflate(inflater, R.layout.fragment_education, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root is not attached anywhere, and the result still passes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_education, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEducationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEducationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag takes the same RuntimeException path as a
        // wrong tag, instead of throwing NullPointerException.
        if (!"layout/fragment_education_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEducationBinding(bindingComponent, view);
    }
}
