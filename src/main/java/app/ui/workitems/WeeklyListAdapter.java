/*
 * Binds a weekly list of WorkItems into rows of several kinds, which getItemViewType picks per
 * position from whether the item has a work id and whether it has ended. Items with an id become
 * cover cards that open the work on tap, and items without one become either a planned label or an
 * add row. onCreateViewHolder picks the layout and spacing for each kind, and bindWeekly fills
 * only the views that kind uses.
 */
package app.ui.workitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

import app.helper.DialogHelper;

public class WeeklyListAdapter extends RecyclerView.Adapter {

  private List items;
  /**
   * Gives the context for DialogHelper.onWorkSelected and its loading text, in place of the tapped
   * view's context.
   */
  private FragmentActivity host;

  public WeeklyListAdapter(List items, FragmentActivity host) {
    this.items = items;
    this.host = host;
  }
  
  @Override
  public WeeklyListAdapter.WeeklyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The three card kinds share one layout with 10 px padding on every side; setPadding takes
    // pixels.
    View view;
    
    if (viewType == WeeklyListAdapter.TYPE_UPDATED) {
       
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_all_work_weekly, parent, false);
      
      view.setPadding(10, 10, 10, 10);

    } else if (viewType == WeeklyListAdapter.TYPE_UNUPDATED) {

      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_all_work_weekly, parent, false);
      
      view.setPadding(10, 10, 10, 10);
      
    } else if (viewType == WeeklyListAdapter.TYPE_UPDATED_TOP) {
   
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_all_work_weekly, parent, false);

      view.setPadding(10, 10, 10, 10);

      // Inflating with the parent gives the view layout params, which are changed in place to add
      // a 21 px top margin to the first two cards.
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      lp.setMargins(0, 21, 0, 0);
       
    } else if (viewType == WeeklyListAdapter.TYPE_PLANNED) {
     
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_all_work_planned, parent, false);
       
    } else {

      // Reached for TYPE_ADD and for any other value.
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_all_work_add, parent, false);
    }
    
    return new WeeklyListAdapter.WeeklyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final WeeklyListAdapter.WeeklyViewHolder itemHolder = (WeeklyListAdapter.WeeklyViewHolder) holder;
    bindWeekly(itemHolder, position);
  }

  public void bindWeekly(WeeklyListAdapter.WeeklyViewHolder holder, int position) {
    final WorkItem workItem = (WorkItem)items.get(position);
    
    if (holder.getItemViewType() == WeeklyListAdapter.TYPE_UPDATED ||
        holder.getItemViewType() == WeeklyListAdapter.TYPE_UNUPDATED ||
        holder.getItemViewType() == WeeklyListAdapter.TYPE_UPDATED_TOP) {
      holder.coverImage.setSource(
          new AsyncImageItem(holder.coverImage.getContext(), workItem.getBannerMediumImageUrl(), null));
      
      // Cards show only the cover image, and GONE removes the title view from the layout.
      holder.titleText.setVisibility(View.GONE);
      
      holder.itemView.setOnClickListener(v -> {
        EventBus.getDefault().post(new WorkClickEvent(workItem));
        DialogHelper.onWorkSelected(host,
            workItem.getWorkName(), host.getString(R.string.msg_loading_full));
      });
      
    } else if (holder.getItemViewType() == WeeklyListAdapter.TYPE_PLANNED) {

      holder.statusText.setText(R.string.msg_planned);
      
    } else if (holder.getItemViewType() == WeeklyListAdapter.TYPE_ADD) {
      // The count includes this row itself, so with 3 items the row is hidden and with 4 it shows.
      if (items.size() > 3) {
        holder.rootLayout.setVisibility(View.VISIBLE);
      } else {
        holder.rootLayout.setVisibility(View.GONE);
      }
      
    }
    
  }
 
  @Override
  public int getItemCount() {
    return this.items.size();
  }
  
  /**
   * bindWeekly reads coverImage and titleText only for the three card kinds, statusText only for
   * TYPE_PLANNED and rootLayout only for TYPE_ADD; findViewById gives null for an id the inflated
   * layout lacks.
   */
  static class WeeklyViewHolder extends RecyclerView.ViewHolder {
    AsyncImageView coverImage;
    TextView titleText;
    TextView statusText;
    ConstraintLayout rootLayout;
    
    public WeeklyViewHolder(View view) {
      super(view);

      rootLayout = (ConstraintLayout) view.findViewById(R.id.root_layout);
      coverImage = (AsyncImageView) view.findViewById(R.id.weekly_cover_image);
      titleText = (TextView) view.findViewById(R.id.weekly_title_text);
      statusText = (TextView) view.findViewById(R.id.text_status_text);
    }
  }
  
  /**
   * An item with no work id becomes TYPE_PLANNED if it has ended and TYPE_ADD if not. An item with
   * an id becomes TYPE_UNUPDATED if it has ended; if not, it becomes TYPE_UPDATED_TOP at positions
   * 0 and 1 and TYPE_UPDATED after that.
   */
  @Override
  public int getItemViewType(int position) {
    final boolean isUpdated = ((WorkItem)items.get(position)).getHasEnded();

    if (((WorkItem)items.get(position)).getWorkId() == null) {
      if (isUpdated) {
        return WeeklyListAdapter.TYPE_PLANNED;
      } else {
        return WeeklyListAdapter.TYPE_ADD;
      }
    } else {
      if (isUpdated) {
        return WeeklyListAdapter.TYPE_UNUPDATED;
        
      } else {

        if (position == 0 || position == 1) {
          return WeeklyListAdapter.TYPE_UPDATED_TOP;
        } else {
          return WeeklyListAdapter.TYPE_UPDATED;
        }
        
      }
    }
  }
    
  /**
   * Only distinct values matter: RecyclerView keeps recycled holders apart by these numbers, so
   * each kind gets back a view built by its own branch of onCreateViewHolder.
   */
  private static final int TYPE_UPDATED = 0;
  private static final int TYPE_UNUPDATED = 1;
  private static final int TYPE_ADD = 3;
  private static final int TYPE_PLANNED = 2;
  private static final int TYPE_UPDATED_TOP = 4;
}
