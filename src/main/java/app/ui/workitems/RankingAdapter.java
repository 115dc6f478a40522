/*
 * Shows ranked works as banner rows, and layoutMode picks the image size once for the whole
 * adapter: mode 1 loads each WorkItem's large banner and mode 2 its medium banner. In both modes a
 * tap posts a WorkClickEvent on the default EventBus, then calls DialogHelper.onWorkSelected with
 * the work's name and the ranking loading text.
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

public class RankingAdapter extends RecyclerView.Adapter {
 
  private static final int LAYOUT_LARGE_BANNER = 1;
  private static final int LAYOUT_MEDIUM_BANNER = 2;

  private List items;
  /**
   * Fixed at construction, so every row of this adapter takes the same branch in bindRanking.
   */
  private int layoutMode;
    
  /**
   * layoutMode is meant to be 1 for large banners or 2 for medium ones; the named constants are
   * private, so callers pass the raw number.
   */
  public RankingAdapter(List items, int layoutMode) {
    this.items = items;
    this.layoutMode = layoutMode;
  }
  
  @Override
  public RankingAdapter.RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     
    // One layout serves both modes and only the image URL differs, so viewType is not read.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_all_work_ranking, parent, false);
    
    return new RankingAdapter.RankingViewHolder(view);
  }
 
  @Override
  public int getItemCount() {
    return this.items.size();
  }
 
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final RankingAdapter.RankingViewHolder itemHolder = (RankingAdapter.RankingViewHolder) holder;
    bindRanking(itemHolder, position);
  }

  public void bindRanking(RankingAdapter.RankingViewHolder holder, int position) {
    final WorkItem workItem = (WorkItem)items.get(position);
    
    switch (this.layoutMode){
    
      case LAYOUT_LARGE_BANNER:

        holder.coverImage.setSource(
            new AsyncImageItem(holder.coverImage.getContext(), workItem.getBannerLargeImageUrl(), null));
        
        // The listener is replaced on every bind, so a recycled row opens the work it now shows.
        holder.itemView.setOnClickListener(v -> {
          EventBus.getDefault().post(new WorkClickEvent(workItem));
          DialogHelper.onWorkSelected(v.getContext(),
              workItem.getWorkName(), v.getContext().getString(R.string.msg_loading_ranking));
        });
        
        break;
        
      case LAYOUT_MEDIUM_BANNER:

        holder.coverImage.setSource(
            new AsyncImageItem(holder.coverImage.getContext(), workItem.getBannerMediumImageUrl(), null));
        
        holder.itemView.setOnClickListener(v -> {
          EventBus.getDefault().post(new WorkClickEvent(workItem));
          DialogHelper.onWorkSelected(v.getContext(),
              workItem.getWorkName(), v.getContext().getString(R.string.msg_loading_ranking));
        });
        
        break;
      // Any other layoutMode binds nothing, so the row gets neither an image source nor a click
      // listener from this method.
      default:
        break;
    }
    
  }
 
  static class RankingViewHolder extends RecyclerView.ViewHolder {
    AsyncImageView coverImage;
    
    public RankingViewHolder(View view) {
      super(view);
      coverImage = (AsyncImageView) view.findViewById(R.id.ranking_cover_image);
    }
    
  }
}
