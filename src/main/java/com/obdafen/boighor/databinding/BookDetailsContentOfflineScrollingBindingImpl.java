/*
 * Builds the concrete binding for a scrolling layout that holds an included error_layout.
 * mapBindings fills a 13-slot array once: slot 0 is the NestedScrollView root, slots 1 and 2 are
 * two LinearLayouts found without ids, slot 3 is the included binding, and slots 4 to 12 are found
 * by id. The included ErrorLayoutBinding is observed as local field 0. Its whole-object changes
 * set bit 0x1, and invalidateAll sets bit 0x2. Invalidation, the pending check, the lifecycle
 * owner and each pass are passed on to the included binding, so the two rebind together.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class BookDetailsContentOfflineScrollingBindingImpl extends BookDetailsContentOfflineScrollingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(13) matches the array size. setIncludes(1, ...) says the view in slot 1
        // (headerLayout) holds one include of error_layout, and its binding goes in slot 3. That
        // makes bindings[3] an ErrorLayoutBinding rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"error_layout"},
            new int[] {3},
            new int[] {com.obdafen.boighor.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 4 because slots 0 to 3 are taken by the root, the two untagged-by-id
        // LinearLayouts and the included binding.
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.authorThumb, 6);
        sViewsWithIds.put(R.id.authorName, 7);
        sViewsWithIds.put(R.id.categoryTypeTV, 8);
        sViewsWithIds.put(R.id.audioChapterRV, 9);
        sViewsWithIds.put(R.id.summary, 10);
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * Slot 1, the view that contains the error_layout include.
     */
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    /**
     * Slot 2. It has no id entry, so mapBindings reaches it only through its binding tag.
     */
    @NonNull
    private final android.widget.LinearLayout bodyLayout;

    public BookDetailsContentOfflineScrollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[13] that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BookDetailsContentOfflineScrollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 registers the included binding as observed local field 0. The casts
        // follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.skyhope.showmoretextview.ShowMoreTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tags that slots 0 to 2 carried so mapBindings could find them.
        this.rootScrollView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        // Registers error as a contained child, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.error);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate everything, and 0x1 is kept for changes to error. The child
                // is invalidated as well.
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
        // Pending work in the included binding counts too, even when this binding's flags are 0.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is not stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the error binding, is the only observed field. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // fieldId 0 is the library's id for "all properties changed". Here it ORs in 0x1 and
        // returns true. Example: flags 0x2 become 0x3.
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
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate, so after clearing the flags the pass only runs the
        // included binding's pending bindings.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
