/*
 * Shows a VK group's product albums as tabs over a pager, with a leading "all items" tab, and
 * forwards typed search text to the goods page currently on screen. The album list is fetched once
 * through the injected api and kept across recreation in the saved-state bundle. onViewCreated
 * either starts that fetch or, when the list was restored, builds the tabs at once. Both the
 * success and the failure callback end in populateAlbumTabs, so the pager is built even when
 * nothing came back, holding just the "all items" tab. The api field is filled by setupViews
 * through the app component, and loadAlbums depends on it being set.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.api.entity.response.AlbumItems;
import by.welrelio.android.idiscount.core.api.VkApi;
import by.welrelio.android.idiscount.core.db.entity.vk.Album;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.ActivityVkontakteGoods;
import by.welrelio.android.idiscount.ui.adapter.vk.AlbumsPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FragmentVkAlbums extends BaseVkFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_groups)
    TabLayout tlGroups;
    @BindView(R.id.vp_groups)
    ViewPager vpGroups;
    @BindView(R.id.et_search_goods_of_group)
    EditText etSearchGoodsOfGroup;
    /**
     * Null until a response arrives or saved state restores it; null is what makes onViewCreated
     * and loadAlbums fetch.
     */
    private List<Album> albums;
    /**
     * Elapsed-realtime millis of the last forwarded search; starting at 0 lets the first keystroke
     * pass, since time since boot is far above 400 ms.
     */
    private long lastSearchTime = 0;
    @Inject
    VkApi api;

    public static FragmentVkAlbums newInstance() {
        Bundle arguments = new Bundle();
        FragmentVkAlbums fragment = new FragmentVkAlbums();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the list written by onSaveInstanceState under the same key; if none was stored the
        // field stays null and a fetch follows.
        if (savedInstanceState != null) {
            albums = savedInstanceState.getParcelableArrayList("KEY_ALBUMS");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The raw cast expects the held list to be an ArrayList or null.
        outState.putParcelableArrayList("KEY_ALBUMS", (ArrayList) albums);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vk_goods, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored albums skip the network and go straight to building tabs.
        if (albums == null) {
            loadAlbums();
        } else {
            populateAlbumTabs();
        }
    }

    private void loadAlbums() {
        if (albums == null) {
            Call<AlbumItems> call = api.getAlbums(getAccessToken(), getGroupId(), null, 1);

            call.enqueue(new Callback<AlbumItems>() {
                @Override
                public void onResponse(Call<AlbumItems> call, Response<AlbumItems> response) {
                    // Each level is checked so an empty or error body leaves albums unchanged
                    // instead of throwing.
                    if (response != null && response.body() != null && response.body().getResponse() != null) {
                        albums = response.body().getResponse().getAlbums();
                    }
                    // Runs even when nothing was parsed, so the "all items" tab still appears.
                    populateAlbumTabs();
                }

                @Override
                public void onFailure(Call<AlbumItems> call, Throwable t) {
                    // Tabs are built before the toast so the screen is usable after a failed
                    // request.
                    populateAlbumTabs();
                    showToast(R.string.error_message_error_happen);
                }
            });
        }
    }

    private void populateAlbumTabs() {
        // The album request may answer after the screen has been left.
        if (!canShowToast()) {
            return;
        }
        // Position 0 is a synthetic Album with only a title; with 3 fetched albums the pager gets
        // 4 tabs and fetched album i lands at position i + 1.
        List<Album> dataList = new ArrayList<>();
        Album allItems = new Album();
        allItems.setTitle(getString(R.string.all_items));
        dataList.add(allItems);
        if (albums != null) {
            dataList.addAll(albums);
        }
        AlbumsPagerAdapter albumsPagerAdapter = new AlbumsPagerAdapter(getChildFragmentManager(), dataList);
        vpGroups.setAdapter(albumsPagerAdapter);
        // The tab titles come from the adapter just set on the pager.
        tlGroups.setupWithViewPager(vpGroups);
        etSearchGoodsOfGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                /**
                 * Limit the number of query to make API calls
                 */
                if (SystemClock.elapsedRealtime() - lastSearchTime > 400) {
                    // Searches arriving within 400 ms of the last forwarded one are dropped;
                    // typing at t=1000, 1200 and 1500 ms forwards the first and third. The page is
                    // found by the tag "android:switcher:<pager id>:<current position>".
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + vpGroups.getId() + ":"
                            + vpGroups.getCurrentItem());
                    // If no fragment carries that tag, or it is not a goods page, nothing is
                    // searched.
                    if (fragment instanceof FragmentVkGoodsOfGroup) {
                        ((FragmentVkGoodsOfGroup) fragment).searchGoods(s.toString());
                    }
                    // The timestamp moves on even when no page received the query.
                    lastSearchTime = SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same guard populateAlbumTabs uses; the cast requires the host to be
        // ActivityVkontakteGoods.
        if (canShowToast()) {
            ActivityVkontakteGoods activity = (ActivityVkontakteGoods) getActivity();
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void setupViews() {
        DiscountApp.from(getContext()).getComponent().inject(this);
    }

}
