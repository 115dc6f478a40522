/*
 * Supplies one WorkGridFragment page per ranking entry in the list, built from that entry's work
 * items, its position and its genre name. Page ids are positions, with -1 for any position outside
 * the list.
 */
package app.ui.workitems;

import androidx.fragment.app.Fragment;

import app.ui.WorkGridFragment;

import io.swagger.client.model.GenreRankingItem;
import io.swagger.client.model.WorkItem;

import java.util.List;

public class GenrePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

	private final GenreRankingItem emptyItem = new GenreRankingItem();
	private List genres;
	private final String[] genreNames;

	public GenrePagerAdapter(final Fragment fragment, List genres, String[] names) {
		super(fragment);
		this.genres = genres;
		this.genreNames = names;
	}

	@Override
	public boolean containsItem(long itemId) {
		// Any id except -1 counts as present, so only the out-of-range marker from getItemId is
		// reported missing.
		return itemId != -1;
	}

	@Override
	public int getItemCount() {
		return genres.size();
	}

	@Override
	public Fragment createFragment(int position) {
		List<WorkItem> items = emptyItem.getWorkItems();
		String genreCode = "none";
		if (genres.size() > 0) {
			items = ((GenreRankingItem) genres.get(position)).getWorkItems();
			genreCode = ((GenreRankingItem) genres.get(position)).getGenreName();
		}
		return WorkGridFragment.newInstance(items, position, genreCode);
	}

	@Override
	public long getItemId(int position) {
		if (position < 0 || position >= genres.size()) {
			return -1;
		}
		return position;
	}

}
