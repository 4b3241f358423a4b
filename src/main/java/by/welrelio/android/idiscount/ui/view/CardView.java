/*
 * Support CardView that adds a full-size, center-cropped ImageView as its first child. Callers get
 * it with getBackgroundImageHolder so they can set an image behind the card's other content.
 */
package by.welrelio.android.idiscount.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CardView extends android.support.v7.widget.CardView {

    private ImageView backgroundImageHolder;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundImageHolder = new ImageView(context);
        backgroundImageHolder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 makes the image the first child, so it is drawn beneath every child added later,
        // including those inflated from XML.
        addView(backgroundImageHolder, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackgroundImageHolder() {
        return backgroundImageHolder;
    }
}
