/*
 * Concrete binding for the default author details scrolling layout. A static table links 15 view
 * ids to slots 3–17, and the public constructor has mapBindings fill an 18-slot array. The private
 * constructor passes slots 3–17 to the parent and keeps slots 0–2 in private fields. No variables
 * exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class AuthorDetailsContentScrollingBindingImpl extends AuthorDetailsContentScrollingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve, so mapBindings gets null.
        sIncludes = null;
        // Slots 0, 1 and 2 are absent here; the constructor reads them as a NestedScrollView and
        // two LinearLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.authorName, 5);
        sViewsWithIds.put(R.id.dob_linear, 6);
        sViewsWithIds.put(R.id.dob, 7);
        sViewsWithIds.put(R.id.dod_linear, 8);
        sViewsWithIds.put(R.id.dod, 9);
        sViewsWithIds.put(R.id.followBtn, 10);
        sViewsWithIds.put(R.id.totalBook, 11);
        sViewsWithIds.put(R.id.totalFlower, 12);
        sViewsWithIds.put(R.id.viewBio, 13);
        sViewsWithIds.put(R.id.bio, 14);
        sViewsWithIds.put(R.id.bookRV, 15);
        sViewsWithIds.put(R.id.relativeLayout, 16);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 17);
    }
    /**
     * Slot 0, the layout's root.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 1 and 2, held here because none of the parent's fields receives them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public AuthorDetailsContentScrollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 to 17, the highest being shimmerFrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AuthorDetailsContentScrollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingResult) {
        // Arguments follow the parent's parameter order: authorName is slot 5, bio slot 14, bookRV
        // slot 15. Several LinearLayout and TextView slots sit side by side, so a swapped index
        // compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindingResult[5]
            , (com.skyhope.showmoretextview.ShowMoreTextView) bindingResult[14]
            , (androidx.recyclerview.widget.RecyclerView) bindingResult[15]
            , (android.widget.TextView) bindingResult[7]
            , (android.widget.LinearLayout) bindingResult[6]
            , (android.widget.TextView) bindingResult[9]
            , (android.widget.LinearLayout) bindingResult[8]
            , (android.view.View) bindingResult[3]
            , (com.google.android.material.button.MaterialButton) bindingResult[10]
            , (android.widget.LinearLayout) bindingResult[4]
            , (android.widget.RelativeLayout) bindingResult[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindingResult[17]
            , (android.widget.TextView) bindingResult[11]
            , (android.widget.TextView) bindingResult[12]
            , (android.view.View) bindingResult[13]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindingResult[0];
        // Each of the three views has its tag cleared; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindingResult[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindingResult[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so a first rebind is requested.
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
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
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
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
