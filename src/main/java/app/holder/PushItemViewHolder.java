package app.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BonusDayItem;

/**
 * One premium login bonus day: its label, ticked once the day's bonus was received.
 */
public class PushItemViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox dayCheck;

    public PushItemViewHolder(View itemView) {
        super(itemView);
        dayCheck = new CheckBox(itemView.getContext());
        dayCheck.setClickable(false);
        ((ViewGroup) itemView).addView(dayCheck);
    }

    public void bind(BonusDayItem item) {
        dayCheck.setText(item.getTitle());
        dayCheck.setChecked(item.isChecked());
    }
}
