/*
 * Supplies a view pager with two banner pages, each an OfferWallImageFragment built from a
 * drawable id and its page position.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import jp.co.syvovan.calraro.R;

/**
 * Two fixed banner pages. getCount must match the positions handled in getItem(int).
 */
public class OfferWallPagerAdapter extends FragmentStatePagerAdapter {


    public OfferWallPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return OfferWallImageFragment.newInstance(R.drawable.image_offer_wall_banner, position);
            case 1:
                return OfferWallImageFragment.newInstance(R.drawable.image_nb_banner, position);
            // Any other position also gets the second banner, but getCount limits the pager to
            // positions 0 and 1.
            default:
                return OfferWallImageFragment.newInstance(R.drawable.image_nb_banner, position);

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page has a title.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
