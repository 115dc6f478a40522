package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import event.ExtWorkOpenEvent;
import app.calraro.support.AsyncImageItem;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.ExtWorkItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;

/**
 * Works of one genre (GenreWorksFragment), in the rows of ExtWorkAdapter. A tap opens the work.
 */
public class WorksListAdapter extends RecyclerView.Adapter<ExtWorkAdapter.ExtWorkViewHolder> {

	private List<ExtWorkItem> items = new ArrayList<>();

	public void setItems(List<ExtWorkItem> items) {
		this.items = items != null ? items : new ArrayList<ExtWorkItem>();
	}

	@Override
	public ExtWorkAdapter.ExtWorkViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.recycler_list_item_ext_work, parent, false);
		return new ExtWorkAdapter.ExtWorkViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ExtWorkAdapter.ExtWorkViewHolder holder, int position) {
		final ExtWorkItem item = items.get(position);
		holder.thumbnail.setSource(new AsyncImageItem(holder.thumbnail.getContext(), item.getWorkItem().getBannerSmallImageUrl(), null));
		holder.title.setText(item.getWorkItem().getWorkName());
		holder.badge.setVisibility(View.GONE);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EventBus.getDefault().post(new ExtWorkOpenEvent(item, false));
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
