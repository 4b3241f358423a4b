package by.welrelio.android.idiscount.ui.addbcard.cover;

import android.view.ViewGroup;

import by.welrelio.android.idiscount.ui.view.CardView;

final class CoverLoadAction implements f.c.b_2 {
    private final ViewGroup group;
    private final CardView view;

    private CoverLoadAction(final ViewGroup group,
                                   final CardView view) {
        this.group = group;
        this.view = view;
    }

    public static f.c.b_2 create(final ViewGroup group, final CardView view) {
        return new CoverLoadAction(group, view);
    }

    @Override public void a(final Object o) {
        CoverPagerAdapter.loadCoverBytes(group, view, (byte[]) o);
    }
}
