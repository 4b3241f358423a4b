/*
 * RxJava Action1 that takes decoded cover bytes and has CoverPagerAdapter load them with Glide
 * into the CardView's background image holder; the ViewGroup is used only for its context.
 */
package by.welrelio.android.idiscount.ui.addbcard.cover;

import android.view.ViewGroup;

import by.welrelio.android.idiscount.ui.view.CardView;

final class CoverLoadAction implements rx.functions.Action1 {
    private final ViewGroup group;
    private final CardView view;

    private CoverLoadAction(final ViewGroup group,
                                   final CardView view) {
        this.group = group;
        this.view = view;
    }

    public static rx.functions.Action1 create(final ViewGroup group, final CardView view) {
        return new CoverLoadAction(group, view);
    }

    @Override public void call(final Object o) {
        // The item must be a byte array, as DecodeCoverCallable emits; any other type throws
        // ClassCastException.
        CoverPagerAdapter.loadCoverBytes(group, view, (byte[]) o);
    }
}
