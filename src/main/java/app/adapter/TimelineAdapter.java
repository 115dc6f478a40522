/*
 * Shows timeline entries, each with an optional eyecatch image, a title, a preface, a formatted
 * start time, a category name looked up in SystemInfoCache, and a badge for category 1. All rows
 * use one layout and holder. Tapping a row posts a TimelineClickEvent carrying that row's item on
 * the default EventBus.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import event.TimelineClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.TimelineItem;

import java.util.List;

import app.calraro.support.AsyncImageItem;
import app.calraro.support.DateFormatter;
import app.calraro.support.SystemInfoCache;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {
    static class TimelineViewHolder extends RecyclerView.ViewHolder {
        AsyncImageView banner;
        TextView titleText;
        TextView prefaceText;
        TextView startedAtText;
        TextView categoryText;
        TextView badgeText;

        public TimelineViewHolder(View v) {
            super(v);
            this.banner = (AsyncImageView) v.findViewById(R.id.image_banner);
            this.titleText = (TextView) v.findViewById(R.id.tv_title);
            this.prefaceText = (TextView) v.findViewById(R.id.tv_sub_title);
            this.categoryText = (TextView) v.findViewById(R.id.tv_category);
            this.startedAtText = (TextView) v.findViewById(R.id.tv_value);
            this.badgeText = (TextView) v.findViewById(R.id.tv_badge);
        }
    }

    private List<TimelineItem> items;

    /**
     * Only the list is kept; at bind time the banner takes its context from its own view.
     */
    public TimelineAdapter(List<TimelineItem> items, Context context) {
        this.items = items;
    }

    public void bindTimeline(TimelineViewHolder holder, int position) {
        final TimelineItem item = items.get(position);

        // The image is shown only when the URL is present, contains a dot, and has exactly three
        // characters after its last dot. For "a/b.png" the length is 7 and the last dot is at 3,
        // so 7 - 3 = 4 and the image shows; a four-letter extension gives 5 and the banner is
        // hidden.
        if (item.getEyecatchImageUrl() == null
                || item.getEyecatchImageUrl().lastIndexOf(".") == -1
                || (item.getEyecatchImageUrl().length() - item.getEyecatchImageUrl().lastIndexOf(".")) != 4) {
            holder.banner.setVisibility(View.GONE);
        } else {
            holder.banner.setSource(new AsyncImageItem(holder.banner.getContext(), item.getEyecatchImageUrl(), null));
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden for
            // an earlier item.
            holder.banner.setVisibility(View.VISIBLE);
        }

        holder.titleText.setText(item.getTitle());
        holder.prefaceText.setText(item.getPreface());
        holder.startedAtText.setText(DateFormatter.formatDateTime(item.getStartedAt()));

        // The category name is looked up from the shared cache on every bind.
        final String category = SystemInfoCache.getInstance().getCategoryName(item.getInfoCategoryId());
        holder.categoryText.setText(category);

        // Only category id 1 shows the badge; every other id hides it, so recycled rows don't keep
        // it.
        if (item.getInfoCategoryId() == 1) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }

        // The listener captures this bind's item, so the event reports the entry currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TimelineClickEvent(item));
            }
        });
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_timeline_list_row, parent, false);
        TimelineAdapter.TimelineViewHolder h = new TimelineAdapter.TimelineViewHolder(v);

        return h;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        bindTimeline(holder, position);
    }
}
