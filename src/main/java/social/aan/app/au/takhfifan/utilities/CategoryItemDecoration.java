/*
 * Spaces the cells of a RecyclerView grid with mGridSize columns and draws divider drawables in
 * the gaps. getItemOffsets sets each cell's top and side offsets from its adapter position,
 * passing one flag from a first-column cell to the next cell measured, so it depends on cells in a
 * row being measured in order. onDraw, working by child index among the attached views, paints a
 * horizontal divider below each child not in the last drawn row and a vertical one right of each
 * child not in the last column, both inset 22dp at each end.
 */
package social.aan.app.au.takhfifan.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryItemDecoration extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;
    private int mGridSize;

    /**
     * Set by a first-column cell so that the next cell takes a left offset that balances the first
     * cell's right padding.
     */
    private boolean mNeedLeftSpacing = false;

    private int dividerPadding;

    private Drawable horizontalDivider;
    private Drawable verticalDivider;

    public CategoryItemDecoration(Context context, int gridSpacingPx, int gridSize, int horizontalDividerRes , int verticalDividerRes) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
        horizontalDivider = ContextCompat.getDrawable(context , horizontalDividerRes);
        verticalDivider = ContextCompat.getDrawable(context , verticalDividerRes);
        // The 22dp inset is applied at both ends of every divider, so lines stop short of the cell
        // edges.
        dividerPadding = (int)DataUtils.convertDpToPixel(22F , context);
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int hdLeft = child.getLeft() + dividerPadding;
            final int hdRight = child.getRight() - dividerPadding;

            final int hdTop = child.getBottom() + params.bottomMargin;
            final int hdBottom = hdTop + mSizeGridSpacingPx;
            // Child i sits in row i/mGridSize; with 7 children and 3 columns the last row is 6/3 =
            // 2, so children 0 to 5 get a line below and child 6 does not.
            if((i/mGridSize < (childCount-1)/mGridSize) )
            {
                horizontalDivider.setBounds(hdLeft, hdTop, hdRight, hdBottom);
                horizontalDivider.draw(c);
            }


            final int vdTop = child.getTop() + dividerPadding;
            final int vdBottom = child.getBottom() - dividerPadding;

            final int vdLeft = child.getRight() + params.rightMargin;
            final int vdRight = vdLeft + mSizeGridSpacingPx;

            // Skips the last column; with 3 columns, children 2, 5 and 8 get no vertical line.
            if((i+1)%mGridSize != 0 )
            {
                verticalDivider.setBounds(vdLeft, vdTop, vdRight, vdBottom);
                verticalDivider.draw(c);
            }



        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: width 1000, spacing 20, 3 columns gives
        // (1000-40)/3 = 320, frameWidth 333, padding 13.
        int cellWidth= (int) ((parent.getWidth() - (float)mSizeGridSpacingPx * (mGridSize -1)) / mGridSize);
        int frameWidth = parent.getWidth() / mGridSize;
        int padding = frameWidth - cellWidth;
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Only the first row has no gap above it.
        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }
        // With the example numbers, the first column gets right 13 and the last column left 13.
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = padding;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = padding;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx - padding;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }
        outRect.bottom = 0;
    }
}
