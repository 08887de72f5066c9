/*
 * Concrete binding for activity_audio_book. It walks the inflated view tree once, puts each view
 * into a slot of an 11-entry array, and passes the slots to the abstract parent as typed fields.
 * Slot 2 is the LinearLayout that hosts the included error_layout, whose binding lands in slot 3.
 * Slots 4 to 10 are found by view id, and slots 0 and 1 are the two containers kept as private
 * fields. The only state it tracks is mDirtyFlags, which is guarded by synchronized(this),
 * together with the nested error binding. Invalidation, pending checks, lifecycle changes and
 * rebinds are all forwarded to that nested binding.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.BR;
import com.obdafen.boighor.R;

public class ActivityAudioBookBindingImpl extends ActivityAudioBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 must match the slot count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside slot 2, the layout included under the name error_layout is bound into slot 3
        // using R.layout.error_layout.
        sIncludes.setIncludes(2
            , new String[] {"error_layout"}
            , new int[] {3}
            , new int[] {R.layout.error_layout});
        // Maps a view id to its array slot. For example, R.id.emptyTv goes to 9, which the private
        // constructor casts to TextView for the emptyTv field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarBlue, 5);
        sViewsWithIds.put(R.id.bottomView, 6);
        sViewsWithIds.put(R.id.audioBookRV, 7);
        sViewsWithIds.put(R.id.emptyIv, 8);
        sViewsWithIds.put(R.id.emptyTv, 9);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAudioBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAudioBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the local field count: the single observed field is the error binding,
        // with local field id 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Registers the nested binding so that its changes reach onFieldChange.
        setContainedBinding(this.error);
        // These views were found through tags during mapping, and those tags are cleared now that
        // the views are held directly.
        this.errorViewLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // Must run last: it uses error, which is set by the super call, and it schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 (flag 1) rather than OR-ing it drops a pending error bit, which is
                // harmless because executeBindings does the same work whatever the flags are.
                mDirtyFlags = 0x2L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the nested error binding still has any;
        // the nested check runs outside the lock.
        synchronized(this) {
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included error layout observes the same lifecycle.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the error binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0. For example, flags of 0x2 become 0x3,
        // and returning true asks for a rebind.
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
            // Flags are cleared before the nested pass, so any change raised while that pass runs
            // sets them again and is not lost.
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
