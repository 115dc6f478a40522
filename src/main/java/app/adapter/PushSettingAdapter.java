/*
 * Shows one switch per push work: the name comes from the item, the initial state from
 * ScheduleAlarmHelper.isWorkScheduled. A change adds or removes the work id in AppPreferences and
 * then posts a SchedulePushEvent so other code can react to the new set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.event.SchedulePushEvent;
import app.calraro.support.AppPreferences;
import app.calraro.support.ScheduleAlarmHelper;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.PushWorkItem;

import java.util.List;

import jp.co.syvovan.calraro.R;

public class PushSettingAdapter extends RecyclerView.Adapter{
	private List<PushWorkItem> items;
	private Context context;

	public PushSettingAdapter(Context context,  List<PushWorkItem> items){
		this.items = items;
		this.context = context;
	}

	public void bindItem(PushSettingViewHolder holder, final int position){

		holder.name.setText(this.items.get(position).getWorkName());

		final PushWorkItem item = this.items.get(position);

		// The old listener is removed before setChecked, so setting the state of a recycled row
		// does not fire the listener bound for the previous work and change its preferences.
		holder.toggle.setOnCheckedChangeListener(null);
		// The state is read through ScheduleAlarmHelper while changes are written through
		// AppPreferences, so what the switch shows on the next bind depends on what
		// isWorkScheduled reports then.
		holder.toggle.setChecked(ScheduleAlarmHelper.isWorkScheduled(context, item.getWorkId()));

		holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					AppPreferences.addPushWorkId(context, item.getWorkId());
					holder.toggle.setChecked(true);

				}else {
					AppPreferences.removePushWorkId(context, item.getWorkId());
					holder.toggle.setChecked(false);
				}

				// Posted on every change, after the preference update.
				EventBus.getDefault().post(new SchedulePushEvent());
			}
		});

	}

	@Override
	public PushSettingViewHolder onCreateViewHolder(ViewGroup parent, int type){

		View view = LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.push_schedule_item_list_item, parent, false);

		PushSettingViewHolder holder = new PushSettingViewHolder(view);

		return holder;
	}

	@Override
	public int getItemCount(){
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		this.bindItem((PushSettingViewHolder) holder, position);
	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter.
	 */
	class PushSettingViewHolder extends RecyclerView.ViewHolder{

		public TextView name;
		public SwitchCompat toggle;

		public PushSettingViewHolder(View itemView){
			super(itemView);
			this.name = (TextView) itemView.findViewById(R.id.work_name);
			this.toggle = (SwitchCompat) itemView.findViewById(R.id.schedule_toggle);
		}
	}


}
