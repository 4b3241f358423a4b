/*
 * Screen for a card with ranged, spending-based details. setCardData casts the card's details to
 * RangedDiscount and fills the range view, the discount text, the period label, the spent total
 * and the optional remaining sum. It also attaches the header click listener and posts a collapse.
 * A header click flips the expanded flag and animates the content height, the arrow rotation and
 * the divider alpha together. The static apply methods each write one animated value back into a
 * view, and dispatchHeaderClick routes a click into onHeaderClick.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;
import by.welrelio.android.idiscount.ui.view.LoyaltyDiscountRangeView;

public class AccumulativeCardActivity extends BaseCardActivity {

    @BindView(R.id.ldrv_user_discount_loyalty)
    LoyaltyDiscountRangeView loyaltyDiscountRangeView;
    @BindView(R.id.cv_discount_funded)
    View rlDiscountFunded;
    @BindView(R.id.tv_discount_funded_value)
    TextView tvDiscountFundedValue;
    @BindView(R.id.tv_purchase_amount_value)
    TextView tvPurchasesAmountValue;
    @BindView(R.id.tv_balance_title)
    TextView tvBalanceTitle;
    @BindView(R.id.tv_sum_lefted)
    TextView tvSumLefted;
    @BindView(R.id.ll_content_funded)
    LinearLayout llContentFunded;
    @BindView(R.id.rl_discount_funded_header)
    RelativeLayout rlDiscountFundedHeader;
    @BindView(R.id.iv_drop_down_blue)
    ImageView ivDropDownBlue;
    @BindView(R.id.side_divider)
    View sideDivider;

    /**
     * Starts false, so the posted collapse hides the content on first layout; it is flipped on
     * each header click before the animations are built.
     */
    private boolean expanded;

    @Override
    public void setCardData(DiscountCard card) {
        DiscountCard.RangedDiscount details = (DiscountCard.RangedDiscount) card.getDetails();
        // Periodic counting shows the current-period total: with countingUtil "last_year", spent
        // 900 and spentCurrent 150, the screen shows 150. A null countingUtil throws
        // NullPointerException here.
        double spent = details.getCountingUtil().equals("last_quarter") || details.getCountingUtil().equals("last_year")
                ? details.getSpentCurrent() : details.getSpent();

        cvAccumulativeDiscount.setVisibility(View.VISIBLE);
        loyaltyDiscountRangeView.setCurrency(details.getCurrencySuffix());
        loyaltyDiscountRangeView.setDiscountRanges(details.getDiscountRanges());
        loyaltyDiscountRangeView.setAmount(spent);
        loyaltyDiscountRangeView.setDiscount(details.getDiscount());

        tvDiscountFundedValue.setText(details.getDiscountText());
        tvBalanceTitle.setText(details.getPeriodLabel());
        // String.format uses the default locale, so 1234.5 with suffix s shows as "1234.50 s", or
        // with a comma separator in some locales.
        tvPurchasesAmountValue.setText(String.format("%.2f %s", spent, details.getCurrencySuffix()));
        DiscountCard.RangedDiscount.Tier tier = details.getTier();
        if (tier != null) {
            tvSumLefted.setVisibility(View.VISIBLE);
            tvSumLefted.setText(String.format("%.2f %s", tier.getRemaining(), tier.getCurrencySuffix()));
        } else {
            tvSumLefted.setVisibility(View.GONE);
        }

        // Calling setCardData again replaces the previous listener rather than adding a second
        // one.
        rlDiscountFundedHeader.setOnClickListener(AccumulativeCardClickListener.create(this));
        // Posting defers the collapse until the view has been attached and can be laid out;
        // collapseContent skips the work if the user has already expanded the content.
        llContentFunded.post(AccumulativeCardRunnable.create(new CollapseContentAction(this)));

        // Partner mode removes the accumulative card's top margin; the change to the layout params
        // applies on the next layout pass.
        if (mode == BaseCardActivity.CardMode.PARTNER) {
            ((ViewGroup.MarginLayoutParams) cvAccumulativeDiscount.getLayoutParams()).topMargin = 0;
        }
    }

    void collapseContent() {
        // Only collapses when not expanded, so a late posted run does not undo an expansion the
        // user made first.
        if (!expanded) {
            // A height of 0 hides the content while keeping it in the layout, which the animation
            // then grows from.
            llContentFunded.getLayoutParams().height = 0;
            llContentFunded.requestLayout();
            sideDivider.setAlpha(0f);
        }
    }

    private void onHeaderClick(View view) {
        expanded = !expanded;
        // Measures the content at the card's exact width with unbounded height, so its full
        // natural height is known even while its layout height is 0. For example, a 600 px wide
        // card might give a 240 px tall content block.
        llContentFunded.measure(View.MeasureSpec.makeMeasureSpec(rlDiscountFunded.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentHeight = llContentFunded.getMeasuredHeight();
        // Expanding animates 0 to the measured height and collapsing runs it in reverse; the arrow
        // turns 0 to 180 degrees and the divider fades in, both reversed on collapse.
        ValueAnimator height = expanded ? ValueAnimator.ofInt(0, contentHeight) : ValueAnimator.ofInt(contentHeight, 0);
        height.addUpdateListener(AccumulativeCardFirstUpdateListener.create(this));
        ValueAnimator rotation = expanded ? ValueAnimator.ofFloat(0f, 180f) : ValueAnimator.ofFloat(180f, 0f);
        rotation.addUpdateListener(AccumulativeCardSecondUpdateListener.create(this));
        ValueAnimator alpha = expanded ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        alpha.addUpdateListener(AccumulativeCardThirdUpdateListener.create(this));
        // The three animators start together and share the same default duration, so height, arrow
        // and divider move in step.
        height.start();
        rotation.start();
        alpha.start();
    }

    /**
     * The Integer cast depends on the height animator being built with ofInt; a float animator
     * here would throw ClassCastException.
     */
    static void applyContentHeight(AccumulativeCardActivity activity, ValueAnimator animator) {
        activity.llContentFunded.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        activity.llContentFunded.requestLayout();
    }

    static void dispatchHeaderClick(AccumulativeCardActivity activity, View view) {
        activity.onHeaderClick(view);
    }

    /**
     * Expects a float animator, which matches the ofFloat rotation animator.
     */
    static void applyArrowRotation(AccumulativeCardActivity activity, ValueAnimator animator) {
        activity.ivDropDownBlue.setRotation((Float) animator.getAnimatedValue());
    }

    /**
     * Expects a float animator; the alpha runs between 0 and 1.
     */
    static void applyDividerAlpha(AccumulativeCardActivity activity, ValueAnimator animator) {
        activity.sideDivider.setAlpha((Float) animator.getAnimatedValue());
    }
}
