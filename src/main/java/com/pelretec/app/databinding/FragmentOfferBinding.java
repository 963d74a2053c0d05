/*
 * Gives the fragment_offer layout's nine ID-matched views, six ImageViews plus a FrameLayout, a
 * LinearLayout and a plain View, as final fields. The static table picks each view's slot,
 * mapBindings fills a ten-entry array from the root, and the constructor casts each slot into its
 * field. bind guards construction with a tag check, and the dirty flags track only whether
 * executeBindings has run since the last invalidateAll.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelretec.app.R;

public class FragmentOfferBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Keys are resource IDs and values are slots 1 to 9 in the mapped array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.line, 2);
        viewsWithIds.put(R.id.play_spin, 3);
        viewsWithIds.put(R.id.quiz, 4);
        viewsWithIds.put(R.id.play_quiz, 5);
        viewsWithIds.put(R.id.watch_video, 6);
        viewsWithIds.put(R.id.kiip, 7);
        viewsWithIds.put(R.id.ad_frame, 8);
        // adView at slot 9 is the highest, so the array needs ten entries.
        viewsWithIds.put(R.id.adView, 9);
    }

    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView kiip;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView name;
    @NonNull
    public final ImageView playQuiz;
    @NonNull
    public final ImageView playSpin;
    @NonNull
    public final ImageView quiz;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView watchVideo;
    /**
     * Starts at -1L, so the binding is pending before its first pass.
     */
    private long dirtyFlags = -1L;

    public FragmentOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each entry is the view found for that slot and is cast below; a view whose class differs
        // from the cast type throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        adFrame = (FrameLayout) bindings[8];
        adView = (LinearLayout) bindings[9];
        kiip = (ImageView) bindings[7];
        line = (View) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag after mapping; the bind check below looks at the tag only before
        // construction.
        rootLayout.setTag(null);
        name = (ImageView) bindings[1];
        playQuiz = (ImageView) bindings[5];
        playSpin = (ImageView) bindings[3];
        quiz = (ImageView) bindings[4];
        watchVideo = (ImageView) bindings[6];
        setRootTag(root);
        // Requests the first pass through invalidateAll, so hasPendingBindings stays true until it
        // runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1L;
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
        // Every variableId is accepted and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, so false is returned for any field change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under one lock; an invalidateAll after this point keeps its 1L for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout ID and parent to DataBindingUtil, which returns the binding for the
        // inflated layout.
        return DataBindingUtil.<FragmentOfferBinding>inflate(inflater, R.layout.fragment_offer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The no-parent path still ends in bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_offer, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOfferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag compares unequal instead of throwing NullPointerException, and the thrown
        // message shows the tag actually found.
        if (!"layout/fragment_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOfferBinding(bindingComponent, view);
    }
}
