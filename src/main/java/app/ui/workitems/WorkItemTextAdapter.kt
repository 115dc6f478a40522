/*
 * Shows WorkItem entries as banner-only cells, and the caller chooses the dialog message. textRes
 * holds a string resource id that is read only when a cell is clicked. A click posts a
 * WorkClickEvent on the default EventBus and then shows a dialog with the work name and that
 * message.
 */
package app.ui.workitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.calraro.support.AsyncImageItem
import event.WorkClickEvent
import org.greenrobot.eventbus.EventBus
import io.swagger.client.model.WorkItem
import jp.co.syvovan.calraro.R
import jp.co.syvovan.calraro.view.AsyncImageView
import app.helper.DialogHelper

class WorkItemTextAdapter(private val items: List<WorkItem>, private val textRes: Int) :
	RecyclerView.Adapter<WorkItemTextAdapter.BannerViewHolder>() {

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
		val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(layoutRes, parent, false)
		return BannerViewHolder(view)
	}

	override fun onBindViewHolder(holder: BannerViewHolder, position: Int) =
		bind(holder, position)

	private fun bind(holder: BannerViewHolder, position: Int) {
		val eventListItem = items[position]
		holder.banner.setSource(AsyncImageItem(holder.itemView.context, eventListItem.bannerSmallImageUrl, null))
		// The adapter is passed in because the companion function has no instance of its own from
		// which to read textRes.
		holder.container.setOnClickListener { onItemClick(eventListItem, holder, this, it) }
	}

	class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val banner: AsyncImageView = itemView.findViewById(R.id.pr_view_image)
		val container: ConstraintLayout = itemView.findViewById(R.id.pr_view_constraint)
	}

	companion object {
		private val layoutRes = R.layout.cell_pr

		private fun onItemClick(
			item: WorkItem,
			holder: BannerViewHolder,
			adapter: WorkItemTextAdapter,
			view: View
		) {
			EventBus.getDefault().post(WorkClickEvent(item))
			DialogHelper.show(
				holder.itemView.context,
				item.workName,
				holder.itemView.resources.getString(adapter.textRes)
			)
		}
	}
}
