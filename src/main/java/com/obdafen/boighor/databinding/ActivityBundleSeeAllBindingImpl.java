/*
 * Concrete binding for activity_bundle_see_all that fills the parent's fields from a 12-slot view
 * array and forwards rebinds to the included error layout. Static tables direct mapBindings, and
 * the constructor casts the slots, registers the included binding, clears lookup tags, stores
 * itself on the root and schedules a first pass. A dirty-flag long guarded by synchronized(this)
 * is the only state: invalidateAll and onChangeError set bits, requestRebind schedules
 * executeBindings, and executeBindings clears the bits and runs the included binding. The layout
 * declares no variables, so all binding work is forwarded to error.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class ActivityBundleSeeAllBindingImpl extends ActivityBundleSeeAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 to 2 are tagged LinearLayouts, 3 is errorViewLayout, 4 is the included
        // error binding, 5 to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside slot 3 and its binding is placed in slot 4, built from
        // R.layout.error_layout.
        sIncludes.setIncludes(3, 
            new String[] {"error_layout"},
            new int[] {4},
            new int[] {R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarBlue, 6);
        // Id-only views: for example R.id.spin_kit goes to slot 8, which becomes the spinKit
        // field.
        sViewsWithIds.put(R.id.seeAllRV, 7);
        sViewsWithIds.put(R.id.spin_kit, 8);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 9);
        sViewsWithIds.put(R.id.spin_kit_audio_book, 10);
        sViewsWithIds.put(R.id.shimmerFrameLayoutAudioBook, 11);
    }
    /**
     * Slots 0 to 2 are held only so their lookup tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityBundleSeeAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must match the highest slot index used above plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBundleSeeAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order rather than slot order: shimmerFrameLayout comes from slot
        // 9 before spinKit from slot 8, so any edit must keep each slot paired with its parameter;
        // local field count 1 is the error binding.
        super(bindingComponent, root, 1
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Makes error a child binding so its rebind requests are routed through this one.
        setContainedBinding(this.error);
        // The tags were used only by mapBindings and are reset for application use.
        this.errorViewLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root so a later bind on that view can reuse it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 1, the full-refresh flag in the mapping below.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, because it holds all binding work here.
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the included binding has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout has no variables to set.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, even though nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes LiveData under the same owner.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the error binding, is tracked; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeError(((com.obdafen.boighor.databinding.ErrorLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // Field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR leaves a pending full-refresh bit in place.
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work means a change raised during executeBindingsOn sets bits
            // anew and triggers another pass.
            mDirtyFlags = 0;
        }
        // Executes the included binding's pending work, the only work this layout has.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
