/*
 * Binds the network screen's layout to eight nullable team records, one for each level from 1 to
 * 8, and shows each record's total and earning in a pair of text views. A setter stores its record
 * and sets one bit in a shared dirty mask. On the next rebind, executeBindings takes and clears
 * that mask under a lock, then rewrites only the rows whose bit, or the shared refresh-all bit
 * 0x100, is set. The static inflate and bind methods build the binding from the layout, and bind
 * rejects any root view whose tag does not match.
 */
package com.pelretec.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretec.app.BR;
import com.pelretec.app.R;
import com.pelretec.app.pojos.NetworkPojo;

public class ActivityNetworkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives the views that carry only an id their fixed slots, 17 to 26, in the bindings array.
     * Slot 0 (the root) and slots 1 to 16 (the sixteen level text views) are not listed here, so
     * they are found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static {
        viewIndexMap.put(R.id.title, 17);
        viewIndexMap.put(R.id.back, 18);
        viewIndexMap.put(R.id.line, 19);
        viewIndexMap.put(R.id.card_first, 20);
        viewIndexMap.put(R.id.network, 21);
        viewIndexMap.put(R.id.exp_earning, 22);
        viewIndexMap.put(R.id.lout_lv_1, 23);
        viewIndexMap.put(R.id.lout_lv_2, 24);
        viewIndexMap.put(R.id.ad_frame, 25);
        viewIndexMap.put(R.id.ad_view, 26);
    }

    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final CardView cardFirst;
    @NonNull
    public final TextView expEarning;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout loutLv1;
    @NonNull
    public final LinearLayout loutLv2;
    /**
     * The root and the sixteen level text views are private because only executeBindings writes to
     * them.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView level1Total;
    @NonNull
    private final android.widget.TextView level5Earning;
    @NonNull
    private final android.widget.TextView level6Total;
    @NonNull
    private final android.widget.TextView level6Earning;
    @NonNull
    private final android.widget.TextView level7Total;
    @NonNull
    private final android.widget.TextView level7Earning;
    @NonNull
    private final android.widget.TextView level8Total;
    @NonNull
    private final android.widget.TextView level8Earning;
    @NonNull
    private final android.widget.TextView level1Earning;
    @NonNull
    private final android.widget.TextView level2Total;
    @NonNull
    private final android.widget.TextView level2Earning;
    @NonNull
    private final android.widget.TextView level3Total;
    @NonNull
    private final android.widget.TextView level3Earning;
    @NonNull
    private final android.widget.TextView level4Total;
    @NonNull
    private final android.widget.TextView level4Earning;
    @NonNull
    private final android.widget.TextView level5Total;
    @NonNull
    public final TextView network;
    @NonNull
    public final RelativeLayout title;
    /**
     * Bit mask of parts still waiting to be bound; the flag mapping at the end of the class lists
     * the bits. It starts at -1, with every bit set, but the constructor's invalidateAll replaces
     * it with 0x100 before any binding runs.
     */
    private long dirtyFlags = -1;
    /**
     * Records last passed to the setters; any of them may be null. The field order does not follow
     * the level numbers, so always match a level to its bit through the setter, not through field
     * position.
     */
    @Nullable
    private NetworkPojo.Data.Team level2;
    @Nullable
    private NetworkPojo.Data.Team level1;
    @Nullable
    private NetworkPojo.Data.Team level8;
    @Nullable
    private NetworkPojo.Data.Team level7;
    @Nullable
    private NetworkPojo.Data.Team level6;
    @Nullable
    private NetworkPojo.Data.Team level5;
    @Nullable
    private NetworkPojo.Data.Team level4;
    @Nullable
    private NetworkPojo.Data.Team level3;

    /**
     * Receives the already inflated root view; the 0 passed to super means no observable fields
     * are tracked.
     */
    public ActivityNetworkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 27-slot array (indices 0 to 26): tagged views go to the slot set by their tag,
        // and the others go to the slot set in viewIndexMap. Each cast below relies on the layout
        // having that exact view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, includedLayouts, viewIndexMap);
        this.adFrame = (FrameLayout) bindings[25];
        this.adView = (LinearLayout) bindings[26];
        this.back = (ImageView) bindings[18];
        this.cardFirst = (CardView) bindings[20];
        this.expEarning = (TextView) bindings[22];
        this.line = (View) bindings[19];
        this.loutLv1 = (LinearLayout) bindings[23];
        this.loutLv2 = (LinearLayout) bindings[24];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag after its view has been found, so tagged views are left with no
        // tag; the same is done for each level text view below.
        this.rootLayout.setTag(null);
        this.level1Total = (android.widget.TextView) bindings[1];
        this.level1Total.setTag(null);
        this.level5Earning = (android.widget.TextView) bindings[10];
        this.level5Earning.setTag(null);
        this.level6Total = (android.widget.TextView) bindings[11];
        this.level6Total.setTag(null);
        this.level6Earning = (android.widget.TextView) bindings[12];
        this.level6Earning.setTag(null);
        this.level7Total = (android.widget.TextView) bindings[13];
        this.level7Total.setTag(null);
        this.level7Earning = (android.widget.TextView) bindings[14];
        this.level7Earning.setTag(null);
        this.level8Total = (android.widget.TextView) bindings[15];
        this.level8Total.setTag(null);
        this.level8Earning = (android.widget.TextView) bindings[16];
        this.level8Earning.setTag(null);
        this.level1Earning = (android.widget.TextView) bindings[2];
        this.level1Earning.setTag(null);
        this.level2Total = (android.widget.TextView) bindings[3];
        this.level2Total.setTag(null);
        this.level2Earning = (android.widget.TextView) bindings[4];
        this.level2Earning.setTag(null);
        this.level3Total = (android.widget.TextView) bindings[5];
        this.level3Total.setTag(null);
        this.level3Earning = (android.widget.TextView) bindings[6];
        this.level3Earning.setTag(null);
        this.level4Total = (android.widget.TextView) bindings[7];
        this.level4Total.setTag(null);
        this.level4Earning = (android.widget.TextView) bindings[8];
        this.level4Earning.setTag(null);
        this.level5Total = (android.widget.TextView) bindings[9];
        this.level5Total.setTag(null);
        this.network = (TextView) bindings[21];
        this.title = (RelativeLayout) bindings[17];
        // Registers this binding with the root view, then schedules a full first bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.level2 == variableId) {
            setLevel2((NetworkPojo.Data.Team) variable);
        } else if (BR.level1 == variableId) {
            setLevel1((NetworkPojo.Data.Team) variable);
        } else if (BR.level8 == variableId) {
            setLevel8((NetworkPojo.Data.Team) variable);
        } else if (BR.level7 == variableId) {
            setLevel7((NetworkPojo.Data.Team) variable);
        } else if (BR.level6 == variableId) {
            setLevel6((NetworkPojo.Data.Team) variable);
        } else if (BR.level5 == variableId) {
            setLevel5((NetworkPojo.Data.Team) variable);
        } else if (BR.level4 == variableId) {
            setLevel4((NetworkPojo.Data.Team) variable);
        } else if (BR.level3 == variableId) {
            setLevel3((NetworkPojo.Data.Team) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Same pattern for every level setter: store the record, set that level's bit while holding
     * the lock on this binding, notify listeners of the property, then ask for a rebind. Level 2
     * owns bit 0x1, so only the level 2 row is rewritten unless 0x100 is also set.
     */
    public void setLevel2(@Nullable NetworkPojo.Data.Team level2) {
        this.level2 = level2;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.level2);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel2() {
        return level2;
    }

    /**
     * Level 1 owns bit 0x2; for example, a mask of 0x2 matches the 0x102 tests and no others.
     */
    public void setLevel1(@Nullable NetworkPojo.Data.Team level1) {
        this.level1 = level1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.level1);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel1() {
        return level1;
    }

    /**
     * Level 8 owns bit 0x4, tested through the 0x104 mask.
     */
    public void setLevel8(@Nullable NetworkPojo.Data.Team level8) {
        this.level8 = level8;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.level8);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel8() {
        return level8;
    }

    /**
     * Level 7 owns bit 0x8, tested through the 0x108 mask.
     */
    public void setLevel7(@Nullable NetworkPojo.Data.Team level7) {
        this.level7 = level7;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.level7);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel7() {
        return level7;
    }

    /**
     * Level 6 owns bit 0x10, tested through the 0x110 mask.
     */
    public void setLevel6(@Nullable NetworkPojo.Data.Team level6) {
        this.level6 = level6;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.level6);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel6() {
        return level6;
    }

    /**
     * Level 5 owns bit 0x20, tested through the 0x120 mask.
     */
    public void setLevel5(@Nullable NetworkPojo.Data.Team level5) {
        this.level5 = level5;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.level5);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel5() {
        return level5;
    }

    /**
     * Level 4 owns bit 0x40, tested through the 0x140 mask.
     */
    public void setLevel4(@Nullable NetworkPojo.Data.Team level4) {
        this.level4 = level4;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.level4);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel4() {
        return level4;
    }

    /**
     * Level 3 owns bit 0x80; for example, 0x80 & 0x180 is not zero, so level 3 is refreshed, while
     * 0x80 & 0x101 is zero, so level 2 is skipped.
     */
    public void setLevel3(@Nullable NetworkPojo.Data.Team level3) {
        this.level3 = level3;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.level3);
        super.requestRebind();
    }

    @Nullable
    public NetworkPojo.Data.Team getLevel3() {
        return level3;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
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
        // Copying the mask and clearing it in one locked step means a setter that runs during the
        // bind sets a fresh bit and triggers a later rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String levelTwoEarning = null;
        java.lang.String levelTwoTotal = null;
        // Reads the fields into locals once, so every value written in this pass comes from the
        // same snapshot.
        NetworkPojo.Data.Team level2 = this.level2;
        java.lang.String levelOneEarning = null;
        java.lang.String levelOneTotal = null;
        NetworkPojo.Data.Team level1 = this.level1;
        java.lang.String levelEightTotal = null;
        java.lang.String levelEightEarning = null;
        NetworkPojo.Data.Team level8 = this.level8;
        java.lang.String levelSevenEarning = null;
        java.lang.String levelSevenTotal = null;
        NetworkPojo.Data.Team level7 = this.level7;
        java.lang.String levelSixEarning = null;
        java.lang.String levelSixTotal = null;
        NetworkPojo.Data.Team level6 = this.level6;
        java.lang.String levelFiveEarning = null;
        java.lang.String levelFiveTotal = null;
        NetworkPojo.Data.Team level5 = this.level5;
        java.lang.String levelFourEarning = null;
        java.lang.String levelFourTotal = null;
        NetworkPojo.Data.Team level4 = this.level4;
        java.lang.String levelThreeEarning = null;
        java.lang.String levelThreeTotal = null;
        NetworkPojo.Data.Team level3 = this.level3;

        // When the record is null, or its getter returns null, the earning stays null, and Java
        // string concatenation then shows the text "null Coin.". The total text view receives
        // null.
        if ((dirtyFlags & 0x101L) != 0) {

                if (level2 != null) {
                    // read level2.earning
                    levelTwoEarning = level2.getEarning();
                    // read level2.total
                    levelTwoTotal = level2.getTotal();
                }


                // read (level2.earning) + (" Coin.")
                levelTwoEarning = levelTwoEarning + " Coin.";
        }
        // Same computation for level 1, tested with its bit 0x2 plus 0x100.
        if ((dirtyFlags & 0x102L) != 0) {

                if (level1 != null) {
                    // read level1.earning
                    levelOneEarning = level1.getEarning();
                    // read level1.total
                    levelOneTotal = level1.getTotal();
                }


                // read (level1.earning) + (" Coin.")
                levelOneEarning = levelOneEarning + " Coin.";
        }
        // Same computation for level 8; the order of the two getter calls does not change the
        // result.
        if ((dirtyFlags & 0x104L) != 0) {

                if (level8 != null) {
                    // read level8.total
                    levelEightTotal = level8.getTotal();
                    // read level8.earning
                    levelEightEarning = level8.getEarning();
                }


                // read (level8.earning) + (" Coin.")
                levelEightEarning = levelEightEarning + " Coin.";
        }
        // Same computation for level 7, tested with 0x8 plus 0x100.
        if ((dirtyFlags & 0x108L) != 0) {

                if (level7 != null) {
                    // read level7.total
                    levelSevenTotal = level7.getTotal();
                    // read level7.earning
                    levelSevenEarning = level7.getEarning();
                }


                // read (level7.earning) + (" Coin.")
                levelSevenEarning = levelSevenEarning + " Coin.";
        }
        // Same computation for level 6, tested with 0x10 plus 0x100.
        if ((dirtyFlags & 0x110L) != 0) {

                if (level6 != null) {
                    // read level6.earning
                    levelSixEarning = level6.getEarning();
                    // read level6.total
                    levelSixTotal = level6.getTotal();
                }


                // read (level6.earning) + (" Coin.")
                levelSixEarning = levelSixEarning + " Coin.";
        }
        // Same computation for level 5, tested with 0x20 plus 0x100.
        if ((dirtyFlags & 0x120L) != 0) {

                if (level5 != null) {
                    // read level5.total
                    levelFiveTotal = level5.getTotal();
                    // read level5.earning
                    levelFiveEarning = level5.getEarning();
                }


                // read (level5.earning) + (" Coin.")
                levelFiveEarning = levelFiveEarning + " Coin.";
        }
        // Same computation for level 4, tested with 0x40 plus 0x100.
        if ((dirtyFlags & 0x140L) != 0) {

                if (level4 != null) {
                    // read level4.earning
                    levelFourEarning = level4.getEarning();
                    // read level4.total
                    levelFourTotal = level4.getTotal();
                }


                // read (level4.earning) + (" Coin.")
                levelFourEarning = levelFourEarning + " Coin.";
        }
        // Same computation for level 3, tested with 0x80 plus 0x100.
        if ((dirtyFlags & 0x180L) != 0) {

                if (level3 != null) {
                    // read level3.earning
                    levelThreeEarning = level3.getEarning();
                    // read level3.total
                    levelThreeTotal = level3.getTotal();
                }


                // read (level3.earning) + (" Coin.")
                levelThreeEarning = levelThreeEarning + " Coin.";
        }
        // The write phase uses the same masks as the compute phase, so a view is only given a
        // string that was computed in this pass. A mismatch between the two masks would write the
        // null default instead.
        if ((dirtyFlags & 0x102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level1Total, levelOneTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level1Earning, levelOneEarning);
        }
        // The blocks here are ordered by level as 1, 5, 6, 7, 8, 2, 3, 4; the order has no effect
        // because each level touches only its own two views.
        if ((dirtyFlags & 0x120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level5Earning, levelFiveEarning);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level5Total, levelFiveTotal);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level6Total, levelSixTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level6Earning, levelSixEarning);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level7Total, levelSevenTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level7Earning, levelSevenEarning);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level8Total, levelEightTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level8Earning, levelEightEarning);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level2Total, levelTwoTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level2Earning, levelTwoEarning);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level3Total, levelThreeTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level3Earning, levelThreeEarning);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.level4Total, levelFourTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level4Earning, levelFourEarning);
        }
    }
    @NonNull
    public static ActivityNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the result to the given parent when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityNetworkBinding>inflate(inflater, R.layout.activity_network, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent view; the default binding component is passed along.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching to a parent, then hands the new root to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_network, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNetworkBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNetworkBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A missing tag also fails, because equals returns
        // false for null, and the message then ends in "null".
        if (!"layout/activity_network_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNetworkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): level2
        flag 1 (0x2L): level1
        flag 2 (0x4L): level8
        flag 3 (0x8L): level7
        flag 4 (0x10L): level6
        flag 5 (0x20L): level5
        flag 6 (0x40L): level4
        flag 7 (0x80L): level3
        flag 8 (0x100L): null
    flag mapping end*/
}
