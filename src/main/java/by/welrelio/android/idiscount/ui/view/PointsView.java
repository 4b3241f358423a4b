/*
 * A card screen's points panel: it inflates its layout into itself, shows the exchange rate,
 * description and discount ranges, then animates three counts up from zero. setPointsData stores
 * the accumulated, available and spent values and posts a runnable 300 ms later. onDelayedRun then
 * starts one 1000 ms animator per value, each with its own update listener. Clicks on the
 * return-to-card row toggle the collapsible section.
 */
package by.welrelio.android.idiscount.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import by.welrelio.android.idiscount.core.db.entity.DiscountRange;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import java.util.List;

public class PointsView extends FrameLayout {

    private static final long ANIMATION_DURATION = 1000;
    private static final long ANIMATION_DELAY = 300;

    TextView tvAccumulated;
    TextView tvAvailable;
    TextView tvExchangeRate;
    TextView tvReturnToCard;
    ConstraintLayout clReturnToCard;
    ImageView ivDropdown;
    LoyaltyDiscountRangeView loyaltyDiscountRangeView;
    FrameLayout flReturnToCardAccumulated;
    FrameLayout flReturnToCard;
    TextView tvCardDescription;

    /**
     * These three values are kept only so that onDelayedRun, which runs after the post delay,
     * knows each animation's end value.
     */
    private double pointsAccumulated;
    private double pointsAvailable;
    private double spent;

    public PointsView(Context context) {
        this(context, null);
    }

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated view_points layout becomes this FrameLayout's child,
        // so the bind that follows can find the views.
        LayoutInflater.from(context).inflate(R.layout.view_points, this, true);
        ButterKnife.bind(this);
        clReturnToCard.setOnClickListener(PointsViewClickListener.create(this));
    }

    public void setPointsData(double pointsAccumulated, double pointsAvailable, String currencyName,
            double exchangeRate, int discount, double spent, List<DiscountRange> discountRanges,
            String description) {
        this.pointsAccumulated = pointsAccumulated;
        this.pointsAvailable = pointsAvailable;
        this.spent = spent;
        tvExchangeRate.setText(PhoneNumbers.formatNumber(exchangeRate) + " " + currencyName);
        loyaltyDiscountRangeView.setCurrency(currencyName);
        loyaltyDiscountRangeView.setDiscount(discount);
        loyaltyDiscountRangeView.setDiscountRanges(discountRanges);
        tvCardDescription.setText(description);
        // A null or empty description hides the line entirely (GONE frees its space) rather than
        // leaving a blank row.
        tvCardDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        // Each call posts another delayed run, so two calls within 300 ms start two sets of
        // animators that update the same views.
        postDelayed(PointsViewRunnable.create(this), ANIMATION_DELAY);
    }

    void onDelayedRun() {
        startAnimation(pointsAccumulated, PointsViewMainUpdateListener.create(this));
        startAnimation(pointsAvailable, PointsViewSecondaryUpdateListener.create(this));
        startAnimation(spent, PointsViewAccessorUpdateListener.create(this));
    }

    private void startAnimation(double value, ValueAnimator.AnimatorUpdateListener listener) {
        // The animator runs from 0 to the value cast to float; a value of 250.0 counts up 0 to 250
        // over one second, and a negative value counts down.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) value);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(listener);
        animator.start();
    }

    void onMainAnimationUpdate(ValueAnimator animator) {
        tvAccumulated.setText(PhoneNumbers.formatNumber((float) animator.getAnimatedValue()));
    }

    void onSecondaryAnimationUpdate(ValueAnimator animator) {
        tvAvailable.setText(PhoneNumbers.formatNumber((float) animator.getAnimatedValue()));
    }

    void onRangeAnimationUpdate(ValueAnimator animator) {
        loyaltyDiscountRangeView.setAmount((float) animator.getAnimatedValue());
    }

    void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so a click
        // expands it; the arrow rotates 180 degrees while the section is open.
        boolean expand = flReturnToCard.getVisibility() != View.VISIBLE;
        flReturnToCard.setVisibility(expand ? View.VISIBLE : View.GONE);
        ivDropdown.setRotation(expand ? 180 : 0);
    }
}
