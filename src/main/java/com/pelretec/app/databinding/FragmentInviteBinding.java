/*
 * Exposes the fourteen-slot view tree of fragment_invite as final fields, including referral, copy
 * and share_code views that each have a twin with a 0 suffix. The static block fixes which array
 * slot each ID lands in, mapBindings fills that array from the root down, and the constructor
 * copies slots into fields by cast. Binding state is one long of dirty flags, which invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears, all under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretec.app.R;

public class FragmentInviteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers run from 1 to 13 with no gaps; slot 0 is left for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.card_first, 4);
        viewsWithIds.put(R.id.txt_invite, 5);
        viewsWithIds.put(R.id.referral, 6);
        viewsWithIds.put(R.id.copy, 7);
        viewsWithIds.put(R.id.share_code, 8);
        viewsWithIds.put(R.id.bar, 9);
        viewsWithIds.put(R.id.referral0, 10);
        viewsWithIds.put(R.id.copy0, 11);
        viewsWithIds.put(R.id.share_code0, 12);
        // A new ID added here needs its own slot number and a matching field and cast in the
        // constructor.
        viewsWithIds.put(R.id.adView, 13);
    }

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final View bar;
    @NonNull
    public final CardView cardFirst;
    @NonNull
    public final ImageView copy;
    @NonNull
    public final ImageView copy0;
    @NonNull
    public final View line;
    @NonNull
    public final TextView referral;
    @NonNull
    public final TextView referral0;
    @NonNull
    public final TextView shareCode;
    @NonNull
    public final TextView shareCode0;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView txtInvite;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1L sets every bit, so the binding reads as pending from construction.
     */
    private long dirtyFlags = -1L;

    public FragmentInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the root plus the thirteen mapped views; it must grow with the highest slot
        // number.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        adView = (LinearLayout) bindings[13];
        back = (ImageView) bindings[2];
        // bar and line are read as plain View, so any view class placed there passes the cast.
        bar = (View) bindings[9];
        cardFirst = (CardView) bindings[4];
        copy = (ImageView) bindings[7];
        copy0 = (ImageView) bindings[11];
        line = (View) bindings[3];
        rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared here; the child views were found by ID, not by tag.
        rootLayout.setTag(null);
        referral = (TextView) bindings[6];
        referral0 = (TextView) bindings[10];
        shareCode = (TextView) bindings[8];
        shareCode0 = (TextView) bindings[12];
        title = (RelativeLayout) bindings[1];
        txtInvite = (TextView) bindings[5];
        // Lets DataBindingUtil.getBinding(root) return this object later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1L;
        }
        // Schedules the pass; executeBindings does not run inside invalidateAll.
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
        // The value is discarded and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, onFieldChange returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the flags so hasPendingBindings turns false once this pass has started.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInviteBinding>inflate(inflater, R.layout.fragment_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Takes the no-parent route and then bind, so the root still needs the layout tag.
        return bind(inflater.inflate(R.layout.fragment_invite, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout's string is accepted; the message appends
        // the actual tag, which prints as "null" when none is set.
        if (!"layout/fragment_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteBinding(bindingComponent, view);
    }
}
