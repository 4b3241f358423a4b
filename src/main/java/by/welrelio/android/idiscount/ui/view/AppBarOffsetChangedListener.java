/*
 * Forwards each app bar offset change to a SwipeRefreshAppbarLayout, passing the app bar and its
 * vertical offset through unchanged. The constructor is private, so instances come only from the
 * static create factory.
 */
package by.welrelio.android.idiscount.ui.view;

import android.support.design.widget.AppBarLayout;

final class AppBarOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    private final SwipeRefreshAppbarLayout layout;

    private AppBarOffsetChangedListener(SwipeRefreshAppbarLayout swipeRefreshAppbarLayout) {
        this.layout = swipeRefreshAppbarLayout;
    }

    public static AppBarLayout.OnOffsetChangedListener create(SwipeRefreshAppbarLayout swipeRefreshAppbarLayout) {
        return new AppBarOffsetChangedListener(swipeRefreshAppbarLayout);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.layout.onAppBarOffsetChanged(appBarLayout, verticalOffset);
    }
}
