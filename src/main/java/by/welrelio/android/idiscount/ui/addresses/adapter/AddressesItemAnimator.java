/*
 * Keeps a swipeEnabled flag, false from creation until setSwipeEnabled changes it, and overrides a
 * so that the superclass's a runs only while the flag is true.
 */
package by.welrelio.android.idiscount.ui.addresses.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ak;

public class AddressesItemAnimator extends ak {

    /**
     * Starts false, so the superclass path of a is skipped by default.
     */
    private boolean swipeEnabled;

    void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    // While disabled, moves finish at once without animating
    @Override
    public boolean a(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (!swipeEnabled) {
            j(holder);
            return false;
        }
        return super.a(holder, fromX, fromY, toX, toY);
    }
}
