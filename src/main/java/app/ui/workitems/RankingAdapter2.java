/*
 * Shows a ranked list of works, each row with its rank, small banner, title and catch phrase,
 * where rank is position plus one. A tap posts a WorkClickEvent and opens a dialog whose message
 * is picked by the adapter's genre name, but only while the hosting activity is still reachable.
 * The last row uses a separate layout. Unless mode is 6, every inflated row gets a right margin of
 * a fifth of the window width.
 */
package app.ui.workitems;

import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.WorkItem;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

import app.helper.DialogHelper;

public class RankingAdapter2 extends RecyclerView.Adapter {

	private List items;
	/**
	 * Held weakly so the adapter does not keep the activity alive; once it is collected, taps do
	 * nothing and margins are not applied.
	 */
	private WeakReference<FragmentActivity> hostRef;
	private int mode;
	private String genreName;
	/**
	 * Recomputed by every applyItemMargin call rather than cached across rows.
	 */
	private int screenWidth;

	public RankingAdapter2( List items, int mode, String genreName, FragmentActivity act) {
		super();
		this.items = items;
		hostRef = new WeakReference<FragmentActivity>(act);
		this.mode = mode;
		this.genreName = genreName;
	}

	public void bindItem(final RankingViewHolder holder, int pos) {
		final WorkItem workItem = (WorkItem) items.get(pos);
		// Rank is one-based: position 0 shows 1, position 9 shows 10.
		final String rank = String.valueOf(pos + 1);
		holder.banner.setSource(new AsyncImageItem(holder.banner.getContext(),
				workItem.getBannerSmallImageUrl(),
				null));
		holder.rank.setText(rank);
		holder.title.setText(workItem.getWorkName());
		holder.catchPhrase.setText(workItem.getCatchPhrase());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FragmentActivity activity = hostRef.get();
				// If the activity is gone, neither the event nor the dialog is produced.
				if (activity != null) {
					EventBus.getDefault().post(new WorkClickEvent(workItem));
					// genreName must be non-null, since a switch on a null String throws
					// NullPointerException; a name matching none of the cases still posts the
					// event but shows no dialog.
					switch (genreName) {
						case "\u30a2\u30af\u30b7\u30e7\u30f3":
							DialogHelper.show(activity, workItem.getWorkName(),activity.getString(R.string.ranking_genre_action));
							break;
						case "\u604b\u611b":
							DialogHelper.show(activity, workItem.getWorkName(),activity.getString(R.string.ranking_genre_romance));
							break;
						case "\u6ce8\u76ee":
							DialogHelper.show(activity, workItem.getWorkName(),activity.getString(R.string.ranking_genre_featured));
							break;
						case "\u7dcf\u5408":
							DialogHelper.show(activity, workItem.getWorkName(),activity.getString(R.string.ranking_genre_overall));
							break;
						case "\u30c9\u30e9\u30de":
							DialogHelper.show(activity, workItem.getWorkName(),activity.getString(R.string.ranking_genre_drama));
							break;
						case "\u30db\u30e9\u30fc\u30fb\u30b5\u30b9\u30da\u30f3\u30b9":
							DialogHelper.show(activity, workItem.getWorkName(),activity.getString(R.string.ranking_genre_horror_suspense));
							break;
						case "\u30d5\u30a1\u30f3\u30bf\u30b8\u30fc":
							DialogHelper.show(activity, workItem.getWorkName(),activity.getString(R.string.ranking_genre_fantasy));
							break;
					}
				}
			}
		});
	}

	@Override
	public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		// Type 0 gets the regular row layout; any other type, which getItemViewType returns only
		// for the last row, gets the last-row layout.
		if (viewType == 0) {
			view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_ranking_2, parent, false);
			applyItemMargin(view);
		} else {
			view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_ranking_2_last, parent, false);
			applyItemMargin(view);
		}
		return new RankingViewHolder(view);
	}

	public void applyItemMargin(View v) {
		// Mode 6 leaves the inflated layout's own margins untouched.
		if (mode != 6) {
			// Before Android 11, we get the absolute screen size from the old display method,
			// and for Android 11 and later we get the application display size from the
			// current window metrics.
			FragmentActivity activity = hostRef.get();
			if (activity != null) {
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
					Point displaySize = new Point();
					activity.getWindowManager().getDefaultDisplay().getRealSize(displaySize);
					screenWidth = displaySize.x;
				} else {
					WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
					screenWidth = metrics.getBounds().width();
				}
				ViewGroup.MarginLayoutParams lp =
						(ViewGroup.MarginLayoutParams) v.getLayoutParams();
				if (lp != null) {
					// The right margin is 20% of the width, truncated: a width of 1080 gives 216
					// pixels, and 1081 gives 216.2, which also becomes 216.
					lp.setMargins(0, 0, (int) (screenWidth*0.2f), 0);
					v.setLayoutParams(lp);
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// With one item, that item is also the last and gets type 3; an empty list asks for no
		// types.
		if (position == items.size()-1) {
			return 3;
		} else {
			return 0;
		}
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		bindItem((RankingViewHolder) holder, pos);
	}


	static class RankingViewHolder extends RecyclerView.ViewHolder {
		TextView rank;
		AsyncImageView banner;
		TextView title;
		TextView catchPhrase;

		public RankingViewHolder(View v) {
			super(v);
			banner = v.findViewById(R.id.ranking_banner);
			rank = v.findViewById(R.id.ranking_rank);
			// The title sits under the section_title id in these row layouts.
			title = v.findViewById(R.id.section_title);
			catchPhrase = v.findViewById(R.id.ranking_catch_phrase);
		}
	}

}
