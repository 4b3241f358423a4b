/*
 * Shows the fixed-discount card. setCardData reads the card details as a PromoCode, shows
 * cvFixedDiscount with its discount text, and in partner mode drops that view's top margin.
 */
package by.welrelio.android.idiscount.ui.card.view.fixed_card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;

public class FixedCardActivity extends BaseCardActivity {

    @BindView(R.id.tv_discount_fixed_value)
    TextView tvFixedDiscount;

    @Override
    public void setCardData(DiscountCard card) {
        DiscountCard.PromoCode details = (DiscountCard.PromoCode) card.getDetails();
        // Partner cards do not show a zero fixed discount
        if (mode != BaseCardActivity.CardMode.PARTNER || !details.getDiscount().equals("0%")) {
            cvFixedDiscount.setVisibility(View.VISIBLE);
            tvFixedDiscount.setText(details.getDiscount());
        }

        if (mode == BaseCardActivity.CardMode.PARTNER){
            ((ViewGroup.MarginLayoutParams)cvFixedDiscount.getLayoutParams()).topMargin = 0;
        }

    }
}
