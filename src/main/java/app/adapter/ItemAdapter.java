/*
 * Shows BonusDayItem rows, inflating one layout and handing each item to PushItemViewHolder.bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.PushItemViewHolder;
import app.model.BonusDayItem;

import java.util.ArrayList;

import jp.co.syvovan.calraro.R;

public class ItemAdapter extends RecyclerView.Adapter{
	/**
	 * The initial empty list is replaced by the constructor argument, so the adapter works on the
	 * caller's list and sees its later changes after a notify.
	 */
	ArrayList<BonusDayItem> items = new ArrayList<BonusDayItem>();

	public ItemAdapter(ArrayList<BonusDayItem> items){
		this.items = items;
	}

	public void bindItem(PushItemViewHolder holder, final int position){
		BonusDayItem item = items.get(position);
		// All field filling is left to the holder.
		holder.bind(item);
	}

	@Override
		public PushItemViewHolder onCreateViewHolder(ViewGroup parent, int type){

			View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.item_list_item, parent, false);

			PushItemViewHolder holder = new PushItemViewHolder(view);

			return holder;
		}

	@Override
		public int getItemCount(){
			return items.size();
		}
	@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

			this.bindItem((PushItemViewHolder) holder, position);
		}

}
