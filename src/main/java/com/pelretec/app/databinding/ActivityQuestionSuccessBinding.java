/*
 * Wraps the views of the activity_question_success layout in a binding object with one public
 * final field per view. The inflate overloads either go through DataBindingUtil or inflate
 * directly and pass the result to bind. bind accepts only a root tagged with this layout's tag and
 * calls the constructor. The constructor has mapBindings place each view in the slot that
 * viewIdMap assigns, and casts the fields out of that array. With no variables held, the dirty
 * flag only moves from set, on construction, to cleared, after the first executeBindings.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelretec.app.R;

public class ActivityQuestionSuccessBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns the 13 listed ids to slots 1 to 13, leaving slot 0 for the root. For example,
     * lout_ans_2 goes to slot 9, which the constructor casts into loutAns2.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.question, 4);
        viewIdMap.put(R.id.tv_ans_1, 5);
        viewIdMap.put(R.id.lout_ans1, 6);
        viewIdMap.put(R.id.ans_1_percentage, 7);
        viewIdMap.put(R.id.tv_ans_2, 8);
        viewIdMap.put(R.id.lout_ans_2, 9);
        viewIdMap.put(R.id.ans_2_percentage, 10);
        viewIdMap.put(R.id.btn_next, 11);
        viewIdMap.put(R.id.ad_frame, 12);
        viewIdMap.put(R.id.ad_view, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout adFrame;
    @NonNull
    public final android.widget.LinearLayout adView;
    @NonNull
    public final TextView ans1Percentage;
    @NonNull
    public final TextView ans2Percentage;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.RelativeLayout btnNext;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout loutAns1;
    @NonNull
    public final android.widget.LinearLayout loutAns2;
    @NonNull
    public final TextView question;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final TextView tvAns1;
    @NonNull
    public final TextView tvAns2;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Any nonzero value means a pass is pending. The initial -1 becomes 1 in the constructor.
     */
    private long dirtyFlags = -1;

    public ActivityQuestionSuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the largest slot (13, ad_view) plus one for slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        // Each index must match the slot that viewIdMap gives the id. A view of another type under
        // that id throws ClassCastException here.
        this.adFrame = (android.widget.FrameLayout) bindings[12];
        this.adView = (android.widget.LinearLayout) bindings[13];
        this.ans1Percentage = (TextView) bindings[7];
        this.ans2Percentage = (TextView) bindings[10];
        this.back = (android.widget.ImageView) bindings[2];
        this.btnNext = (android.widget.RelativeLayout) bindings[11];
        this.line = (android.view.View) bindings[3];
        this.loutAns1 = (android.widget.LinearLayout) bindings[6];
        this.loutAns2 = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 holds the root. Clearing the layout tag makes a second bind() on this view fail
        // the check.
        this.rootLayout.setTag(null);
        this.question = (TextView) bindings[4];
        this.title = (android.widget.RelativeLayout) bindings[1];
        this.tvAns1 = (TextView) bindings[5];
        this.tvAns2 = (TextView) bindings[8];
        // Stores the binding on the root view so it can be recovered from the view.
        setRootTag(root);
        // Sets the dirty flag and requests a pass, so bindings are pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with hasPendingBindings and executeBindings, so all three see one
        // consistent flag value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a binding pass through the base class instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero after construction or invalidateAll, and zero only after
            // executeBindings has cleared it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags atomically. No view values depend on bound data, so nothing more is
        // done.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root when attachToRoot is true.
        return DataBindingUtil.<ActivityQuestionSuccessBinding>inflate(inflater, com.pelretec.app.R.layout.activity_question_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then validated and wrapped by bind().
        return bind(inflater.inflate(com.pelretec.app.R.layout.activity_question_success, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQuestionSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionSuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root inflated from this layout carries this tag. Any other tag, or a null one,
        // leads to the RuntimeException below.
        if (!"layout/activity_question_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionSuccessBinding(bindingComponent, view);
    }
}
