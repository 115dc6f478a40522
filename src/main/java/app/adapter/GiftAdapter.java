/*
 * Lists gift entries in a RecyclerView, building each row from a GiftItem and the WorkItem it
 * wraps. bindItem decides for each row whether the gift counts as active. For an active gift it
 * switches on the gift status to show either a label built from day, hour, minute and second
 * values or an end-time label, each with the remaining gift count. Tapping a row posts two reload
 * events and a work-click event on the default EventBus, then opens a confirmation dialog through
 * DialogHelper using the stored FragmentActivity.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import event.ReloadEvent;
import event.ReloadNotifyEvent;
import event.WorkClickEvent;

import app.calraro.support.AsyncImageItem;

import app.helper.DialogHelper;

import io.swagger.client.model.GiftItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class GiftAdapter extends RecyclerView.Adapter {
    /**
     * Raw list held by reference; getGift casts each element to GiftItem when it is bound.
     */
    private List items;
    private Context context;
    private FragmentActivity fragment;

    public GiftAdapter(List items, List checkedStates, Context context, FragmentActivity fragment) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Some field names differ from their view ids: buttonContainer is unread_container, statusView
     * is unread_label, activeContainer is new_container, inactiveContainer is read_container and
     * actionContainer is slot5. Check the ids when editing the layout.
     */
    static class GiftHolder extends RecyclerView.ViewHolder {
        AsyncImageView coverView;
        TextView titleView;
        TextView subtitleView;
        LinearLayout buttonContainer;
        TextView statusView;
        TextView expireLabel;
        TextView countView;
        LinearLayout activeContainer;
        LinearLayout inactiveContainer;
        ViewGroup actionContainer;
        AsyncImageView thumbnail2;
        TextView thumbnailTitle2;
        AsyncImageView thumbnail3;
        TextView thumbnailTitle3;
        AsyncImageView thumbnail4;
        TextView thumbnailTitle4;
        AsyncImageView thumbnail5;
        TextView thumbnailTitle5;
        ViewGroup slot1;
        ViewGroup slot2;
        ViewGroup slot3;
        ViewGroup slot4;

        public GiftHolder(View view) {
            super(view);
            coverView = (AsyncImageView) view.findViewById(R.id.cover_view);
            titleView = (TextView) view.findViewById(R.id.title);
            subtitleView = (TextView) view.findViewById(R.id.subtitle);
            buttonContainer = (LinearLayout) view.findViewById(R.id.unread_container);
            statusView = (TextView) view.findViewById(R.id.unread_label);
            expireLabel = (TextView) view.findViewById(R.id.expire_label);
            countView = (TextView) view.findViewById(R.id.gift_count);
            activeContainer = (LinearLayout) view.findViewById(R.id.new_container);
            inactiveContainer = (LinearLayout) view.findViewById(R.id.read_container);
            // The view is cast to LinearLayout although the field is a ViewGroup, so the view with
            // id slot5 must be a LinearLayout or this line throws ClassCastException.
            actionContainer = (LinearLayout) view.findViewById(R.id.slot5);

            thumbnail2 = (AsyncImageView) view.findViewById(R.id.thumbnail2);
            thumbnailTitle2 = (TextView) view.findViewById(R.id.thumbnail_title2);
            thumbnail3 = (AsyncImageView) view.findViewById(R.id.thumbnail3);
            thumbnailTitle3 = (TextView) view.findViewById(R.id.thumbnail_title3);
            thumbnail4 = (AsyncImageView) view.findViewById(R.id.thumbnail4);
            thumbnailTitle4 = (TextView) view.findViewById(R.id.thumbnail_title4);
            thumbnail5 = (AsyncImageView) view.findViewById(R.id.thumbnail5);
            thumbnailTitle5 = (TextView) view.findViewById(R.id.thumbnail_title5);

            slot1 = (ViewGroup) view.findViewById(R.id.slot1);
            slot2 = (ViewGroup) view.findViewById(R.id.slot2);
            slot3 = (ViewGroup) view.findViewById(R.id.slot3);
            slot4 = (ViewGroup) view.findViewById(R.id.slot4);
        }
    }

    /**
     * Casts without checking, so an element that is not a GiftItem, or an out-of-range position,
     * throws.
     */
    public GiftItem getGift(int position) {
        GiftItem item = (GiftItem) items.get(position);
        return item;
    }

    /**
     * Runs for recycled holders too, so the visibility of each container is set in both outer
     * branches and expireLabel is set in every handled status.
     */
    public void bindItem(GiftHolder holder, int position) {
        final GiftItem giftItem = getGift(position);

        // The cover loads asynchronously from the work's medium banner URL; the title and subtitle
        // both show the work name.
        holder.coverView.setSource(new AsyncImageItem(holder.coverView.getContext(), giftItem.getWorkItem().getBannerMediumImageUrl(), null));
        holder.titleView.setText(giftItem.getWorkItem().getWorkName());
        holder.subtitleView.setText(giftItem.getWorkItem().getWorkName());
        // A gift is shown as inactive when it has neither an end time nor an expiry time, or when
        // its count is zero or less. For example, 0 gifts shows the read container even when an
        // end time is set. The count is unboxed here, so it must not be null.
        if ((giftItem.getEndedAt() == null && giftItem.getExpiredAt() == null) || giftItem.getNumberOfGifts() <= 0) {
            holder.expireLabel.setVisibility(View.GONE);
            holder.activeContainer.setVisibility(View.GONE);
            holder.buttonContainer.setVisibility(View.GONE);
            holder.inactiveContainer.setVisibility(View.VISIBLE);
        } else {
            holder.activeContainer.setVisibility(View.VISIBLE);
            holder.buttonContainer.setVisibility(View.VISIBLE);
            holder.inactiveContainer.setVisibility(View.GONE);
            // The Integer status is unboxed for the switch. Only statuses 1 and 0 write the
            // status, count and expire-label views; any other value leaves what the holder last
            // showed.
            switch (giftItem.getGiftStatus()) {
                case 1:
                    giftItem.getExpireDays();
                    giftItem.getExpireHours();
                    giftItem.getExpireMinutes();
                    giftItem.getExpireSeconds();
                    holder.expireLabel.setVisibility(View.GONE);
                    // gift_label_period receives four string arguments in order: days, hours,
                    // minutes, seconds. Each value is converted with toString, so none of the four
                    // getters may return null here.
                    holder.statusView.setText(String.format(context.getString(R.string.gift_label_period), giftItem.getExpireDays().toString(), giftItem.getExpireHours().toString(), giftItem.getExpireMinutes().toString(), giftItem.getExpireSeconds().toString()));
                    holder.statusView.setTextColor(Color.BLACK);
                    // gift_label_count receives the gift count as its only argument; for example,
                    // a count of 3 is passed as "3".
                    holder.countView.setText(String.format(context.getString(R.string.gift_label_count), giftItem.getNumberOfGifts().toString()));
                    break;
                case 0:
                    // getEndedAt is formatted here, or getExpiredAt when the end time is not set.
                    Date expiredAt = giftItem.getEndedAt() != null ? giftItem.getEndedAt().toDate() : giftItem.getExpiredAt().toDate();
                    // Fields in this pattern are not zero-padded, so a minute of 5 prints as 5
                    // rather than 05. No locale is passed, so the device default locale is used.
                    SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy/M/d H:m:s");
                    String expiredAtStr = dateFmt.format(expiredAt);
                    holder.expireLabel.setVisibility(View.VISIBLE);
                    // Status 0 colours both the expire label and the status text red, while status
                    // 1 uses black status text and hides the expire label.
                    holder.expireLabel.setText(context.getString(R.string.gift_label_expire2));
                    holder.expireLabel.setTextColor(Color.parseColor("#FF0000"));
                    holder.statusView.setText(String.format(context.getString(R.string.gift_label_expire), expiredAtStr));
                    holder.statusView.setTextColor(Color.parseColor("#FF0000"));
                    holder.countView.setText(String.format(context.getString(R.string.gift_label_count), giftItem.getNumberOfGifts().toString()));
                    break;
            }

        }
        // The listener is replaced on every bind and captures the gift for this position, so a
        // recycled row reports the gift it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadEvent(false, false));
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadNotifyEvent(false, false));
                org.greenrobot.eventbus.EventBus.getDefault().post(new WorkClickEvent(giftItem.getWorkItem()));
                // The dialog opens after the three events are posted; the FragmentActivity both
                // hosts it and supplies the confirmation message string.
                DialogHelper.showDialog(fragment, giftItem.getWorkItem().getWorkName(), fragment.getString(R.string.msg_confirm_opening_browser_gift));
            }
        });
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // View type 2 inflates the footer layout and any other type inflates the gift row; both
        // are wrapped in GiftHolder.
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_footer, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift, parent, false);
        }
        GiftHolder vh = new GiftHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is returned only for position items.size(); all other positions give 0.
        if (position == items.size()) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only GiftHolder instances.
        bindItem((GiftHolder) holder, position);
    }
}
