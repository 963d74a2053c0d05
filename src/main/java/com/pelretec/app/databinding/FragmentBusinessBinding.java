/*
 * Wraps the views of fragment_business and exposes its RecyclerView to the code that owns the
 * binding. The layout has no variables, so the binding only tracks one dirty flag. That flag is
 * set on construction and by invalidateAll, and executeBindings clears it without touching any
 * view. inflate or bind checks the root's layout tag first, then the constructor finds the list by
 * its view id through viewIdToIndex.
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

/**
 * Holds the views of fragment_business. It has no layout variables, so binding only clears its
 * dirty flags.
 */
public class FragmentBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slot 0 is the root, so the views found by id start at 1.
        viewIdToIndex.put(R.id.rec_business, 1);
    }

    /**
     * This is public so code holding the binding can configure the list directly. It is found by
     * its id through viewIdToIndex, not by a binding tag.
     */
    @NonNull
    public final RecyclerView recBusiness;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 gives slot 0 for the root and slot 1 for rec_business, which matches the index
        // put into viewIdToIndex.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex);
        this.recBusiness = (RecyclerView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one flag here, so 1L just marks the binding pending until
            // executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings run resets the
            // flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This returns true for every id and stores nothing, so setting a variable never changes the
     * views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to any view. The pass only resets the flag so that hasPendingBindings
        // turns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This goes through DataBindingUtil so the parent supplies layout params and the view is
        // attached when attachToRoot is true.
        return DataBindingUtil.<FragmentBusinessBinding>inflate(inflater, R.layout.fragment_business, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and never attaches, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_business, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_business carries this tag. Any other view throws.
        if (!"layout/fragment_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBusinessBinding(bindingComponent, view);
    }
}
