/*
 * Connects the large-screen variant of the book-details layout to the fields declared by
 * ActivityBookDetailsBinding. The static tables tell mapBindings where each view and each included
 * layout lands in a 59-slot array. The constructor casts those slots into the superclass fields,
 * registers the two included bindings and schedules a first pass. Dirty bits in mDirtyFlags,
 * guarded by synchronized(this), record pending work, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to the error and miniplayer child
 * bindings. No data variables are bound, so executing bindings only clears the flags and runs the
 * children.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.BR;
import com.obdafen.boighor.R;

public class ActivityBookDetailsBindingSw600dpImpl extends ActivityBookDetailsBinding  {

    /**
     * For each host slot, this records the include tag, the array slot that receives the child
     * binding, and that child's layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 59 is the total number of slots and must match the size passed to mapBindings
        // in the public constructor. Slots 0 to 4 hold the root, the two unnamed containers and
        // the two includes; slots 5 to 58 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // The miniplayer layout is included directly under the root view in slot 0, and its
        // binding is stored in slot 4, which the constructor casts to LayoutMiniplayerBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_miniplayer"},
            new int[] {4},
            new int[] {R.layout.layout_miniplayer});
        // The error layout sits inside the container in slot 2, which becomes errorViewLayout, and
        // its binding goes to slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {3},
            new int[] {R.layout.error_layout});
        // Maps each view id to its slot; for example R.id.toolbar goes to slot 7, which the
        // constructor passes as the Toolbar argument. The slot given here and the cast applied to
        // that slot in the constructor must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLay, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.appBarContentLayout, 8);
        sViewsWithIds.put(R.id.cover_cv, 9);
        sViewsWithIds.put(R.id.previewGroup, 10);
        sViewsWithIds.put(R.id.coverImage, 11);
        sViewsWithIds.put(R.id.viewPreview, 12);
        sViewsWithIds.put(R.id.playPausePreviewIv, 13);
        sViewsWithIds.put(R.id.playProgress, 14);
        sViewsWithIds.put(R.id.previewTv, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.imageView12, 17);
        sViewsWithIds.put(R.id.authorName, 18);
        sViewsWithIds.put(R.id.categoryTypeTV, 19);
        sViewsWithIds.put(R.id.cartLayout, 20);
        sViewsWithIds.put(R.id.priceTV, 21);
        sViewsWithIds.put(R.id.discPriceTV, 22);
        sViewsWithIds.put(R.id.bagCV, 23);
        sViewsWithIds.put(R.id.imageView10, 24);
        sViewsWithIds.put(R.id.checkedIv, 25);
        sViewsWithIds.put(R.id.constraintLayout3, 26);
        sViewsWithIds.put(R.id.linearLayoutReview, 27);
        sViewsWithIds.put(R.id.ratingTv, 28);
        sViewsWithIds.put(R.id.reviewBtnTv, 29);
        sViewsWithIds.put(R.id.view_1, 30);
        sViewsWithIds.put(R.id.linearLayoutBookType, 31);
        sViewsWithIds.put(R.id.bookTypeIv, 32);
        sViewsWithIds.put(R.id.bookTypeTv, 33);
        sViewsWithIds.put(R.id.view_2, 34);
        sViewsWithIds.put(R.id.linearLayoutWishList, 35);
        sViewsWithIds.put(R.id.wishListIv, 36);
        sViewsWithIds.put(R.id.view_3, 37);
        sViewsWithIds.put(R.id.linearLayoutShare, 38);
        sViewsWithIds.put(R.id.pagesTv, 39);
        sViewsWithIds.put(R.id.pageNameTv, 40);
        sViewsWithIds.put(R.id.buyLinearLayout, 41);
        sViewsWithIds.put(R.id.freePreview, 42);
        sViewsWithIds.put(R.id.buyNow, 43);
        sViewsWithIds.put(R.id.audioChapterRV, 44);
        sViewsWithIds.put(R.id.summary, 45);
        sViewsWithIds.put(R.id.genraRV, 46);
        sViewsWithIds.put(R.id.reviewWriteLayout, 47);
        sViewsWithIds.put(R.id.reviewTV2, 48);
        sViewsWithIds.put(R.id.penIV2, 49);
        sViewsWithIds.put(R.id.similarTitle, 50);
        sViewsWithIds.put(R.id.similerRV, 51);
        sViewsWithIds.put(R.id.relativeLayout, 52);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 53);
        sViewsWithIds.put(R.id.player_host_fragment, 54);
        sViewsWithIds.put(R.id.progressBar, 55);
        sViewsWithIds.put(R.id.adPreloaderLayout, 56);
        sViewsWithIds.put(R.id.adLoaderProgressBar, 57);
        sViewsWithIds.put(R.id.textView29, 58);
    }
    /**
     * Root ConstraintLayout from slot 0, held only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container from slot 1, also held only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Public entry point: mapBindings walks root and fills the 59-slot array from the layout tags
     * and the tables above, and the private constructor then unpacks that array.
     */
    public ActivityBookDetailsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the local field count, matching the two cases handled in
     * onFieldChange. Arguments follow the superclass parameter order rather than slot order, so
     * each cast picks the slot recorded for that view.
     */
    private ActivityBookDetailsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The included bindings are registered with this binding as their container;
        // errorViewLayout hosts the error include and has its tag cleared like the other unnamed
        // views.
        setContainedBinding(this.error);
        this.errorViewLayout.setTag(null);
        setContainedBinding(this.includeMp);
        // Tags used while mapping are cleared, so these views carry no binding tags afterward.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that later lookups by the root view find it;
        // invalidateAll then marks everything dirty and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting flag 2 (0x4) requests a full rebind of this binding. Each child is invalidated too,
     * so the pass refreshes the whole tree, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        error.invalidateAll();
        includeMp.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit of this binding is set or if either child still has
     * pending bindings. The children are checked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * This layout holds no variable, so the id and value are ignored and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner to both included bindings, so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
        includeMp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the miniplayer binding and 1 is the error binding; any other id returns
     * false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMp((com.obdafen.boighor.databinding.LayoutMiniplayerBinding) object, fieldId);
            case 1 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all fields (BR._all) sets flag 0 (0x1) and returns true to ask for a
     * rebind; a change to a specific field id returns false.
     */
    private boolean onChangeIncludeMp(com.obdafen.boighor.databinding.LayoutMiniplayerBinding IncludeMp, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the miniplayer case, but this one sets flag 1 (0x2).
     */
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared before the children run, so a change that arrives during execution sets a
     * fresh bit. This binding has no expressions of its own; its only work is running each child's
     * pending bindings, error first and then the miniplayer.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
