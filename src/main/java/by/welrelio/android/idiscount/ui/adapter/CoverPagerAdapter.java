/*
 * Pages through card cover images held as an array of Uris, built either from strings or from Uris
 * directly. Each page inflates item_card_cover and loads its image with Glide into the card view's
 * background holder, or shows a placeholder when the Uri is null. All pages share one click
 * listener. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package by.welrelio.android.idiscount.ui.adapter;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CoverPagerAdapter extends PagerAdapter {

    private Uri[] uris;
    private View.OnClickListener clickListener;

    public CoverPagerAdapter(List<String> images) {
        setImages(images);
    }

    public CoverPagerAdapter(Uri[] uris) {
        this.uris = uris;
    }

    public void setImages(List<String> images) {
        // A null list gives an empty array, and null entries stay null Uris, so their pages show
        // the placeholder.
        uris = new Uri[images == null ? 0 : images.size()];
        for (int i = 0; i < uris.length; i++) {
            // Uri.parse keeps the whole string, while getPaths later returns only the path part.
            // For a string with a scheme and host, the two therefore differ.
            uris[i] = images.get(i) == null ? null : Uri.parse(images.get(i));
        }
        notifyDataSetChanged();
    }

    public Uri[] getUris() {
        return uris;
    }

    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        // Produces one entry per page, keeping null for pages that have no image.
        for (Uri uri : uris) {
            paths.add(uri == null ? null : uri.getPath());
        }
        return paths;
    }

    public void setOnCoverClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        return uris == null ? 0 : uris.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_card_cover, container, false);
        CardView cardView = (CardView) view.findViewById(R.id.card_view);
        // The listener is attached when a page is created, so one set later reaches only pages
        // instantiated after that.
        cardView.setOnClickListener(clickListener);
        View placeholder = view.findViewById(R.id.tv_card_cover_placeholder);
        if (uris[position] != null) {
            // INVISIBLE hides the placeholder but keeps its space in the layout.
            placeholder.setVisibility(View.INVISIBLE);
            Glide.with(container.getContext()).load(uris[position]).into(cardView.getBackgroundImageHolder());
        } else {
            placeholder.setVisibility(View.VISIBLE);
        }
        // The page view itself is returned as the key object, which matches the identity check in
        // isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // On a data change every page counts as removed, so after setImages the pager destroys and
        // re-creates all pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
