/*
 * Row of dots showing the selected page of a ViewPager. The page count comes from the pager's
 * adapter: onMeasure sizes the row from it, and onDraw draws the dots centered in the view.
 * onPageSelected records the current page and redraws; scroll progress is ignored, so the
 * highlight jumps only when the selection changes.
 */
package by.welrelio.android.idiscount.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;
    private ViewPager viewPager;
    private int currentPage;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled to pixels: at density 2 the radius is 8 px and the gap 16 px.
        dotRadius = 4 * density;
        dotGap = 8 * density;
        selectedPaint.setColor(Color.WHITE);
        // White at about half opacity, because the alpha byte in the ARGB value is 0x80.
        unselectedPaint.setColor(0x80FFFFFF);
    }

    /**
     * Unregisters from any earlier pager so that pager no longer updates this view; a null
     * argument throws NullPointerException.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // Zero dots while there is no pager or adapter.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Width is the dot diameters plus the gaps between them. At density 2 with 3 pages that is
        // 3 × 16 + 2 × 16 = 80 px plus padding. resolveSize then applies the parent's limits.
        int width = (int) (count * 2 * dotRadius + Math.max(0, count - 1) * dotGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        float total = count * 2 * dotRadius + Math.max(0, count - 1) * dotGap;
        // Centers the row in the actual width, then moves to the first dot's center. With width
        // 100 and a total of 80, the first center is at 10 + 8 = 18.
        float x = (getWidth() - total) / 2 + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, dotRadius, i == currentPage ? selectedPaint : unselectedPaint);
            // Steps one diameter plus one gap to reach the next dot's center.
            x += 2 * dotRadius + dotGap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
