/*
 * Binds each WorkItem to a row that shows its large banner image. Tapping a row posts a
 * WorkClickEvent on the default EventBus, then calls DialogHelper.onWorkSelected with the work's
 * name and the large loading text. All rows use one layout, so the view type passed to
 * onCreateViewHolder is ignored.
 */
package app.ui.workitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

import app.helper.DialogHelper;

public class LargeBannerAdapter extends RecyclerView.Adapter {

  private List items;
 
  public LargeBannerAdapter(List items) {
    this.items = items;
  }
  
  @Override
  public LargeBannerAdapter.LargeBannerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
     
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so the layout params are built for it.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_activityhome_large_banner, parent, false);
    
    return new LargeBannerAdapter.LargeBannerViewHolder(view);
  }
 
  @Override
  public int getItemCount() {
    return this.items.size();
  }
 
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final LargeBannerAdapter.LargeBannerViewHolder itemHolder = (LargeBannerAdapter.LargeBannerViewHolder) holder;
    bindLargeItem(itemHolder, position);
  }
  
  public void bindLargeItem(LargeBannerAdapter.LargeBannerViewHolder holder, int position) {
    // The item is read at bind time, so a holder recycled to another position shows that
    // position's work.
    final WorkItem workItem = (WorkItem)items.get(position);
    holder.coverImage.setSource(
        new AsyncImageItem(holder.coverImage.getContext(), workItem.getBannerLargeImageUrl(), null));
    
    // The listener is replaced on every bind, so a recycled row opens the item it shows now, not
    // the one it showed before.
    holder.itemView.setOnClickListener(v -> {
      EventBus.getDefault().post(new WorkClickEvent(workItem));
      DialogHelper.onWorkSelected(v.getContext(),
          workItem.getWorkName(), v.getContext().getString(R.string.msg_loading_large));
    });
    
  }
 
  static class LargeBannerViewHolder extends RecyclerView.ViewHolder {
    AsyncImageView coverImage;
    
    public LargeBannerViewHolder(View view) {
      super(view);
      coverImage = (AsyncImageView) view.findViewById(R.id.work_cover_image);
    }
    
  }
}
