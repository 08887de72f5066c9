/*
 * Finds the miniplayer views and hands them to LayoutMiniplayerBinding, with no expressions or
 * variables to bind. The static table gives nine view ids the slots 1 to 9, and mapBindings places
 * the root in slot 0 of a ten-slot array; the constructor then casts each slot into the matching
 * base parameter. The dirty flag is set to 0x1 by invalidateAll, which the constructor calls, and
 * is reset to 0 by executeBindings, so hasPendingBindings is true only between those two calls.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class LayoutMiniplayerBindingImpl extends LayoutMiniplayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put links a view id to its slot in the bindings array; every slot must stay below
        // the 10 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miniPlayerLayout, 1);
        sViewsWithIds.put(R.id.coverImgMP, 2);
        sViewsWithIds.put(R.id.progressBarMp, 3);
        sViewsWithIds.put(R.id.titleMP, 4);
        sViewsWithIds.put(R.id.trackTVMp, 5);
        sViewsWithIds.put(R.id.replay10Mp, 6);
        sViewsWithIds.put(R.id.playProgress, 7);
        sViewsWithIds.put(R.id.playBtnMP, 8);
        sViewsWithIds.put(R.id.closePlayerMp, 9);
    }

    public LayoutMiniplayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutMiniplayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange returns false.
        // bindings[9] comes first because the table puts closePlayerMp in slot 9 and the base
        // constructor lists closePlayerMp first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root once mapBindings has located it.
        this.miniPlayerMainLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, the flags become 0x1, so hasPendingBindings returns true until
                // executeBindings sets them back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
