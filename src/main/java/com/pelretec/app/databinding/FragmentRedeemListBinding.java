/*
 * Binds the fragment_redeem_list layout to a class that holds its LinearLayout and its
 * RecyclerView as public final fields. Either an inflate overload creates the view hierarchy or
 * bind accepts one that already exists; bind verifies the root's layout tag, and the constructor
 * then fills a three-slot array via mapBindings and casts each slot to its view type. A single
 * dirty flag, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings in that order: set, report, clear. With no variables and no observed fields, a
 * rebind touches no view.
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

public class FragmentRedeemListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers 1 and 2 must agree with the indices the constructor reads, or a view
        // would be cast to the wrong type; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.lin_walletFragment, 1);
        sViewsWithIds.put(R.id.rec_redeem, 2);
    }

    @NonNull
    public final LinearLayout linWalletFragment;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recRedeem;
    private long mDirtyFlags = -1L;

    public FragmentRedeemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root plus lin_walletFragment and rec_redeem; a view id absent from
        // sViewsWithIds and lacking a binding tag is not collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linWalletFragment = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is emptied once it has served bind's check, and setRootTag below then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.recRedeem = (RecyclerView) bindings[2];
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

    /**
     * Returns true for any variableId and stores nothing, so a caller setting a variable on this
     * binding sees success while no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false tells the base class that no change to an observed field needs a rebind; the
     * super call passed 0 as the count of such fields.
     */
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
    public static FragmentRedeemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation to DataBindingUtil with the given parent and attachToRoot, which then builds
     * the binding; a null bindingComponent is passed through as is.
     */
    @NonNull
    public static FragmentRedeemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRedeemListBinding>inflate(inflater, R.layout.fragment_redeem_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRedeemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedeemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_redeem_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRedeemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view's tag is exactly layout/fragment_redeem_list_0; a
     * null tag also fails, since equals on the literal returns false for null.
     */
    @NonNull
    public static FragmentRedeemListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_redeem_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRedeemListBinding(bindingComponent, view);
    }

}
