/*
 * Shows a points card. setCardData reads the details as a PointsDiscount, makes pointsView visible
 * and hands it eight values from the details in one call. In partner mode it then sets that view's
 * top margin to zero.
 */
package by.welrelio.android.idiscount.ui.card.view.points_card;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;

public class PointsCardActivity extends BaseCardActivity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

    }

    @Override
    public void setCardData(DiscountCard card) {

        // The cast throws ClassCastException if the card carries another details type, before
        // anything on screen changes.
        DiscountCard.PointsDiscount details = (DiscountCard.PointsDiscount) card.getDetails();

        pointsView.setVisibility(View.VISIBLE);

        pointsView.setPointsData(details.getPointsAccumulated(),
                details.getPointsAvailable(),
                details.getCurrencyName(),
                details.getPointsExchangeRate(),
                details.getDiscount(),
                details.getSpent(),
                details.getDiscountRanges(),
                details.getDescription());

        if (mode == BaseCardActivity.CardMode.PARTNER){
            ((ViewGroup.MarginLayoutParams)pointsView.getLayoutParams()).topMargin = 0;
        }

    }
}
