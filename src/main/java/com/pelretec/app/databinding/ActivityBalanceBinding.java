/*
 * Gives typed fields for the views of the activity_balance layout, so code reaches them without
 * lookups by id. A static table maps each view id to a slot in the array that mapBindings fills,
 * and the constructor casts each slot into its field. The layout has no binding variables, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it. The
 * static inflate and bind methods build instances; bind first checks the root's layout tag.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelretec.app.R;

public class ActivityBalanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView balance;
    @NonNull
    public final CardView cardFirst;
    @NonNull
    public final TextView cashout;
    @NonNull
    public final TextView cashout0;
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final LinearLayout loutBalance;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView txtBalance;
    @NonNull
    public final TextView txtWallet;
    @NonNull
    public final ViewPager viewPagerWallet;
    @NonNull
    public final SlidingTabLayout walletTabLayout;

    static {
        includedLayouts = null;
        // Ids map to slots 1 to 13; slot 0 holds the root layout.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(R.id.back, 2);
        viewIdToIndex.put(R.id.line, 3);
        viewIdToIndex.put(R.id.card_first, 4);
        viewIdToIndex.put(R.id.txt_wallet, 5);
        viewIdToIndex.put(R.id.txt_balance, 6);
        viewIdToIndex.put(R.id.cashout, 7);
        viewIdToIndex.put(R.id.lout_balance, 8);
        viewIdToIndex.put(R.id.balance, 9);
        viewIdToIndex.put(R.id.cashout0, 10);
        viewIdToIndex.put(R.id.line1, 11);
        viewIdToIndex.put(R.id.walletTabLayout, 12);
        viewIdToIndex.put(R.id.viewPagerWallet, 13);
    }

    public ActivityBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fourteen slots: the thirteen mapped ids plus the root. Adding a view to the table means
        // raising this count and adding its cast.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdToIndex);
        this.back = (ImageView) bindings[2];
        this.balance = (TextView) bindings[9];
        this.cardFirst = (CardView) bindings[4];
        this.cashout = (TextView) bindings[7];
        this.cashout0 = (TextView) bindings[10];
        this.line = (View) bindings[3];
        this.line1 = (View) bindings[11];
        this.loutBalance = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag after the check means calling bind on this same view again
        // finds a null tag and throws.
        this.rootLayout.setTag(null);
        this.title = (RelativeLayout) bindings[1];
        this.txtBalance = (TextView) bindings[6];
        this.txtWallet = (TextView) bindings[5];
        this.viewPagerWallet = (ViewPager) bindings[13];
        this.walletTabLayout = (SlidingTabLayout) bindings[12];
        // Stores this binding on the root view so the data binding library can find it later.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which runs executeBindings and clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every variable id is accepted and ignored, since the layout declares none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates the binding for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_balance, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_balance_0; any other tag, or none, throws
        // with the tag found.
        if ("layout/activity_balance_0".equals(view.getTag())) {
            return new ActivityBalanceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
