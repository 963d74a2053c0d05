/*
 * Exposes the views of the rate_dialog layout as two TextViews, later and rateUs, under a
 * RelativeLayout root. Every factory method reaches the constructor, either through
 * DataBindingUtil or after the tag check in bind(). The constructor pulls the views out of the
 * array from mapBindings, attaches the binding to the root and forces an initial invalidation. The
 * one shared state is a dirty flag guarded by this object's lock. Since nothing is bound to
 * variables, executeBindings only clears that flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretec.app.R;

public class RateDialogBinding extends ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // later gets slot 1 and rate_us gets slot 2. With the root in slot 0, the constructor asks
        // for 3 slots.
        sViewsWithIds.put(R.id.later, 1);
        sViewsWithIds.put(R.id.rate_us, 2);
    }

    @NonNull
    public final TextView later;
    @NonNull
    public final TextView rateUs;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Begins fully dirty at -1. The constructor's invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;


    public RateDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 says the binding tracks no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fields are filled by slot number, not by assignment order. later comes from slot 1
        // whatever line it sits on.
        this.later = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag before setRootTag stores the binding on the root. A repeated
        // bind() on this root then throws at the tag check.
        this.rootLayout.setTag(null);
        this.rateUs = (TextView) bindings[2];
        this.setRootTag(root);
        // Leaves a bind pending, which the next executeBindings clears.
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
            // True for any nonzero flag, whether the starting -1 or the 1 set by invalidateAll.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so false is returned and no rebind is requested.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Zeroed under the lock so that an invalidateAll on another thread is not lost partway
            // through.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // True for every id, and no value is kept.
        return true;
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only shapes layout parameters and the inflated view stays
        // unattached.
        return DataBindingUtil.<RateDialogBinding>inflate(inflater, R.layout.rate_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with a null parent and unattached, then checked and bound through bind().
        return bind(inflater.inflate(R.layout.rate_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static RateDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RateDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Views not inflated from rate_dialog, such as one whose tag is null, make this throw a
        // RuntimeException.
        if (!"layout/rate_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RateDialogBinding(bindingComponent, view);
    }
}
