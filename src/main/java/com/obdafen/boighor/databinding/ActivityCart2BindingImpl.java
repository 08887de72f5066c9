/*
 * Concrete binding for the second cart screen: a static include table and a table of 32 view ids
 * assign every view a slot in a 36-entry array. The constructor hands those slots to the parent
 * class fields in parameter order. Only the two included voucher layouts are observed; a change in
 * either sets its own bit in a dirty mask. executeBindings clears the mask and runs both children,
 * and invalidation, pending checks and lifecycle owners are passed on to the children as well.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.BR;
import com.obdafen.boighor.R;

public class ActivityCart2BindingImpl extends ActivityCart2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 36 must equal the array size given to mapBindings: slot 0 is the root, slot 1 the
        // inner ConstraintLayout that hosts the includes, slots 2 and 3 the two includes, and
        // slots 4 to 35 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The includes are registered under parent slot 1, and the three parallel arrays pair each
        // include tag with its slot (2 or 3) and its layout resource, so their orders must stay
        // aligned.
        sIncludes.setIncludes(1, 
            new String[] {"voucher_apply_layout", "voucher_layout"},
            new int[] {2, 3},
            new int[] {R.layout.voucher_apply_layout,
                R.layout.voucher_layout});
        // Each entry maps a view id to the slot the constructor casts from; renumbering one side
        // without the other binds the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AllViewGroup, 4);
        sViewsWithIds.put(R.id.appbarLay, 5);
        sViewsWithIds.put(R.id.relativeLayout2, 6);
        sViewsWithIds.put(R.id.backBtn, 7);
        sViewsWithIds.put(R.id.appBarTitle, 8);
        sViewsWithIds.put(R.id.clearAllTv, 9);
        sViewsWithIds.put(R.id.emptyView, 10);
        sViewsWithIds.put(R.id.emptyMsg, 11);
        sViewsWithIds.put(R.id.btnBrows, 12);
        sViewsWithIds.put(R.id.nestedScrollView3, 13);
        sViewsWithIds.put(R.id.bookCardView, 14);
        sViewsWithIds.put(R.id.bookRV, 15);
        sViewsWithIds.put(R.id.addMoreBookTv, 16);
        sViewsWithIds.put(R.id.amountCardView, 17);
        sViewsWithIds.put(R.id.textView8, 18);
        sViewsWithIds.put(R.id.totalTV, 19);
        sViewsWithIds.put(R.id.totalServiceFeeTV, 20);
        sViewsWithIds.put(R.id.serviceChargeTv, 21);
        sViewsWithIds.put(R.id.addPromoTv, 22);
        sViewsWithIds.put(R.id.closeIv, 23);
        sViewsWithIds.put(R.id.termsLayout, 24);
        sViewsWithIds.put(R.id.textView21, 25);
        sViewsWithIds.put(R.id.privacyTV, 26);
        sViewsWithIds.put(R.id.textView22, 27);
        sViewsWithIds.put(R.id.termsTv, 28);
        sViewsWithIds.put(R.id.textV, 29);
        sViewsWithIds.put(R.id.refundTv, 30);
        sViewsWithIds.put(R.id.cardView6, 31);
        sViewsWithIds.put(R.id.totalAmountLabelTv, 32);
        sViewsWithIds.put(R.id.totalAmountTv, 33);
        sViewsWithIds.put(R.id.paymentBtn, 34);
        sViewsWithIds.put(R.id.progress_circular, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with all bits set. Per the mapping at the end of the class, 0x1 is the promo include,
     * 0x2 the voucher include and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public ActivityCart2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and fills a 36-slot array using both
        // static tables; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCart2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1, which match the two cases in
        // onFieldChange. The casts must follow the parent constructor's parameter order, so for
        // example slot 4 becomes the Group for R.id.AllViewGroup.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Button) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.obdafen.boighor.databinding.VoucherApplyLayoutBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.obdafen.boighor.databinding.VoucherLayoutBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag this container carried in the layout, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each include to this binding so that their rebind requests are routed through this
        // one.
        setContainedBinding(this.includePromoLayout);
        setContainedBinding(this.voucherLayout);
        setRootTag(root);
        // A full invalidation at the end of construction queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any partial bits with the full-invalidation
                // bit; both includes are then invalidated so all three bindings rebind together.
                mDirtyFlags = 0x4L;
        }
        includePromoLayout.invalidateAll();
        voucherLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked first under the lock, then each include, and the
            // method returns true as soon as any of them has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePromoLayout.hasPendingBindings()) {
            return true;
        }
        if (voucherLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted, nothing is stored and the
        // result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner, so lifecycle-aware observation inside them follows
        // this binding's owner.
        includePromoLayout.setLifecycleOwner(lifecycleOwner);
        voucherLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the promo include and 1 the voucher include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePromoLayout((com.obdafen.boighor.databinding.VoucherApplyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVoucherLayout((com.obdafen.boighor.databinding.VoucherLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePromoLayout(com.obdafen.boighor.databinding.VoucherApplyLayoutBinding IncludePromoLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any specific
            // property id returns false and causes no rebind from here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVoucherLayout(com.obdafen.boighor.databinding.VoucherLayoutBinding VoucherLayout, int fieldId) {
        switch (fieldId) {
            // Same rule as above, but it marks bit 0x2 for the voucher include.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change raised while they execute
            // sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Child bindings run in a fixed order, the promo include before the voucher include.
        executeBindingsOn(includePromoLayout);
        executeBindingsOn(voucherLayout);
    }
    /* flag mapping
        flag 0 (0x1L): includePromoLayout
        flag 1 (0x2L): voucherLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
