/*
 * Wraps the fragment_home layout so code can reach its SlidingTabLayout, ViewPager, LinearLayout
 * and two plain Views as typed fields. The constructor reads all five from the array mapBindings
 * fills, using the slot numbers set in the static block, so that table and the casts must agree.
 * Creation goes through inflate or bind, and bind rejects a root whose tag is not this layout's.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelretec.app.R;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 5 follow on from the root's slot 0; each number is the index the constructor
        // casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.newsTabLayout, 1);
        viewsWithIds.put(R.id.line, 2);
        viewsWithIds.put(R.id.newsPager, 3);
        viewsWithIds.put(R.id.ad_line, 4);
        viewsWithIds.put(R.id.adView, 5);
    }

    @NonNull
    public final View adLine;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final View line;
    @NonNull
    public final ViewPager newsPager;
    @NonNull
    public final SlidingTabLayout newsTabLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Holds the pending-binding bits; -1L at start makes the binding count as pending before any
     * pass.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 6 slots, one for the root plus the five mapped IDs.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        // Each cast must match the view type at that slot; a view of another class would throw
        // ClassCastException here.
        adLine = (View) bindings[4];
        adView = (LinearLayout) bindings[5];
        line = (View) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        newsPager = (ViewPager) bindings[3];
        newsTabLayout = (SlidingTabLayout) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any earlier value, including -1L, is replaced by 1L.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the flags.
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
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the same lock that invalidateAll takes, so a flag set during this pass
            // is not lost.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding for this layout.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or other tag, for example the root of a different layout, throws RuntimeException
        // before any field is filled.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
