/*
 * Lists external works, one row per ExtWorkItem with a single view type and no header or footer.
 * bindItem loads the thumbnail from the nested work item's small banner URL, shows its name and
 * hides the badge. A tap first calls the WorkItemListener and then posts an ExtWorkOpenEvent with
 * the item and the selectable flag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import event.ExtWorkOpenEvent;
import app.listener.WorkItemListener;
import app.calraro.support.AsyncImageItem;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.ExtWorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class ExtWorkAdapter extends RecyclerView.Adapter{


	private List<ExtWorkItem> items;
	private boolean selectable;
	private Context context;
	private FragmentActivity host;
	private WorkItemListener listener;

	public ExtWorkAdapter(List<ExtWorkItem> items, boolean selectable, Context c, FragmentActivity f, WorkItemListener i){
		this.items = items;
		this.selectable = selectable;
		this.context = c;
		this.host = f;
		this.listener = i;
	}

	/**
	 * No bounds check; an invalid position throws from List.get.
	 */
	public ExtWorkItem getItem(int position){

		return items.get(position);
	}

	public void bindItem(ExtWorkViewHolder holder, final int position){
		final ExtWorkItem item = this.getItem(position);

		holder.thumbnail.setSource(new AsyncImageItem(holder.thumbnail.getContext(), item.getWorkItem().getBannerSmallImageUrl(), null));
		holder.title.setText(item.getWorkItem().getWorkName());

		// selectable is the adapter field read at tap time, so setSelectable affects rows that are
		// already bound; the listener is called before the event is posted.
		holder.itemView.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				listener.onItemSelected(item);
				EventBus.getDefault().post(new ExtWorkOpenEvent(item, selectable));
			}
		});

		// The badge is hidden on every bind, whatever the item.
		holder.badge.setVisibility(View.GONE);
	}

	@Override
	public ExtWorkViewHolder onCreateViewHolder(ViewGroup parent, int type){
		View view = LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.recycler_list_item_ext_work, parent, false);

		ExtWorkViewHolder holder = new ExtWorkViewHolder(view);

		return holder;
	}

	@Override
	public int getItemCount(){
		return items.size();
	}

	@Override
	public int getItemViewType(int position){
		return 0;
	}

	/**
	 * Does not notify the RecyclerView; existing rows pick up the new flag on their next tap.
	 */
	public void setSelectable(boolean selectable){
		this.selectable = selectable;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

		this.bindItem((ExtWorkViewHolder) holder, position);
	}

	static class ExtWorkViewHolder extends RecyclerView.ViewHolder{

		public AsyncImageView thumbnail;
		public TextView title;
		public ImageView badge;

		public ExtWorkViewHolder(View itemView){
			super(itemView);
			this.thumbnail = (AsyncImageView) itemView.findViewById(R.id.thumbnail);
			this.title = (TextView) itemView.findViewById(R.id.ext_work_title);
			this.badge = (ImageView) itemView.findViewById(R.id.ext_work_badge);
		}

	}
}
