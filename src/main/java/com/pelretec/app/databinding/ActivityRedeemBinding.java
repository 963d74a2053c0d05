/*
 * Gives the redeem screen typed access to its views: the CommonTabLayout of methods, the two
 * EditText fields, the message and the submit button. The id table places each view in a slot of
 * the array from mapBindings, and the constructor casts those slots into the public fields. The
 * constructor then clears the root's layout tag and sets the dirty state. The layout declares no
 * variables, so a bind pass never writes to these views. Callers read and fill the fields
 * directly. Instances come from inflate or bind, and bind checks the layout tag first.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.pelretec.app.R;

/**
 * Binds activity_redeem: the payment method tabs, the number and amount fields and the
 * submit button.
 */
public class ActivityRedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here must agree with the casts in the constructor and stay below the slot count
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slot 0 is the root, so the views found by id start at 1.
        viewIdToIndex.put(R.id.back, 1);
        viewIdToIndex.put(R.id.redeem_tab, 2);
        viewIdToIndex.put(R.id.msg, 3);
        viewIdToIndex.put(R.id.number, 4);
        viewIdToIndex.put(R.id.amount, 5);
        viewIdToIndex.put(R.id.btn_submit, 6);
    }

    @NonNull
    public final EditText amount;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TextView msg;
    @NonNull
    public final EditText number;
    @NonNull
    public final CommonTabLayout redeemTab;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set at first. invalidateAll lowers it to 1 and executeBindings to 0, and
     * hasPendingBindings reports whether it is non-zero.
     */
    private long dirtyFlags = -1L;

    public ActivityRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six ids from the table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex);
        this.amount = (EditText) bindings[5];
        this.back = (ImageView) bindings[1];
        this.btnSubmit = (TextView) bindings[6];
        this.msg = (TextView) bindings[3];
        this.number = (EditText) bindings[4];
        // CommonTabLayout is cast from slot 2, so the view with id redeem_tab must be that type in
        // the layout.
        this.redeemTab = (CommonTabLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of dirtyFlags.
        synchronized (this) {
            dirtyFlags = 1L;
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
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked here, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and lets DataBindingUtil inflate the layout, attaching it to
        // root only if attachToRoot is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRedeemBinding>inflate(inflater, R.layout.activity_redeem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind, so the new view still passes the tag check.
        return bind(inflater.inflate(R.layout.activity_redeem, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_redeem carries this tag. Any other view throws.
        if (!"layout/activity_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedeemBinding(bindingComponent, view);
    }
}
