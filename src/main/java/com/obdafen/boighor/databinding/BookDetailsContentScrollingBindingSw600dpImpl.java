/*
 * Concrete binding for the sw600dp book details scrolling layout. A static table links 45 view ids
 * to slots 3–47, and the public constructor has mapBindings fill a 48-slot array from the inflated
 * tree. The private constructor casts 45 of those slots to their widget types and passes them to
 * the parent, keeping slots 0–2 in private fields. The binding carries no variables, so its rebind
 * cycle just sets, reports and clears mDirtyFlags under its own lock.
 */
package com.obdafen.boighor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public class BookDetailsContentScrollingBindingSw600dpImpl extends BookDetailsContentScrollingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Keys are R.id values and values are array slots, numbered 3 to 47 in this order; slots
        // 0–2 have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.authorThumb, 6);
        sViewsWithIds.put(R.id.authorName, 7);
        sViewsWithIds.put(R.id.catagoryTypeTV, 8);
        sViewsWithIds.put(R.id.cartLayout, 9);
        sViewsWithIds.put(R.id.priceTV, 10);
        sViewsWithIds.put(R.id.discPriceTV, 11);
        sViewsWithIds.put(R.id.priceDollarTV, 12);
        sViewsWithIds.put(R.id.bagCV, 13);
        sViewsWithIds.put(R.id.imageView10, 14);
        sViewsWithIds.put(R.id.checkedIv, 15);
        sViewsWithIds.put(R.id.linearLayoutReview, 16);
        sViewsWithIds.put(R.id.ratingTv, 17);
        sViewsWithIds.put(R.id.reviewBtnTv, 18);
        sViewsWithIds.put(R.id.view_1, 19);
        sViewsWithIds.put(R.id.linearLayoutBookType, 20);
        sViewsWithIds.put(R.id.bookTypeIv, 21);
        sViewsWithIds.put(R.id.bookTypeTv, 22);
        sViewsWithIds.put(R.id.view_2, 23);
        sViewsWithIds.put(R.id.linearLayoutWishList, 24);
        sViewsWithIds.put(R.id.wishListIv, 25);
        sViewsWithIds.put(R.id.view_3, 26);
        sViewsWithIds.put(R.id.linearLayoutShare, 27);
        sViewsWithIds.put(R.id.view17, 28);
        sViewsWithIds.put(R.id.view1, 29);
        sViewsWithIds.put(R.id.buyLinearLayout, 30);
        sViewsWithIds.put(R.id.guideline12, 31);
        sViewsWithIds.put(R.id.freePreview, 32);
        sViewsWithIds.put(R.id.buyNow, 33);
        sViewsWithIds.put(R.id.view16, 34);
        sViewsWithIds.put(R.id.audioChapterRV, 35);
        sViewsWithIds.put(R.id.summary, 36);
        sViewsWithIds.put(R.id.linearLayout3, 37);
        sViewsWithIds.put(R.id.reviewTV, 38);
        sViewsWithIds.put(R.id.penIV, 39);
        sViewsWithIds.put(R.id.reviewRV, 40);
        sViewsWithIds.put(R.id.genraRV, 41);
        sViewsWithIds.put(R.id.linearLayout4, 42);
        sViewsWithIds.put(R.id.reviewTV2, 43);
        sViewsWithIds.put(R.id.penIV2, 44);
        sViewsWithIds.put(R.id.similerRV, 45);
        // relativeLayout and shimmerFrameLayout take the last two slots, 46 and 47, which set the
        // array length passed below.
        sViewsWithIds.put(R.id.relativeLayout, 46);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 47);
    }
    /**
     * Slot 0, the layout's root scroll view.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 1 and 2; no parent argument receives them, so they are kept only here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public BookDetailsContentScrollingBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is one past the highest slot, 47; a new id entry beyond it needs this length raised
        // to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private BookDetailsContentScrollingBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingResult) {
        // Arguments follow the parent's parameter order, not slot order. The first is slot 35
        // (audioChapterRV) as a RecyclerView, the second slot 7 (authorName) as a TextView, and
        // the third slot 6 (authorThumb) as a CircleImageView. Six plain View slots (19, 29, 34,
        // 28, 23, 26) are passed back to back, and many ImageView, TextView and LinearLayout slots
        // also share a type. A wrong index among them compiles and binds the wrong view without
        // error.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindingResult[35]
            , (android.widget.TextView) bindingResult[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindingResult[6]
            , (android.view.View) bindingResult[13]
            , (android.widget.ImageView) bindingResult[21]
            , (android.widget.TextView) bindingResult[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingResult[30]
            , (android.widget.Button) bindingResult[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingResult[9]
            , (android.widget.TextView) bindingResult[8]
            , (android.widget.ImageView) bindingResult[15]
            , (android.widget.TextView) bindingResult[11]
            , (android.view.View) bindingResult[3]
            , (android.widget.TextView) bindingResult[32]
            , (androidx.recyclerview.widget.RecyclerView) bindingResult[41]
            , (androidx.constraintlayout.widget.Guideline) bindingResult[31]
            , (android.widget.ImageView) bindingResult[14]
            , (android.widget.LinearLayout) bindingResult[4]
            , (android.widget.LinearLayout) bindingResult[37]
            , (android.widget.LinearLayout) bindingResult[42]
            , (android.widget.LinearLayout) bindingResult[20]
            , (android.widget.LinearLayout) bindingResult[16]
            , (android.widget.LinearLayout) bindingResult[27]
            , (android.widget.LinearLayout) bindingResult[24]
            , (android.widget.ImageView) bindingResult[39]
            , (android.widget.ImageView) bindingResult[44]
            , (android.widget.TextView) bindingResult[12]
            , (android.widget.TextView) bindingResult[10]
            , (android.widget.TextView) bindingResult[17]
            , (android.widget.RelativeLayout) bindingResult[46]
            , (android.widget.TextView) bindingResult[18]
            , (androidx.recyclerview.widget.RecyclerView) bindingResult[40]
            , (android.widget.TextView) bindingResult[38]
            , (android.widget.TextView) bindingResult[43]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindingResult[47]
            , (androidx.recyclerview.widget.RecyclerView) bindingResult[45]
            , (com.skyhope.showmoretextview.ShowMoreTextView) bindingResult[36]
            , (android.widget.TextView) bindingResult[5]
            , (android.view.View) bindingResult[19]
            , (android.view.View) bindingResult[29]
            , (android.view.View) bindingResult[34]
            , (android.view.View) bindingResult[28]
            , (android.view.View) bindingResult[23]
            , (android.view.View) bindingResult[26]
            , (android.widget.ImageView) bindingResult[25]
            );
        // The root, slot 0, is taken straight from the array as a NestedScrollView; the cast
        // throws at run time if the root is another type.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindingResult[0];
        // Tags on the three unbound views are cleared, then setRootTag stores this binding on root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindingResult[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindingResult[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and requests a rebind, so the first pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the field starts as all ones, until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and answers true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; after this, hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
