/*
 * Renders story rows of a single view type; each row's look comes from flags on its StoryItem and
 * from the colors and comment icon kind in the WorkDetailItem. onBindViewHolder goes through bind
 * to bindStory, which sets, in a fixed order, the background, banner, title, date line, badge,
 * name label, text colors, comment and ticket icons and click handlers; creative items then
 * override several of these at the end. Because holders are recycled, each attribute set in one
 * case is reset in the other, and the holder caches the layout's original date styling for this.
 * Taps post StoryCommentEvent or NextStoryEvent on the default EventBus when ClickUtils.canClick
 * allows it.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.event.NextStoryEvent;
import event.StoryCommentEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.StoryItem;
import io.swagger.client.model.WorkDetailItem;

import java.util.List;

import app.calraro.support.AsyncImageItem;
import app.calraro.support.DateFormatter;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;
import androidx.core.content.res.ResourcesCompat;
import util.ClickUtils;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {
    /**
     * Besides the views, the holder records the date text's typeface, relative paddings and the
     * title and date max line counts as inflated, so bindStory can put them back after a creative
     * row changed them.
     */
    static class StoryViewHolder extends RecyclerView.ViewHolder {
        AsyncImageView banner;
        TextView titleText;
        TextView dateText;
        TextView nameLabel;
        ImageView badgeIcon;
        RelativeLayout container;
        AppCompatImageButton commentButton;
        ImageView ticketIcon;
        Typeface dateTypeface;
        int datePaddingStart, datePaddingTop, datePaddingEnd, datePaddingBottom;
        int titleMaxLines, dateMaxLines;

        public StoryViewHolder(View v) {
            super(v);
            this.banner = (AsyncImageView) v.findViewById(R.id.image_banner);
            this.titleText = (TextView) v.findViewById(R.id.tv_title);
            this.nameLabel = (TextView) v.findViewById(R.id.tv_name);
            this.dateText = (TextView) v.findViewById(R.id.tv_story_date);
            this.badgeIcon = (ImageView) v.findViewById(R.id.image_event_icon);
            this.commentButton = (AppCompatImageButton)v.findViewById(R.id.btn_comment);
            this.container = (RelativeLayout)v.findViewById(R.id.container);
            this.ticketIcon = (ImageView)v.findViewById(R.id.image_ticket_icon);
            this.dateTypeface = this.dateText.getTypeface();
            this.datePaddingStart = this.dateText.getPaddingStart();
            this.datePaddingTop = this.dateText.getPaddingTop();
            this.datePaddingEnd = this.dateText.getPaddingEnd();
            this.datePaddingBottom = this.dateText.getPaddingBottom();
            this.titleMaxLines = this.titleText.getMaxLines();
            this.dateMaxLines = this.dateText.getMaxLines();
        }
    }

    /**
     * The only view type; getItemViewType returns it for every position, and onCreateViewHolder
     * inflates only for it.
     */
    private final int defaultType = 0;
    private Context context;
    private List<StoryItem> items;
    private WorkDetailItem workDetail;

    private int unusedCounter = 0;

    public WorkDetailItem getWorkDetail() {
        return workDetail;
    }

    /**
     * Public entry point for binding; it forwards unchanged to bindStory.
     */
    public void bind(StoryAdapter.StoryViewHolder holder, int position) {
        bindStory(holder, position);
    }

    private void bindStory(StoryAdapter.StoryViewHolder holder, int position) {
        final StoryItem story = (StoryItem) items.get(position);
        // The holder's own context is used for the ripple color and the date strings, while the
        // drawable lookups below use the adapter's context field.
        final Context context = holder.container.getContext();

        // ストーリー背景色
        if (workDetail != null) {
            // A story gets the visited color only when it is read and not creative, so creative
            // items always get the unread background. Both cases wrap the solid color in a
            // RippleDrawable with no mask, so touch feedback is drawn over it. With no work detail
            // the background is left as it was.
            if (story.getStoryReadFlag() && !story.getIsCreative()) {
                // 既読
                RippleDrawable readRippleDrawable = new RippleDrawable(
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ripple_background)),
                        new ColorDrawable(Color.parseColor(workDetail.getVisitedColor())),
                        null);
                holder.container.setBackground(readRippleDrawable);
            } else {
                // 未読
                RippleDrawable unreadRippleDrawable = new RippleDrawable(
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ripple_background)),
                        new ColorDrawable(Color.parseColor(workDetail.getBackgroundColor())),
                        null);
                holder.container.setBackground(unreadRippleDrawable);
            }
        }
        // サムネイル
        holder.banner.setSource(new AsyncImageItem(holder.banner.getContext(), story.getStoryBannerImageUrl(), null));
        // ストーリーのタイトル
        holder.titleText.setText(story.getStoryTitle());
        // 配信日
        holder.dateText.setTypeface(holder.dateTypeface);
        // The typeface was just reset to the cached one, so only this branch is bold. The date
        // line goes by precedence: an again-ended time first, then the lookahead start date, then
        // an empty text for ticket-limited stories, else the plain start date. For example, a
        // story with againEndedAt set and lookahead true shows the bold again-ended text.
        if (story.getAgainEndedAt() != null) {
            // 再掲終了日
            holder.dateText.setText(context.getString(R.string.storydate_again_ended_at, DateFormatter.formatMonthDayTime(story.getAgainEndedAt())));
            holder.dateText.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (story.getLookahead()) {
            // 先行開始日
            holder.dateText.setText(context.getString(R.string.storydate_lookahead, DateFormatter.formatDate(story.getStoryStartedAt())));
        } else if (story.getIsTicketLimited()) {
            // 配信日を表記しない
            holder.dateText.setText("");
        } else {
            holder.dateText.setText(DateFormatter.formatDate(story.getStoryStartedAt()));
        }
        // バッジ
        holder.badgeIcon.setVisibility(View.INVISIBLE);
        // 名前バッジで使用するマージンの調整
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)holder.titleText.getLayoutParams();
        // The title's right margin is forced to zero before the badge is chosen; the other margins
        // are kept.
        margin.setMargins(margin.leftMargin, margin.topMargin, 0, margin.bottomMargin);
        holder.titleText.setLayoutParams(margin);
        // Badge precedence is lookahead, then free, then ticket-limited, each with its own
        // drawable. If none of these apply, the badge stays INVISIBLE, as set above, so it still
        // takes its layout space.
        if (story.getLookahead()) {
            // 先行
            holder.badgeIcon.setVisibility(View.VISIBLE);
            holder.badgeIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ticket_if_red24, null));
        } else if (story.getIsFree()) {
            // 無料
            holder.badgeIcon.setVisibility(View.VISIBLE);
            holder.badgeIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ticket_if_apricot24, null));
        } else if(story.getIsTicketLimited()) {
            // 限定
            holder.badgeIcon.setVisibility(View.VISIBLE);
            holder.badgeIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ticket_if_green24, null));
        } else {
            margin.setMargins(margin.leftMargin, margin.topMargin, 0, margin.bottomMargin);
            holder.titleText.setLayoutParams(margin);
        }
        // 名前バッジ
        if (story.getIsName()) {
            // 名前バッジ表示
            holder.nameLabel.setVisibility(View.VISIBLE);

            // 名前バッジ分のパディングを指定
            holder.titleText.setPadding(0, 0, 50, 0);
        } else {
            // 名前バッジ非表示
            holder.nameLabel.setVisibility(View.GONE);

            // パディングをリセット
            holder.titleText.setPadding(0, 0, 0, 0);
        }

        // 文字色
        if (workDetail != null) {
            // One parsed color is applied to the title, the name label and the date; an unparsable
            // string makes Color.parseColor throw.
            int color = Color.parseColor(workDetail.getTextColor());
            holder.titleText.setTextColor(color);
            holder.nameLabel.setTextColor(color);
            holder.dateText.setTextColor(color);
        }
        // コメントアイコン
        if (workDetail.getCommentIconKind() == 1) {
            // Icon kind 1 selects the black comment icon; any other value selects the white one.
            holder.commentButton.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.clause_if_black, null));
        } else {
            holder.commentButton.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.clause_if_white, null));
        }

        // コメントアクション
        holder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.canClick rejects the view, the tap returns without posting
                // anything.
                if (!ClickUtils.canClick(v)) {
                    return;
                }

                // The work id and name come from the work detail as it is at tap time, while the
                // story is the one captured at bind.
                EventBus.getDefault().post(new StoryCommentEvent(getWorkDetail().getWorkId(), getWorkDetail().getWorkName(), story));
            }
        });
        // チケットアイコンの表示制御
        boolean isTicketContent = story.getIsTicket() && !story.getLookahead();
        // The ticket icon shows for a ticket story that is not lookahead, or for a ticket-limited
        // story, and only when there is no again-ended time. For example, isTicket true with
        // lookahead true and not ticket-limited hides it, while isTicket true, lookahead false and
        // againEndedAt null shows it.
        if ((isTicketContent || story.getIsTicketLimited()) && story.getAgainEndedAt() == null) {
            holder.ticketIcon.setVisibility(View.VISIBLE);
            // Same rule as the comment icon: kind 1 gives the black ticket icon, any other value
            // the white one.
            if (this.workDetail.getCommentIconKind() == 1) {
                holder.ticketIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ticket_s_black, null));
            } else {
                holder.ticketIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ticket_s_white, null));
            }
        } else {
            holder.ticketIcon.setVisibility(View.GONE);
        }
        // クリック処理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.canClick(v)) {
                    return;
                }

                // The row tap also reads the work detail when it is clicked, and passes the story
                // captured at bind.
                EventBus.getDefault().post(new NextStoryEvent(getWorkDetail(), story));
            }
        });

        // クリエイティブエリア
        if (story.getIsCreative()) {
            // タイトル
            holder.titleText.setText(story.getCreativeItem().getCreativeText());
            // This block runs last, so for creative rows it overrides the title, date, paddings
            // and icons set above, including the title padding from the name badge step.
            holder.titleText.setPadding(0, 0, 30, 0);
            // 日付
            holder.dateText.setText(story.getCreativeItem().getCreativeTitle());
            holder.dateText.setPaddingRelative(0, 0, 30, 20);

            // タイトルに2行割り当て
            holder.titleText.setMaxLines(2);
            holder.dateText.setMaxLines(1);

            // 各種アイコンを非表示
            holder.badgeIcon.setVisibility(View.GONE);
            holder.ticketIcon.setVisibility(View.GONE);
            // The comment button is hidden only here; the other branch makes it visible again so a
            // recycled creative holder does not stay without one.
            holder.commentButton.setVisibility(View.GONE);
        } else {
            // These restore the cached original date padding and line limits. Badge and ticket
            // icon visibility need no restore here because this bind already set both above.
            holder.dateText.setPaddingRelative(holder.datePaddingStart, holder.datePaddingTop, holder.datePaddingEnd, holder.datePaddingBottom);
            holder.titleText.setMaxLines(holder.titleMaxLines);
            holder.dateText.setMaxLines(holder.dateMaxLines);
            // コメントボタンを表示
            holder.commentButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return defaultType;
    }

    @Override
    public StoryAdapter.StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        if (viewType == defaultType) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_story_list_row, parent, false);
        }
        StoryAdapter.StoryViewHolder h = new StoryAdapter.StoryViewHolder(v);

        return h;
    }

    public StoryAdapter(List items, Context context, WorkDetailItem workDetail) {
        this.items = items;
        this.context = context;
        this.workDetail = workDetail;
    }

    /**
     * Background, text colors and icons all depend on the work detail, so every row is rebound
     * after it changes.
     */
    public void setWorkDetail(WorkDetailItem workDetail) {
        this.workDetail = workDetail;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        bind(holder, position);
    }


    private View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };


}
