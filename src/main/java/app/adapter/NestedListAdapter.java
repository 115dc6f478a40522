/*
 * Shows schedule rows, each with a title and an inner RecyclerView that lists the row's
 * PushWorkItems through a PushSettingAdapter. bindItem builds a new inner adapter on every bind,
 * so a recycled holder's inner list switches to the new row's items.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ListDividerDecoration;
import app.model.ScheduleRow;

import io.swagger.client.model.PushWorkItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;

public class NestedListAdapter extends RecyclerView.Adapter{

	private Context context;
	private ArrayList<ScheduleRow> items;

	public NestedListAdapter(ArrayList<ScheduleRow> items, Context c){
		this.context = c;
		this.items = items;
	}



	public void bindItem(NestedListViewHolder holder, final int position){

		final ScheduleRow item = this.items.get(position);
		String title = item.getTitle();
		List<PushWorkItem>list = item.getWorkItems();
		holder.title.setText(title);

		PushSettingAdapter adapter = new PushSettingAdapter(this.context,list);
		// Holders are reused across rows, so the divider is added only when the inner list has no
		// decoration yet; adding it on every bind would stack dividers.
		if (holder.list.getItemDecorationCount() == 0) holder.list.addItemDecoration(new ListDividerDecoration(this.context,true));
		holder.list.setAdapter(adapter);
	}


	@Override
	public NestedListViewHolder onCreateViewHolder(ViewGroup parent, int type){

		View view = LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.nested_item_list_item, parent, false);

		NestedListViewHolder holder = new NestedListViewHolder(view);

		return holder;
	}

	@Override
	public int getItemCount(){
		return items.size();
	}



	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){


		this.bindItem((NestedListViewHolder) holder, position);

	}

	static class NestedListViewHolder extends RecyclerView.ViewHolder{

		public TextView title;
		public RecyclerView list;


		public NestedListViewHolder(View itemView){
			super(itemView);
			this.title = (TextView) itemView.findViewById(R.id.nested_title);
			this.list = (RecyclerView) itemView.findViewById(R.id.nested_list);
		}
	}
}
