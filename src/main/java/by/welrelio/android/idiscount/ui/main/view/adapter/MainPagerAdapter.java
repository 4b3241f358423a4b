/*
 * Supplies the fragments for a three-page pager: getItem builds a new fragment for the requested
 * index, and getCount fixes the page count at 3, so the two must change together. Because it
 * extends FragmentStatePagerAdapter, pages the pager drops can be destroyed and later rebuilt by
 * calling getItem again.
 */
package by.welrelio.android.idiscount.ui.main.view.adapter;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import by.welrelio.android.idiscount.core.mvp.component.BaseFragment;
import by.welrelio.android.idiscount.ui.businesscards.view.FragmentBusinessCards;
import by.welrelio.android.idiscount.ui.cards.view.FragmentCards;
import by.welrelio.android.idiscount.ui.coupons.view.FragmentCoupons;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Index 0 gives cards, 1 gives coupons and 2 gives business cards; any other index, such
        // as 3, throws.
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
    public int getCount() {
        return 3;
    }
}
