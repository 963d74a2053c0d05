/*
 * Binds the fragment_transaction_list layout to fields for a LinearLayout (linWalletFragment) and
 * a RecyclerView (recTransaction). Each inflate overload either goes through DataBindingUtil or
 * inflates and then calls bind(). bind() checks the root's layout tag before running the
 * constructor. The constructor reads the views from the array that mapBindings fills in, then
 * schedules a rebind. A lock guards the one long dirty flag. invalidateAll sets it,
 * executeBindings clears it, and no variables or observed fields ever change the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelretec.app.R;

public class FragmentTransactionListBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 and 2, and slot 0 holds the root, so the array needs 3 entries. The
        // slot comes from this map, not from the order in which the constructor assigns the
        // fields.
        sViewsWithIds.put(R.id.lin_walletFragment, 1);
        sViewsWithIds.put(R.id.rec_transaction, 2);
    }

    @NonNull
    public final LinearLayout linWalletFragment;
    @NonNull
    public final RecyclerView recTransaction;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits are set at first, so the binding counts as pending from the start.
     */
    private long dirtyFlags = -1L;


    public FragmentTransactionListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed local fields, so the base class never calls back into onFieldChange with
        // real changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The casts assume the layout's view types. If a view with this id had a different type,
        // construction would throw ClassCastException.
        this.linWalletFragment = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag before setRootTag stores the binding on the root. bind() called
        // on this root again would then fail its tag check.
        this.rootLayout.setTag(null);
        this.recTransaction = (RecyclerView) bindings[2];
        this.setRootTag(root);
        // Sets the flag to 1 and queues a rebind, so the first executeBindings clears it.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock used by hasPendingBindings and executeBindings, so a
            // reader never sees a half-finished update.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, so no field change ever requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Takes and zeroes the flag under the lock. No views need values, so clearing it
            // finishes the bind.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id counts as handled, yet nothing is stored.
        return true;
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes the default component, which is null unless one has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTransactionListBinding>inflate(inflater, R.layout.fragment_transaction_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The view is built without a parent and then must still carry the expected tag for bind()
        // to accept it.
        return bind(inflater.inflate(R.layout.fragment_transaction_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTransactionListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTransactionListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_transaction_list passes. Any other tag, null included,
        // ends in a RuntimeException.
        if (!"layout/fragment_transaction_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTransactionListBinding(bindingComponent, view);
    }
}
