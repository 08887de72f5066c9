/*
 * Binds the see-all screen's layout. A static table gives each of 21 views or bindings a slot, the
 * constructor casts the slots into the parent's fields or private layouts, and a long of dirty
 * bits tracks pending work. Only the included error layout's binding is observed: its full-change
 * signal sets a bit through onFieldChange, and executeBindings clears the bits and runs that
 * binding. Invalidation and pending checks cover both this binding and the included one.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class ActivitySeeAllBindingImpl extends ActivitySeeAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-one slots: 0 to 4 are the linear layouts kept below, 5 contains the
        // include, 6 receives its error_layout binding, and 7 to 20 are the views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(5
            , new String[] {"error_layout"}
            , new int[] {6}
            , new int[] {R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbarBlue, 8);
        sViewsWithIds.put(R.id.seeAllRV, 9);
        sViewsWithIds.put(R.id.emptyLayout, 10);
        sViewsWithIds.put(R.id.emptyIv, 11);
        sViewsWithIds.put(R.id.emptyTv, 12);
        sViewsWithIds.put(R.id.spin_kit, 13);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 14);
        sViewsWithIds.put(R.id.spin_kit_author, 15);
        sViewsWithIds.put(R.id.shimmerFrameLayoutAuthor, 16);
        sViewsWithIds.put(R.id.spin_kit_genre, 17);
        sViewsWithIds.put(R.id.shimmerFrameLayoutGenre, 18);
        sViewsWithIds.put(R.id.spin_kit_audio_book, 19);
        sViewsWithIds.put(R.id.shimmerFrameLayoutAudioBook, 20);
    }
    /**
     * Slots 0 to 4 have no ids in the table. They reach the binding only through mapBindings and
     * are kept privately so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivitySeeAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySeeAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the mapping: slot 11 becomes emptyIv, slot 6 the error binding, and slot
        // 20 shimmerFrameLayoutAudioBook. The 1 means one watched field, the error binding at
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        setContainedBinding(this.error);
        this.errorViewLayout.setTag(null);
        // Each private layout's marker tag is cleared after lookup, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, because it touches error and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here even when this binding's own flags are
        // all zero.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included error binding follows the same lifecycle owner.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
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
            // Clearing the flags before executeBindingsOn means a change flagged by the included
            // binding during that call survives into the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
