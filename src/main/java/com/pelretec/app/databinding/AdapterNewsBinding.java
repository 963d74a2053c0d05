/*
 * Fills one news row from two variables, a news item and an image URL string, and exposes the
 * share and WhatsApp buttons as fields. setNews and setImage store the value, set a dirty bit and
 * request a rebind. executeBindings takes a snapshot of the bits and refreshes only what they
 * cover. The title and description views depend on the item, and the thumbnail depends on the
 * image string through ImageBindingAdapter.loadImage. Views tagged for binding sit in slots 1 to
 * 3, and the views found by id sit in slots 4 and 5 of the array from mapBindings.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretec.app.BR;
import com.pelretec.app.R;
import com.pelretec.app.adapters.ImageBindingAdapter;
import com.pelretec.app.pojos.NewsPojo;

/**
 * Binds one news row: the item's title and description and the thumbnail, which goes through
 * ImageBindingAdapter (newsImageUrl). The share and WhatsApp buttons are found by id.
 */
public class AdapterNewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the views tagged binding_1 to binding_3, so the views found by id
        // follow at 4.
        viewIdToIndex.put(R.id.share, 4);
        viewIdToIndex.put(R.id.share_whatsapp, 5);
    }

    @NonNull
    public final TextView share;
    @NonNull
    public final TextView shareWhatsapp;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView descriptionView;
    /**
     * The item whose title and description fill the two text views. It may be null, and then both
     * views get null text.
     */
    @Nullable
    private NewsPojo.Rss.Channel.Item news;
    /**
     * Passed as is to ImageBindingAdapter.loadImage.
     */
    @Nullable
    private String image;
    /**
     * Bit 0x1 is news, 0x2 image and 0x4 a full rebind. Starts with every bit set.
     */
    private long dirtyFlags = -1L;

    public AdapterNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the three tagged views and the two ids from the table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and the three tagged views each get their tag cleared once they are mapped. The
        // share buttons are found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.share = (TextView) bindings[4];
        this.shareWhatsapp = (TextView) bindings[5];
        setRootTag(root);
        // Sets dirtyFlags to 0x4, which matches both masks in executeBindings, so the first pass
        // fills the text and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // The news and image ids each go to their setter and return true. Any other id returns
        // false so the caller knows the variable was not taken.
        if (BR.news == variableId) {
            setNews((NewsPojo.Rss.Channel.Item) variable);
        } else if (BR.image == variableId) {
            setImage((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setNews(@Nullable NewsPojo.Rss.Channel.Item news) {
        this.news = news;
        // The field is written before the lock. Only the dirty bit is guarded, and the next
        // executeBindings reads the latest value.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        // Several setter calls before the pass still lead to one executeBindings that sees all the
        // bits set so far.
        super.requestRebind();
    }

    @Nullable
    public NewsPojo.Rss.Channel.Item getNews() {
        return news;
    }

    public void setImage(@Nullable String image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A setter that runs during the pass sets
        // a new bit for the next pass, so that update is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsPojo.Rss.Channel.Item news = this.news;
        String image = this.image;
        String title = null;
        String description = null;

        // 0x5 covers a news change or a full rebind. After setImage alone the flags are 0x2, and
        // 0x2 & 0x5 is 0, so the text views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, title and description stay null and the views are still updated
            // with null.
            if (news != null) {
                title = news.getTitle();
                description = news.getDescription();
            }
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // 0x6 covers an image change or a full rebind. After setNews alone the flags are 0x1, and
        // 0x1 & 0x6 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, image);
        }
    }

    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and DataBindingUtil, which attaches the row to root only when
        // attachToRoot is true. A list adapter passes false here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterNewsBinding>inflate(inflater, R.layout.adapter_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_news, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from adapter_news carries this tag. Any other view throws.
        if (!"layout/adapter_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewsBinding(bindingComponent, view);
    }
}
