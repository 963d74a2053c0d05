/*
 * Wraps the inflated fragment_politics layout and exposes its list view as recPolitics, so callers
 * reach it without a findViewById lookup. A static inflate or bind method produces the root view,
 * and bind checks its layout tag before the constructor maps the hierarchy into an array of two
 * views and picks out the root and the list. The dirty flag is all ones at first, set to 1 by the
 * constructor's call to invalidateAll, and cleared to 0 by executeBindings; hasPendingBindings
 * just tests it for nonzero. No variables or observed fields feed this binding, so a rebind
 * changes no view.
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

public class FragmentPoliticsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array built by mapBindings: rec_politics goes to slot 1,
     * which the constructor casts to RecyclerView, while slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rec_politics, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recPolitics;
    /**
     * Starts at -1 (every bit set) so hasPendingBindings already answers true before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPoliticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 must be greater than the highest slot in sViewsWithIds; if the view with id
        // rec_politics were not a RecyclerView, the cast below would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; the binding itself is stored on the root
        // afterwards by setRootTag.
        this.mboundView0.setTag(null);
        this.recPolitics = (RecyclerView) bindings[1];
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPoliticsBinding>inflate(inflater, R.layout.fragment_politics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_politics, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPoliticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException when the view's tag is not exactly layout/fragment_politics_0, a
     * null tag included, so a view inflated from another layout is never wrapped.
     */
    @NonNull
    public static FragmentPoliticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_politics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPoliticsBinding(bindingComponent, view);
    }

}
