/*
 * Binds work items into rows of one layout that act either as a ranking, with a rank number, a
 * fourth row and a divider, or as a plain list. The constructor used sets the mode: the
 * four-argument one stores a sourceType and leaves showRank false, while the five-argument one
 * sets showRank and a tapCount. In ranking mode, tapCount chooses which ranking string a tapped
 * row shows in a dialog through DialogHelper, using the host activity. Every tap then posts a
 * WorkClickEvent on the default EventBus.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.WorkItem;

import java.util.List;

import app.helper.DialogHelper;
import app.calraro.support.AsyncImageItem;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class WorkItemAdapter2 extends RecyclerView.Adapter<WorkItemAdapter2.WorkItemViewHolder> {
    static class WorkItemViewHolder extends RecyclerView.ViewHolder {
        AsyncImageView banner;
        LinearLayout firstRow;
        LinearLayout secondRow;
        LinearLayout thirdRow;
        LinearLayout fourthRow;
        TextView titleText;
        TextView prefaceText;
        TextView rankText;
        View divider;

        public WorkItemViewHolder(View v) {
            super(v);
            this.firstRow = (LinearLayout) v.findViewById(R.id.row1);
            this.secondRow = (LinearLayout) v.findViewById(R.id.row2);
            this.thirdRow = (LinearLayout) v.findViewById(R.id.row3);
            this.fourthRow = (LinearLayout) v.findViewById(R.id.row4);
            this.banner = (AsyncImageView) v.findViewById(R.id.image_banner);
            this.titleText = (TextView) v.findViewById(R.id.tv_title);
            this.prefaceText = (TextView) v.findViewById(R.id.tv_preface);
            this.rankText = (TextView) v.findViewById(R.id.tv_rank);
            this.divider = v.findViewById(R.id.divider);
        }
    }

    private Context context;
    private androidx.fragment.app.FragmentActivity host;
    private List<WorkItem> items;
    private int sourceType;
    private boolean showRank;
    private int tapCount = 0;
    private int defaultMode = 1;

    /**
     * With this constructor showRank stays false and tapCount stays 0, so rows use the plain
     * layout and taps only post the event.
     */
    public WorkItemAdapter2(List<WorkItem> items, Context context, androidx.fragment.app.FragmentActivity host, int sourceType) {
        this.items = items;
        this.context = context;
        this.host = host;
        this.sourceType = sourceType;
    }

    /**
     * Ranking constructor; tapCount is fixed here and picks the dialog string for every tap on
     * this adapter's rows.
     */
    public WorkItemAdapter2(List<WorkItem> items, boolean showRank, Context context, androidx.fragment.app.FragmentActivity host, int tapCount) {
        this.items = items;
        this.showRank = showRank;
        this.context = context;
        this.host = host;
        this.tapCount = tapCount;
    }

    public void bindWorkItem(WorkItemViewHolder holder, int position) {
        final WorkItem item = items.get(position);

        // 行の表示切り替え
        holder.thirdRow.setVisibility(View.VISIBLE);
        holder.fourthRow.setVisibility(View.VISIBLE);

        holder.secondRow.setVisibility(View.GONE);
        holder.banner.setSource(new AsyncImageItem(holder.banner.getContext(), item.getBannerMediumImageUrl(), null));
        holder.titleText.setText(item.getWorkName());
        holder.prefaceText.setText(item.getCatchPhrase());

        // 区切り線表示
        holder.divider.setVisibility(View.VISIBLE);

        // ランキングで無い場合のルール
        if (!showRank) {
            holder.fourthRow.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

        // The rank is the 1-based position, for example position 0 shows "1". When context is
        // null, the rank text is not set and keeps whatever it held.
        if (showRank && context != null) {
            holder.rankText.setText(String.valueOf(position + 1));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showRank) {
                    // tapCount values 0 to 3 select one of four ranking strings; any other value
                    // shows no dialog, but the event below is still posted. The host activity is
                    // used both to show the dialog and to read the string.
                    switch(tapCount) {
                        case 0:
                            DialogHelper.show(host, item.getWorkName(), host.getString(R.string.home_ranking_work));
                            break;
                        case 1:
                            DialogHelper.show(host, item.getWorkName(), host.getString(R.string.home_ranking_work2));
                            break;
                        case 2:
                            DialogHelper.show(host, item.getWorkName(), host.getString(R.string.home_ranking_work3));
                            break;
                        case 3:
                            DialogHelper.show(host, item.getWorkName(), host.getString(R.string.home_ranking_work4));
                            break;
                    }
                }

                // Posted in both modes; in ranking mode it comes after the dialog is shown.
                EventBus.getDefault().post(new WorkClickEvent(item));
            }
        });
    }

    @Override
    public WorkItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_work_list_row2, parent, false);
        WorkItemViewHolder h = new WorkItemViewHolder(v);

        return h;
    }

    @Override
    public int getItemCount() {
        // Every item gets one row; there is no header or footer.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(WorkItemViewHolder holder, int position) {
        bindWorkItem(holder, position);
    }
}
