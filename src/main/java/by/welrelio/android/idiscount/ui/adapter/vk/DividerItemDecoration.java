/*
 * Draws a thin horizontal rule in a given color between the rows of a RecyclerView. getItemOffsets
 * leaves dividerHeight pixels of empty space under each item. onDrawOver then paints a line of
 * that stroke width across the padded width, at each child's bottom edge plus its bottom margin,
 * so the rule falls in that gap.
 */
package by.welrelio.android.idiscount.ui.adapter.vk;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import by.welrelio.android.idiscount.util.AppUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    /**
     * One density-independent pixel converted to pixels; it is both the reserved gap and the
     * stroke width, so the line and the space match.
     */
    private int dividerHeight = AppUtils.dpToPx(1);

    public DividerItemDecoration(int color) {
        paint = new Paint();
        paint.setStrokeWidth(dividerHeight);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    // Draws a line below every child except the last one.
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top;
            c.drawLine(left, top, right, bottom, paint);
        }
    }
}
