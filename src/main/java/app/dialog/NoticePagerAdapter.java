/*
 * Feeds notice fragments to a ViewPager as a ring that looks endless. The page count is the notice
 * count plus 200, and page 100 maps to the first notice, so the pager can move about 100 pages
 * either way from where it starts. getNoticeIndex reduces each page to a real notice index.
 */
package app.dialog;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import logging.Logger;

import io.swagger.client.model.Notice;

import java.util.List;

public class NoticePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Notice> notices;

    public NoticePagerAdapter(FragmentManager manager, List<Notice> noticeList) {
        super(manager);
        notices = noticeList;
    }

    @Override
    public Fragment getItem(int position) {
        int pos = getNoticeIndex(position);
        return NoticeFragment.newInstance(notices.get(pos));
    }

    public int getNoticeIndex(int position) {
        // Shifts by 100 and wraps around. For example, with 3 notices, page 98 gives -2 % 3 = -2,
        // which becomes 1. An empty list makes the modulo throw ArithmeticException.
        int pos = (position - 100) % notices.size();
        if (pos < 0) {
            pos = notices.size() + pos;
        }
        return pos;
    }

    public int getNoticeCount () {
        return notices.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Logger.logError(nullPointerException);
        }
    }

    @Override
    public int getCount() {

        return notices.size() + 200;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page whenever the data set changes.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "ページ" + (getNoticeIndex(position) + 1);
    }

    @Override
    public Parcelable saveState() {
        // noop
        return null;
    }
}
