/*
 * A ViewPager that takes its height from its first child rather than from its parent. onMeasure
 * first runs the pager's own pass with a zero AT_MOST height. It then measures child 0 against the
 * incoming specs and runs the pager's pass again with that child's height as EXACTLY. Each layout
 * also logs "True" through DebugLog.
 */
package by.welrelio.android.idiscount.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import by.welrelio.android.idiscount.util.log.DebugLog;

public class ViewPagerWrapChild extends ViewPager {

    public ViewPagerWrapChild(Context context) {
        super(context);
    }

    public ViewPagerWrapChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children, the pager keeps the result of this zero-height pass.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST));

        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Only the child at index 0 sets the height, whichever page is showing; it is measured
            // against the incoming height spec.
            child.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                child.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        DebugLog.log("True");
    }
}
