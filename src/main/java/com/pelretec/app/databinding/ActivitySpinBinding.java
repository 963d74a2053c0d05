/*
 * Wraps the spin screen's layout, giving typed access to the wheel image and the view under it.
 * The id table puts these two views in slots 1 and 2 of the array from mapBindings, with the root
 * in slot 0. The constructor casts them into fields, clears the root's layout tag and marks the
 * binding dirty. With no variables in the layout, executeBindings only resets that flag. Any
 * rotation or click handling is left to the caller. Instances are obtained through inflate or
 * bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretec.app.R;

/**
 * Binds activity_spin: the wheel image and the button that spins it.
 */
public class ActivitySpinBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers must match the constructor's casts and be less than the count of 3 given to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slot 0 is the root, so the views found by id start at 1.
        viewIdToIndex.put(R.id.spin_wheel, 1);
        viewIdToIndex.put(R.id.spin_win, 2);
    }

    @NonNull
    public final ImageView spinWheel;
    @NonNull
    public final TextView spinWin;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Begins fully set. invalidateAll makes it 1 and executeBindings makes it 0.
     */
    private long dirtyFlags = -1L;

    public ActivitySpinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.spinWheel = (ImageView) bindings[1];
        this.spinWin = (TextView) bindings[2];
        // A cast that does not match the layout's view type throws ClassCastException while the
        // binding is built.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the runtime calls executeBindings.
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
        // True between invalidateAll and the next executeBindings, and false after that.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<ActivitySpinBinding>inflate(inflater, R.layout.activity_spin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent still passes through bind, so the tag check is never skipped.
        return bind(inflater.inflate(R.layout.activity_spin, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_spin carries this tag. Any other view throws.
        if (!"layout/activity_spin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpinBinding(bindingComponent, view);
    }
}
