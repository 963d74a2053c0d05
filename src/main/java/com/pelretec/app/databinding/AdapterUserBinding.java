/*
 * Fills the three text views of one adapter_user row from a user data object: name, email and
 * date. inflate or bind verifies the root's layout tag before the constructor maps the tagged
 * views and marks the binding dirty. setUser stores the object, raises a dirty bit and requests a
 * rebind, after which executeBindings reads the three fields and writes the views. All changes to
 * the dirty flags happen inside blocks synchronized on the binding.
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
import com.pelretec.app.pojos.UserPojo;

/**
 * Binds one team member row: name, email and joining date of the user variable.
 */
public class AdapterUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;

    @NonNull
    private final LinearLayout rootLayout;
    // Tagged binding_1 in the layout.
    @NonNull
    private final TextView nameView;
    // Tagged binding_2 in the layout.
    @NonNull
    private final TextView emailView;
    // Tagged binding_3 in the layout.
    @NonNull
    private final TextView dateView;
    @Nullable
    private UserPojo.Data user;
    /**
     * Bit 0x1 is user, bit 0x2 a full rebind. Starts with every bit set.
     */
    private long dirtyFlags = -1L;

    public AdapterUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The row's text views are found by their binding_<n> tags, the root by its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex);
        // Slot 0 is the root and slots 1 to 3 follow the binding_1 to binding_3 tags, so
        // mapBindings gets 4.
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the layout tag that bind tests, so a repeat bind on the same view throws.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.emailView = (TextView) bindings[2];
        this.emailView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        setRootTag(root);
        // The all-ones starting value is replaced by the full-rebind bit, so the first pass writes
        // all views even if setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR, since the full-rebind bit alone makes executeBindings
            // write every view.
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
        // Unknown ids return false so callers know the layout lacks them. A non-user object under
        // this id fails at the cast.
        if (BR.user == variableId) {
            setUser((UserPojo.Data) variable);
            return true;
        }
        return false;
    }

    public void setUser(@Nullable UserPojo.Data user) {
        // The field is written before the bit, so the scheduled pass reads the new user.
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Nullable
    public UserPojo.Data getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setUser that arrives mid-pass
        // raises a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserPojo.Data user = this.user;
        String name = null;
        String email = null;
        String date = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no user the three strings stay null, and the views are still set from them, so
            // the row does not show the previous user's details.
            if (user != null) {
                name = user.getName();
                email = user.getEmail();
                date = user.getDate();
            }
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.dateView, date);
        }
    }

    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil applies the parent's layout params and attaches the view
        // when attachToRoot is true.
        return DataBindingUtil.<AdapterUserBinding>inflate(inflater, R.layout.adapter_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.adapter_user, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from adapter_user carries this tag. Any other view throws.
        if (!"layout/adapter_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterUserBinding(bindingComponent, view);
    }
}
