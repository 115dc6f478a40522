/*
 * Lays out up to nine ranked works in one fixed grid row. The adapter always reports one item, and
 * bindTopRows walks the whole list of ExtWorkItem wrappers, filling slot i+1 with the WorkItem at
 * index i. Every slot is hidden first and only slots with data are shown again, so a short list
 * leaves the trailing cells blank but keeps their space. The two dividers follow the item count,
 * so one appears only once the row after it has a work. Tapping a slot posts a WorkClickEvent on
 * the default EventBus, then calls DialogHelper.onWorkSelected with the work's name and the
 * loading text.
 */
package app.ui.workitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

import app.helper.DialogHelper;

public class TopWorkAdapter extends RecyclerView.Adapter {
 
  /**
   * Holds ExtWorkItem entries, which bindTopRows unwraps to their WorkItem; only the first nine
   * are displayed.
   */
  private final List items;
 
  public TopWorkAdapter(List items) {
    this.items = items;
  }
  
  @Override
  public TopWorkAdapter.TopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     
    // The single row is this whole grid layout. It is inflated once, because getItemCount is fixed
    // at 1.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_activityhome_top, parent, false);
    
    return new TopWorkAdapter.TopViewHolder(view);
  }
 
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // position is always 0 here because there is only one row; bindTopRows reads the whole list
    // instead of a single item.
    final TopWorkAdapter.TopViewHolder topViewHolder = (TopWorkAdapter.TopViewHolder) holder;
    bindTopRows(topViewHolder, position);
  }
 
  /**
   * Rebinds all nine slots from the current list each time, so notifying a change after the list
   * is edited redraws the whole grid.
   */
  public void bindTopRows(TopWorkAdapter.TopViewHolder holder, int position) {
    // INVISIBLE rather than GONE keeps each empty slot's space, so the grid cells stay in place
    // when fewer than nine works exist.
    holder.rank1Container.setVisibility(View.INVISIBLE);
    holder.rank2Container.setVisibility(View.INVISIBLE);
    holder.rank3Container.setVisibility(View.INVISIBLE);
    holder.rank4Container.setVisibility(View.INVISIBLE);
    holder.rank5Container.setVisibility(View.INVISIBLE);
    holder.rank6Container.setVisibility(View.INVISIBLE);
    holder.rank7Container.setVisibility(View.INVISIBLE);
    holder.rank8Container.setVisibility(View.INVISIBLE);
    holder.rank9Container.setVisibility(View.INVISIBLE);
    
    // Dividers use GONE, so a hidden divider takes no space; the chain below then picks which ones
    // show.
    holder.dividerTop.setVisibility(View.GONE);
    holder.dividerBottom.setVisibility(View.GONE);

    // With 7 or more items both dividers show, with 4 to 6 only the top one, and with 0 to 3
    // neither. For example, 5 items give slots 1 to 5 visible, slots 6 to 9 invisible, dividerTop
    // visible and dividerBottom gone.
    if (items.size() > 6) {
      holder.dividerTop.setVisibility(View.VISIBLE);
      holder.dividerBottom.setVisibility(View.VISIBLE);
    } else if (items.size() > 3) {
      holder.dividerTop.setVisibility(View.VISIBLE);
      holder.dividerBottom.setVisibility(View.GONE);
    } else {
      holder.dividerTop.setVisibility(View.GONE);
      holder.dividerBottom.setVisibility(View.GONE);
    }

    // Index i maps to slot i+1. The loop covers the full list, but indices from 9 up reach the
    // default case and are skipped.
    for (int i = 0; i < items.size(); i++) {
      
      // Declared inside the loop and final, so each lambda below captures the WorkItem of its own
      // slot, not the last one read.
      final WorkItem workItem = ((ExtWorkItem)items.get(i)).getWorkItem();
      
      switch (i) {
        
        case 0:
          // Showing the container undoes the reset above for this slot only.
          holder.rank1Container.setVisibility(View.VISIBLE);
          // The WorkClickEvent is handed to EventBus.getDefault().post before the selection dialog opens with the
          // loading message.
          holder.rank1Container.setOnClickListener(v -> {
            // A null wrapped item leaves the first slot visible, but tapping it does nothing.
            if (workItem == null) {
              return;
            }
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          
          // The image and title are set only when both the item and the value exist; otherwise
          // these views keep whatever they showed before.
          if (workItem != null && workItem.getBannerMediumImageUrl() != null) {
            holder.rank1Image.setSource(
                  new AsyncImageItem(holder.rank1Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          }
          
          if (workItem != null && workItem.getWorkName() != null) {
            holder.rank1Title.setText(workItem.getWorkName());
          }
          
          break;
        // Cases 1 through 8 mirror case 0 for slots 2 to 9, setting the listener, medium banner
        // and title straight from the WorkItem.
        case 1:
          holder.rank2Container.setVisibility(View.VISIBLE);
          holder.rank2Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          holder.rank2Image.setSource(
              new AsyncImageItem(holder.rank2Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank2Title.setText(workItem.getWorkName());
          
          break;
        case 2:
          holder.rank3Container.setVisibility(View.VISIBLE);
          holder.rank3Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          holder.rank3Image.setSource(
              new AsyncImageItem(holder.rank3Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank3Title.setText(workItem.getWorkName());
          
          break;
        case 3:
          holder.rank4Container.setVisibility(View.VISIBLE);
          holder.rank4Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          holder.rank4Image.setSource(
              new AsyncImageItem(holder.rank4Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank4Title.setText(workItem.getWorkName());
          
          break;
        case 4:
          holder.rank5Container.setVisibility(View.VISIBLE);
          holder.rank5Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          holder.rank5Image.setSource(
              new AsyncImageItem(holder.rank5Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank5Title.setText(workItem.getWorkName());
          
          break;
        case 5:
          holder.rank6Container.setVisibility(View.VISIBLE);
          holder.rank6Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          holder.rank6Image.setSource(
              new AsyncImageItem(holder.rank6Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank6Title.setText(workItem.getWorkName());
          
          break;
        case 6:
          holder.rank7Container.setVisibility(View.VISIBLE);
          holder.rank7Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          holder.rank7Image.setSource(
              new AsyncImageItem(holder.rank7Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank7Title.setText(workItem.getWorkName());
          
          break;
        case 7:
          holder.rank8Container.setVisibility(View.VISIBLE);
          holder.rank8Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          holder.rank8Image.setSource(
              new AsyncImageItem(holder.rank8Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank8Title.setText(workItem.getWorkName());

          break;
        // The last slot, filled from list index 8.
        case 8:
          holder.rank9Container.setVisibility(View.VISIBLE);
          holder.rank9Container.setOnClickListener(v -> {
            EventBus.getDefault().post(new WorkClickEvent(workItem));
            DialogHelper.onWorkSelected(v.getContext(),
                workItem.getWorkName(), v.getContext().getString(R.string.msg_loading));

          });
          
          holder.rank9Image.setSource(
              new AsyncImageItem(holder.rank9Image.getContext(), workItem.getBannerMediumImageUrl(), null));
          holder.rank9Title.setText(workItem.getWorkName());
          
          break;
        // Reached only for list indices 9 and above, which have no slot.
        default:
          break;
        
      }
    }
  }

  /**
   * Ids equal positions; with one row, the only id is 0.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Always one row whatever the list size; an empty list gives a row with all nine slots invisible
   * and both dividers gone.
   */
  @Override
  public int getItemCount() {
    return 1;
  }
  
  /**
   * Holds three views per slot, declared in grid order: slots 1 to 3, the top divider, slots 4 to
   * 6, the bottom divider, then slots 7 to 9.
   */
  static class TopViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout rank1Container;
    AsyncImageView rank1Image;
    TextView rank1Title;

    RelativeLayout rank2Container;
    AsyncImageView rank2Image;
    TextView rank2Title;

    RelativeLayout rank3Container;
    AsyncImageView rank3Image;
    TextView rank3Title;

    /**
     * Sits between slots 3 and 4; it shows once a fourth item exists.
     */
    LinearLayout dividerTop;

    RelativeLayout rank4Container;
    AsyncImageView rank4Image;
    TextView rank4Title;

    RelativeLayout rank5Container;
    AsyncImageView rank5Image;
    TextView rank5Title;

    RelativeLayout rank6Container;
    AsyncImageView rank6Image;
    TextView rank6Title;

    /**
     * Sits between slots 6 and 7; it shows once a seventh item exists.
     */
    LinearLayout dividerBottom;

    RelativeLayout rank7Container;
    AsyncImageView rank7Image;
    TextView rank7Title;

    RelativeLayout rank8Container;
    AsyncImageView rank8Image;
    TextView rank8Title;

    RelativeLayout rank9Container;
    AsyncImageView rank9Image;
    TextView rank9Title;

    /**
     * Looks up every view once per holder, so each bind only sets contents and visibility.
     */
    public TopViewHolder(View view) {
      super(view);
      rank1Container = (RelativeLayout) view.findViewById(R.id.rank1Container);
      rank1Image = (AsyncImageView) view.findViewById(R.id.rank1CoverImage);
      rank1Title = (TextView) view.findViewById(R.id.rank1Title);

      rank2Container = (RelativeLayout) view.findViewById(R.id.rank2Container);
      rank2Image = (AsyncImageView) view.findViewById(R.id.rank2CoverImage);
      rank2Title = (TextView) view.findViewById(R.id.rank2Title);

      rank3Container = (RelativeLayout) view.findViewById(R.id.rank3Container);
      rank3Image = (AsyncImageView) view.findViewById(R.id.rank3CoverImage);
      rank3Title = (TextView) view.findViewById(R.id.rank3Title);

      dividerTop = (LinearLayout) view.findViewById(R.id.dividerTop);

      rank4Container = (RelativeLayout) view.findViewById(R.id.rank4Container);
      rank4Image = (AsyncImageView) view.findViewById(R.id.rank4CoverImage);
      rank4Title = (TextView) view.findViewById(R.id.rank4Title);

      rank5Container = (RelativeLayout) view.findViewById(R.id.rank5Container);
      rank5Image = (AsyncImageView) view.findViewById(R.id.rank5CoverImage);
      rank5Title = (TextView) view.findViewById(R.id.rank5Title);

      rank6Container = (RelativeLayout) view.findViewById(R.id.rank6Container);
      rank6Image = (AsyncImageView) view.findViewById(R.id.rank6CoverImage);
      rank6Title = (TextView) view.findViewById(R.id.rank6Title);

      dividerBottom = (LinearLayout) view.findViewById(R.id.dividerBottom);

      rank7Container = (RelativeLayout) view.findViewById(R.id.rank7Container);
      rank7Image = (AsyncImageView) view.findViewById(R.id.rank7CoverImage);
      rank7Title = (TextView) view.findViewById(R.id.rank7Title);

      rank8Container = (RelativeLayout) view.findViewById(R.id.rank8Container);
      rank8Image = (AsyncImageView) view.findViewById(R.id.rank8CoverImage);
      rank8Title = (TextView) view.findViewById(R.id.rank8Title);

      rank9Container = (RelativeLayout) view.findViewById(R.id.rank9Container);
      rank9Image = (AsyncImageView) view.findViewById(R.id.rank9CoverImage);
      rank9Title = (TextView) view.findViewById(R.id.rank9Title);
    }
  }
}
