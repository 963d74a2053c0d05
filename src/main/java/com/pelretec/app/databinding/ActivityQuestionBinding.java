/*
 * Gives typed access to the views of the activity_question layout, so callers can use public
 * fields instead of looking views up by id. The static inflate and bind methods produce or accept
 * a tagged root view and pass it to the constructor. The constructor has mapBindings walk the tree
 * and fill one array slot for each id in viewIdMap, then casts each slot into its field. The class
 * holds no variables, so the invalidateAll, hasPendingBindings and executeBindings cycle only sets
 * and clears a single dirty flag.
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

public class ActivityQuestionBinding extends ViewDataBinding {
    /**
     * A null value tells mapBindings that there are no included layouts whose bindings must be
     * created inside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ad_view in slot 19 is the highest and fixes the array length of 20 used in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.incomplete, 4);
        viewIdMap.put(R.id.question_count, 5);
        viewIdMap.put(R.id.question, 6);
        viewIdMap.put(R.id.ans_1, 7);
        viewIdMap.put(R.id.tv_ans_1, 8);
        viewIdMap.put(R.id.tick_1, 9);
        viewIdMap.put(R.id.ans_2, 10);
        viewIdMap.put(R.id.tv_ans_2, 11);
        viewIdMap.put(R.id.tick_2, 12);
        viewIdMap.put(R.id.btn_next, 13);
        viewIdMap.put(R.id.complete, 14);
        viewIdMap.put(R.id.tv_title, 15);
        viewIdMap.put(R.id.tv_msg, 16);
        viewIdMap.put(R.id.btn_next_complete, 17);
        viewIdMap.put(R.id.ad_frame, 18);
        viewIdMap.put(R.id.ad_view, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout adFrame;
    @NonNull
    public final android.widget.LinearLayout adView;
    @NonNull
    public final android.support.v7.widget.CardView ans1;
    @NonNull
    public final android.support.v7.widget.CardView ans2;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.RelativeLayout btnNext;
    @NonNull
    public final android.widget.RelativeLayout btnNextComplete;
    @NonNull
    public final android.widget.LinearLayout complete;
    @NonNull
    public final android.widget.LinearLayout incomplete;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final TextView question;
    @NonNull
    public final TextView questionCount;
    @NonNull
    public final android.widget.ImageView tick1;
    @NonNull
    public final android.widget.ImageView tick2;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final TextView tvAns1;
    @NonNull
    public final TextView tvAns2;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set as -1, and the constructor's invalidateAll resets it to 1. Any
     * nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    public ActivityQuestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 20 must cover every slot named in viewIdMap, which here run from 0 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap);
        // Each cast reads the slot that viewIdMap gave that id, so renumbering a view means
        // changing both places. If the layout has a different view type under that id, the cast
        // throws ClassCastException.
        this.adFrame = (android.widget.FrameLayout) bindings[18];
        this.adView = (android.widget.LinearLayout) bindings[19];
        this.ans1 = (android.support.v7.widget.CardView) bindings[7];
        this.ans2 = (android.support.v7.widget.CardView) bindings[10];
        this.back = (android.widget.ImageView) bindings[2];
        this.btnNext = (android.widget.RelativeLayout) bindings[13];
        this.btnNextComplete = (android.widget.RelativeLayout) bindings[17];
        this.complete = (android.widget.LinearLayout) bindings[14];
        this.incomplete = (android.widget.LinearLayout) bindings[4];
        this.line = (android.view.View) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the root view. Clearing its tag here means a later bind() on the same view
        // fails the layout-tag check.
        this.rootLayout.setTag(null);
        this.question = (TextView) bindings[6];
        this.questionCount = (TextView) bindings[5];
        this.tick1 = (android.widget.ImageView) bindings[9];
        this.tick2 = (android.widget.ImageView) bindings[12];
        this.title = (android.widget.RelativeLayout) bindings[1];
        this.tvAns1 = (TextView) bindings[8];
        this.tvAns2 = (TextView) bindings[11];
        this.tvMsg = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[15];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards dirtyFlags here, in hasPendingBindings and in executeBindings,
        // so a reset is never lost between threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind queues a binding pass that ends in executeBindings; it does not bind
        // synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQuestionBinding>inflate(inflater, com.pelretec.app.R.layout.activity_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelretec.app.R.layout.activity_question, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root inflated from this layout carries this tag. Any other view throws,
        // including one with no tag: a null tag never equals the string, and the message then ends
        // in "view:null".
        if (!"layout/activity_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionBinding(bindingComponent, view);
    }
}
