/*
 * Connects the fragment_player layout to the binding of its included
 * slidingpanel_audio_player_layout, which it holds as playerContainer. The public constructor maps
 * the views into a two-slot array, with the root ConstraintLayout in slot 0 and the include's
 * binding in slot 1, and hands slot 1 to the base class. One dirty-flag word tracks pending work:
 * bit 0x1 is set when the included binding reports a change, and bit 0x2 is set by invalidateAll.
 * executeBindings clears that word and then runs the included binding's pending bindings, so this
 * binding drives the child's rebind.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the array passed to mapBindings; setIncludes records that the view in
        // slot 0 holds one include of slidingpanel_audio_player_layout, whose binding goes into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"slidingpanel_audio_player_layout"},
            new int[] {1},
            new int[] {R.layout.slidingpanel_audio_player_layout});
        // No other view here needs a field, so no id-to-slot table is built.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which is the included binding;
        // onFieldChange depends on that id.
        super(bindingComponent, root, 1
            , (com.obdafen.boighor.databinding.SlidingpanelAudioPlayerLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so that changes it reports come back through onFieldChange as local
        // field 0.
        setContainedBinding(this.playerContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier 0x1 bit with 0x2; either bit keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        playerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, because executeBindings is what runs it.
        if (playerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerContainer((com.obdafen.boighor.databinding.SlidingpanelAudioPlayerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerContainer(com.obdafen.boighor.databinding.SlidingpanelAudioPlayerLayoutBinding PlayerContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, flags of 0 become 0x1, and returning true tells the base
                        // class that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change reported
            // during that run sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(playerContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
