package app.ui.workitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import event.WorkSectionClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.ExtHomeInfoItem;
import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

/**
 * Each row is one home section with six fixed work slots and a "more" button. Slots are filled in
 * list order.
 */
public class HomeInfoAdapter extends RecyclerView.Adapter {

	private final List items;

	public HomeInfoAdapter(List items) {
		super();
		this.items = items;
	}

	public void bindHomeInfo(final HomeInfoViewHolder holder, int pos) {
		final ExtHomeInfoItem homeItem = (ExtHomeInfoItem) items.get(pos);
		holder.sectionTitle.setText(homeItem.getHomeInfoName());
		List<ExtWorkItem> works = homeItem.getHomeInfoWorks().getExtWorkItems();
		// Firstly, hide all six slots
		holder.slot1.setVisibility(View.INVISIBLE);
		holder.slot2.setVisibility(View.INVISIBLE);
		holder.slot3.setVisibility(View.INVISIBLE);
		holder.slot4.setVisibility(View.INVISIBLE);
		holder.slot5.setVisibility(View.INVISIBLE);
		holder.slot6.setVisibility(View.INVISIBLE);
		// Hide more button at initial state
		holder.moreButton.setVisibility(View.GONE);
		// The button is shown only for more than three works: 4 works show it, 3 hide it.
		if (works.size() > 3) {
			holder.moreButton.setVisibility(View.VISIBLE);
		}	else {
			holder.moreButton.setVisibility(View.GONE);
		}
		// Loop through all items, fill the UI
		for (int i=0; i < works.size(); i++) {
			final ExtWorkItem extWorkItem = works.get(i);
			final WorkItem workItem = extWorkItem.getWorkItem();
			switch (i) {
				case 0:
					holder.slot1.setVisibility(View.VISIBLE);
					// Each slot's listener captures its own work and first story and passes the
					// same string resource. A hidden slot keeps its old listener, but an invisible
					// view receives no taps.
					holder.slot1.setOnClickListener(v -> {
						EventBus.getDefault().post(
								new WorkSectionClickEvent(
										workItem,
										extWorkItem.getFirstStoryItem(),
										v.getContext().getString(
												2131952039)));
					});
					// When the work or a field is null, slot 1 leaves the banner or title from its
					// previous binding; the slot itself is still shown.
					if (workItem != null && workItem.getBannerMediumImageUrl() != null) {
						holder.slot1Banner.setSource(
								new AsyncImageItem(
										holder.slot1Banner.getContext(),
										workItem.getBannerMediumImageUrl(),
										null));
					}
					if (workItem != null && workItem.getWorkName() != null) {
						holder.slot1Title.setText(workItem.getWorkName());
					}
					break;
				case 1:
					holder.slot2.setVisibility(View.VISIBLE);
					holder.slot2.setOnClickListener(v -> {
						EventBus.getDefault().post(new WorkSectionClickEvent(workItem,
								extWorkItem.getFirstStoryItem(),
								v.getContext().getString(2131952039)));
					});
					// Slots 2 to 6 skip banner and name when the work item is null, but unlike
					// slot 1 they do not check each field.
					if (workItem != null) {
						holder.slot2Banner.setSource(
								new AsyncImageItem(holder.slot2Banner.getContext(),
										workItem.getBannerMediumImageUrl(),
										null));
						holder.slot2Title.setText(workItem.getWorkName());
					}
					break;
				case 2:
					holder.slot3.setVisibility(View.VISIBLE);
					holder.slot3.setOnClickListener(v->{
						EventBus.getDefault().post(new WorkSectionClickEvent(workItem,
								extWorkItem.getFirstStoryItem(),
								v.getContext().getString(2131952039)));
					});
					if (workItem != null) {
						holder.slot3Banner.setSource(
								new AsyncImageItem(holder.slot3Banner.getContext(),
										workItem.getBannerMediumImageUrl(),
										null));
						holder.slot3Title.setText(workItem.getWorkName());
					}
					break;
				case 3:
					// RelativeLayout.VISIBLE is the same constant as View.VISIBLE, inherited from
					// View.
					holder.slot4.setVisibility(RelativeLayout.VISIBLE);
					holder.slot4.setOnClickListener(v->{
						EventBus.getDefault().post(new WorkSectionClickEvent(workItem,
								extWorkItem.getFirstStoryItem(),
								v.getContext().getString(2131952039)));
					});
					if (workItem != null) {
						holder.slot4Banner.setSource(
								new AsyncImageItem(holder.slot4Banner.getContext(),
										workItem.getBannerMediumImageUrl(),
										null));
						holder.slot4Title.setText(workItem.getWorkName());
					}
					break;
				case 4:
					holder.slot5.setVisibility(RelativeLayout.VISIBLE);
					holder.slot5.setOnClickListener(v->{
						EventBus.getDefault().post(new WorkSectionClickEvent(workItem,
								extWorkItem.getFirstStoryItem(),
								v.getContext().getString(2131952039)));
					});
					if (workItem != null) {
						holder.slot5Banner.setSource(
								new AsyncImageItem(holder.slot5Banner.getContext(),
										workItem.getBannerMediumImageUrl(),
										null));
						holder.slot5Title.setText(workItem.getWorkName());
					}
					break;
				case 5:
					holder.slot6.setVisibility(RelativeLayout.VISIBLE);
					holder.slot6.setOnClickListener(v->{
						EventBus.getDefault().post(new WorkSectionClickEvent(workItem,
								extWorkItem.getFirstStoryItem(),
								v.getContext().getString(2131952039)));
					});
					if (workItem != null) {
						holder.slot6Banner.setSource(
								new AsyncImageItem(holder.slot6Banner.getContext(),
										workItem.getBannerMediumImageUrl(),
										null));
						holder.slot6Title.setText(workItem.getWorkName());
					}
					break;
			}
		}
	}

