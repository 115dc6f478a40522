/*
 * Shows each WorkItem as a row with its medium banner image, name and description. Tapping a row
 * posts a WorkClickEvent and calls DialogHelper.onWorkSelected. Each holder finds its three views
 * once, and bindItem fills them and replaces the listener on every bind.
 */
package app.ui.workitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

import app.helper.DialogHelper;

public class WorkListAdapter extends RecyclerView.Adapter {

  private List items;
  
  public WorkListAdapter(List items) {
    this.items = items;
  }
  
  @Override
  public WorkListAdapter.WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     
    // attachToRoot stays false because RecyclerView attaches the row; the parent is still passed
    // so the layout params fit it.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_all_work, parent, false);
    
    return new WorkListAdapter.WorkViewHolder(view);
  }
 
  @Override
  public int getItemCount() {
    return this.items.size();
  }
 
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final WorkListAdapter.WorkViewHolder itemHolder = (WorkListAdapter.WorkViewHolder) holder;
    bindItem(itemHolder, position);
  }
 
  public void bindItem(WorkListAdapter.WorkViewHolder holder, int position) {
    // The item is read at bind time, so a holder recycled to another position shows and opens that
    // position's work.
    final WorkItem workItem = (WorkItem)items.get(position);

    holder.coverImage.setSource(
        new AsyncImageItem(holder.coverImage.getContext(), workItem.getBannerMediumImageUrl(), null));
    
    holder.titleText.setText(workItem.getWorkName());
    holder.descriptionText.setText(workItem.getDescription());
    
    // The event goes to EventBus.getDefault().post first, then the dialog opens with the short loading message.
    holder.itemView.setOnClickListener(v -> {
      EventBus.getDefault().post(new WorkClickEvent(workItem));
      DialogHelper.onWorkSelected(v.getContext(),
          workItem.getWorkName(), v.getContext().getString(R.string.msg_loading_short));
    });
    
  }
 
  /**
   * Caches the cover, title and description views of each row, so binding does no view lookups.
   */
  static class WorkViewHolder extends RecyclerView.ViewHolder {
    AsyncImageView coverImage;
    TextView titleText;
    TextView descriptionText;
    
    public WorkViewHolder(View view) {
      super(view);
      coverImage = (AsyncImageView) view.findViewById(R.id.work_cover_image);
      titleText = (TextView) view.findViewById(R.id.work_title_text);
      descriptionText = (TextView) view.findViewById(R.id.work_description_text);
    }
    
  }
}
