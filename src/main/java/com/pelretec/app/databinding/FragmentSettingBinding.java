/*
 * Exposes the forty-one identified views of the fragment_setting layout, texts, images, cards,
 * circular images and clickable rows, as public final fields under a RelativeLayout root. An
 * inflate overload or bind supplies the root view; bind checks its layout tag, and the constructor
 * asks mapBindings for a 42-slot array, casting each slot to the type of its field. The field
 * order is alphabetical while slot numbers follow the order ids were registered, so a field and
 * its slot are matched only through the numbers below. Pending work is one long flag shared under
 * the instance lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it. No variables or observed fields exist, so a rebind changes no view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers each view id with the slot it will occupy in the array from mapBindings,
        // starting at 1 because slot 0 is the root; the last entry, adView at 41, sets the array
        // size of 42.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.user_profile, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_email, 5);
        sViewsWithIds.put(R.id.btn_logout, 6);
        sViewsWithIds.put(R.id.card_first, 7);
        sViewsWithIds.put(R.id.txt_invite, 8);
        sViewsWithIds.put(R.id.referral, 9);
        sViewsWithIds.put(R.id.copy, 10);
        sViewsWithIds.put(R.id.arrow_invite, 11);
        sViewsWithIds.put(R.id.arrow_wallet, 12);
        sViewsWithIds.put(R.id.txt_balance, 13);
        sViewsWithIds.put(R.id.txt_wallet, 14);
        sViewsWithIds.put(R.id.arrow_my_network, 15);
        sViewsWithIds.put(R.id.txt_team, 16);
        sViewsWithIds.put(R.id.txt_network, 17);
        sViewsWithIds.put(R.id.card_second, 18);
        sViewsWithIds.put(R.id.arrow_rate, 19);
        sViewsWithIds.put(R.id.arrow_update, 20);
        sViewsWithIds.put(R.id.arrow_feedback, 21);
        sViewsWithIds.put(R.id.arrow_how_it_work, 22);
        sViewsWithIds.put(R.id.user_profile0, 23);
        sViewsWithIds.put(R.id.user_name0, 24);
        sViewsWithIds.put(R.id.user_email0, 25);
        sViewsWithIds.put(R.id.user_number, 26);
        sViewsWithIds.put(R.id.logout, 27);
        sViewsWithIds.put(R.id.invite_more, 28);
        sViewsWithIds.put(R.id.referral0, 29);
        sViewsWithIds.put(R.id.copy0, 30);
        sViewsWithIds.put(R.id.share_code, 31);
        sViewsWithIds.put(R.id.invite_arrow, 32);
        sViewsWithIds.put(R.id.balance, 33);
        sViewsWithIds.put(R.id.balance_more, 34);
        sViewsWithIds.put(R.id.network, 35);
        sViewsWithIds.put(R.id.network_more, 36);
        sViewsWithIds.put(R.id.how_to_work, 37);
        sViewsWithIds.put(R.id.rate_us, 38);
        sViewsWithIds.put(R.id.update, 39);
        sViewsWithIds.put(R.id.feedback, 40);
        sViewsWithIds.put(R.id.adView, 41);
    }

    /**
     * Each field below is filled from the slot its id was given above; changing a view's type in
     * the layout without changing the field type here makes the constructor throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final LinearLayout arrowFeedback;
    @NonNull
    public final LinearLayout arrowHowItWork;
    @NonNull
    public final ImageView arrowInvite;
    @NonNull
    public final RelativeLayout arrowMyNetwork;
    @NonNull
    public final LinearLayout arrowRate;
    @NonNull
    public final LinearLayout arrowUpdate;
    @NonNull
    public final RelativeLayout arrowWallet;
    @NonNull
    public final TextView balance;
    @NonNull
    public final LinearLayout balanceMore;
    @NonNull
    public final ImageView btnLogout;
    @NonNull
    public final CardView cardFirst;
    @NonNull
    public final CardView cardSecond;
    @NonNull
    public final ImageView copy;
    @NonNull
    public final ImageView copy0;
    @NonNull
    public final LinearLayout feedback;
    @NonNull
    public final LinearLayout howToWork;
    @NonNull
    public final ImageView inviteArrow;
    @NonNull
    public final TextView inviteMore;
    @NonNull
    public final View line;
    @NonNull
    public final TextView logout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView name;
    @NonNull
    public final TextView network;
    @NonNull
    public final LinearLayout networkMore;
    @NonNull
    public final LinearLayout rateUs;
    @NonNull
    public final TextView referral;
    @NonNull
    public final TextView referral0;
    @NonNull
    public final TextView shareCode;
    @NonNull
    public final TextView txtBalance;
    @NonNull
    public final TextView txtInvite;
    @NonNull
    public final TextView txtNetwork;
    @NonNull
    public final TextView txtTeam;
    @NonNull
    public final TextView txtWallet;
    @NonNull
    public final LinearLayout update;
    @NonNull
    public final TextView userEmail;
    @NonNull
    public final TextView userEmail0;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userName0;
    @NonNull
    public final TextView userNumber;
    @NonNull
    public final CircleImageView userProfile;
    @NonNull
    public final CircleImageView userProfile0;
    /**
     * All bits set at first, so the binding counts as pending from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // The count 42 must exceed the highest slot, 41; lowering it while adView stays registered
        // would leave that slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        // Read by slot number, not by field order: adView was registered with 41, so it takes
        // bindings[41], while arrowFeedback, registered with 21, takes bindings[21].
        this.adView = (LinearLayout) bindings[41];
        this.arrowFeedback = (LinearLayout) bindings[21];
        this.arrowHowItWork = (LinearLayout) bindings[22];
        this.arrowInvite = (ImageView) bindings[11];
        this.arrowMyNetwork = (RelativeLayout) bindings[15];
        this.arrowRate = (LinearLayout) bindings[19];
        this.arrowUpdate = (LinearLayout) bindings[20];
        this.arrowWallet = (RelativeLayout) bindings[12];
        this.balance = (TextView) bindings[33];
        this.balanceMore = (LinearLayout) bindings[34];
        this.btnLogout = (ImageView) bindings[6];
        this.cardFirst = (CardView) bindings[7];
        this.cardSecond = (CardView) bindings[18];
        this.copy = (ImageView) bindings[10];
        this.copy0 = (ImageView) bindings[30];
        this.feedback = (LinearLayout) bindings[40];
        this.howToWork = (LinearLayout) bindings[37];
        this.inviteArrow = (ImageView) bindings[32];
        this.inviteMore = (TextView) bindings[28];
        this.line = (View) bindings[2];
        this.logout = (TextView) bindings[27];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Empties the root's plain tag once bind has used it to confirm the layout.
        this.mboundView0.setTag(null);
        this.name = (ImageView) bindings[1];
        this.network = (TextView) bindings[35];
        this.networkMore = (LinearLayout) bindings[36];
        this.rateUs = (LinearLayout) bindings[38];
        this.referral = (TextView) bindings[9];
        this.referral0 = (TextView) bindings[29];
        this.shareCode = (TextView) bindings[31];
        this.txtBalance = (TextView) bindings[13];
        this.txtInvite = (TextView) bindings[8];
        this.txtNetwork = (TextView) bindings[17];
        this.txtTeam = (TextView) bindings[16];
        this.txtWallet = (TextView) bindings[14];
        this.update = (LinearLayout) bindings[39];
        this.userEmail = (TextView) bindings[5];
        this.userEmail0 = (TextView) bindings[25];
        this.userName = (TextView) bindings[4];
        this.userName0 = (TextView) bindings[24];
        this.userNumber = (TextView) bindings[26];
        this.userProfile = (CircleImageView) bindings[3];
        this.userProfile0 = (CircleImageView) bindings[23];
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests acts on a fully
        // built binding.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock and only then calls requestRebind, which runs
     * executeBindings later instead of at once.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use; it is true from construction until
     * executeBindings zeroes the flag, and again after each invalidateAll.
     */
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
     * Accepts any variableId and reports success without storing the value or touching a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flag in one locked step; the copied value is not used further, so no
     * view is updated here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component and delegates to the four-argument inflate, which lets
     * DataBindingUtil inflate fragment_setting into root when attachToRoot is true.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is a detached view, then goes through bind, which
     * checks the layout tag of what was just inflated.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps only a view tagged exactly layout/fragment_setting_0; any other tag, or none, ends in
     * a RuntimeException whose message shows the tag found.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }

}
