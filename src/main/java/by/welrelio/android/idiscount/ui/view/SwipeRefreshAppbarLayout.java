/*
 * A pull-to-refresh container whose refresh gesture follows the app bars inside it. After each
 * attach, on the first global layout it walks its descendants, adds one shared offset listener to
 * every AppBarLayout it finds, and records each bar. onAppBarOffsetChanged enables refreshing only
 * at offset 0. Detaching removes the listener from every recorded bar and clears the list, so the
 * next attach registers afresh.
 */
package by.welrelio.android.idiscount.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import by.welrelio.android.idiscount.r.R;

public class SwipeRefreshAppbarLayout extends SwipeRefreshLayout {

    private final List<AppBarLayout> appBarLayouts = new ArrayList<>();
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;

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
                // Created once and reused for every bar and every later attach, so the same
                // instance can be removed in onDetachedFromWindow.
                if (appBarOffsetListener == null) {
                    appBarOffsetListener = AppBarOffsetChangedListener.create(this);
                }
                ((AppBarLayout) child).addOnOffsetChangedListener(appBarOffsetListener);
                appBarLayouts.add((AppBarLayout) child);
            } else if (child instanceof ViewGroup) {
                // The walk does not descend into an AppBarLayout, so bars nested inside another
                // bar are not found.
                attachAppBarListeners((ViewGroup) child);
            }
        }
    }

    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With several bars, the most recent report from any of them decides the enabled state.
        setEnabled(verticalOffset == 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the tree walk run once per attach rather than
                // on every layout pass.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                SwipeRefreshAppbarLayout.this.attachAppBarListeners(SwipeRefreshAppbarLayout.this);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        for (AppBarLayout appBarLayout : appBarLayouts) {
            appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
        }
        appBarLayouts.clear();
        super.onDetachedFromWindow();
    }
}
