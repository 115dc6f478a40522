package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calraro.support.AsyncImageItem;

import event.ExtraItemSelectedEvent;

import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.WorkDetailItem;
import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Extras of one work: banner and title; a tap posts ExtraItemSelectedEvent with the work id (given
 * with the work or set through setWorkDetail).
 */
public class ExtraItemAdapter extends RecyclerView.Adapter<ExtraItemAdapter.ExtraViewHolder> {
    private final List<ExtraItem> items;
    private Integer workId;

    public ExtraItemAdapter(List<ExtraItem> items) {
        this.items = items;
    }

    public ExtraItemAdapter(List<ExtraItem> items, WorkItem work) {
        this.items = items;
        this.workId = work.getWorkId();
    }

    public void setWorkDetail(WorkDetailItem workDetail) {
        this.workId = workDetail == null ? null : workDetail.getWorkId();
    }

    static class ExtraViewHolder extends RecyclerView.ViewHolder {
        final AsyncImageView bannerView;
        final TextView titleView;

        ExtraViewHolder(LinearLayout row) {
            super(row);
            bannerView = new AsyncImageView(row.getContext(), null);
            bannerView.setAdjustViewBounds(true);
            bannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            titleView = new TextView(row.getContext());
            row.addView(bannerView);
            row.addView(titleView);
        }
    }

    @Override
    public ExtraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ExtraViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ExtraViewHolder holder, int position) {
        final ExtraItem item = items.get(position);
        holder.bannerView.setSource(new AsyncImageItem(holder.itemView.getContext(), item.getExtraBannerImageUrl(), null));
        holder.titleView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workId != null) {
                    EventBus.getDefault().post(new ExtraItemSelectedEvent(workId, item));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
