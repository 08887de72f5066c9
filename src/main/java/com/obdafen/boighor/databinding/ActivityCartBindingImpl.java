/*
 * Concrete binding for activity_cart, which has no variables and no observed fields. A static
 * table assigns 36 view ids to slots 1 to 36, and mapBindings fills a 37-slot array from the
 * inflated tree with the root in slot 0. The constructor passes those slots to the abstract parent
 * in its parameter order. The dirty mask has one bit, set on invalidation and cleared in
 * executeBindings; since there are no binding expressions, rebinding only resets that bit.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class ActivityCartBindingImpl extends ActivityCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no include table is built.
        sIncludes = null;
        // Slot numbers here are the indices the constructor casts from, and they must stay in step
        // with its cast list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLay, 1);
        sViewsWithIds.put(R.id.relativeLayout2, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.appBarTitle, 4);
        sViewsWithIds.put(R.id.clearAllTv, 5);
        sViewsWithIds.put(R.id.bottomView, 6);
        sViewsWithIds.put(R.id.AllViewGroup, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.discountText, 9);
        sViewsWithIds.put(R.id.emptyMsg, 10);
        sViewsWithIds.put(R.id.btnBrows, 11);
        sViewsWithIds.put(R.id.bookRV, 12);
        sViewsWithIds.put(R.id.progress_circular, 13);
        sViewsWithIds.put(R.id.view4, 14);
        sViewsWithIds.put(R.id.textView8, 15);
        sViewsWithIds.put(R.id.totalTV, 16);
        sViewsWithIds.put(R.id.text, 17);
        sViewsWithIds.put(R.id.discountTV, 18);
        sViewsWithIds.put(R.id.promoMsgTv, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.textView11, 21);
        sViewsWithIds.put(R.id.finalPriceTV, 22);
        sViewsWithIds.put(R.id.promoEt, 23);
        sViewsWithIds.put(R.id.clearIv, 24);
        sViewsWithIds.put(R.id.view5, 25);
        sViewsWithIds.put(R.id.promoErrorMsgTv, 26);
        sViewsWithIds.put(R.id.promoApplyBtn, 27);
        sViewsWithIds.put(R.id.promoValidationProgressBar, 28);
        sViewsWithIds.put(R.id.paymentBtn, 29);
        sViewsWithIds.put(R.id.termsLayout, 30);
        sViewsWithIds.put(R.id.textView21, 31);
        sViewsWithIds.put(R.id.privacyTV, 32);
        sViewsWithIds.put(R.id.textView22, 33);
        sViewsWithIds.put(R.id.termsTv, 34);
        sViewsWithIds.put(R.id.textV, 35);
        sViewsWithIds.put(R.id.refundTv, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so a bind is pending until the first executeBindings; afterwards
     * only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    public ActivityCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is root slot 0 plus the 36 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed, which is why onFieldChange always returns
        // false. Example: slot 7, which the table gives to R.id.AllViewGroup, is cast to Group and
        // becomes the AllViewGroup field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the layout, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so executeBindings runs once and clears the initial mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next executeBindings, because nothing else
            // changes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole bind, because no view takes its value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
