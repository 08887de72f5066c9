/*
 * Locates the sliding-panel player's views and passes them to
 * SlidingpanelAudioPlayerLayoutBinding; it binds no variables or expressions. A static table gives
 * 22 view ids the slots 1 to 22, mapBindings fills a 23-slot array with the root in slot 0, and
 * the constructor casts each slot into its base parameter. invalidateAll, called from the
 * constructor, sets the single dirty bit and requests a rebind; executeBindings only clears that
 * bit. When this layout is included by fragment_player, FragmentPlayerBindingImpl triggers that
 * rebind through executeBindingsOn.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class SlidingpanelAudioPlayerLayoutBindingImpl extends SlidingpanelAudioPlayerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout's view order; the constructor depends on each id keeping
        // its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline23, 1);
        sViewsWithIds.put(R.id.guideline24, 2);
        sViewsWithIds.put(R.id.centerImage, 3);
        // Some ids use underscores while the fields are camelCase; only the slot links them, e.g.
        // back_arrow_iv gets slot 4, and bindings[4] goes to backArrowIv.
        sViewsWithIds.put(R.id.back_arrow_iv, 4);
        sViewsWithIds.put(R.id.audio_title_tv, 5);
        sViewsWithIds.put(R.id.author_title_tv, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.tvPlayerStartTimer, 8);
        sViewsWithIds.put(R.id.tvPlayerEndTimer, 9);
        sViewsWithIds.put(R.id.pgPlayPause, 10);
        sViewsWithIds.put(R.id.playerBtnPrevious, 11);
        sViewsWithIds.put(R.id.playerBtnPlay, 12);
        sViewsWithIds.put(R.id.forward_10_Btn, 13);
        sViewsWithIds.put(R.id.playerBtnNext, 14);
        sViewsWithIds.put(R.id.back_10_Btn, 15);
        sViewsWithIds.put(R.id.speedImg, 16);
        sViewsWithIds.put(R.id.speedTV, 17);
        sViewsWithIds.put(R.id.chapterImg, 18);
        sViewsWithIds.put(R.id.chapterTV, 19);
        sViewsWithIds.put(R.id.sleepImg, 20);
        sViewsWithIds.put(R.id.sleepTV, 21);
        sViewsWithIds.put(R.id.chapterGrp, 22);
    }

    public SlidingpanelAudioPlayerLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SlidingpanelAudioPlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no change is observed and onFieldChange returns false. The first
        // argument is bindings[5] because audio_title_tv sits in slot 5 and audioTitleTv is the
        // first field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag now that mapBindings has found the root.
        this.dragView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, the flags become 0x1, so hasPendingBindings stays true until
                // executeBindings resets them to 0.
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
            // With no expressions to evaluate, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
