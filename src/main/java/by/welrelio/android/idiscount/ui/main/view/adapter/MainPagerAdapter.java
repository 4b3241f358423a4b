package by.welrelio.android.idiscount.ui.main.view.adapter;

import android.support.v4.b.aa;
import android.support.v4.b.p;
import android.support.v4.b.u;

import by.welrelio.android.idiscount.core.mvp.component.BaseFragment;
import by.welrelio.android.idiscount.ui.businesscards.view.FragmentBusinessCards;
import by.welrelio.android.idiscount.ui.cards.view.FragmentCards;
import by.welrelio.android.idiscount.ui.coupons.view.FragmentCoupons;

public class MainPagerAdapter extends aa {

    public MainPagerAdapter(u fm) {
        super(fm);
    }

    @Override
    public p a(int position) {
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = new FragmentCards();
                break;
            case 1:
                fragment = new FragmentCoupons();
                break;
            case 2:
                fragment = new FragmentBusinessCards();
                break;
            default:
                throw new IllegalArgumentException(
                        "Incorrect position for this pager " +
                                MainPagerAdapter.class.getSimpleName()
                );
        }
        return fragment;
    }

    @Override
    public int b() {
        return 3;
    }
}
