/*
 * Shows a work's name in a TextView that the constructor adds to the item view, which must be a
 * ViewGroup. Each bind replaces the click listener, so a recycled holder always acts on the item
 * it was last bound to.
 */
package app.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.WorkListDialog;

import event.WorkClickEvent;

import io.swagger.client.model.WorkItem;

import org.greenrobot.eventbus.EventBus;

/**
 * One work of WorkListDialog: its title; a tap closes the dialog and opens the work.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleText;

    public ItemViewHolder(View itemView) {
        super(itemView);
        titleText = new TextView(itemView.getContext());
        ((ViewGroup) itemView).addView(titleText);
    }

    public void bind(final WorkItem item, Context context, final WorkListDialog listener) {
        titleText.setText(item.getWorkName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the event is posted, so the work opens with the list
                // already gone.
                listener.dismiss();
                EventBus.getDefault().post(new WorkClickEvent(item));
            }
        });
    }
}
