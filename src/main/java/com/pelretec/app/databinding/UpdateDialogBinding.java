/*
 * Gives named access to the views of the update_dialog layout: four TextViews (description,
 * updateMessage, later, update) and a LinearLayout btnUpdate under a RelativeLayout root. The
 * static inflate overloads produce the root view. bind() verifies that the root view carries the
 * update_dialog tag before the constructor maps the five ids into fields. The constructor then
 * links the binding to the root and invalidates it. A single dirty flag, locked on this object,
 * tracks whether a bind is pending. Nothing is bound to variables, so executing a bind only resets
 * that flag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretec.app.R;

public class UpdateDialogBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 1 to 5 and the root fills slot 0, so the bindings array has 6
        // entries.
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.update_message, 2);
        sViewsWithIds.put(R.id.btn_update, 3);
        sViewsWithIds.put(R.id.later, 4);
        sViewsWithIds.put(R.id.update, 5);
    }

    @NonNull
    public final LinearLayout btnUpdate;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView later;
    @NonNull
    public final TextView update;
    @NonNull
    public final TextView updateMessage;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, all bits dirty, until the constructor's invalidateAll sets 1.
     */
    private long dirtyFlags = -1L;


    public UpdateDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed local fields are registered with the base class.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 3 holds the btn_update view, cast to LinearLayout. If the layout had another type
        // there, this would throw ClassCastException.
        this.btnUpdate = (LinearLayout) bindings[3];
        this.description = (TextView) bindings[1];
        this.later = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag after mapping. setRootTag then keeps the binding on the root, and
        // calling bind() again on this root throws.
        this.rootLayout.setTag(null);
        this.update = (TextView) bindings[5];
        this.updateMessage = (TextView) bindings[2];
        this.setRootTag(root);
        // Sets a bind as pending right after construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as the reset in executeBindings, so a set and a clear never
            // overlap.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                // Any nonzero flag means a bind is still due.
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false: nothing is observed, so no change leads to a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flag in one locked step. With no bound values, this is the
            // whole bind.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Claims to accept any id while holding no variables.
        return true;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Supplies the default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UpdateDialogBinding>inflate(inflater, R.layout.update_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Builds the view tree with no parent and no attachment, then hands it to bind() for the
        // tag check.
        return bind(inflater.inflate(R.layout.update_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root whose tag is null or from another layout is refused with a RuntimeException that
        // reports that tag.
        if (!"layout/update_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateDialogBinding(bindingComponent, view);
    }
}
