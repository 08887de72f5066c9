/*
 * Concrete binding for activity_audio_book_curated. Its constructor maps the inflated tree into a
 * 10-slot array and hands the typed slots to the abstract parent. Slot 2 is the LinearLayout that
 * wraps the included error_layout, whose binding is slot 3. Slots 4 to 9 are looked up by view id,
 * and slots 0 and 1 are two containers kept privately. A single long of dirty flags, guarded by
 * synchronized(this), records pending work. Every invalidation, pending check, lifecycle change
 * and rebind is also forwarded to the nested error binding.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.BR;
import com.obdafen.boighor.R;

public class ActivityAudioBookCuratedBindingImpl extends ActivityAudioBookCuratedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 must equal the slot count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2
            , new String[] {"error_layout"}
            , new int[] {3}
            , new int[] {R.layout.error_layout});
        // Maps a view id to its slot. For example, R.id.discoverRV goes to 9, which is then cast
        // to RecyclerView for discoverRV.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarBlue, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 8);
        sViewsWithIds.put(R.id.discoverRV, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAudioBookCuratedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAudioBookCuratedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the number of observed local fields; the only one is the error binding,
        // with local field id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Makes the nested binding report its changes through onFieldChange.
        setContainedBinding(this.error);
        // The tags that located these views during mapping are cleared once the views are held
        // directly.
        this.errorViewLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so that a later bind call on that root can return
        // it.
        setRootTag(root);
        // Must follow the field setup, because it calls into error and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), replacing any earlier bits; the following pass does the
                // same work whichever bits are set.
                mDirtyFlags = 0x2L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock, then checks the nested error binding without
        // holding it.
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
        // No layout variables are declared, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error layout shares this binding's lifecycle owner.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error binding; other ids are ignored and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // Only BR._all marks flag 0. For example, flags of 0x2 become 0x3, and the true result
        // schedules a rebind.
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
            // Clearing before the nested pass means that changes made during it set fresh flags
            // rather than being wiped.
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
