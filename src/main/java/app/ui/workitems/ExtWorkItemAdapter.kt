/*
 * Shows ExtWorkItem entries as banner cells and uses the WorkItem wrapped inside each entry. Each
 * cell is inflated from one layout, and bind loads the entry's small banner image and attaches a
 * click handler. A click posts a WorkClickEvent on the default EventBus and then shows a dialog
 * with the work name and a fixed message.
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
import io.swagger.client.model.ExtWorkItem
import io.swagger.client.model.WorkItem
import jp.co.syvovan.calraro.R
import jp.co.syvovan.calraro.view.AsyncImageView
import app.helper.DialogHelper

class ExtWorkItemAdapter(private val items: List<ExtWorkItem>) :
	RecyclerView.Adapter<ExtWorkItemAdapter.ExtBannerViewHolder>() {

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtBannerViewHolder {
		val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(layoutRes, parent, false)
		return ExtBannerViewHolder(view)
	}

	override fun onBindViewHolder(holder: ExtBannerViewHolder, position: Int) =
		bind(holder, position)

	private fun bind(holder: ExtBannerViewHolder, position: Int) {
		// The position must lie within items, and only the wrapped WorkItem is used after this
		// line.
		val workItem = items[position].workItem
		holder.banner.setSource(AsyncImageItem(holder.itemView.context, workItem.bannerSmallImageUrl, null))
		// The listener is replaced on every bind, so a recycled holder reports the item it
		// currently shows.
		holder.container.setOnClickListener { onItemClick(workItem, holder, it) }
	}

	class ExtBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val banner: AsyncImageView = itemView.findViewById(R.id.ext_view_image)
		val container: ConstraintLayout = itemView.findViewById(R.id.ext_view_constraint)
	}

	companion object {
		private val layoutRes = R.layout.cell_ext_work_middle

		private fun onItemClick(item: WorkItem, holder: ExtBannerViewHolder, view: View) {
			// Subscribers receive the event before the dialog opens.
			EventBus.getDefault().post(WorkClickEvent(item))
			DialogHelper.show(
				holder.itemView.context,
				item.workName,
				holder.itemView.context.getString(R.string.ext_work_click)
			)
		}
	}
}
