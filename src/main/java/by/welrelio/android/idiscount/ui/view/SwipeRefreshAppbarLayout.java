package by.welrelio.android.idiscount.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import by.welrelio.android.idiscount.r.R;

public class SwipeRefreshAppbarLayout extends SwipeRefreshLayout {

    public SwipeRefreshAppbarLayout(Context context) {
        super(context);
        initColors();
    }

    public SwipeRefreshAppbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    private void initColors() {
        setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    private void attachAppBarListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(AppBarOffsetChangedListener.create(this));
            } else if (child instanceof ViewGroup) {
                attachAppBarListeners((ViewGroup) child);
            }
        }
    }

    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        setEnabled(verticalOffset == 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                SwipeRefreshAppbarLayout.this.attachAppBarListeners(SwipeRefreshAppbarLayout.this);
            }
        });
    }
}
