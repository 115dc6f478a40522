/*
 * Shows WorkItem entries as cells with a small banner image and the work's name as the title. Each
 * cell is inflated from one layout, and the view holder looks up its three views once. A click
 * posts a WorkClickEvent on the default EventBus and then shows a dialog with the work name and a
 * fixed message.
 */
package app.ui.workitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.calraro.support.AsyncImageItem
import event.WorkClickEvent
import org.greenrobot.eventbus.EventBus
import io.swagger.client.model.WorkItem
import jp.co.syvovan.calraro.R
import jp.co.syvovan.calraro.view.AsyncImageView
import app.helper.DialogHelper

class WorkItemAdapter(private val items: List<WorkItem>) :
	RecyclerView.Adapter<WorkItemAdapter.WorkItemViewHolder>() {

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkItemViewHolder {
		val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(layoutRes, parent, false)
		return WorkItemViewHolder(view)
	}

	override fun onBindViewHolder(holder: WorkItemViewHolder, position: Int) =
		bind(holder, position)

	private fun bind(holder: WorkItemViewHolder, position: Int) {
		// The position must lie within items.
		val workItem = items[position]
		holder.banner.setSource(AsyncImageItem(holder.itemView.context, workItem.bannerSmallImageUrl, null))
		// The listener is set again on each bind, so a recycled holder reports its current item
		// and not the item it was first created for.
		holder.container.setOnClickListener { onItemClick(workItem, holder, it) }
		// The title is rewritten on every bind, so a reused cell never keeps the previous work's
		// name.
		holder.title.text = workItem.workName
	}

	class WorkItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val banner: AsyncImageView = itemView.findViewById(R.id.book_view_image)
		val container: ConstraintLayout = itemView.findViewById(R.id.book_view_constraint)
		val title: TextView = itemView.findViewById(R.id.book_view_series_name)
	}

	companion object {
		private val layoutRes = R.layout.cell_work_middle

		private fun onItemClick(item: WorkItem, holder: WorkItemViewHolder, view: View) {
			// Subscribers receive the event before the dialog is shown.
			EventBus.getDefault().post(WorkClickEvent(item))
			DialogHelper.show(
				holder.itemView.context,
				item.workName,
				holder.itemView.context.getString(R.string.work_click)
			)
		}
	}
}
