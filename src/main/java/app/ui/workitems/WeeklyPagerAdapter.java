/*
 * Builds one WorkListFragment per titled page, passing the matching WeeklyWorkItem's live and
 * ended work lists plus the page index. The page count comes from pageTitles, and an empty
 * weeklyLists falls back to the lists of a newly built WeeklyWorkItem. As in the banner pager, no
 * state is saved and every page counts as changed, so a refresh recreates each fragment.
 */
package app.ui.workitems;

import logging.Logger;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.WorkListFragment;

import io.swagger.client.model.WeeklyWorkItem;
import io.swagger.client.model.WorkItem;

import java.util.List;

public class WeeklyPagerAdapter extends FragmentStatePagerAdapter {

  private final List weeklyLists;
  private final WeeklyWorkItem fallbackWeek = new WeeklyWorkItem();
  private final String[] pageTitles;

  public WeeklyPagerAdapter(FragmentManager fm, List weeklyLists, String[] pageTitles) {
    super(fm);
    this.weeklyLists = weeklyLists;
    this.pageTitles = pageTitles;
  }

  @Override
  public Fragment getItem(int position) {
    
    List<WorkItem> liveItems = this.fallbackWeek.getWorkItems();
    List<WorkItem> endItems = this.fallbackWeek.getEndedWorkItems();
    
    // When weeklyLists has entries, it needs one per title, because position runs up to
    // pageTitles.length - 1 and indexes the list directly.
    if (this.weeklyLists.size() > 0) {
      liveItems = ((WeeklyWorkItem)this.weeklyLists.get(position)).getWorkItems();
      endItems = ((WeeklyWorkItem)this.weeklyLists.get(position)).getEndedWorkItems();
    }
    
    return WorkListFragment.newInstance(liveItems, endItems, position);
  }

  @Override
  public int getCount() {
    return this.pageTitles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return pageTitles[position];
  }

  @Override    
  public Parcelable saveState() {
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
    return PagerAdapter.POSITION_NONE;
  }
}
