/*
 * Binds the book-details layout. A static table gives each view id a slot in a 59-entry array, and
 * mapBindings fills that array from the inflated tree. The private constructor then casts those
 * slots to their types and passes them to the abstract parent in its fixed parameter order. Two
 * included layouts, layout_miniplayer on the root and error_layout inside the error container,
 * become nested bindings that this class owns and forwards calls to. A dirty-flag word guarded by
 * this object's lock tracks pending work: invalidateAll and the field-change callbacks set bits,
 * hasPendingBindings reads them and then the nested bindings, and executeBindings clears them
 * before running both nested bindings.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdafen.boighor.BR;

public class ActivityBookDetailsBindingImpl extends ActivityBookDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 59 slots, indexes 0 to 58; this must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        // Slot 0 is the root ConstraintLayout, which includes layout_miniplayer; its binding lands
        // in slot 4 and becomes includeMp.
        sIncludes.setIncludes(0, 
            new String[] {"layout_miniplayer"},
            new int[] {4},
            new int[] {com.obdafen.boighor.R.layout.layout_miniplayer});
        // Slot 2, the LinearLayout later stored as errorViewLayout, includes error_layout, whose
        // binding fills slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {3},
            new int[] {com.obdafen.boighor.R.layout.error_layout});
        // Views with ids but no expressions get slots 5 to 58; for example R.id.title gets 16, and
        // bindings[16] is passed as the title argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdafen.boighor.R.id.appbarLay, 5);
        sViewsWithIds.put(com.obdafen.boighor.R.id.app_bar, 6);
        sViewsWithIds.put(com.obdafen.boighor.R.id.toolbar, 7);
        sViewsWithIds.put(com.obdafen.boighor.R.id.appBarContentLayout, 8);
        sViewsWithIds.put(com.obdafen.boighor.R.id.cover_cv, 9);
        sViewsWithIds.put(com.obdafen.boighor.R.id.previewGroup, 10);
        sViewsWithIds.put(com.obdafen.boighor.R.id.coverImage, 11);
        sViewsWithIds.put(com.obdafen.boighor.R.id.viewPreview, 12);
        sViewsWithIds.put(com.obdafen.boighor.R.id.playPausePreviewIv, 13);
        sViewsWithIds.put(com.obdafen.boighor.R.id.playProgress, 14);
        sViewsWithIds.put(com.obdafen.boighor.R.id.previewTv, 15);
        sViewsWithIds.put(com.obdafen.boighor.R.id.title, 16);
        sViewsWithIds.put(com.obdafen.boighor.R.id.imageView12, 17);
        sViewsWithIds.put(com.obdafen.boighor.R.id.authorName, 18);
        sViewsWithIds.put(com.obdafen.boighor.R.id.categoryTypeTV, 19);
        sViewsWithIds.put(com.obdafen.boighor.R.id.cartLayout, 20);
        sViewsWithIds.put(com.obdafen.boighor.R.id.priceTV, 21);
        sViewsWithIds.put(com.obdafen.boighor.R.id.discPriceTV, 22);
        sViewsWithIds.put(com.obdafen.boighor.R.id.bagCV, 23);
        sViewsWithIds.put(com.obdafen.boighor.R.id.imageView10, 24);
        sViewsWithIds.put(com.obdafen.boighor.R.id.checkedIv, 25);
        sViewsWithIds.put(com.obdafen.boighor.R.id.constraintLayout3, 26);
        sViewsWithIds.put(com.obdafen.boighor.R.id.linearLayoutReview, 27);
        sViewsWithIds.put(com.obdafen.boighor.R.id.ratingTv, 28);
        sViewsWithIds.put(com.obdafen.boighor.R.id.reviewBtnTv, 29);
        sViewsWithIds.put(com.obdafen.boighor.R.id.view_1, 30);
        sViewsWithIds.put(com.obdafen.boighor.R.id.linearLayoutBookType, 31);
        sViewsWithIds.put(com.obdafen.boighor.R.id.bookTypeIv, 32);
        sViewsWithIds.put(com.obdafen.boighor.R.id.bookTypeTv, 33);
        sViewsWithIds.put(com.obdafen.boighor.R.id.view_2, 34);
        sViewsWithIds.put(com.obdafen.boighor.R.id.linearLayoutWishList, 35);
        sViewsWithIds.put(com.obdafen.boighor.R.id.wishListIv, 36);
        sViewsWithIds.put(com.obdafen.boighor.R.id.view_3, 37);
        sViewsWithIds.put(com.obdafen.boighor.R.id.linearLayoutShare, 38);
        sViewsWithIds.put(com.obdafen.boighor.R.id.pagesTv, 39);
        sViewsWithIds.put(com.obdafen.boighor.R.id.pageNameTv, 40);
        sViewsWithIds.put(com.obdafen.boighor.R.id.buyLinearLayout, 41);
        sViewsWithIds.put(com.obdafen.boighor.R.id.freePreview, 42);
        sViewsWithIds.put(com.obdafen.boighor.R.id.buyNow, 43);
        sViewsWithIds.put(com.obdafen.boighor.R.id.audioChapterRV, 44);
        sViewsWithIds.put(com.obdafen.boighor.R.id.summary, 45);
        sViewsWithIds.put(com.obdafen.boighor.R.id.genraRV, 46);
        sViewsWithIds.put(com.obdafen.boighor.R.id.reviewWriteLayout, 47);
        sViewsWithIds.put(com.obdafen.boighor.R.id.reviewTV2, 48);
        sViewsWithIds.put(com.obdafen.boighor.R.id.penIV2, 49);
        sViewsWithIds.put(com.obdafen.boighor.R.id.similarTitle, 50);
        sViewsWithIds.put(com.obdafen.boighor.R.id.similerRV, 51);
        sViewsWithIds.put(com.obdafen.boighor.R.id.relativeLayout, 52);
        sViewsWithIds.put(com.obdafen.boighor.R.id.shimmerFrameLayout, 53);
        sViewsWithIds.put(com.obdafen.boighor.R.id.player_host_fragment, 54);
        sViewsWithIds.put(com.obdafen.boighor.R.id.progressBar, 55);
        sViewsWithIds.put(com.obdafen.boighor.R.id.adPreloaderLayout, 56);
        sViewsWithIds.put(com.obdafen.boighor.R.id.adLoaderProgressBar, 57);
        sViewsWithIds.put(com.obdafen.boighor.R.id.textView29, 58);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 for includeMp and 1 for error, as in the flag mapping. Each
        // cast throws ClassCastException if a view's type in the layout no longer matches the type
        // written here.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.Button) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (com.obdafen.boighor.databinding.LayoutMiniplayerBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.FrameLayout) bindings[54]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[55]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (com.skyhope.showmoretextview.ShowMoreTextView) bindings[45]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[36]
            );
        // Links each included binding to this one so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.error);
        // Clears the binding tag that mapBindings read to find the error container.
        this.errorViewLayout.setTag(null);
        this.setContainedBinding(this.includeMp);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can retrieve it.
        setRootTag(root);
        // Must come last because it calls invalidateAll on error and includeMp, which are only set
        // once super has returned. It also replaces the all-ones starting value of mDirtyFlags
        // with 0x4 before any rebind reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit 2; plain assignment drops any pending 0x1 or 0x2 bits,
                // since a full rebind runs both nested bindings anyway.
                mDirtyFlags = 0x4L;
        }
        error.invalidateAll();
        // Each nested binding marks itself dirty before this one asks for a rebind, so the coming
        // pass finds work in all three.
        includeMp.invalidateAll();
        // Schedules a later pass through executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are read under the lock; the nested bindings are asked only when this binding
            // has no bits set, error before includeMp.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        if (includeMp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
        includeMp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the nested binding: 0 is includeMp and 1 is error; any other
        // id returns false, asking for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMp((com.obdafen.boighor.databinding.LayoutMiniplayerBinding) object, fieldId);
            case 1 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMp(com.obdafen.boighor.databinding.LayoutMiniplayerBinding IncludeMp, int fieldId) {
        // Only the catch-all BR._all change sets bit 0x1; narrower property ids return false and
        // leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // Example: with flags at 0, a BR._all change from error gives 0 | 0x2 = 0x2, so
        // hasPendingBindings returns true until executeBindings resets it; if includeMp also
        // changed, the flags read 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested bindings run, so a change raised while they execute sets a
            // new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a rebind here is just the two nested bindings, error
        // first, then includeMp.
        executeBindingsOn(error);
        executeBindingsOn(includeMp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMp
        flag 1 (0x2L): error
        flag 2 (0x4L): null
    flag mapping end*/
}
