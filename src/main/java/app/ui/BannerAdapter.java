/*
 * Shows a list of work items as banner images in a RecyclerView, with one banner_item row per
 * entry. Each bind loads the work's small banner image asynchronously. It also sets the row so a
 * tap posts a WorkClickEvent on the default EventBus and then opens a dialog with the work's name.
 * The constructor keeps the caller's list by reference, so the owner must call the adapter's
 * notify methods after changing it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import event.WorkClickEvent;
import app.helper.DialogHelper;
import app.calraro.support.AsyncImageItem;

import io.swagger.client.model.ExtWorkItem;

import java.util.List;

import jp.co.syvovan.calraro.view.AsyncImageView;
import jp.co.syvovan.calraro.R;

public class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Entries are cast to ExtWorkItem when read, so any other element type fails with a
     * ClassCastException at bind time.
     */
    List items;

    public ExtWorkItem getItem(int position) {
        return (ExtWorkItem) items.get(position);
    }

    public BannerAdapter(List items) {
        this.items = items;
    }

    public void bindItem(ViewHolder holder, int position) {
        ExtWorkItem item = getItem(position);
        holder.bannerImage.setSource(new AsyncImageItem(holder.bannerImage.getContext(),
                item.getWorkItem().getBannerSmallImageUrl(), null));
        // The listener captures the item bound at this position, and a later rebind of a recycled
        // holder replaces it with the new item's listener.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WorkClickEvent event = new WorkClickEvent(item.getWorkItem());
                EventBus.getDefault().post(event);
                DialogHelper.show(v.getContext(), item.getWorkItem().getWorkName(), v.getContext().getString(R.string.desc_short_safari));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        AsyncImageView bannerImage;

        ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.main_container);
            bannerImage = itemView.findViewById(R.id.banner_image);
        }
    }
}
