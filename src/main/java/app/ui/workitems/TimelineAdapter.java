/*
 * Adapts a list of timeline entries into item_timeline_2 rows; each bind fills the recycled holder
 * from the entry at its position.
 */
package app.ui.workitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import event.TimelineClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.TimelineItem;

import java.util.List;

import jp.co.syvovan.calraro.R;

import app.calraro.support.DateFormatter;

/**
 * One row per timeline entry, showing its title and formatted start date. A tap passes a
 * TimelineClickEvent for that entry to EventBus.getDefault().post.
 */
public class TimelineAdapter extends RecyclerView.Adapter {

	/**
	 * Raw list; each element is cast to TimelineItem when bound.
	 */
	private List items;

	public TimelineAdapter(List items) {
		super();
		this.items = items;
	}

	public void bindTimelineItem(final TimelineViewHolder holder, int pos) {
		final TimelineItem timelineItem = (TimelineItem) items.get(pos);
		holder.title.setText(timelineItem.getTitle());
		// The start date is passed through DateFormatter.formatDate before display rather than
		// shown raw.
		String startedAt = DateFormatter.formatDate(timelineItem.getStartedAt());
		holder.startedAt.setText(startedAt);
		holder.itemView.getContext();
		// A fresh listener is set on every bind, so a recycled row posts the entry it now shows,
		// not an earlier one.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EventBus.getDefault().post(new TimelineClickEvent(timelineItem));
			}
		});
	}

	@Override
	public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_timeline_2, parent, false);
		return new TimelineViewHolder(view);
	}

	static class TimelineViewHolder extends RecyclerView.ViewHolder {
		TextView title;
		TextView startedAt;

		public TimelineViewHolder(View v) {
			super(v);
			title = v.findViewById(R.id.section_title);
			startedAt = v.findViewById(R.id.timeline_started_at);
		}

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it changes whenever entries are inserted or removed
		// ahead of a row.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		// The cast holds because onCreateViewHolder creates only TimelineViewHolder instances.
		bindTimelineItem((TimelineViewHolder) holder, pos);
	}

}
