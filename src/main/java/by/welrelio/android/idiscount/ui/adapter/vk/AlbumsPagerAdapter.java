/*
 * Supplies a tab pager with one page per album. Each page is a FragmentVkGoodsOfGroup built from
 * that album's id, and its title is the album's title. Count, pages and titles all read the list
 * given to the constructor, held by reference.
 */
package by.welrelio.android.idiscount.ui.adapter.vk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import by.welrelio.android.idiscount.core.db.entity.vk.Album;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkGoodsOfGroup;

import java.util.List;

public class AlbumsPagerAdapter extends FragmentPagerAdapter {

    private List<Album> albums;

    public AlbumsPagerAdapter(FragmentManager fm, List<Album> albums) {
        super(fm);
        this.albums = albums;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position, so
        // albums changed later do not rebuild pages that were already made.
        return FragmentVkGoodsOfGroup.newInstance(albums.get(position).getId());
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return albums.get(position).getTitle();
    }
}
