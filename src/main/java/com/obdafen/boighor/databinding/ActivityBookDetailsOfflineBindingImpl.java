/*
 * Binds the offline book-details layout: static tables route every view and the two included
 * layouts into an 11-slot array, and the constructor hands those slots to
 * ActivityBookDetailsOfflineBinding. The scrolling-content binding and the miniplayer binding are
 * registered as children. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * handle this binding's own dirty bits and also forward to both children. No variables are bound,
 * so a rebind clears the flags and runs the children.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.BR;
import com.obdafen.boighor.R;

public class ActivityBookDetailsOfflineBindingImpl extends ActivityBookDetailsOfflineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 and 1 are unnamed containers, 2 and 3 the included bindings, and 4
        // to 10 the views found by id. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The miniplayer is included directly under the root in slot 0, and its binding lands in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_miniplayer"},
            new int[] {3},
            new int[] {R.layout.layout_miniplayer});
        // The scrolling content is included under the CoordinatorLayout in slot 1, and its binding
        // in slot 2 becomes the include field.
        sIncludes.setIncludes(1, 
            new String[] {"book_details_content_offline_scrolling"},
            new int[] {2},
            new int[] {R.layout.book_details_content_offline_scrolling});
        // Maps view ids to slots; for example R.id.coverImage goes to slot 7, which the
        // constructor casts to ImageView for coverImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.blurImage, 6);
        sViewsWithIds.put(R.id.coverImage, 7);
        sViewsWithIds.put(R.id.bottomShadowView, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.player_host_fragment, 10);
    }
    /**
     * Root ConstraintLayout, held only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityBookDetailsOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the layout tags and the tables above before the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailsOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of two local fields matches the include and includeMp cases in onFieldChange.
        // The casts follow the superclass parameter order.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.obdafen.boighor.databinding.BookDetailsContentOfflineScrollingBinding) bindings[2]
            , (com.obdafen.boighor.databinding.LayoutMiniplayerBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Both included bindings are registered with this binding as their container.
        setContainedBinding(this.include);
        setContainedBinding(this.includeMp);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root and queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 2 (0x4) forces a full rebind, and both children are invalidated so they refresh along
     * with this one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeMp.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any dirty bit of this binding is set or while either child has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeMp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is accepted and ignored, and the call returns
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeMp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Here local field 0 is the scrolling content and 1 is the miniplayer, the reverse of the
     * order in the large-screen details binding; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.obdafen.boighor.databinding.BookDetailsContentOfflineScrollingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMp((com.obdafen.boighor.databinding.LayoutMiniplayerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change sets flag 0 (0x1) and requests a rebind; a change to a single field is
     * ignored.
     */
    private boolean onChangeInclude(com.obdafen.boighor.databinding.BookDetailsContentOfflineScrollingBinding Include, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the miniplayer, which sets flag 1 (0x2).
     */
    private boolean onChangeIncludeMp(com.obdafen.boighor.databinding.LayoutMiniplayerBinding IncludeMp, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock first, then runs each child's pending bindings in order: the
     * content first, then the miniplayer.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(includeMp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeMp
        flag 2 (0x4L): null
    flag mapping end*/
}
