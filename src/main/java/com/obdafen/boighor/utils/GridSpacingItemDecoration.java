/*
 * Adds spacing to the cells of a RecyclerView grid. It works out each item's column from its
 * adapter position, then splits the spacing between neighbouring columns so every gap comes out
 * the same width.
 */
package com.obdafen.boighor.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * In edge mode, only items whose itemType equals this value get a bottom offset.
     */
    private static final int ITEM_BOOK_MULTIPLE = 1;

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final int itemType;
    private final boolean marginTopExtra;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean extraMargin, int itemType) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.marginTopExtra = extraMargin;
        this.itemType = itemType;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30, the three columns get left/right offsets of 30/10,
            // 20/20 and 10/30. That gives 30 at both outer edges and 10+20=30 between cells.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top offset. With the extra flag it is doubled, for example
            // 60 for a spacing of 30.
            if (position < spanCount) { // top edge
                if (marginTopExtra) {
                    outRect.top = spacing + spacing;
                } else {
                    outRect.top = spacing;
                }
            }
            if (itemType == ITEM_BOOK_MULTIPLE) {
                outRect.bottom = spacing; // item bottom
            }
        } else {
            // With the same numbers, the columns get 0/20, 10/10 and 20/0. The outer edges get
            // nothing, the gaps between cells are 30, and every row except the first gets a top
            // offset.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
