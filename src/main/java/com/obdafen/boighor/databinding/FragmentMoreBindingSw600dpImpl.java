/*
 * Gives the views of a "more" screen layout to the fields of FragmentMoreBinding, without any
 * bound variables. The public constructor has mapBindings walk the root view and fill a 39-slot
 * array, using sViewsWithIds to decide which view goes in which slot. The private constructor then
 * casts each slot into the matching superclass parameter. With no variables or observed fields,
 * the dirty flag is the only shared state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class FragmentMoreBindingSw600dpImpl extends FragmentMoreBinding {

    /**
     * The layout includes no other binding layouts, so there is no include table to pass to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids use
     * slots 1 to 38, which is why 39 is passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must equal the index the private constructor reads for that view,
        // or a view would be cast into the wrong field type.
        sViewsWithIds.put(R.id.myGrideLayout, 1);
        sViewsWithIds.put(R.id.guideline6, 2);
        sViewsWithIds.put(R.id.cardView5, 3);
        sViewsWithIds.put(R.id.profileTAB, 4);
        sViewsWithIds.put(R.id.profileImg, 5);
        sViewsWithIds.put(R.id.profileTV, 6);
        sViewsWithIds.put(R.id.cardView8, 7);
        sViewsWithIds.put(R.id.refundTAB, 8);
        sViewsWithIds.put(R.id.refundImg, 9);
        sViewsWithIds.put(R.id.refundTV, 10);
        sViewsWithIds.put(R.id.cardView9, 11);
        sViewsWithIds.put(R.id.historyTAB, 12);
        sViewsWithIds.put(R.id.historyImg, 13);
        sViewsWithIds.put(R.id.historyTV, 14);
        sViewsWithIds.put(R.id.cardView13, 15);
        sViewsWithIds.put(R.id.wishListTAB, 16);
        sViewsWithIds.put(R.id.wishListImg, 17);
        sViewsWithIds.put(R.id.wishListTV, 18);
        sViewsWithIds.put(R.id.cardView11, 19);
        sViewsWithIds.put(R.id.bookSettingTAB, 20);
        sViewsWithIds.put(R.id.bookSettingImg, 21);
        sViewsWithIds.put(R.id.bookSettingTV, 22);
        sViewsWithIds.put(R.id.cardView14, 23);
        sViewsWithIds.put(R.id.aboutTAB, 24);
        sViewsWithIds.put(R.id.aboutImg, 25);
        sViewsWithIds.put(R.id.aboutTV, 26);
        sViewsWithIds.put(R.id.cardView6, 27);
        sViewsWithIds.put(R.id.privacyTAB, 28);
        sViewsWithIds.put(R.id.privacyImg, 29);
        sViewsWithIds.put(R.id.privacyTV, 30);
        sViewsWithIds.put(R.id.cardView7, 31);
        sViewsWithIds.put(R.id.licenceTAB, 32);
        sViewsWithIds.put(R.id.licenceImg, 33);
        sViewsWithIds.put(R.id.licenceTV, 34);
        sViewsWithIds.put(R.id.cardView10, 35);
        sViewsWithIds.put(R.id.versionTAB, 36);
        sViewsWithIds.put(R.id.versionImg, 37);
        sViewsWithIds.put(R.id.versionTV, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings builds and fills the array, then the private constructor turns it into fields.
     */
    public FragmentMoreBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the local field count, since nothing observable is bound. The order of the casts
     * must follow the superclass constructor's parameter order, not the slot numbers.
     */
    private FragmentMoreBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 always holds the root, here a LinearLayout, which is why no id entry exists for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used, because the layout binds no variables that would need bits of their
     * own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The flag starts fully set, so this holds until the
     * first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so the value is not stored anywhere and true is returned for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to write into the views, so a pass only clears the flag, which
     * makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
