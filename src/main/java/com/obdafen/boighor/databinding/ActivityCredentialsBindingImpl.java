/*
 * Concrete binding for the credentials screen that locates its views by id and hands them to
 * ActivityCredentialsBinding. The public constructor has mapBindings fill a 27-slot array from the
 * inflated tree. The private one casts each slot into the base constructor, clears the root's tag,
 * tags the root with this binding and marks one dirty bit. invalidateAll sets that bit and
 * schedules a pass, and executeBindings only resets it.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

/**
 * Binding for the credentials screen. It has no includes and no variables, so a pass only clears
 * the dirty flag.
 */
public class ActivityCredentialsBindingImpl extends ActivityCredentialsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value here means the layout includes no other layouts.
        sIncludes = null;
        // These views have ids but no expressions. Each id maps to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root ScrollView; the 26 ids plus the root give
        // the 27 slots that mapBindings allocates.
        sViewsWithIds.put(R.id.signInLayout, 1);
        sViewsWithIds.put(R.id.loginInputLayout, 2);
        sViewsWithIds.put(R.id.input_phone, 3);
        sViewsWithIds.put(R.id.inputPassword, 4);
        sViewsWithIds.put(R.id.startReadingBtn, 5);
        sViewsWithIds.put(R.id.forgotPassTV, 6);
        sViewsWithIds.put(R.id.linearLayoutOr, 7);
        sViewsWithIds.put(R.id.linearLayoutLogin, 8);
        sViewsWithIds.put(R.id.fbBtn, 9);
        sViewsWithIds.put(R.id.googleBtn, 10);
        sViewsWithIds.put(R.id.signUpTV, 11);
        sViewsWithIds.put(R.id.signupLayout, 12);
        sViewsWithIds.put(R.id.signInInputLayout, 13);
        sViewsWithIds.put(R.id.inputPhone2, 14);
        sViewsWithIds.put(R.id.startReadingBtn2, 15);
        sViewsWithIds.put(R.id.linearLayoutOr2, 16);
        sViewsWithIds.put(R.id.linearLayoutLogin2, 17);
        sViewsWithIds.put(R.id.fbBtn2, 18);
        sViewsWithIds.put(R.id.googleBtn2, 19);
        sViewsWithIds.put(R.id.loginTV, 20);
        sViewsWithIds.put(R.id.forgetLayout, 21);
        sViewsWithIds.put(R.id.forgetInputLayout, 22);
        sViewsWithIds.put(R.id.inputPhone3, 23);
        sViewsWithIds.put(R.id.startReadingBtn3, 24);
        sViewsWithIds.put(R.id.forgetTV, 25);
        sViewsWithIds.put(R.id.fbLoginButton, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the inflated tree and puts the root, and each view found through
     * sViewsWithIds, into its slot of a 27-element array.
     */
    public ActivityCredentialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's alphabetical order, so each cast picks the slot
     * holding that view: fbBtn comes first from slot 9, and fbLoginButton third from slot 26. A
     * slot whose view type differs from its cast throws ClassCastException.
     */
    private ActivityCredentialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange is never expected to do anything.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[18]
            , (com.facebook.login.widget.LoginButton) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[24]
            );
        // The root sits in slot 0. Clearing its tag removes the marker mapBindings used, which
        // frees that tag again.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that root finds
        // it instead of creating another.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0 (0x1) is the only flag and stands for everything.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running it now; executePendingBindings forces it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the flag.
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
        // Returns false for any report, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock; no view values are set, since the layout has no binding
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
