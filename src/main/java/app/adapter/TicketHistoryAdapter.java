/*
 * Lists ticket grant history entries followed by one extra footer row. getItemCount adds one to
 * the list size, and getItemViewType marks that last position as type 1, which gets a footer
 * layout. Both layouts are wrapped in the same holder class, and binding returns early at the
 * footer position, so only real entries are filled in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.swagger.client.model.TicketHistoryItem;

import java.util.List;

import app.calraro.support.DateFormatter;
import jp.co.syvovan.calraro.R;

public class TicketHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static class TicketHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView reasonText;
        TextView detailText;
        TextView dateText;
        TextView ticketCountText;

        public TicketHistoryViewHolder(View v) {
            super(v);
            this.reasonText = (TextView)v.findViewById(R.id.tv_title);
            this.detailText = (TextView)v.findViewById(R.id.tv_detail);
            this.dateText = (TextView)v.findViewById(R.id.tv_value);
            this.iconView = (ImageView)v.findViewById(R.id.image_ticket_icon);
            this.ticketCountText = (TextView)v.findViewById(R.id.tv_ticket_number);
        }
    }

    private Context context;
    private List<TicketHistoryItem> items;

    public TicketHistoryAdapter(List<TicketHistoryItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void bindHistoryItem(TicketHistoryViewHolder holder, int position) {
        // The position equal to the list size is the footer; for example, with 3 items, positions
        // 0 to 2 are bound and position 3 is skipped.
        if (items.size() == position) { return; }
        TicketHistoryItem item = items.get(position);

        holder.reasonText.setText(item.getReason());
        holder.detailText.setText(item.getDetail());
        // The detail line is GONE when it is null or empty, so it takes no space, and VISIBLE
        // otherwise, which also undoes an earlier GONE on a recycled holder.
        holder.detailText.setVisibility(
                (item.getDetail() != null && item.getDetail().length() != 0) ? View.VISIBLE : View.GONE);
        holder.dateText.setText(DateFormatter.formatDateTime(item.getObtainedAt()));
        // The count is shown with a leading plus sign, for example 5 becomes "+5".
        holder.ticketCountText.setText(String.format("+%d", item.getTickets()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the footer position from getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_ticket_history_list_row_footer, parent, false);
            return new TicketHistoryAdapter.TicketHistoryViewHolder(view);
        }

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_ticket_history_list_row, parent, false);
        RecyclerView.ViewHolder h = new TicketHistoryAdapter.TicketHistoryViewHolder(v);

        return h;
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer, so an empty list still reports 1 and shows only the
        // footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryItem((TicketHistoryAdapter.TicketHistoryViewHolder) holder, position);
    }
}
