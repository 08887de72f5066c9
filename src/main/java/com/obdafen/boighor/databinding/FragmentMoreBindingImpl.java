/*
 * Binds the More tab layout by collecting its views into a 24-slot array and handing them to the
 * parent's fields. mapBindings fills slot 0 with the root scroll view and slots 1 to 23 from the
 * id table, and the private constructor casts each slot in the parent's alphabetical parameter
 * order. The dirty flag is the only shared state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.obdafen.boighor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

/**
 * Binding for the More tab. It has no includes and no variables, so a pass only clears the dirty
 * flag.
 */
public class FragmentMoreBindingImpl extends FragmentMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value here means the layout includes no other layouts.
        sIncludes = null;
        // These views have ids but no expressions. Each id maps to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the private constructor casts for that view;
        // a mismatch would give a field the wrong view or fail the cast.
        sViewsWithIds.put(R.id.logInHeaderCL, 1);
        sViewsWithIds.put(R.id.userProfile, 2);
        sViewsWithIds.put(R.id.userNameTv, 3);
        sViewsWithIds.put(R.id.logoutHeaderCL, 4);
        sViewsWithIds.put(R.id.startReadingBtn, 5);
        sViewsWithIds.put(R.id.signUpTV, 6);
        sViewsWithIds.put(R.id.userProfileTV, 7);
        sViewsWithIds.put(R.id.purchaseHistoryTV, 8);
        sViewsWithIds.put(R.id.wishListTV, 9);
        sViewsWithIds.put(R.id.subscriptionTV, 10);
        sViewsWithIds.put(R.id.refundTV, 11);
        sViewsWithIds.put(R.id.bookSettingTV, 12);
        sViewsWithIds.put(R.id.aboutTV, 13);
        sViewsWithIds.put(R.id.helpTV, 14);
        sViewsWithIds.put(R.id.contactUsTV, 15);
        sViewsWithIds.put(R.id.privacyTV, 16);
        sViewsWithIds.put(R.id.subPrivacyTV, 17);
        sViewsWithIds.put(R.id.refundPolicyTV, 18);
        sViewsWithIds.put(R.id.rateUsTV, 19);
        sViewsWithIds.put(R.id.versionTV, 20);
        sViewsWithIds.put(R.id.licenseTV, 21);
        sViewsWithIds.put(R.id.logoutBtn, 22);
        sViewsWithIds.put(R.id.accountGroup, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot 0 plus the 23 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Example: aboutTV is the first parent argument, so bindings[13], mapped from R.id.aboutTV, is
     * passed first even though it is the thirteenth id in the table.
     */
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange is never expected to do anything.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, filled by mapBindings rather than through the id table.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first pass finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field initializer's all-ones value is already in place when the constructor calls
        // this, so this store narrows it to the single flag before the first pass.
        synchronized(this) {
                // With no variables, bit 0 (0x1) is the only flag and stands for everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so this stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id and value are ignored, and true is still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as the readers means hasPendingBindings returns false
            // once this pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
