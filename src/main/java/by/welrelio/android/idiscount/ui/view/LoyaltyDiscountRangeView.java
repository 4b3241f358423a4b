/*
 * Draws a vertical ladder of loyalty tiers and a bubble marking the current amount. onDraw walks
 * discountRanges from top to bottom and places each tier's circle at getRangeY(index). It draws
 * each tier as current, unreached or reached by comparing it with the discount and amount fields,
 * then labels it with its threshold and the currency. drawCurrentAmount then slides a pill-shaped
 * bubble through the gap below the last passed tier, in proportion to progress toward the next
 * threshold. The draw helpers share two Paint objects and set the style and color they need before
 * drawing.
 */
package by.welrelio.android.idiscount.ui.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.DiscountRange;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyDiscountRangeView extends View {
    /**
     * These sizes and colors are static, so all instances share them; each init rewrites them with
     * the same dp-converted values.
     */
    private static int radius;
    private static int selectedRadius;
    private static int dividerWidth;
    private static int strokeWidth;
    private static int topPadding;
    private static int lineX;
    private static int rowSpacing;
    private static int dotGap;
    private static int dotRadius;

    private static int grayColor;
    private static int accentColor;
    private static int textColor;
    private static int percentTextSize;

    /**
     * A new Paint starts without anti-aliasing; the circle helpers switch it on and drawConnector
     * switches it off again.
     */
    private Paint shapePaint;
    private Paint textPaint;
    /**
     * Starts with the four sample tiers from defaultRanges, so a new view has something to measure
     * and draw before setDiscountRanges is called.
     */
    private List<DiscountRange> discountRanges = defaultRanges();

    /**
     * The tier whose discount equals this value is drawn as the current tier.
     */
    private int discount;
    /**
     * Compared with each range's amount: a tier whose threshold lies above this value counts as
     * unreached.
     */
    private double amount;
    private String currency;

    public LoyaltyDiscountRangeView(Context context) {
        super(context);
        init();
    }

    public LoyaltyDiscountRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoyaltyDiscountRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoyaltyDiscountRangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * In the layout editor this returns before the paints are created and before the static sizes
     * are filled.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        shapePaint = new Paint();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        radius = AppUtils.dpToPx(16);
        selectedRadius = AppUtils.dpToPx(19);
        dividerWidth = AppUtils.dpToPx(1);
        strokeWidth = AppUtils.dpToPx(2);
        topPadding = AppUtils.dpToPx(14);
        lineX = AppUtils.dpToPx(34);
        rowSpacing = AppUtils.dpToPx(19);
        dotGap = AppUtils.dpToPx(1);
        dotRadius = AppUtils.dpToPx(1);

        grayColor = Color.parseColor("#9E9E9E");
        accentColor = Color.parseColor("#00bcd4");
        textColor = Color.parseColor("#404040");
        percentTextSize = AppUtils.dpToPx(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with the default tiers, discount 4 and amount 600000: row 0 matches the discount
        // and is drawn as current, and rows 1 to 3 have thresholds above 600000, so they are drawn
        // gray with dots.
        for (int index = 0; index < discountRanges.size(); index++) {
            int cx = lineX;
            int cy = getRangeY(index);
            DiscountRange range = discountRanges.get(index);
            int textColor = 0;
            // The discount match is tested first, so the current tier is drawn as current whatever
            // its threshold.
            if (range.discount == discount) {
                drawCurrentCircle(canvas, cx, cy, discountRanges.get(index).discount);
                // The last row gets no dots because there is no following row for them to lead to.
                if (index != discountRanges.size() - 1) {
                    // The dots start 1.5 dp below the larger selected circle, so they clear its
                    // edge.
                    drawDots(canvas, cx, cy + selectedRadius + AppUtils.dpToPx(1.5f), cx,
                            getRangeY(index + 1) - radius - AppUtils.dpToPx(2));

                }
                textColor = this.textColor;
            } else if (range.amount > amount) {
                // Unreached tier: a white circle with a gray ring, gray percent text and a gray
                // label; its dots start 3.4 dp under the normal-sized circle.
                drawPercentCircle(canvas, cx, cy, discountRanges.get(index).discount);
                if (index != discountRanges.size() - 1) {
                    drawDots(canvas, cx, cy + radius + AppUtils.dpToPx(3.4f), cx,
                            getRangeY(index + 1) - radius - AppUtils.dpToPx(2));
                }
                textColor = this.grayColor;
            } else {
                // Reached tier: a white circle with an accent ring, plus a solid accent line from
                // its bottom edge to the top edge of the next row's circle.
                drawReachedCircle(canvas, cx, cy, discountRanges.get(index).discount);
                drawConnector(canvas, cx, cy + radius, cx, getRangeY(index + 1) - radius);
                textColor = this.textColor;
            }
            textPaint.setTextSize(AppUtils.dpToPx(12));
            // Moving the baseline by half the text height minus the descent centers the label
            // vertically on the circle's center cy.
            float y = cy + ((textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent());
            drawRangeLabel(canvas, cx + AppUtils.dpToPx(30), y, range.getAmount(), currency, textColor);
        }
        // Drawn after all rows so that the bubble and its guide line lie on top of the tier
        // circles.
        drawCurrentAmount(canvas);
    }

    /**
     * Picks the bubble's y and hands it to drawAmountBubble. Below the top tier, y is interpolated
     * inside the dot run under the last passed tier. At the top tier, y is pinned to the bottom of
     * the last circle.
     */
    private void drawCurrentAmount(Canvas canvas) {
        shapePaint.setColor(Color.parseColor("#e0f7fa"));

        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(1f);

        float y = 0;

        // Stays 0 both when the first range is already above the amount and when no range is, and
        // both cases put the bubble at y = 0. The top-tier test below reads the last range, so the
        // list must not be empty.
        int nextLevel = 0;

        // Below the max level
        if (this.discount != discountRanges.get(discountRanges.size() - 1).discount) {
            // Takes the first range whose threshold exceeds the amount, so the ranges must ascend
            // by amount for this to be the next tier.
            for (int index = 0; index < discountRanges.size(); index++) {
                DiscountRange range = discountRanges.get(index);
                if (range.amount > amount) {
                    nextLevel = index;
                    if (index == 0) {
                        y = getRangeY(index);
                    } else {
                        if (range.discount == this.discount) {
                            y = getRangeY(index - 1) + selectedRadius;
                        } else {
                            y = getRangeY(index - 1) + selectedRadius;
                        }
                    }
                    break;
                }
            }

            // Marks the end of the five-dot run drawn by drawDots: five steps of 2 × dotRadius +
            // dotGap, which is 15 dp with the sizes from init.
            float partDiscountEnd = y + (dotRadius * 2 + dotGap) * 5;
            if (nextLevel != 0) {
                DiscountRange prevRange = discountRanges.get(nextLevel - 1);
                DiscountRange nextRange = discountRanges.get(nextLevel);
                // Example with the default tiers and amount 1500000: the next tier is index 1, so
                // y starts at getRangeY(0) + selectedRadius = 30 + 19 = 49 dp. Progress (1500000 −
                // 500000) / (2500000 − 500000) = 0.5 of the 15 dp run moves y to 56.5 dp.
                y += (float) ((this.amount - prevRange.amount) / (nextRange.amount - prevRange.amount) * (partDiscountEnd - y));
            } else {
                y = 0;
            }
        } else {
            // At the top tier there is no next threshold, so the bubble sits level with the bottom
            // edge of the last, selected-size circle.
            y = getRangeY(discountRanges.size() - 1) + selectedRadius;
        }

        drawAmountBubble(canvas, y, this.amount, this.currency);
    }

    /**
     * Draws a pill right-aligned 16 dp from the view's right edge: two end circles of radius 12 dp
     * joined by a rectangle, holding the formatted amount at 12 dp and the currency at 10 dp. It
     * then draws a line from the left edge to the pill at the same y.
     */
    private void drawAmountBubble(Canvas canvas, float y, double amount, String currency) {
        String rightText = PhoneNumbers.formatNumber(amount);
        int circleRadius = AppUtils.dpToPx(12);

        textPaint.setTextSize(AppUtils.dpToPx(12));
        // Each text is measured at the same size it is later drawn at, so the pill's width fits
        // its contents.
        float leftTextWidth = textPaint.measureText(rightText);

        textPaint.setTextSize(AppUtils.dpToPx(10));
        float rightTextWidth = textPaint.measureText(currency);

        // The width is both text widths, plus one end radius on each side, plus the 4 dp gap
        // between the texts. The texts therefore start at x + circleRadius and end one radius
        // short of the right end.
        float width = leftTextWidth + rightTextWidth + circleRadius * 2 + AppUtils.dpToPx(4);

        shapePaint.setColor(accentColor);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setAntiAlias(true);

        float x = getMeasuredWidth() - AppUtils.dpToPx(16) - width;
        canvas.drawCircle(x + circleRadius, y, circleRadius, shapePaint);
        canvas.drawRect(x + circleRadius, y - circleRadius, x + width - circleRadius, y + circleRadius, shapePaint);
        canvas.drawCircle(x + width - circleRadius, y, circleRadius, shapePaint);

        textPaint.setTextSize(AppUtils.dpToPx(12));
        textPaint.setColor(0xffffffff);
        // Both texts use this baseline, computed from the 12 dp metrics, so the smaller currency
        // text sits on the amount's baseline.
        float textY = y + ((textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent());
        canvas.drawText(rightText, x + circleRadius, textY, textPaint);

        textPaint.setTextSize(AppUtils.dpToPx(10));
        canvas.drawText(currency, x + circleRadius + leftTextWidth + AppUtils.dpToPx(4), textY, textPaint);
        canvas.drawLine(0, y, x, y, shapePaint);
    }

    /**
     * Returns the center y of a row; rows are one circle diameter plus rowSpacing apart. With the
     * init sizes this is 30 + 51 × index dp, so index 2 lands at 132 dp.
     */
    private int getRangeY(int index) {
        return topPadding + radius + (2 * radius + rowSpacing) * index;
    }

    /**
     * The white fill is drawn first, so the gray ring and the text sit on an opaque disc.
     */
    private void drawPercentCircle(Canvas canvas, float x, float y, int percent) {
        shapePaint.setAntiAlias(true);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(0xffffffff);
        canvas.drawCircle(x, y, radius, shapePaint);
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(strokeWidth);

        shapePaint.setColor(grayColor);
        canvas.drawCircle(x, y, radius, shapePaint);
        drawPercentText(canvas, x, y, percent, grayColor);
    }

    @SuppressLint("DefaultLocale")
    private void drawPercentText(Canvas canvas, float x, float y, int percent, int textColor) {
        textPaint.setTextSize(percentTextSize);
        textPaint.setColor(textColor);
        // "%d%%" prints the number followed by a percent sign, so 16 becomes "16%". The text is
        // centered by subtracting half its measured width from x and by the same baseline shift
        // the range labels use.
        String text = String.format("%d%%", percent);
        float height = textPaint.descent() - textPaint.ascent();
        float width = textPaint.measureText(text);
        float textX = x - width / 2;
        float textY = height / 2 - textPaint.descent() + y;
        canvas.drawText(String.format("%d%%", percent), textX, textY, textPaint);
    }

    private void drawReachedCircle(Canvas canvas, float x, float y, int percent) {
        shapePaint.setAntiAlias(true);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(0xffffffff);
        canvas.drawCircle(x, y, radius, shapePaint);
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(strokeWidth);

        shapePaint.setColor(accentColor);
        canvas.drawCircle(x, y, radius, shapePaint);
        drawPercentText(canvas, x, y, percent, accentColor);
    }

    /**
     * Draws a fixed run of five dots of dotRadius straight down from startY, 2 × dotRadius +
     * dotGap apart; drawCurrentAmount uses the same spacing to place the bubble along this run.
     */
    private void drawDots(Canvas canvas, float startX, float startY, float endX, float endY) {
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(grayColor);
        for (int index = 0; index < 5; index++) {
            canvas.drawCircle(startX, startY + ((dotRadius * 2 + dotGap) * index), dotRadius, shapePaint);
        }
    }

    /**
     * Current tier: a solid accent disc of selectedRadius, 3 dp larger than the other circles,
     * with white percent text.
     */
    private void drawCurrentCircle(Canvas canvas, float x, float y, int percent) {
        shapePaint.setAntiAlias(true);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(accentColor);
        canvas.drawCircle(x, y, selectedRadius, shapePaint);
        drawPercentText(canvas, x, y, percent, 0xffffffff);
    }

    /**
     * Anti-aliasing is switched off here; each circle helper switches it back on before its next
     * fill.
     */
    private void drawConnector(Canvas canvas, float startX, float startY, float endX, float endY) {
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(AppUtils.dpToPx(2));
        shapePaint.setAntiAlias(false);
        shapePaint.setColor(accentColor);
        canvas.drawLine(startX, startY, endX, endY, shapePaint);
    }

    /**
     * Draws the threshold amount at 14 dp in the row's color, then the currency in gray at 12 dp,
     * 5 dp after the measured width of the amount.
     */
    private void drawRangeLabel(Canvas canvas, float x, float y, double leftText, String rightText,
                                int textColor) {
        String leftString = PhoneNumbers.formatNumber(leftText);

        textPaint.setTextSize(AppUtils.dpToPx(14));
        textPaint.setColor(textColor);
        canvas.drawText(leftString, x, y, textPaint);

        float textWidth = textPaint.measureText(leftString);

        textPaint.setTextSize(AppUtils.dpToPx(12));
        textPaint.setColor(grayColor);
        canvas.drawText(rightText, x + textWidth + AppUtils.dpToPx(5), y, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Discards the incoming height and allows at most enough for all rows: top padding, plus
        // the last row's center, plus one selected radius. With the four default tiers that is 14
        // + 183 + 19 = 216 dp.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(topPadding + getRangeY(discountRanges.size() -1) +
                selectedRadius, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the value; unlike setDiscountRanges, these setters do not invalidate, so the
     * change appears on the next redraw.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDiscountRanges(List<DiscountRange> discountRanges) {
        // Keeps a reference to the caller's list, so later changes to that list show up on the
        // next measure or draw.
        this.discountRanges = discountRanges;
        // The height follows the number of ranges, see onMeasure.
        requestLayout();
        invalidate();
    }

    /**
     * Returns four sample tiers that ascend by both discount and threshold, the order that the
     * amount search in drawCurrentAmount relies on.
     */
    public List<DiscountRange> defaultRanges() {
        List<DiscountRange> ranges = new ArrayList<>();

        ranges.add(new DiscountRange(4, 500000.0));
        ranges.add(new DiscountRange(8, 2500000.0));
        ranges.add(new DiscountRange(16, 2700000.0));
        ranges.add(new DiscountRange(25, 424550000.0));

        return ranges;
    }
}
