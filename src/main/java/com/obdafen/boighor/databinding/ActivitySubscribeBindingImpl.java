/*
 * Binds a layout that combines a list, a web view, buttons and text views with an included
 * error_layout. It collects the views by id and the included ErrorLayoutBinding into a 17-slot
 * array, then hands them to the parent class. The included binding is watched as local field 0. A
 * whole-object change on it sets bit 0x1, and invalidateAll sets bit 0x2. Invalidation, the
 * pending check, the lifecycle owner and each binding pass are all passed on to the included
 * binding, so the two always rebind together.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class ActivitySubscribeBindingImpl extends ActivitySubscribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(17) matches the 17-slot array. setIncludes(1, ...) says the view in slot
        // 1 holds one include of error_layout, and its binding goes in slot 2. That makes
        // bindings[2] an ErrorLayoutBinding rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"error_layout"},
            new int[] {2},
            new int[] {com.obdafen.boighor.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at slot 3 because slots 0 to 2 are the root, the include container and the
        // included binding.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarBlue, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.subSchemeRV, 6);
        sViewsWithIds.put(R.id.detailsWv, 7);
        sViewsWithIds.put(R.id.spin_kit, 8);
        sViewsWithIds.put(R.id.view15, 9);
        sViewsWithIds.put(R.id.activationMsgTv, 10);
        sViewsWithIds.put(R.id.continueBtn, 11);
        sViewsWithIds.put(R.id.termsLayout, 12);
        sViewsWithIds.put(R.id.textView21, 13);
        sViewsWithIds.put(R.id.termsTv, 14);
        sViewsWithIds.put(R.id.textV, 15);
        sViewsWithIds.put(R.id.sub_privacyTv, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included ErrorLayoutBinding is observed as local
        // field 0. Its changes therefore arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.webkit.WebView) bindings[7]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[9]
            );
        // errorViewLayout was assigned by the parent constructor from bindings[1], so it is
        // already set by the time this line runs.
        this.errorViewLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers error as a contained child, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.error);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, while 0x1 is kept for changes to error. The child
                // is invalidated too, so both bindings rebind in the next pass.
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
        // Pending work in the child also counts. If error is dirty while this binding's flags are
        // 0, the method still returns true.
        if (error.hasPendingBindings()) {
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
        // Gives the included binding the same lifecycle owner, so it observes with the same
        // lifecycle.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, and it is the included error binding. Any other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // fieldId 0 is the library's id for "all properties changed". Here it ORs in 0x1 and
        // returns true so a rebind is requested. Example: flags 0 become 0x1, and
        // hasPendingBindings then returns true.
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
            // No expressions are evaluated here, so the pass clears the flags and then hands off
            // to the child.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, in the same pass as this one.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
