/*
 * Exposes the views of the activity_question_complete layout as typed final fields. A view comes
 * from one of the inflate overloads or is passed to bind, and bind checks its layout tag before
 * building the binding. The constructor has mapBindings fill a nine-slot array using the
 * id-to-slot table in viewIdMap, and each field is cast from its slot. The class has no variables,
 * so the dirty flag is set by invalidateAll and cleared by executeBindings without touching any
 * view.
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

public class ActivityQuestionCompleteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives each id its array slot, 1 through 8, with slot 0 reserved for the root. The
     * constructor reads back the same numbers, so the table and the casts must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.tv_msg, 5);
        viewIdMap.put(R.id.btn_next, 6);
        viewIdMap.put(R.id.ad_frame, 7);
        viewIdMap.put(R.id.ad_view, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout adFrame;
    @NonNull
    public final android.widget.LinearLayout adView;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.RelativeLayout btnNext;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The value -1 (all bits set) is replaced by 1 when the constructor calls invalidateAll. Zero
     * means nothing is pending.
     */
    private long dirtyFlags = -1;

    public ActivityQuestionCompleteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 9 is one above ad_view's slot 8, so every slot in viewIdMap fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.adFrame = (android.widget.FrameLayout) bindings[7];
        this.adView = (android.widget.LinearLayout) bindings[8];
        this.back = (android.widget.ImageView) bindings[2];
        this.btnNext = (android.widget.RelativeLayout) bindings[6];
        this.line = (android.view.View) bindings[3];
        // This is the root view. Its layout tag is cleared once mapping is done, so calling bind()
        // on it again throws.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.RelativeLayout) bindings[1];
        this.tvMsg = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        // Attaches this binding to the root so code holding only the view can reach it.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass, which reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set while keeping nothing, since no variable fields exist.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock. No view is updated because there is no
        // bound data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQuestionCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil, which may attach the view to root depending on attachToRoot.
        return DataBindingUtil.<ActivityQuestionCompleteBinding>inflate(inflater, com.pelretec.app.R.layout.activity_question_complete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind() before constructing the
        // binding.
        return bind(inflater.inflate(com.pelretec.app.R.layout.activity_question_complete, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQuestionCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionCompleteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with a null tag, fails this equality check and throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_question_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionCompleteBinding(bindingComponent, view);
    }
}
