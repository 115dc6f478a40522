/*
 * Lists extra work entries in a RecyclerView, with one row per WorkExtraItem showing the wrapped
 * WorkItem's banner and name. Tapping a row posts a WorkExtraEvent carrying the whole
 * WorkExtraItem on the default EventBus. There is a single view type and no footer row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import event.WorkExtraEvent;

import app.calraro.support.AsyncImageItem;

import io.swagger.client.model.WorkExtraItem;
import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class WorkExtraAdapter extends RecyclerView.Adapter {

    private List items;
    private Context context;

    public WorkExtraAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    static class WorkExtraHolder extends RecyclerView.ViewHolder {
        AsyncImageView coverView;
        TextView titleView;
        ImageView badgeView;
        ToggleButton favoriteToggle;

        public WorkExtraHolder(View view) {
            super(view);
            coverView = (AsyncImageView) view.findViewById(R.id.banner_image);
            titleView = (TextView) view.findViewById(R.id.work_name);
            badgeView = (ImageView) view.findViewById(R.id.badge_view);
            favoriteToggle = (ToggleButton) view.findViewById(R.id.check_box);
        }
    }

    /**
     * Returns the inner WorkItem rather than the list element; bindItem reads the outer
     * WorkExtraItem separately for the click event.
     */
    public WorkItem getItem(int position) {
        WorkExtraItem item = (WorkExtraItem) items.get(position);
        return item.getWorkItem();
    }

    public void bindItem(WorkExtraHolder holder, int position) {
        final WorkItem item = getItem(position);
        final WorkExtraItem extraItem = (WorkExtraItem) items.get(position);

        holder.coverView.setSource(new AsyncImageItem(holder.coverView.getContext(), item.getBannerMediumImageUrl(), null));
        holder.titleView.setText(item.getWorkName());
        // The badge and the favorite toggle are hidden on every bind, so no row in this list shows
        // them.
        holder.badgeView.setVisibility(View.GONE);
        holder.favoriteToggle.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event receives the outer WorkExtraItem, the same object held in the list,
                // not just its WorkItem.
                WorkExtraEvent event = new WorkExtraEvent(extraItem);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public WorkExtraHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_extra, parent, false);
        WorkExtraHolder vh = new WorkExtraHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; each element is one row.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WorkExtraHolder) holder, position);
    }

}
