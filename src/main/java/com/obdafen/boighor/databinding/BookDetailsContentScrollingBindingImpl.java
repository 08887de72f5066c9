/*
 * Fills the fields of BookDetailsContentScrollingBinding from an inflated
 * book_details_content_scrolling view tree and relays binding work to the included error layout.
 * The static tables say where each view goes in a 34-slot array that mapBindings fills: slot 3 is
 * the error_layout include inside slot 2, and slots 4 to 33 come from view ids. The constructor
 * casts those slots into the base fields, registers the include as a contained binding and then
 * calls invalidateAll. Dirty flags, guarded by synchronizing on this, record whether the include
 * changed or a full rebind is due. executeBindings clears them and runs only the include's
 * bindings.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.BR;
import com.obdafen.boighor.R;

public class BookDetailsContentScrollingBindingImpl extends BookDetailsContentScrollingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 34 slots. Slots 0 to 2 are the root NestedScrollView, its LinearLayout and the
        // error container, slot 3 is the include, and slots 4 to 33 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include sits inside the view at slot 2, and its binding goes to slot 3, which the
        // constructor passes on as the error field.
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {3},
            new int[] {R.layout.error_layout});
        // Maps each view id to its slot. For example, R.id.view_1 goes to slot 8 and R.id.view1 to
        // slot 19, and these become the fields view1 and view11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.linearLayoutReview, 5);
        sViewsWithIds.put(R.id.ratingTv, 6);
        sViewsWithIds.put(R.id.reviewBtnTv, 7);
        sViewsWithIds.put(R.id.view_1, 8);
        sViewsWithIds.put(R.id.linearLayoutBookType, 9);
        sViewsWithIds.put(R.id.bookTypeIv, 10);
        sViewsWithIds.put(R.id.bookTypeTv, 11);
        sViewsWithIds.put(R.id.view_2, 12);
        sViewsWithIds.put(R.id.linearLayoutWishList, 13);
        sViewsWithIds.put(R.id.wishListIv, 14);
        sViewsWithIds.put(R.id.view_3, 15);
        sViewsWithIds.put(R.id.linearLayoutShare, 16);
        sViewsWithIds.put(R.id.pagesTv, 17);
        sViewsWithIds.put(R.id.pageNameTv, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.buyLinearLayout, 20);
        sViewsWithIds.put(R.id.guideline12, 21);
        sViewsWithIds.put(R.id.freePreview, 22);
        sViewsWithIds.put(R.id.buyNow, 23);
        sViewsWithIds.put(R.id.view16, 24);
        sViewsWithIds.put(R.id.audioChapterRV, 25);
        sViewsWithIds.put(R.id.summary, 26);
        sViewsWithIds.put(R.id.genraRV, 27);
        sViewsWithIds.put(R.id.linearLayout4, 28);
        sViewsWithIds.put(R.id.reviewTV2, 29);
        sViewsWithIds.put(R.id.penIV2, 30);
        sViewsWithIds.put(R.id.similerRV, 31);
        sViewsWithIds.put(R.id.relativeLayout, 32);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 33);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BookDetailsContentScrollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 34-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private BookDetailsContentScrollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observed slot, index 0, and onFieldChange
        // uses it for the error include. The arguments follow the base constructor's parameter
        // order, so the slot numbers are not in ascending order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Button) bindings[23]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.skyhope.showmoretextview.ShowMoreTextView) bindings[26]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[14]
            );
        // Makes the error binding report to this one, so its rebinds go through this binding's
        // requestRebind.
        setContainedBinding(this.error);
        // Slots 2, 0 and 1 are views found without ids, and their tags are cleared once they are
        // captured.
        this.errorViewLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the super call has set error, because it calls error.invalidateAll(). It also
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones start value is replaced by bit
                // 1 alone.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so that a full rebind covers its views as well.
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Otherwise the include is asked, so pending work there
            // also makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so no variable set through it
        // reaches a view.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the include's observers to the same lifecycle.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the error include, is observed. Any other slot returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true. A change to a single
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work starts, so a change that
            // arrives during executeBindingsOn sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(error);
    }
    // bit 0: included error layout changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
