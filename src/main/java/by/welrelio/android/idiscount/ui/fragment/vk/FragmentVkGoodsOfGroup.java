/*
 * Shows the market goods of one VK group in a paged RecyclerView and lets the list be narrowed by
 * a search query. The first page comes from apiService.getMarketItems when there is no saved list.
 * Later pages and searches go through searchMarketItems, and a later page's offset is the number
 * of goods already held. The goods list, the total goodsCount and searchQuery are shared by every
 * callback, and onSaveInstanceState saves them so that onCreate can restore them without a new request.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.api.VkApi;
import by.welrelio.android.idiscount.core.api.entity.response.MarketItems;
import by.welrelio.android.idiscount.core.db.entity.vk.Good;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.adapter.vk.DividerItemDecoration;
import by.welrelio.android.idiscount.ui.adapter.vk.GoodsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FragmentVkGoodsOfGroup extends BaseVkGoodsFragment {

    /**
     * Keys of the saved-state bundle that e writes and b reads back; KEY_GROUP_OF_GOODS_ID is
     * instead kept in the arguments bundle built by newInstance.
     */
    private static final String KEY_GOODS = "KEY_GOODS";
    private static final String KEY_COUNT_OF_GOODS_IN_GROUP_MAX = "KEY_COUNT_OF_GOODS_IN_GROUP_MAX";
    private static final String KEY_GROUP_OF_GOODS_ID = "KEY_GROUP_OF_GOODS_ID";
    private static final String KEY_SEARCH = "KEY_SEARCH";

    VkApi apiService;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_nothing_founded)
    TextView tvNothingFounded;

    /**
     * Null until the first response or a restore, which is how a chooses between fetching and
     * rebuilding. Load-more appends into this same list, so it must be mutable.
     */
    private List<Good> goods;
    private GoodsAdapter adapter;
    private Integer groupId;
    /**
     * Total the server reported for the current query; hasMore compares it with goods.size().
     */
    private int goodsCount = 0;
    /**
     * Sent with every later page request; it stays empty until searchGoods runs, so plain paging
     * passes an empty query.
     */
    private String searchQuery = "";

    public static FragmentVkGoodsOfGroup newInstance(Integer groupId) {
        Bundle args = new Bundle();

        // Without a group id the key is left out, and Bundle.getInt then yields 0 when b reads it.
        if (groupId != null) {
            args.putInt(KEY_GROUP_OF_GOODS_ID, groupId);
        }

        FragmentVkGoodsOfGroup fragment = new FragmentVkGoodsOfGroup();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read on every creation, even after a restore, because the group id is not part of the
        // saved state.
        groupId = getArguments().getInt(KEY_GROUP_OF_GOODS_ID);

        if (savedInstanceState != null) {
            goods = savedInstanceState.getParcelableArrayList(KEY_GOODS);
            goodsCount = savedInstanceState.getInt(KEY_COUNT_OF_GOODS_IN_GROUP_MAX);
            searchQuery = savedInstanceState.getString(KEY_SEARCH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The cast needs goods to be an ArrayList; a null list is stored as null, and a then
        // fetches the first page again after a restore.
        outState.putParcelableArrayList(KEY_GOODS, (ArrayList<? extends Parcelable>) goods);
        outState.putInt(KEY_COUNT_OF_GOODS_IN_GROUP_MAX, goodsCount);
        outState.putString(KEY_SEARCH, searchQuery);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vk_goods_of_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays visible until setupGoodsList hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        // A restored list is rebuilt without a request; otherwise the first page is fetched.
        if (goods == null) {
            loadGoods();
        } else {
            setupGoodsList();
        }
    }

    /**
     * Converts the boxed id for the API calls, keeping null as null instead of unboxing it.
     */
    private Long groupIdAsLong() {
        return groupId == null ? null : Long.valueOf(groupId);
    }

    private void loadGoods() {
        apiService.getMarketItems(getAccessToken(), getVkOwnerId(), groupIdAsLong(), null, null, 1).enqueue(new Callback<MarketItems>() {

            @Override
            public void onResponse(Call<MarketItems> call, Response<MarketItems> response) {
                // Each callback checks canShowToast first and does nothing when it is false.
                if (canShowToast()) {
                    if (response != null && response.body() != null && response.body().getResponseItems() != null) {
                        MarketItems.ResponseItems responseItems = response.body().getResponseItems();
                        // The first page replaces goods and goodsCount wholesale before the
                        // adapter is built over it.
                        goods = responseItems.getGoods();
                        goodsCount = responseItems.getCount();
                        setupGoodsList();
                    } else {
                        showToast(R.string.error_message_error_happen);
                        showProgress(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<MarketItems> call, Throwable t) {
                // A failure shows a toast and hides the spinner.
                if (canShowToast()) {
                    showToast(R.string.error_message_error_happen);
                    showProgress(false);
                }
            }
        });
    }

    /**
     * Replaces the shown list with the first page of results for query within this group. It
     * reuses adapter, so setupGoodsList must have run before this is called. The list is hidden
     * and the spinner shown while waiting, and both callbacks undo that.
     */
    public void searchGoods(final String query) {
        if (!canShowToast()) {
            return;
        }
        // Stored before the request so that later load-more pages use the same query.
        searchQuery = query;
        rvGoods.setVisibility(View.GONE);
        showProgress(true);
        apiService.searchMarketItems(
                getAccessToken(),
                getVkOwnerId(),
                null,
                1,
                groupIdAsLong(),
                searchQuery)
                .enqueue(new Callback<MarketItems>() {
                    @Override
                    public void onResponse(Call<MarketItems> call, Response<MarketItems> response) {
                        if (canShowToast()) {
                            if (response != null && response.body() != null && response.body().getResponseItems() != null) {
                                MarketItems.ResponseItems responseItems = response.body().getResponseItems();
                                goods = responseItems.getGoods();
                                goodsCount = responseItems.getCount();
                                // Only the data is swapped; the existing adapter and its load-more
                                // listener stay in place.
                                adapter.setGoods(goods);
                            }
                            // Shown again even when the response carried no items, so the old list
                            // stays visible.
                            rvGoods.setVisibility(View.VISIBLE);
                            showProgress(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<MarketItems> call, Throwable t) {
                        if (canShowToast()) {
                            showToast(R.string.error_message_error_happen);
                            rvGoods.setVisibility(View.VISIBLE);
                            showProgress(false);
                        }
                    }
                });
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // apiService stays null until this injection runs.
        DiscountApp.get(getContext()).getAppComponent().inject(this);
    }

    /**
     * Builds a new adapter over the current goods list and wires paging to it. The adapter gets
     * the same list object that load-more later appends to, which is why notifyDataChanged sees
     * the new items.
     */
    private void setupGoodsList() {
        if (!canShowToast()) {
            return;
        }

        adapter = new GoodsAdapter(goods, getDiscount().getPercent(), rvGoods);
        // A tap opens the details screen for that good.
        adapter.setClickListener(good -> showGoodDetails(good));
        adapter.setLoadMoreListener(new GoodsAdapter.OnLoadMoreListener() {
            @Override
            public boolean hasMore() {
                // More pages exist while fewer goods are loaded than the group holds
                return goods != null && goods.size() < goodsCount;
            }

            // Example: with 20 of 45 goods held, hasMore is true and the offset is 20; after 20
            // more are appended, 40 < 45 still allows one more page. goodsCount is not updated
            // here, so the total from the last first-page or search response governs paging.
            @Override
            public void onLoadMore() {
                // Every callback path below hides this progress row again while canShowToast
                // holds.
                adapter.showProgress();
                // The next page starts after the goods already loaded
                apiService.searchMarketItems(
                        getAccessToken(),
                        getVkOwnerId(),
                        goods != null ? (long) goods.size() : 0L,
                        1,
                        groupIdAsLong(),
                        searchQuery)
                        .enqueue(new Callback<MarketItems>() {
                            @Override
                            public void onResponse(Call<MarketItems> call, Response<MarketItems> response) {
                                if (canShowToast()) {
                                    if (response != null && response.body() != null && response.body().getResponseItems() != null) {
                                        MarketItems.ResponseItems responseItems = response.body().getResponseItems();
                                        adapter.hideProgress();
                                        // Appends into the list the adapter was built on, then
                                        // notifies the adapter.
                                        goods.addAll(responseItems.getGoods());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // A response without items only hides the progress row and
                                        // adds nothing.
                                        adapter.hideProgress();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<MarketItems> call, Throwable t) {
                                if (canShowToast()) {
                                    adapter.hideProgress();
                                }
                            }
                        });
            }
        });
        rvGoods.setAdapter(adapter);
        rvGoods.addItemDecoration(new DividerItemDecoration(getCompatColor(R.color.divider_color)));
        // Hides the spinner shown in a once the list is attached.
        showProgress(false);
    }

    private void showGoodDetails(Good good) {
        // The selected good and the current discount go to a new FragmentVkGood, which is handed
        // to callback.onResult.
        callback.onResult(FragmentVkGood.newInstance(good, getDiscount()), true, true);
    }

    /**
     * Ignored when canShowToast is false.
     */
    private void showProgress(boolean show) {
        if (canShowToast()) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
