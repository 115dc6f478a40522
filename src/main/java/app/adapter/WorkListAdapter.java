/*
 * Lists WorkItems in one layout and hands each item, the context and the WorkListDialog to
 * ItemViewHolder.bind, which fills the row and wires its taps.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.WorkListDialog;
import app.holder.ItemViewHolder;

import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;

public class WorkListAdapter extends RecyclerView.Adapter{
	List<WorkItem> items;
	private Context context;
	/**
	 * Not used by the adapter itself; it is passed to each holder's bind.
	 */
	private WorkListDialog listener;

	public WorkListAdapter(List<WorkItem> items, Context c, WorkListDialog listener){
		this.items = items;
		this.context = c;
		this.listener = listener;
	}



	public void bindItem(ItemViewHolder holder, final int position){

		final WorkItem item = items.get(position);

		// The adapter only looks the item up by position; everything else is done by the holder.
		holder.bind(item, context, listener);

	}


	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int type){

		View view = LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.recycler_list_item_work, parent, false);

		ItemViewHolder holder = new ItemViewHolder(view);

		return holder;
	}

	@Override
	public int getItemCount(){
		return items.size();
	}



	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){


		this.bindItem((ItemViewHolder) holder, position);

	}

}
