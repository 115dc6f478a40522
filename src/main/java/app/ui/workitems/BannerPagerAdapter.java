/*
 * Supplies one BannerFragment per pager page for a looping banner carousel. The pager sees 200
 * more pages than there are banners, and getRealPosition folds each page index back onto the list,
 * so swiping either way repeats the banners. No fragment state is saved, and every page counts as
 * changed, so a refresh rebuilds all pages from the current list.
 */
package app.ui.workitems;

import logging.Logger;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.BannerFragment;

import io.swagger.client.model.BannerItem;

import java.util.List;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {

  private final List banners;

  public BannerPagerAdapter(FragmentManager fm, List banners) {
    super(fm);
    this.banners = banners;
  }

  @Override
  public Fragment getItem(int position) {
    return BannerFragment.newInstance((BannerItem)this.banners.get(getRealPosition(position)));
  }
  /**
   * Needs at least one banner, since the count is the divisor. With 3 banners, page 98 gives pos
   * -2, and -2 % 3 = -2, plus 3 = 1; page 104 gives 4 % 3 = 1.
   */
  public int getRealPosition(int position) {
    final int realCount = this.getRealCount();
    // pager positions are shifted by 100 and wrapped onto the banner list
    final int pos = position - 100;
    final int posSafed = pos % realCount;
    // Java's % keeps the dividend's sign, so pages below 100 give negatives that are shifted back
    // into 0..realCount-1.
    final int posAbs = posSafed < 0 ?  realCount + posSafed : posSafed;
    
    return posAbs;
  }

  public int getRealCount() {
    return this.banners.size();
  }
  
  @Override
  public int getCount() {
    // The extra 200 pages leave 100 pages of swiping room on each side of page 100, which shows
    // banner 0.
    return this.banners.size() + 200;
  }

  @Override    
  public CharSequence getPageTitle(int position) {
    return "ページ" + (position + 1);
  }

  @Override    
  public Parcelable saveState() {
    // Returning null stops FragmentStatePagerAdapter from saving fragment states, so no page is
    // restored after recreation.
    return null;
  }

  @Override
  public void finishUpdate(ViewGroup container) {
      try {
          super.finishUpdate(container);
      } catch (NullPointerException nullPointerException){
          Logger.logException(nullPointerException);
      }
  }
    
  @Override    
  public int getItemPosition(final Object object) {
    // POSITION_NONE makes notifyDataSetChanged destroy every page and recreate it through getItem.
    return PagerAdapter.POSITION_NONE;
  }
}
