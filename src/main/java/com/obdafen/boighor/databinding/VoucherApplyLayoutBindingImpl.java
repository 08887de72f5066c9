/*
 * Concrete binding for voucher_apply_layout that finds its views once, in the constructor, and
 * tracks pending work in one dirty-flag word. mapBindings walks the root and fills a six-slot
 * array. Slot 0 holds the root ConstraintLayout, and slots 1 to 5 hold the views listed in
 * sViewsWithIds. No variable or observable field is bound, so executeBindings only clears the
 * flags. invalidateAll sets a bit and requests a rebind, and hasPendingBindings reports whether
 * any bit is still set.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class VoucherApplyLayoutBindingImpl extends VoucherApplyLayoutBinding  {

    /**
     * Null because nothing in this layout is handled as an included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; for example R.id.promoEt maps to 1, so bindings[1]
        // becomes the EditText passed as promoEt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promoEt, 1);
        sViewsWithIds.put(R.id.clearIv, 2);
        sViewsWithIds.put(R.id.view5, 3);
        sViewsWithIds.put(R.id.promoApplyBtn, 4);
        sViewsWithIds.put(R.id.promoValidationProgressBar, 5);
    }

    public VoucherApplyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus five mapped ids, so it must stay one above
        // the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoucherApplyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that sViewsWithIds assigns. The 0 means no observable
        // local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.voucherLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so a first executeBindings pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work, because no view values are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
