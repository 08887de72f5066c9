/*
 * Turns the audio player layout's views into typed fields of the parent binding. A static table
 * links 20 view ids to slots 1–20, and the public constructor has the data binding library fill a
 * 21-slot array from the inflated tree. The private constructor casts each slot and hands it to
 * the parent in the parent's parameter order. No variables or observed fields exist, so the rebind
 * cycle only sets, reports and clears mDirtyFlags, under the object's own lock.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class AudioPlayerNewDesignBindingImpl extends AudioPlayerNewDesignBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are array slots; slot 0 has no entry and holds the root,
        // cast below to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurImage, 1);
        sViewsWithIds.put(R.id.centerImage, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.audio_title_tv, 4);
        sViewsWithIds.put(R.id.back_arrow_iv, 5);
        sViewsWithIds.put(R.id.playerBtnPrevious, 6);
        sViewsWithIds.put(R.id.playerBtnPlay, 7);
        sViewsWithIds.put(R.id.forward_10_Btn, 8);
        sViewsWithIds.put(R.id.playerBtnNext, 9);
        sViewsWithIds.put(R.id.back_10_Btn, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.tvPlayerEndTimer, 12);
        sViewsWithIds.put(R.id.tvPlayerStartTimer, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        sViewsWithIds.put(R.id.guideline4, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.chapterImg, 18);
        sViewsWithIds.put(R.id.chapterTV, 19);
        sViewsWithIds.put(R.id.chapterGrp, 20);
    }

    public AudioPlayerNewDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: slots 0 to 20, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AudioPlayerNewDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingResult) {
        // Casts follow the parent's parameter order, not slot order: the first argument is slot 4
        // (audio_title_tv), the second slot 10 (back_10_Btn). Many arguments share the ImageView
        // type, so a swapped slot still compiles but binds the wrong view. The 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindingResult[4]
            , (android.widget.ImageView) bindingResult[10]
            , (android.widget.ImageView) bindingResult[5]
            , (android.widget.ImageView) bindingResult[1]
            , (android.widget.ImageView) bindingResult[2]
            , (androidx.constraintlayout.widget.Group) bindingResult[20]
            , (android.widget.ImageView) bindingResult[18]
            , (android.widget.TextView) bindingResult[19]
            , (android.widget.ImageView) bindingResult[8]
            , (androidx.constraintlayout.widget.Guideline) bindingResult[14]
            , (androidx.constraintlayout.widget.Guideline) bindingResult[15]
            , (androidx.constraintlayout.widget.Guideline) bindingResult[16]
            , (android.widget.ImageView) bindingResult[9]
            , (android.widget.ImageView) bindingResult[7]
            , (android.widget.ImageView) bindingResult[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingResult[0]
            , (android.widget.SeekBar) bindingResult[11]
            , (android.widget.TextView) bindingResult[12]
            , (android.widget.TextView) bindingResult[13]
            , (android.view.View) bindingResult[3]
            , (android.view.View) bindingResult[17]
            );
        // Slot 0, the root, is exposed as relativeLayout; its tag is cleared before setRootTag
        // stores this binding on the root view.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and invalidateAll sets it to 1, so this is true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call returns true whatever the id or value.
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
            // With no variables there is nothing to write to views, so clearing the flags is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
