/*
 * Renders each home section as a row with a title and up to six work slots, filled in order from
 * the section's extended work items. bindHomeInfo first resets all slots and the more button, then
 * shows and fills one slot per work. Each visible slot's click posts a WorkSectionClickEvent to
 * the default EventBus, carrying the work, its first story item and the home_info_notice text. The
 * view holder looks up every slot view once, when the row is inflated from item_home_info.
 */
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

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

public class HomeInfoAdapter extends RecyclerView.Adapter {

	/**
	 * Raw list; each element is cast to ExtHomeInfoItem when bound, so any other element type
	 * throws ClassCastException.
	 */
	private final List items;

	public HomeInfoAdapter(List items) {
		super();
		this.items = items;
	}

	/**
	 * pos must be a valid index into items; the section's works list is read through
	 * getHomeInfoWorks, and only its first six entries reach the UI.
	 */
	public void bindHomeInfo(final HomeInfoViewHolder holder, int pos) {
		final ExtHomeInfoItem homeItem = (ExtHomeInfoItem) items.get(pos);
		holder.sectionTitle.setText(homeItem.getHomeInfoName());
		List<ExtWorkItem> works = homeItem.getHomeInfoWorks().getExtWorkItems();
		// Firstly, hide all six slots
		holder.slot1.setVisibility(View.INVISIBLE);
		// Holders are recycled, so a row that last showed six works but now gets two must not keep
		// the old slots visible; INVISIBLE rather than GONE keeps each slot's space in the layout.
		holder.slot2.setVisibility(View.INVISIBLE);
		holder.slot3.setVisibility(View.INVISIBLE);
		holder.slot4.setVisibility(View.INVISIBLE);
		holder.slot5.setVisibility(View.INVISIBLE);
		holder.slot6.setVisibility(View.INVISIBLE);
		// Hide more button at initial state
		holder.moreButton.setVisibility(View.GONE);
		// The more button appears only when a section has more than three works: three works leave
		// it hidden, four show it.
		if (works.size() > 3) {
			holder.moreButton.setVisibility(View.VISIBLE);
		}	else {
			holder.moreButton.setVisibility(View.GONE);
		}
		// Loop through all items, fill the UI
		for (int i=0; i < works.size(); i++) {
			final ExtWorkItem extWorkItem = works.get(i);
			final WorkItem workItem = extWorkItem.getWorkItem();
			// The index picks the slot, so works at index 6 or beyond match no case and are
			// ignored; eight works fill all six slots and drop the last two.
			switch (i) {
				case 0:
					holder.slot1.setVisibility(View.VISIBLE);
					// The listener is replaced on every bind, so a recycled slot posts the work it
					// was bound to last; workItem may be null here and is posted as is.
					holder.slot1.setOnClickListener(v -> {
						EventBus.getDefault().post(
								new WorkSectionClickEvent(
										workItem,
										extWorkItem.getFirstStoryItem(),
										v.getContext().getString(
												R.string.home_info_notice)));
					});
					// Banner and title are each set only when the work item and that field are
					// non-null.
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
								v.getContext().getString(R.string.home_info_notice)));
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
								v.getContext().getString(R.string.home_info_notice)));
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
					// RelativeLayout.VISIBLE is the inherited View.VISIBLE constant, so slots 4 to
					// 6 behave like slots 1 to 3.
					holder.slot4.setVisibility(RelativeLayout.VISIBLE);
					holder.slot4.setOnClickListener(v->{
						EventBus.getDefault().post(new WorkSectionClickEvent(workItem,
								extWorkItem.getFirstStoryItem(),
								v.getContext().getString(R.string.home_info_notice)));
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
								v.getContext().getString(R.string.home_info_notice)));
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
								v.getContext().getString(R.string.home_info_notice)));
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

	@Override
	public HomeInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but without attaching gives the row the parent's layout
		// params; RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_info, parent, false);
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
			// Each view is found once per holder, so binding reuses these references instead of
			// searching the view tree.
			sectionTitle = v.findViewById(R.id.section_title);
			slot1 = v.findViewById(R.id.home_info_slot1);
			slot1Banner = v.findViewById(R.id.home_info_slot1_banner);
			slot1Title = v.findViewById(R.id.home_info_slot1_title);
			slot2 = v.findViewById(R.id.home_info_slot2);
			slot2Banner = v.findViewById(R.id.home_info_slot2_banner);
			slot2Title = v.findViewById(R.id.home_info_slot2_title);
			slot3 = v.findViewById(R.id.home_info_slot3);
			slot3Banner = v.findViewById(R.id.home_info_slot3_banner);
			slot3Title = v.findViewById(R.id.home_info_slot3_title);
			// The more button is looked up along with the slots; its visibility is reset on every
			// bind.
			moreButton = v.findViewById(R.id.home_info_more_button);
			slot4 = v.findViewById(R.id.home_info_slot4);
			slot4Banner = v.findViewById(R.id.home_info_slot4_banner);
			slot4Title = v.findViewById(R.id.home_info_slot4_title);
			slot5 = v.findViewById(R.id.home_info_slot5);
			slot5Banner = v.findViewById(R.id.home_info_slot5_banner);
			slot5Title = v.findViewById(R.id.home_info_slot5_title);
			slot6 = v.findViewById(R.id.home_info_slot6);
			slot6Banner = v.findViewById(R.id.home_info_slot6_banner);
			slot6Title = v.findViewById(R.id.home_info_slot6_title);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it names a row slot rather than the section shown in
		// it.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		// The cast holds because onCreateViewHolder creates only HomeInfoViewHolder instances.
		bindHomeInfo((HomeInfoViewHolder) holder, pos);
	}

}
