/*
 * Decorates a RecyclerView by drawing the line_divider drawable under each visible child. The
 * divider spans the parent's width inside its left and right padding.
 */
package ug.org.hamwe.digitallearningplatform.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ug.org.hamwe.digitallearningplatform.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    /**
     * Drawing in onDrawOver puts the divider on top of the item views, and a divider is drawn
     * under every child, the last one included.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A divider starts below the child's bottom margin and is as tall as the drawable; for
            // example, a child bottom of 120, a margin of 8 and an intrinsic height of 2 give
            // bounds from 128 to 130.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
