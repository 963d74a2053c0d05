/*
 * Gives typed handles to the views of the activity_quiz layout, including the progress bar and the
 * frames for the quiz and the ads. The inflate overloads create the view or go through
 * DataBindingUtil, and bind verifies the root's layout tag before constructing the binding. The
 * constructor has mapBindings fill a nine-slot array keyed by viewIdMap, and each field is cast
 * from its slot. The class keeps no variables, so its dirty-flag methods only record whether a
 * pass is pending.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelretec.app.R;

public class ActivityQuizBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 8 hold the listed ids, and slot 0 is the root. Renumbering an id means updating
     * the matching index in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.progress_bar, 4);
        viewIdMap.put(R.id.frame_quiz, 5);
        viewIdMap.put(R.id.ad_frame, 6);
        viewIdMap.put(R.id.native_ad_frame, 7);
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
    public final android.widget.FrameLayout frameQuiz;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.FrameLayout nativeAdFrame;
    @NonNull
    public final com.daasuu.ahp.AnimateHorizontalProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts at -1, all bits set, and is reset to 1 by the constructor's invalidateAll. Zero means
     * no pass is pending.
     */
    private long dirtyFlags = -1;

    public ActivityQuizBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 9 is the top slot 8 (ad_view) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.adFrame = (android.widget.FrameLayout) bindings[6];
        this.adView = (android.widget.LinearLayout) bindings[8];
        this.back = (android.widget.ImageView) bindings[2];
        this.frameQuiz = (android.widget.FrameLayout) bindings[5];
        this.line = (android.view.View) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the root. Clearing its layout tag means a repeated bind() on it throws.
        this.rootLayout.setTag(null);
        this.nativeAdFrame = (android.widget.FrameLayout) bindings[7];
        // The view with this id must be an AnimateHorizontalProgressBar, or this cast throws
        // ClassCastException.
        this.progressBar = (com.daasuu.ahp.AnimateHorizontalProgressBar) bindings[4];
        this.title = (android.widget.RelativeLayout) bindings[1];
        // Registers this binding on the root view so the view leads back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, which read and reset
        // this flag.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. The flag stays nonzero until executeBindings clears it.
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
        // Reads and zeroes the flags in one locked step. No bound data exists to push into the
        // views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates via DataBindingUtil, attaching the view to root when attachToRoot is true.
        return DataBindingUtil.<ActivityQuizBinding>inflate(inflater, com.pelretec.app.R.layout.activity_quiz, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parentless inflate result is checked and wrapped by bind().
        return bind(inflater.inflate(com.pelretec.app.R.layout.activity_quiz, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQuizBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuizBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including one with no tag, throws a RuntimeException that
        // shows the tag it found.
        if (!"layout/activity_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuizBinding(bindingComponent, view);
    }
}
