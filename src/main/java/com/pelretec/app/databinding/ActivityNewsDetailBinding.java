/*
 * Gives the news detail screen direct typed access to its views: title bar, back button, timer,
 * web view, news image, title, description, scroll view and ad container. No variables are bound,
 * so after the constructor locates the views, a rebind only clears the single refresh flag. The
 * static inflate and bind methods create the binding and check the root view's tag first.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelretec.app.R;

public class ActivityNewsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static {
        viewIndexMap.put(R.id.title, 1);
        viewIndexMap.put(R.id.back, 2);
        viewIndexMap.put(R.id.timer, 3);
        viewIndexMap.put(R.id.webView, 4);
        viewIndexMap.put(R.id.intro_view, 5);
        viewIndexMap.put(R.id.nest_scrollview, 6);
        viewIndexMap.put(R.id.image_news, 7);
        viewIndexMap.put(R.id.news_title, 8);
        viewIndexMap.put(R.id.news_description, 9);
        viewIndexMap.put(R.id.ad_frame, 10);
        viewIndexMap.put(R.id.ad_line, 11);
        viewIndexMap.put(R.id.ad_view, 12);
    }

    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final View adLine;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView imageNews;
    @NonNull
    public final View introView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final ScrollView nestScrollview;
    @NonNull
    public final TextView newsDescription;
    @NonNull
    public final TextView newsTitle;
    @NonNull
    public final TextView timer;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final WebView webView;
    /**
     * Starts at -1 but is set to 0x1 by the constructor's invalidateAll; that bit is the only flag
     * this class uses.
     */
    private long dirtyFlags = -1;

    public ActivityNewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 13-slot array; each cast below relies on the layout having the expected view
        // type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIndexMap);
        this.adFrame = (FrameLayout) bindings[10];
        this.adLine = (View) bindings[11];
        this.adView = (LinearLayout) bindings[12];
        this.back = (ImageView) bindings[2];
        this.imageNews = (ImageView) bindings[7];
        this.introView = (View) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once it has been found.
        this.rootLayout.setTag(null);
        this.nestScrollview = (ScrollView) bindings[6];
        this.newsDescription = (TextView) bindings[9];
        this.newsTitle = (TextView) bindings[8];
        this.timer = (TextView) bindings[3];
        this.title = (android.widget.RelativeLayout) bindings[1];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching the result to the parent when attachToRoot
        // is true.
        return DataBindingUtil.<ActivityNewsDetailBinding>inflate(inflater, R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_news_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root view's tag is exactly this string; a null tag also fails the
        // check.
        if (!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
