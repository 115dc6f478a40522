package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calraro.support.AsyncImageItem;

import event.WorkClickEvent;

import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Works recommended on the mini game screen: cover and title; a tap posts WorkClickEvent.
 */
public class MiniGameAdapter extends RecyclerView.Adapter<MiniGameAdapter.WorkViewHolder> {
    private final Context context;
    private final List<Object> works;

    public MiniGameAdapter(Context context, List<Object> works) {
        this.context = context;
        this.works = works;
    }

    static class WorkViewHolder extends RecyclerView.ViewHolder {
        final AsyncImageView coverView;
        final TextView titleView;

        WorkViewHolder(LinearLayout cell) {
            super(cell);
            coverView = new AsyncImageView(cell.getContext(), null);
            coverView.setAdjustViewBounds(true);
            coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            titleView = new TextView(cell.getContext());
            titleView.setMaxLines(2);
            cell.addView(coverView);
            cell.addView(titleView);
        }
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WorkViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, int position) {
        final WorkItem item = (WorkItem) works.get(position);
        holder.coverView.setSource(new AsyncImageItem(context, item.getBannerMediumImageUrl(), null));
        holder.titleView.setText(item.getWorkName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new WorkClickEvent(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return works.size();
    }
}
