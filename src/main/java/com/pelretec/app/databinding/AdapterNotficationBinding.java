/*
 * Fills the three text views of one adapter_notfication row from a notification data object. A
 * caller gets an instance through inflate or bind, which checks the root's layout tag and then
 * runs the constructor. The constructor maps the tagged views and marks the binding dirty.
 * setNotification stores the object, raises a dirty bit and asks for a rebind, and executeBindings
 * later copies title, message and date into the views. Setters and executeBindings share the dirty
 * flags and touch them only while holding the binding's own lock.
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
import com.pelretec.app.pojos.NotificationPojo;

/**
 * Binds one notification row: title, message and date of the notification variable.
 */
public class AdapterNotficationBinding extends ViewDataBinding {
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
    private final TextView messageView;
    // Tagged binding_3 in the layout.
    @NonNull
    private final TextView dateView;
    @Nullable
    private NotificationPojo.Data notification;
    /**
     * Bit 0x1 is notification, bit 0x2 a full rebind. Starts with every bit set.
     */
    private long dirtyFlags = -1L;

    public AdapterNotficationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The row's text views are found by their binding_<n> tags, the root by its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex);
        // Slot 0 is the root, and slots 1 to 3 follow the binding_1 to binding_3 tags, which is
        // why mapBindings is asked for 4 slots.
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the layout tag that bind checks, so a second bind call on this same view
        // fails that check.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones flags with the full-rebind bit alone, so the first
        // pass writes all three views even if no notification is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because the full-rebind bit already makes
            // executeBindings write every view, so a pending notification bit adds nothing.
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
        // For any other id this returns false, so the caller can tell the layout does not declare
        // that variable. A non-notification object under this id throws ClassCastException at the
        // cast.
        if (BR.notification == variableId) {
            setNotification((NotificationPojo.Data) variable);
            return true;
        }
        return false;
    }

    public void setNotification(@Nullable NotificationPojo.Data notification) {
        // The field is written before the dirty bit is raised, so the pass that the rebind request
        // schedules reads the new object.
        this.notification = notification;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }

    @Nullable
    public NotificationPojo.Data getNotification() {
        return notification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs while the views are
        // being written raises a fresh bit and schedules another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationPojo.Data notification = this.notification;
        String title = null;
        String message = null;
        String date = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null notification all three strings stay null, and the views are still given
            // that null text, so the row does not keep an earlier item's text.
            if (notification != null) {
                title = notification.getTitle();
                message = notification.getMessage();
                date = notification.getDate();
            }
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.messageView, message);
            TextViewBindingAdapter.setText(this.dateView, date);
        }
    }

    @NonNull
    public static AdapterNotficationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotficationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing through DataBindingUtil lets the parent supply layout params, and attaches the
        // view to root when attachToRoot is true.
        return DataBindingUtil.<AdapterNotficationBinding>inflate(inflater, R.layout.adapter_notfication, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterNotficationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotficationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and never attaches, then sends the view through bind for
        // the tag check and wrapping.
        return bind(inflater.inflate(R.layout.adapter_notfication, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterNotficationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotficationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from adapter_notfication carries this tag. Any other view throws.
        if (!"layout/adapter_notfication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNotficationBinding(bindingComponent, view);
    }
}
