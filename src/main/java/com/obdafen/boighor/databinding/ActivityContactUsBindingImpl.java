package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.BR;
import com.obdafen.boighor.R;

/**
 * Binding for the contact form. It declares no variables; a pass only forwards to the included
 * error binding.
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array, slots 0 to 14. It must equal the count passed to
        // mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 (errorViewLayout) includes error_layout, and that layout's binding
        // lands in slot 2.
        sIncludes.setIncludes(1
            , new String[] {"error_layout"}
            , new int[] {2}
            , new int[] {R.layout.error_layout});
        // These views have ids but no expressions. Each id maps to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarBlue, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.forgetInputLayout, 6);
        sViewsWithIds.put(R.id.courseGpaSpinner, 7);
        sViewsWithIds.put(R.id.tilPhone, 8);
        sViewsWithIds.put(R.id.input_phone, 9);
        sViewsWithIds.put(R.id.forgetInputLayou, 10);
        sViewsWithIds.put(R.id.tilMessage, 11);
        sViewsWithIds.put(R.id.inputMessage, 12);
        sViewsWithIds.put(R.id.submit, 13);
        sViewsWithIds.put(R.id.fbBtn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is error, watched through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[7]
            , (com.obdafen.boighor.databinding.ErrorLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        setContainedBinding(this.error);
        // Clears the marker tags mapBindings used to find these views.
        this.errorViewLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "null" bit below. It marks a pending pass with no variable involved;
                // the include is invalidated on its own next.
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
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.obdafen.boighor.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.obdafen.boighor.databinding.ErrorLayoutBinding Error, int fieldId) {
        // Only a whole-object change (BR._all) sets this bit. Changes to single properties return
        // false here.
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
