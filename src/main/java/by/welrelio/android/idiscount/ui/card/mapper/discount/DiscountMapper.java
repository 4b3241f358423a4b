/*
 * Turns a Discount entity into the ranged-discount card model, deriving the display text, a period
 * label and an optional next-tier hint. The hint depends on which spending total counts: counting
 * mode "last_quarter" or "last_year" uses the current-period amount, and any other mode uses the
 * overall spent amount. buildNextRange combines findCurrentRange and remainingToNextRange, which
 * each make that same choice and scan the ranges in list order. The scans treat the last range as
 * the highest, so they rely on amounts in ascending order.
 */
package by.welrelio.android.idiscount.ui.card.mapper.discount;

import android.content.Context;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountRange;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

public class DiscountMapper {

    private final Context context;

    public DiscountMapper(Context context) {
        this.context = context;
    }

    /**
     * The discount text adds a percent sign to the integer value, so a discount of 7 becomes "7%".
     * The tier is null once the top range is reached.
     */
    public DiscountCard.RangedDiscount map(Discount discount) {

        return DiscountCard.RangedDiscount.builder()
                .setDiscount(discount.getDiscount())
                .setDiscountText(String.format("%d%%", discount.getDiscount()))
                .setSpent(discount.getSpent())
                .setPeriodLabel(buildPeriodLabel(discount))
                .setDiscountRanges(discount.getDiscountRanges())
                .setCurrencySuffix(discount.getCurrency().getSuffix())
                .setTier(buildNextRange(discount))
                .setSpentCurrent(discount.getSpent_current())
                .setCountingUtil(discount.getCounting_util())
                .build();

    }

    /**
     * Returns a hint holding the discount of the range being approached and the amount still to
     * spend. It returns null when the counted spending has reached the last range's amount.
     * Example: with ranges 100, 500 and 1000 and spending of 300, the hint has the 500 range's
     * discount and 200 remaining.
     */
    private DiscountCard.RangedDiscount.Tier buildNextRange(Discount discount) {
        DiscountRange currentDiscountRange = findCurrentRange(discount);
        double remain = remainingToNextRange(discount);
        if (discount.getCounting_util().equals("last_quarter") || discount.getCounting_util().equals("last_year")) {
            if (discount.getSpent_current() < discount.getDiscountRanges().get(discount.getDiscountRanges().size() - 1).amount) {
                return DiscountCard.RangedDiscount.Tier.builder()
                        .setDiscount(currentDiscountRange.discount)
                        .setRemaining(remain)
                        .setCurrencySuffix(discount.getCurrency().getSuffix())
                        .build();
            }
        } else {
            if (discount.getSpent() < discount.getDiscountRanges().get(discount.getDiscountRanges().size() - 1).amount) {
                return DiscountCard.RangedDiscount.Tier.builder()
                        .setDiscount(currentDiscountRange.discount)
                        .setRemaining(remain)
                        .setCurrencySuffix(discount.getCurrency().getSuffix())
                        .build();
            }
        }
        // the highest range is already reached
        return null;
    }

    /**
     * Picks the first range whose amount exceeds the counted spending and returns the gap to it.
     */
    private double remainingToNextRange(Discount discount) {
        double spent;
        if (discount.getCounting_util().equals("last_quarter") || discount.getCounting_util().equals("last_year")) {
            spent = discount.getSpent_current();
        } else {
            spent = discount.getSpent();
        }
        // The index stays 0 when no range exceeds the spending. buildNextRange only uses this
        // result while spending is below the last amount, so a match exists there.
        int index = 0;
        for (int i = 0; i < discount.getDiscountRanges().size(); i++)
            if (discount.getDiscountRanges().get(i).amount > spent) {
                index = i;
                break;
            }
        // At or past the last range, the remaining amount is reported as 0 rather than as a
        // negative gap.
        if (index == discount.getDiscountRanges().size() - 1) if (discount.getDiscountRanges().get(index).amount <= spent)
            return 0;
        return discount.getDiscountRanges().get(index).amount - spent;
    }

    /**
     * Returns the last range when spending is above its amount. Otherwise it returns the first
     * range whose amount exceeds the spending, or null when the list is null or the spending
     * exactly equals the last amount. With ranges 100, 500 and 1000, spending of 300 gives 500 and
     * spending of 1200 gives 1000.
     */
    private DiscountRange findCurrentRange(Discount discount) {
        double spent;
        if (discount.getCounting_util().equals("last_quarter") || discount.getCounting_util().equals("last_year")) {
            spent = discount.getSpent_current();
        } else {
            spent = discount.getSpent();
        }
        if (discount.getDiscountRanges() == null) return null;
        if (spent > discount.getDiscountRanges().get(discount.getDiscountRanges().size() - 1).getAmount()) {
            return discount.getDiscountRanges().get(discount.getDiscountRanges().size() - 1);
        }
        for (int i = 0; i < discount.getDiscountRanges().size(); i++)
            if (discount.getDiscountRanges().get(i).amount > spent) {
                return discount.getDiscountRanges().get(i);
            }
        return null;
    }

    /**
     * For a "months" or "years" title, appends to the balance caption a quantity string formatted
     * with the period count, so the plural form agrees with that count. Any other title falls back
     * to the all-period text.
     */
    private String buildPeriodLabel(Discount discount) {
        if (discount.getPeriodTitle().equals("months")) {

            return String.format(context.getString(R.string.balance_of_the_last_month) + " %s",
                    String.format(context.getResources().getQuantityString(R.plurals.months, discount.getPeriodCount()),
                            discount.getPeriodCount()));
        } else if (discount.getPeriodTitle().equals("years")) {

            return String.format(context.getString(R.string.balance_of_the_last_month) + " %s",
                    String.format(context.getResources().getQuantityString(R.plurals.years, discount.getPeriodCount()),
                            discount.getPeriodCount()));


        }
        return String.format(context.getString(R.string.balance_of_the_last_month) + " %s",
                context.getString(R.string.all_period));

    }
}
