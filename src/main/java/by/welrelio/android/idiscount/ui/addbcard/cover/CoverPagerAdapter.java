/*
 * Backs a ViewPager of card covers. Each slot in the covers list is null, which shows a
 * placeholder, a base64 string decoded off the main thread, or a Uri loaded directly with Glide.
 * setCoverUris overwrites the first two slots from URI strings and makes every page rebuild, and
 * getCoverUris reports only Uri slots, so base64 covers come back as null. The list passed to the
 * constructor is kept and changed in place, so the caller's list sees every update.
 */
package by.welrelio.android.idiscount.ui.addbcard.cover;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.CardView;
import by.welrelio.android.idiscount.util.AppUtils;

import com.bumptech.glide.Glide;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class CoverPagerAdapter extends PagerAdapter {

    /**
     * The constructor replaces this initial list with its argument, and getCount treats a null
     * list as zero pages.
     */
    private List<Object> covers = new ArrayList<>();
    private View.OnClickListener clickListener;

    public CoverPagerAdapter(List<Object> covers) {
        this.covers = covers;
    }

    /**
     * set only replaces and never adds, so the list must already have a slot for each URI applied,
     * or set throws IndexOutOfBoundsException. Null or empty strings leave their slot as it was,
     * and URIs after the second are ignored. For example, with two slots and ["", "a"], slot 0
     * keeps its cover and slot 1 becomes Uri "a".
     */
    public void setCoverUris(List<String> coverUris) {
        if (coverUris.size() > 0) {
            if (!TextUtils.isEmpty(coverUris.get(0))) {
                covers.set(0, Uri.parse(coverUris.get(0)));
            }
            if (coverUris.size() > 1 && !TextUtils.isEmpty(coverUris.get(1))) {
                covers.set(1, Uri.parse(coverUris.get(1)));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return covers == null ? 0 : covers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is identified by its root view, which instantiateItem returns as the key.
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup group, final int position) {
        // Each page is inflated without attaching it, given 8dp of side padding, and wired to the
        // shared cover click listener.
        final View view = LayoutInflater
                .from(group.getContext())
                .inflate(R.layout.item_card_cover, group, false);
        final CardView cardView = (CardView) view.findViewById(R.id.card_view);
        view.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);
        cardView.setOnClickListener(clickListener);
        final TextView placeholder = (TextView) view.findViewById(R.id.tv_card_cover_placeholder);
        // A null slot shows the placeholder text; any other slot hides it and starts loading an
        // image.
        if (covers.get(position) != null) {
            placeholder.setVisibility(View.INVISIBLE);
            if (covers.get(position) instanceof String) {
                // Decoding runs on the io scheduler and the Glide load runs on the main thread;
                // the callable reads the slot when it runs, not when the page is built.
                Observable.fromCallable(DecodeCoverCallable.create(this, position))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(CoverLoadAction.create(group, cardView));
            } else if (covers.get(position) instanceof Uri) {
                // Uri slots go straight to Glide, which loads them itself.
                Glide.with(group.getContext()).load(covers.get(position)).into(cardView.getBackgroundImageHolder());
            } else {
                // Any other object type in the list stops page creation with a RuntimeException.
                throw new RuntimeException("Cover can't be Uri or encoded base64 string");
            }
        } else {
            placeholder.setVisibility(View.VISIBLE);
        }
        // The page must be attached to the container here; destroyItem later removes this same
        // view.
        group.addView(view);
        return view;
    }

    /*package*/ byte[] decodeCoverAt(final int index) {
        // Works only on base64 string slots because of the cast; Base64.decode throws
        // IllegalArgumentException on malformed input.
        return Base64.decode((String) covers.get(index), Base64.DEFAULT);
    }

    /*package*/ static void loadCoverBytes(final ViewGroup group, final CardView cardView,
                                           final byte[] cover) {
        Glide.with(group.getContext()).load(cover).into(cardView.getBackgroundImageHolder());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE, so every page is re-created when the data changes
        return -2;
    }

    @Override
    public void destroyItem(final ViewGroup group, final int position, final Object object) {
        group.removeView((View) object);
    }

    public List<String> getCoverUris() {
        // Builds a new list with one entry per slot, in order: the Uri as a string, or null for
        // string and empty slots. For example, [Uri "a", base64 "b"] gives ["a", null].
        List<String> coverUris = new ArrayList<>();
        if (covers != null) {
            for (Object cover : covers) {
                if (cover instanceof Uri) {
                    coverUris.add(cover.toString());
                } else {
                    coverUris.add(null);
                }
            }
        }
        return coverUris;
    }

    public List<Object> getCovers() {
        // Returns the live backing list, so changes made through it reach the adapter without
        // notifyDataSetChanged.
        return covers;
    }

    public void setOnCoverClickListener(final View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
