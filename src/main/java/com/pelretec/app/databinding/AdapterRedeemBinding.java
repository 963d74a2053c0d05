/*
 * Fills the five text views of one adapter_redeem row from a redeem data object and turns the
 * method and status codes into display words on the way. A caller gets an instance through inflate
 * or bind, which checks the layout tag before the constructor maps the tagged views and marks the
 * binding dirty. setRedeem stores the object, raises a dirty bit and asks for a rebind.
 * executeBindings then reads the five fields, converts two of them and writes all five views. The
 * dirty flags are shared state, read and written only inside blocks synchronized on the binding.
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
import com.pelretec.app.pojos.RedeemPojo;

/**
 * Binds one redeem row: number, amount, method name, status word and date of the redeem
 * variable.
 */
public class AdapterRedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;

    @NonNull
    private final LinearLayout rootLayout;
    // Tagged binding_1 in the layout.
    @NonNull
    private final TextView numberView;
    // Tagged binding_2 in the layout.
    @NonNull
    private final TextView amountView;
    // Tagged binding_3 in the layout.
    @NonNull
    private final TextView methodView;
    // Tagged binding_4 in the layout.
    @NonNull
    private final TextView statusView;
    // Tagged binding_5 in the layout.
    @NonNull
    private final TextView dateView;
    @Nullable
    private RedeemPojo.Data redeem;
    /**
     * Bit 0x1 is redeem, bit 0x2 a full rebind. Starts with every bit set.
     */
    private long dirtyFlags = -1L;

    public AdapterRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The row's text views are found by their binding_<n> tags, the root by its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex);
        // Slot 0 is the root and slots 1 to 5 follow the binding_1 to binding_5 tags, so
        // mapBindings is asked for 6 slots.
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the layout tag that bind checks, so calling bind again on this same view
        // fails that check.
        this.rootLayout.setTag(null);
        this.numberView = (TextView) bindings[1];
        this.numberView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.methodView = (TextView) bindings[3];
        this.methodView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        setRootTag(root);
        // This swaps the all-ones starting flags for the full-rebind bit, so the first pass writes
        // every view even if no redeem is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment rather than OR, because the full-rebind bit alone already covers
            // what the redeem bit would trigger.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, and it stays set until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false so the caller knows this layout lacks them. A wrong object type
        // under the redeem id fails at the cast.
        if (BR.redeem == variableId) {
            setRedeem((RedeemPojo.Data) variable);
            return true;
        }
        return false;
    }

    public void setRedeem(@Nullable RedeemPojo.Data redeem) {
        // The field is set before the bit is raised, so the scheduled pass sees the new object.
        this.redeem = redeem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redeem);
        super.requestRebind();
    }

    @Nullable
    public RedeemPojo.Data getRedeem() {
        return redeem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setRedeem that arrives mid-pass
        // raises a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RedeemPojo.Data redeem = this.redeem;
        String number = null;
        String amount = null;
        String method = null;
        String status = null;
        String date = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The word mapping runs only inside this null check, so with no redeem the status view
            // gets null text rather than Pending.
            if (redeem != null) {
                number = redeem.getNumber();
                amount = redeem.getAmount();
                method = redeem.getMethod();
                status = redeem.getStatus();
                date = redeem.getDate();
                // method "0" is Paytm, "1" PayPal, "2" Bitcoin. Status "1" is paid, anything else
                // pending.
                method = "0".equals(method) ? "Paytm"
                        : "1".equals(method) ? "PayPal" : "2".equals(method) ? "Bitcoin" : method;
                // Worked values: method "2" shows Bitcoin and an unknown code such as "5" is shown
                // as is. Status "1" shows Paid, while "0" or a null status both show Pending.
                status = "1".equals(status) ? "Paid" : "Pending";
            }
            // The views are always written when either bit is set, including with nulls, so a
            // reused row never keeps the previous item's text.
            TextViewBindingAdapter.setText(this.numberView, number);
            TextViewBindingAdapter.setText(this.amountView, amount);
            TextViewBindingAdapter.setText(this.methodView, method);
            TextViewBindingAdapter.setText(this.statusView, status);
            TextViewBindingAdapter.setText(this.dateView, date);
        }
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The DataBindingUtil path lets the parent supply layout params, and it attaches the view
        // when attachToRoot is true.
        return DataBindingUtil.<AdapterRedeemBinding>inflate(inflater, R.layout.adapter_redeem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent or attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.adapter_redeem, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from adapter_redeem carries this tag. Any other view throws.
        if (!"layout/adapter_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRedeemBinding(bindingComponent, view);
    }
}