	/**
	 * All sections share one layout with all six slots present.
	 */
	@Override
	public HomeInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(2131558649, parent, false);
		return new HomeInfoViewHolder(view);
	}

	static class HomeInfoViewHolder extends RecyclerView.ViewHolder {
		TextView sectionTitle;
		LinearLayout moreButton;
		RelativeLayout slot1;
		AsyncImageView slot1Banner;
		TextView slot1Title;
		RelativeLayout slot2;
		AsyncImageView slot2Banner;
		TextView slot2Title;
		RelativeLayout slot3;
		AsyncImageView slot3Banner;
		TextView slot3Title;
		RelativeLayout slot4;
		AsyncImageView slot4Banner;
		TextView slot4Title;
		RelativeLayout slot5;
		AsyncImageView slot5Banner;
		TextView slot5Title;
		RelativeLayout slot6;
		AsyncImageView slot6Banner;
		TextView slot6Title;

		public HomeInfoViewHolder(View v) {
			super(v);
			sectionTitle = v.findViewById(2131363347);
			slot1 = v.findViewById(2131362430);
			slot1Banner = v.findViewById(2131362256);
			slot1Title = v.findViewById(2131363197);
			slot2 = v.findViewById(2131362431);
			slot2Banner = v.findViewById(2131362257);
			slot2Title = v.findViewById(2131363198);
			slot3 = v.findViewById(2131362432);
			slot3Banner = v.findViewById(2131362258);
			slot3Title = v.findViewById(2131363199);
			moreButton = v.findViewById(2131362353);
			slot4 = v.findViewById(2131362424);
			slot4Banner = v.findViewById(2131362259);
			slot4Title = v.findViewById(2131363200);
			slot5 = v.findViewById(2131362425);
			slot5Banner = v.findViewById(2131362260);
			slot5Title = v.findViewById(2131363201);
			slot6 = v.findViewById(2131362426);
			slot6Banner = v.findViewById(2131362261);
			slot6Title = v.findViewById(2131363202);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it only identifies a section while the list order is
		// unchanged.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		bindHomeInfo((HomeInfoViewHolder) holder, pos);
	}

}
