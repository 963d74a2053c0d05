/*
 * Fills the three text views of one adapter_transaction row from a transaction data object.
 * inflate or bind checks the root's layout tag and runs the constructor, which maps the tagged
 * views and marks everything dirty. setTransaction stores the object, raises a dirty bit and
 * requests a rebind. executeBindings then copies title, amount and date into the views. The dirty
 * flags are shared between those methods and are changed only under the binding's own lock.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretec.app.BR;
import com.pelretec.app.R;
import com.pelretec.app.pojos.TransactionPojo;

/**
 * Binds one transaction row: title, amount and date of the transaction variable.
 */
public class AdapterTransactionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;

    @NonNull
    private final LinearLayout rootLayout;
    // Tagged binding_1 in the layout.
    @NonNull
    private final TextView titleView;
    // Tagged binding_2 in the layout.
    @NonNull
    private final TextView amountView;
    // Tagged binding_3 in the layout.
    @NonNull
    private final TextView dateView;
    @Nullable
    private TransactionPojo.Data transaction;
    /**
     * Bit 0x1 is transaction, bit 0x2 a full rebind. Starts with every bit set.
     */
    private long dirtyFlags = -1L;

    public AdapterTransactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The row's text views are found by their binding_<n> tags, the root by its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex);
        // Slot 0 is the root and slots 1 to 3 follow binding_1 to binding_3, hence the 4 slots
        // asked of mapBindings.
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the layout tag that bind tests, so bind on this same view a second time
        // throws.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        setRootTag(root);
        // The starting all-ones flags are replaced by the full-rebind bit, so the first pass
        // writes the views even with no transaction set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR is enough here, since the full-rebind bit already forces
            // every view to be written.
            dirtyFlags = 0x2L;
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
        // Other ids return false to show the layout does not declare them. A wrong object type
        // under the transaction id throws at the cast.
        if (BR.transaction == variableId) {
            setTransaction((TransactionPojo.Data) variable);
            return true;
        }
        return false;
    }

    public void setTransaction(@Nullable TransactionPojo.Data transaction) {
        // The object is stored before the bit is raised, so the rebind that follows reads it.
        this.transaction = transaction;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    @Nullable
    public TransactionPojo.Data getTransaction() {
        return transaction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setter running during
            // the pass raises a new bit and causes one more pass, so no change is dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransactionPojo.Data transaction = this.transaction;
        String title = null;
        String amount = null;
        String date = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null transaction leaves all three strings null, and the views are still written
            // with them, clearing any text left from a previous item.
            if (transaction != null) {
                title = transaction.getTitle();
                amount = transaction.getAmount();
                date = transaction.getDate();
            }
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.amountView, amount);
            TextViewBindingAdapter.setText(this.dateView, date);
        }
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This goes through DataBindingUtil so the parent's layout params apply, and the view is
        // attached when attachToRoot is true.
        return DataBindingUtil.<AdapterTransactionBinding>inflate(inflater, R.layout.adapter_transaction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates detached with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.adapter_transaction, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from adapter_transaction carries this tag. Any other view throws.
        if (!"layout/adapter_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTransactionBinding(bindingComponent, view);
    }
}
