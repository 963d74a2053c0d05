/*
 * Gives typed access to the three tagged views of fragment_quiz, a question TextView and two
 * Buttons, under a LinearLayout root. Callers inflate the layout or bind an already inflated view;
 * both paths end in the constructor, which collects the views into a four-slot array through
 * mapBindings and stores them in public final fields. Pending work is tracked by one long flag
 * shared by invalidateAll, hasPendingBindings and executeBindings, always read and written under
 * the instance lock. Because no variables or observed fields exist here, executeBindings only
 * consumes the flag and leaves the views as inflated.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretec.app.R;

public class FragmentQuizBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are positions in the array from mapBindings: txt_question lands in 1,
        // btn_one in 2, btn_two in 3, matching the indices read in the constructor.
        sViewsWithIds.put(R.id.txt_question, 1);
        sViewsWithIds.put(R.id.btn_one, 2);
        sViewsWithIds.put(R.id.btn_two, 3);
    }

    @NonNull
    public final Button btnOne;
    @NonNull
    public final Button btnTwo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtQuestion;
    /**
     * Nonzero means a rebind is outstanding; the initial -1 keeps that true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentQuizBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root at 0 plus the three ids registered above; adding an id with
        // slot 4 would need this count raised to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOne = (Button) bindings[2];
        this.btnTwo = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtQuestion = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the flag first and only then asks for a rebind, so the scheduled executeBindings
        // finds the flag already set to 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
     * Copies and zeroes the flag inside the lock, so an invalidateAll racing with it either lands
     * before and is consumed here, or lands after and leaves the flag nonzero for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentQuizBinding>inflate(inflater, R.layout.fragment_quiz, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and any
     * layout parameters in the root element of fragment_quiz are not applied.
     */
    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_quiz, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentQuizBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects, with RuntimeException, any view whose tag differs from layout/fragment_quiz_0,
     * including an untagged view, before the constructor casts its children.
     */
    @NonNull
    public static FragmentQuizBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuizBinding(bindingComponent, view);
    }

}
