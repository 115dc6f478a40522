/*
 * Shows a list of direct-appeal works in a RecyclerView, using a large row layout when the list
 * holds exactly one entry and a compact row when it holds more. getItemViewType picks the row type
 * from the list size, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back by that same type. Both row kinds show the work's name,
 * catch phrase and medium banner, take their text color from an optional work detail, and post a
 * WorkClickEvent on the default EventBus when tapped.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.DirectAppealWorkItem;
import io.swagger.client.model.WorkDetailItem;

import java.util.List;

import app.calraro.support.AsyncImageItem;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class DirectAppealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Nothing is refreshed here, so the new text color only shows on rows bound after this call.
     */
    public void setWorkDetail(WorkDetailItem workDetail) {
        this.workDetail = workDetail;
    }

    private WorkDetailItem workDetail;

    /**
     * Raw list; onBindViewHolder casts each element to DirectAppealWorkItem, so an element of any
     * other type fails with a ClassCastException at bind time.
     */
    private List items;


    /**
     * Holder for the single-entry layout; the casts require that layout's container to be a
     * ConstraintLayout.
     */
    public class LargeViewHolder extends RecyclerView.ViewHolder {
        public AsyncImageView banner;
        public TextView subtitleText;
        public TextView titleText;
        public ConstraintLayout container;

        public LargeViewHolder(View v) {
            super(v);
            this.container = (ConstraintLayout) v.findViewById(R.id.large_container);
            this.banner = (AsyncImageView) v.findViewById(R.id.image_direct_appeal_banner_large);
            this.titleText = (TextView) v.findViewById(R.id.tv_direct_appeal_title_large);
            this.subtitleText = (TextView) v.findViewById(R.id.tv_direct_appeal_sub_title_large);
        }
    }

    /**
     * Holder for rows shown when there are two or more entries; the container here is a
     * RelativeLayout.
     */
    public class SmallViewHolder extends RecyclerView.ViewHolder {
        public AsyncImageView banner;
        public TextView subtitleText;
        public TextView titleText;
        public RelativeLayout container;

        public SmallViewHolder(View v) {
            super(v);
            this.container = (RelativeLayout) v.findViewById(R.id.small_container);
            this.banner = (AsyncImageView) v.findViewById(R.id.image_direct_appeal_banner);
            this.titleText = (TextView) v.findViewById(R.id.tv_direct_appeal_title);
            this.subtitleText = (TextView) v.findViewById(R.id.tv_direct_appeal_sub_title);
        }
    }

    public DirectAppealAdapter(Context context, List items) {
        this.context = context;

        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not on the position: one item gives type 0 (large),
        // while two or more give type 1 (small) for every row, so a list of 3 returns 1 at
        // positions 0, 1 and 2.
        if (items.size() == 1) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DirectAppealWorkItem directAppealWorkItem = (DirectAppealWorkItem) items.get(position);

        // The holder's type is the viewType it was created with, so this cast matches the holder
        // onCreateViewHolder built.
        if(holder.getItemViewType() == 0) {
            LargeViewHolder h = (LargeViewHolder) holder;

            h.titleText.setText(directAppealWorkItem.getWorkItem().getWorkName());
            // With no work detail, the texts keep whatever color the views already have.
            if (workDetail != null) {
                // Color.parseColor throws IllegalArgumentException if the text color string is not
                // in a format it recognizes.
                int color = Color.parseColor(workDetail.getTextColor());
                h.titleText.setTextColor(color);
                h.subtitleText.setTextColor(color);
            }

            h.subtitleText.setText(directAppealWorkItem.getWorkItem().getCatchPhrase());
            h.banner.setSource(new AsyncImageItem(context, directAppealWorkItem.getWorkItem().getBannerMediumImageUrl(), null));

            // A new listener is set on every bind and captures the item bound at this position, so
            // a recycled row reports its current item.
            h.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new WorkClickEvent(directAppealWorkItem.getWorkItem()));
                }
            });
        } else {
            SmallViewHolder h = (SmallViewHolder) holder;

            h.titleText.setText(directAppealWorkItem.getWorkItem().getWorkName());
            h.subtitleText.setText(directAppealWorkItem.getWorkItem().getCatchPhrase());
            if (workDetail != null) {
                int color = Color.parseColor(workDetail.getTextColor());
                h.titleText.setTextColor(color);
                h.subtitleText.setTextColor(color);
            }
            h.banner.setSource(new AsyncImageItem(context, directAppealWorkItem.getWorkItem().getBannerMediumImageUrl(), null));
            h.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new WorkClickEvent(directAppealWorkItem.getWorkItem()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder h;

        // Type 0 gets the large layout; any other value gets the compact one, matching the two
        // holder casts in onBindViewHolder.
        if(viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_direct_appeal_row_large, parent, false);
            h = new DirectAppealAdapter.LargeViewHolder(v);

            return  h;
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_direct_appeal_row, parent, false);
            h = new DirectAppealAdapter.SmallViewHolder(v);

            return  h;
        }
    }
}
