/*
 * Shows a grid of gift-progress cells. setupViews inflates the layout, binds the RecyclerView
 * through ButterKnife, and gives it a five-column GridLayoutManager plus SpacingDecoration, which
 * makes every cell square. showGifts installs a new GiftAdapter whose firstGiftIndex and itemCount
 * decide which of four cell layouts each position uses. Only not-spent cells get bound data: their
 * 1-based position.
 */
package by.welrelio.android.idiscount.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.welrelio.android.idiscount.r.R;

public class PeriodicGiftView extends FrameLayout {
    @BindView(R.id.rv_periodic_gift)
    RecyclerView rvPeriodicGift;

    public PeriodicGiftView(Context context) {
        super(context);

        setupViews();
    }

    public PeriodicGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupViews();
    }

    public PeriodicGiftView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PeriodicGiftView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setupViews();
    }

    private void setupViews() {
        View inflate = inflate(getContext(), R.layout.view_periodic_gift, this);
        // Binding must happen before the next two lines, since rvPeriodicGift stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, inflate);

        // The column count 5 here must match the divisor in SpacingDecoration, which assumes five
        // columns.
        rvPeriodicGift.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvPeriodicGift.addItemDecoration(new SpacingDecoration());

    }

    /**
     * Replaces any earlier adapter on each call; position becomes the first not-spent index and
     * count becomes the total number of cells.
     */
    public void showGifts(int position, int count) {
        GiftAdapter giftAdapter = new GiftAdapter(position, count);
        rvPeriodicGift.setAdapter(giftAdapter);
    }

    /**
     * An inner class, so it reads resources through the enclosing view's context.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private Integer smallSpacing;
        private Integer largeSpacing;

        public SpacingDecoration() {
            Resources resources = getContext().getResources();
            this.smallSpacing = resources.getDimensionPixelSize(R.dimen.dimen_8_dp);
            this.largeSpacing = resources.getDimensionPixelSize(R.dimen.dimen_16_dp);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast needs the GridLayoutManager installed in setupViews.
            GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
            Integer spanCount = layoutManager.getSpanCount();
            Integer position = parent.getChildLayoutPosition(view);
            Integer column = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            // Square cells: five columns with six large gaps
            Integer width = (parent.getMeasuredWidth() + 1 - largeSpacing * 6) / 5;

            // Example: a 1000 px wide list with 40 px large spacing gives (1000 + 1 − 240) / 5 =
            // 152 px cells, since integer division drops the remainder; every cell then gets a
            // left and a bottom offset of one large spacing.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);

            outRect.left = largeSpacing;
            outRect.bottom = largeSpacing;
        }
    }

    class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Integer firstGiftIndex;
        private Integer itemCount;

        public GiftAdapter(Integer firstGiftIndex, Integer itemCount) {
            this.firstGiftIndex = firstGiftIndex;
            this.itemCount = itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The codes map to layouts in onCreateViewHolder. Example with firstGiftIndex 3 and
            // itemCount 10: positions 0 to 2 get type 1, 3 to 8 get type 2 and 9 gets type 3. With
            // firstGiftIndex 10 and itemCount 10, positions 0 to 8 get type 1 and 9 gets type 4.
            if (position == itemCount - 1) {
                // equals compares the boxed values, whereas == on two Integer objects would
                // compare references.
                return firstGiftIndex.equals(itemCount) ? 4 : 3;
            } else if (position < itemCount - 1 && position >= firstGiftIndex) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new SpendViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_periodic_gift_spend, parent, false));
                case 2:
                    return new NotSpentViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_periodic_gift_not_spend, parent, false));
                case 3:
                    return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_periodic_gift_gift, parent, false));
                case 4:
                    return new GiftSpentViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_periodic_gift_gift_spent, parent, false));
                default:
                    // This is never reached through getItemViewType, which returns only 1 to 4.
                    throw new IllegalArgumentException("wrong view type");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Not-spent cells show their 1-based position, so position 3 shows "4"; the other cell
            // kinds bind nothing.
            if (holder instanceof NotSpentViewHolder) {
                ((NotSpentViewHolder) holder).tvPeriodicGiftNotSpend.setText(String.valueOf(position + 1));
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    }

    class SpendViewHolder extends RecyclerView.ViewHolder {

        SpendViewHolder(View itemView) {
            super(itemView);
        }
    }

    class NotSpentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_periodic_gift_not_spent)
        TextView tvPeriodicGiftNotSpend;

        NotSpentViewHolder(View itemView) {
            super(itemView);

            // Fills tvPeriodicGiftNotSpend by id before the adapter binds text to it.
            ButterKnife.bind(this, itemView);
        }
    }

    class GiftViewHolder extends RecyclerView.ViewHolder {
        GiftViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GiftSpentViewHolder extends RecyclerView.ViewHolder {
        GiftSpentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
