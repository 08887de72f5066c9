/*
 * Binds the author-details layout. A static table gives each view id a slot in a 27-entry array,
 * and mapBindings fills that array from the inflated tree. The private constructor then casts
 * those slots to their view types and passes them to the parent class in a fixed order. The layout
 * has no variables, so the only state is a dirty-flag word guarded by this object's lock, plus one
 * included error_layout binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on that word and then pass the same call on to the included binding.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdafen.boighor.BR;

public class ActivityAuthorDetailsBindingImpl extends ActivityAuthorDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the slot count (indexes 0 to 26) and must match the size passed to mapBindings in
        // the public constructor; a new view with an id needs both raised.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Slot 2, the LinearLayout later stored as errorViewLayout, holds an include of
        // error_layout whose binding lands in slot 3; the three arrays are parallel, one entry per
        // include.
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {3},
            new int[] {com.obdafen.boighor.R.layout.error_layout});
        // Views with ids but no binding expressions get slots 4 to 26 here, so the constructor can
        // pick each one out of the array by index; for example R.id.authorName gets 12 and
        // bindings[12] is passed as the TextView argument for it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdafen.boighor.R.id.app_bar, 4);
        sViewsWithIds.put(com.obdafen.boighor.R.id.toolbar, 5);
        sViewsWithIds.put(com.obdafen.boighor.R.id.nestedScrollView2, 6);
        sViewsWithIds.put(com.obdafen.boighor.R.id.contentMain, 7);
        sViewsWithIds.put(com.obdafen.boighor.R.id.cardView4, 8);
        sViewsWithIds.put(com.obdafen.boighor.R.id.author_image, 9);
        sViewsWithIds.put(com.obdafen.boighor.R.id.constraintLayout4, 10);
        sViewsWithIds.put(com.obdafen.boighor.R.id.imageView12, 11);
        sViewsWithIds.put(com.obdafen.boighor.R.id.authorName, 12);
        sViewsWithIds.put(com.obdafen.boighor.R.id.dob_linear, 13);
        sViewsWithIds.put(com.obdafen.boighor.R.id.dob, 14);
        sViewsWithIds.put(com.obdafen.boighor.R.id.dod_linear, 15);
        sViewsWithIds.put(com.obdafen.boighor.R.id.dod, 16);
        sViewsWithIds.put(com.obdafen.boighor.R.id.totalBook, 17);
        sViewsWithIds.put(com.obdafen.boighor.R.id.textView26, 18);
        sViewsWithIds.put(com.obdafen.boighor.R.id.totalFlower, 19);
        sViewsWithIds.put(com.obdafen.boighor.R.id.textView27, 20);
        sViewsWithIds.put(com.obdafen.boighor.R.id.followBtn, 21);
        sViewsWithIds.put(com.obdafen.boighor.R.id.bio, 22);
        sViewsWithIds.put(com.obdafen.boighor.R.id.bookRV, 23);
        sViewsWithIds.put(com.obdafen.boighor.R.id.view27, 24);
        sViewsWithIds.put(com.obdafen.boighor.R.id.relativeLayout, 25);
        sViewsWithIds.put(com.obdafen.boighor.R.id.shimmerFrameLayout, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAuthorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, only the included error binding; the view
        // arguments must stay in the parent constructor's parameter order, since same-typed views
        // such as the TextViews at slots 12, 14 and 16 would swap without any compile error.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.skyhope.showmoretextview.ShowMoreTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[24]
            );
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.error);
        // Clears the binding tag that mapBindings read to find this view.
        this.errorViewLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can retrieve it.
        setRootTag(root);
        // Runs last because it touches the included error binding, which is only set once super
        // has returned; it also replaces the all-ones starting value of mDirtyFlags with 0x2
        // before any rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit 1 from the flag mapping; plain assignment drops a
                // pending 0x1 bit, which the full rebind covers.
                mDirtyFlags = 0x2L;
        }
        error.invalidateAll();
        // Schedules a later pass through executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a bit set by a concurrent field change is seen; the included
            // binding is asked only when this one has nothing pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included error binding; any other id returns false, asking for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // Only the catch-all BR._all change marks bit 0x1; a change to a single property of the
        // included binding returns false and leaves the flags alone. Example: flags 0 become 0x1
        // and hasPendingBindings then returns true.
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
            // Flags are cleared before the included binding runs, so a change raised during that
            // run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a rebind here consists only of the included binding's
        // pending work.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
