/*
 * ImageView whose height is always derived from its given width at a fixed ratio of about 1.586.
 */
package by.welrelio.android.idiscount.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CardAspectRatio extends ImageView {

    private static final float RATIO = 85.6f / 53.98f;

    public CardAspectRatio(Context context) {
        super(context);
    }

    public CardAspectRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width spec is passed through unchanged, while the height is forced: a width of 856
        // px gives 856 / 1.5858, which rounds to 540 px, as an exact height.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Math.round(width / RATIO), MeasureSpec.EXACTLY));
    }
}
