/*
 * Feeds a ViewPager with one image page per photo. instantiateItem inflates a page layout, starts
 * a Glide load of the photo's preferred image into its image view, adds the page to the container
 * and returns the view itself as the page key. isViewFromObject then matches pages by identity,
 * and destroyItem removes that same view. A null photo list gives zero pages.
 */
package by.welrelio.android.idiscount.ui.adapter.vk;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import by.welrelio.android.idiscount.core.db.entity.vk.Photo;
import by.welrelio.android.idiscount.r.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class PhotosPagerAdapter extends PagerAdapter {

    private List<Photo> photos;

    public PhotosPagerAdapter(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so that the addView call below adds the page to the
        // container exactly once.
        FrameLayout view = (FrameLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_photo_good, container, false);

        Glide.with(container.getContext())
                .load(photos.get(position).getPrefferedImage())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) view.findViewById(R.id.iv_photo_good));

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Removes the page's view from the pager.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
