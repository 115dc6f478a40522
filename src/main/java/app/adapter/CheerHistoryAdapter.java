/*
 * Shows a list of cheer history entries in a RecyclerView, with one row for each CheerHistoryItem
 * in the supplied list. onCreateViewHolder inflates a row and caches its child views in
 * CheerHistoryHolder. onBindViewHolder then hands each recycled holder to bindItem, which fills
 * every view from the item at that position. Tapping a row posts two reload events and then a
 * work-selected event on the default EventBus, in that fixed order.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import event.ReloadEvent;
import event.ReloadNotifyEvent;
import event.WorkSelectedEvent;

import app.calraro.support.DateFormatter;
import app.strings.CheerFormatter;

import io.swagger.client.model.CheerHistoryItem;

import java.util.List;

import jp.co.syvovan.calraro.R;

public class CheerHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Raw list held by reference; each element is cast to CheerHistoryItem at bind time, so an
     * element of any other type throws ClassCastException there.
     */
    private List items;
    private Context context;
    private FragmentActivity fragment;

    public CheerHistoryAdapter(List items, Context context, FragmentActivity fragment) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Caches the row's child views once per inflation so binding avoids repeated findViewById
     * lookups; a field stays null for any id the inflated layout lacks.
     */
    static class CheerHistoryHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView storyTitleView;
        TextView kindView;
        TextView commentView;
        TextView postedAtView;
        LinearLayout likeContainer;
        ImageView likeIcon;
        TextView likeCountView;

        public CheerHistoryHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.cheer_title);
            storyTitleView = view.findViewById(R.id.story_title);
            kindView = view.findViewById(R.id.kind);
            commentView = view.findViewById(R.id.comment);
            postedAtView = view.findViewById(R.id.posted_at);
            likeContainer = view.findViewById(R.id.like_container);
            likeIcon = view.findViewById(R.id.like_icon);
            likeCountView = view.findViewById(R.id.like_count);
        }
    }

    /**
     * Sets every view in both branches of each check because holders are recycled: a view hidden
     * for one item must be made visible again when the holder is reused for the next.
     */
    public void bindItem(CheerHistoryHolder holder, int position) {
        final CheerHistoryItem item = (CheerHistoryItem) items.get(position);
        holder.titleView.setText(item.getTitle());
        // The story title shows only when it is non-null and non-empty; both null and an empty
        // title hide it with GONE, so it takes no space.
        if (item.getStoryTitle() != null && !item.getStoryTitle().isEmpty()) {
            holder.storyTitleView.setText(item.getStoryTitle());
            holder.storyTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.storyTitleView.setVisibility(View.GONE);
        }
        holder.kindView.setText(CheerFormatter.formatKind(context, item.getCheerKind()));
        // Unlike the story title, an empty comment still counts as present and shows a blank line;
        // only null hides it. The text is also cleared so a recycled row never keeps an earlier
        // comment.
        if (item.getComment() != null) {
            holder.commentView.setText(item.getComment());
            holder.commentView.setVisibility(View.VISIBLE);
        } else {
            holder.commentView.setText("");
            holder.commentView.setVisibility(View.GONE);
        }
        holder.postedAtView.setText(DateFormatter.formatDateTime(item.getPostedAt()));
        // Drawables and colours below are resolved from the row view's own context, not from the
        // context passed to the constructor.
        final Context itemContext = holder.itemView.getContext();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts happen in this fixed order on every tap: both reload events, then the
                // selection carrying this row's work id and title.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadEvent(false, false));
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadNotifyEvent(false, false));
                org.greenrobot.eventbus.EventBus.getDefault().post(new WorkSelectedEvent(item.getWorkId(), item.getTitle()));
            }
        });
        // A null like count hides the whole like area, while zero still shows it with the normal
        // styling.
        if (item.getLikeCount() != null) {
            holder.likeContainer.setVisibility(View.VISIBLE);
            // Positive counts get the highlighted icon and label colour; zero or less gets the
            // normal icon and a grey label. For example, 3 likes shows the highlighted pair with
            // the text "3".
            if (item.getLikeCount() > 0) {
                holder.likeIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(itemContext.getResources(), R.drawable.like_button, null));
                int likeButtonLabelColor = ContextCompat.getColor(itemContext, R.color.textLikeButtonLabel);
                holder.likeCountView.setTextColor(likeButtonLabelColor);
            } else {
                holder.likeIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(itemContext.getResources(), R.drawable.like_button_normal, null));
                int likeButtonLabelGrayColor = ContextCompat.getColor(itemContext, R.color.textLikeButtonLabelGray);
                holder.likeCountView.setTextColor(likeButtonLabelGrayColor);
            }
            holder.likeCountView.setText(item.getLikeCount().toString());
        } else {
            holder.likeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * View type 2 gets the footer layout and any other type gets the history row; both are wrapped
     * in the same holder class.
     */
    @Override
    public CheerHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_footer, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cheer_history, parent, false);
        }
        CheerHistoryHolder vh = new CheerHistoryHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data is supplied.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is returned only for position items.size(); every other position gives 0.
        if (position == items.size()) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CheerHistoryHolder instances.
        bindItem((CheerHistoryHolder) holder, position);
    }

}
