/*
 * Holds typed references to the views of the general_dialog layout: a CardView root, two TextViews
 * for title and msg, a TextView btnOk and a FrameLayout adFrame. The static inflate and bind
 * methods check or create the inflated root and then build the binding. The constructor locates
 * the four ids with mapBindings, then ties the binding to the root and marks it dirty. Binding
 * work is limited to one long flag under this object's lock, which invalidateAll sets and
 * executeBindings clears.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelretec.app.R;

public class GeneralDialogBinding extends ViewDataBinding {

    /**
     * Null, since mapBindings has no included layouts to look up here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids take slots 1 to 4 and the root takes slot 0, hence the 5 slots requested in the
        // constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.ad_frame, 4);
    }

    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final TextView msg;
    @NonNull
    public final TextView title;
    @NonNull
    private final CardView dialogCard;
    /**
     * Every bit is set at first, so the binding is pending before invalidateAll narrows the flag
     * to 1.
     */
    private long dirtyFlags = -1L;


    public GeneralDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observed local fields, which leaves onFieldChange nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast follows the slot set in sViewsWithIds, for example adFrame from slot 4. A view
        // of another type with that id would throw ClassCastException.
        this.adFrame = (FrameLayout) bindings[4];
        this.btnOk = (TextView) bindings[3];
        // Slot 0 is the root, so this layout's root must be a CardView for the cast to succeed.
        this.dialogCard = (CardView) bindings[0];
        // Clears the layout tag after mapping. setRootTag then links this binding to the root, so
        // bind() on the same root later fails the tag check.
        this.dialogCard.setTag(null);
        this.msg = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
        this.setRootTag(root);
        // Queues the first rebind. Until it runs, hasPendingBindings reports true.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set while holding the lock also used by executeBindings, so the two do not
            // interleave.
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
        // Returns false: no observed field exists, and no rebind follows a change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flag in one locked step. No view takes a bound value, so
            // nothing else is done.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @NonNull
    public static GeneralDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GeneralDialogBinding>inflate(inflater, R.layout.general_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GeneralDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root does not get parent layout parameters, then hands
        // the view to bind() for the tag check.
        return bind(inflater.inflate(R.layout.general_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static GeneralDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for general_dialog is accepted. A null or foreign tag throws a
        // RuntimeException that includes the tag seen.
        if (!"layout/general_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GeneralDialogBinding(bindingComponent, view);
    }
}
