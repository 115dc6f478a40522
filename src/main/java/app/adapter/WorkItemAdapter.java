/*
 * Lists work items with a cover image, name and read or unread badge, followed by one footer row
 * when the list is not empty. In selectable mode each row carries a toggle whose state is kept in
 * checkedStates by position and reported as a HistoryWorkCheckedEvent. Otherwise a tap posts a
 * WorkClickEvent and opens a dialog through DialogHelper on the host activity. The constructor
 * fills checkedStates with false before any bind, and clearChecks resets it in the same way.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.event.HistoryWorkCheckedEvent;
import event.WorkClickEvent;
import app.helper.DialogHelper;
import app.calraro.support.AsyncImageItem;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.WorkItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class WorkItemAdapter extends RecyclerView.Adapter {


	private boolean selectable = false;
	private List<WorkItem> items;
	/**
	 * Parallel to items by index and filled with false when built; only the selectable mode reads
	 * or writes it.
	 */
	private List<Boolean> checkedStates;
	private List tags;

	private Context context;
	private FragmentActivity host;

	public WorkItemAdapter(List<WorkItem> items, List tags,Context c,boolean selectable, FragmentActivity f){
		this.items = items;
		this.checkedStates = new ArrayList<Boolean>(items.size());
		this.tags = tags;
		this.context = c;
		this.selectable = selectable;
		this.host = f;
		this.initCheckStates();
	}

	/**
	 * After clear the size check always passes, so the list is refilled with one false per current
	 * item; visible toggles change only after the RecyclerView rebinds them.
	 */
	public void clearChecks(){
		checkedStates.clear();

		if(checkedStates.size() == 0) {
			for (int h = 0; h < this.items.size() ; h+=1) {
				checkedStates.add(false);
			}
		}
	}

	public WorkItem getItem(int position){

		return items.get(position);
	}

	public void initCheckStates(){

		// Fills only when empty, so repeated calls neither reset nor append; if items grows later,
		// the extra positions have no state and the bounds checks in bindItem skip them.
		if(checkedStates.size() == 0) {
			for (int h = 0; h < this.items.size() ; h+=1) {
				checkedStates.add(false);
			}
		}
	}

	public int getItemCount(){
		// An empty list shows nothing, not even the footer; otherwise one footer row is added, for
		// example 4 items give 5 rows with the footer at position 4.
		if(items.size() == 0){
			return 0;
		}
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position){

		if(position == items.size()) {
			return ITEM_TYPE_FOOT;
		}

		return ITEM_TYPE_ITEM;
	}


	public void bindItem(WorkItemViewHolder holder, final int position){

		// The footer row has no item to show.
		if(position == this.items.size()) return;

		final WorkItem item = this.getItem(position);
		holder.cover.setSource(new AsyncImageItem(holder.cover.getContext(), item.getBannerMediumImageUrl(), null));
		holder.title.setText(item.getWorkName());
		holder.titleAlt.setText(item.getWorkName());
		// Visibilities are reset to the unread defaults first because holders are recycled; the
		// branch below then overrides them.
		holder.unreadBadge.setVisibility(View.VISIBLE);
		holder.unreadContainer.setVisibility(View.VISIBLE);
		holder.readBadge.setVisibility(View.GONE);

		if(item.getUnread()){
			holder.unreadContainer.setVisibility(View.VISIBLE);
			// Only kinds 1, 2 and 3 set a label; any other kind leaves the text from the previous
			// bind.
			switch(item.getUnreadBrowseMethodKind()){
				case  1:
					holder.unreadLabel.setText(this.context.getString(R.string.tag_unread_rental));
					break;
				case 2:
					holder.unreadLabel.setText(this.context.getString(R.string.tag_unread_alacarte));
					break;
				case 3:
					holder.unreadLabel.setText(this.context.getString(R.string.tag_unread_free));
					break;
				default:
					break;
			}

		}else{
			holder.unreadBadge.setVisibility(View.GONE);
			holder.unreadContainer.setVisibility(View.GONE);
			holder.readBadge.setVisibility(View.VISIBLE);
		}

		if(selectable) {
			holder.checkContainer.setVisibility(View.VISIBLE);
			final ToggleButton checkBox = holder.checkBox;
			View itemView = holder.itemView;

			// The handlers read the position back from the tag set on the latest bind, while item
			// is captured from this bind.
			checkBox.setTag(position);
			itemView.setTag(position);
			// The bounds check avoids an exception when checkedStates is shorter than items.
			if(position < checkedStates.size()) {
				checkBox.setChecked(checkedStates.get(position));
			}

			// On a direct tap the ToggleButton has already flipped itself, so the new state is
			// only recorded and posted.
			checkBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					int position = (Integer ) v.getTag();
					if(position < checkedStates.size()) {
						checkedStates.set(position, checkBox.isChecked());
					}
					EventBus.getDefault().post(new HistoryWorkCheckedEvent(item, checkBox.isChecked()));
				}
			});

			itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
					public void onClick(View v)
					{

						// A tap on the row flips the toggle by hand, then records and posts the
						// state the same way as a tap on the toggle.
						checkBox.setChecked(!checkBox.isChecked());
						int position = (Integer ) v.getTag();
						if(position < checkedStates.size()) {
							checkedStates.set(position, checkBox.isChecked());
						}
						EventBus.getDefault().post(new HistoryWorkCheckedEvent(item, checkBox.isChecked()));
					}
			});

		} else {
			holder.checkContainer.setVisibility(View.GONE);
			// In normal mode the tap posts a WorkClickEvent and shows a dialog titled with the
			// work name.
			holder.itemView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					EventBus.getDefault().post(new WorkClickEvent(item));
					DialogHelper.showDialog(
						host, item.getWorkName(),
						host.getString(R.string.dlg_message_ext_work_open)
					);
				}
			});
		}
	}


	public static class WorkItemViewHolder extends RecyclerView.ViewHolder{

		public AsyncImageView cover;
		public TextView title;
		public TextView titleAlt;
		public LinearLayout checkContainer;
		public ToggleButton checkBox;
		public LinearLayout unreadContainer;
		public TextView unreadLabel;
		public LinearLayout unreadBadge;
		public LinearLayout readBadge;

		public ViewGroup extraContainer;
		public AsyncImageView thumbnailOne;
		public TextView captionOne;
		public AsyncImageView thumbnailTwo;
		public TextView captionTwo;
		public AsyncImageView thumbnailThree;
		public TextView captionThree;
		public AsyncImageView thumbnailFour;
		public TextView captionFour;
		public TextView emptyText;
		public ViewGroup slotOne;
		public ViewGroup slotTwo;
		public ViewGroup slotThree;
		public ViewGroup slotFour;

		public WorkItemViewHolder(View itemView){
			super(itemView);
			this.cover = (AsyncImageView) itemView.findViewById(R.id.cover);
			this.title = (TextView) itemView.findViewById(R.id.title);
			this.titleAlt= (TextView) itemView.findViewById(R.id.title_alt);
			this.checkContainer = (LinearLayout) itemView.findViewById(R.id.check_container);
			this.checkBox = (ToggleButton) itemView.findViewById(R.id.checkbox);
			this.unreadContainer = (LinearLayout) itemView.findViewById(R.id.unread_container);
			this.unreadLabel = (TextView) itemView.findViewById(R.id.unread_label);
			this.unreadBadge = (LinearLayout) itemView.findViewById(R.id.unreadBadge);
			this.readBadge = (LinearLayout) itemView.findViewById(R.id.readBadge);
			this.extraContainer = (LinearLayout) itemView.findViewById(R.id.extra_container);
			this.thumbnailOne =  (AsyncImageView) itemView.findViewById(R.id.thumbnail_one);
			this.captionOne = (TextView) itemView.findViewById(R.id.caption_one);
			this.thumbnailTwo =  (AsyncImageView) itemView.findViewById(R.id.thumbnail_two);
			this.captionTwo = (TextView) itemView.findViewById(R.id.caption_two);
			this.thumbnailThree =  (AsyncImageView) itemView.findViewById(R.id.thumbnail_three);
			this.captionThree = (TextView) itemView.findViewById(R.id.caption_three);
			this.thumbnailFour =  (AsyncImageView) itemView.findViewById(R.id.thumbnail_four);
			this.captionFour = (TextView) itemView.findViewById(R.id.caption_four);
			this.emptyText = (TextView) itemView.findViewById(R.id.empty_text);
			this.slotOne =  (ViewGroup) itemView.findViewById(R.id.slot1);
			this.slotTwo =  (ViewGroup) itemView.findViewById(R.id.slot2);
			this.slotThree =  (ViewGroup) itemView.findViewById(R.id.slot3);
			this.slotFour =  (ViewGroup) itemView.findViewById(R.id.slot4);
		}

	}

	/**
	 * Both layouts are wrapped in WorkItemViewHolder; the footer's missing views are never used
	 * because bindItem returns before touching them.
	 */
	@Override
	public WorkItemViewHolder onCreateViewHolder(ViewGroup parent, int type){

	View view = null;

		switch(type){

			case ITEM_TYPE_FOOT:
				view = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.recycler_list_footer, parent, false);
				break;
			default:
				view = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.recycler_list_item, parent, false);

		}
		WorkItemViewHolder holder = new WorkItemViewHolder(view);
		return holder;
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

		this.bindItem((WorkItemViewHolder) holder, position);
	}

	private final int ITEM_TYPE_ITEM = 0;
	/**
	 * The footer code is 2 and any other type gets the item layout.
	 */
	private final int ITEM_TYPE_FOOT = 2;


}
