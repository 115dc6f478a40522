/*
 * Shows the user's works in a RecyclerView, followed by one extra row after the last work that
 * holds an ad once setAdResult has supplied an ad kind. In checkable mode each work row has a
 * toggle whose state is mirrored into checkedStates by position and announced with a
 * WorkCheckedEvent. Otherwise tapping a row posts a WorkClickEvent and opens a confirmation
 * dialog. The ad row picks one of two SDKs by kind: showFiveAd builds a Five custom layout as wide
 * as the screen, and showAdMobAd builds an AdMob inline adaptive banner. Each one puts its view
 * into its container only after the load callback fires.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import event.WorkCheckedEvent;
import event.WorkClickEvent;

import app.calraro.support.AsyncImageItem;

import app.helper.DialogHelper;

import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdCustomLayoutEventListener;
import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.swagger.client.model.MyPageAdResult;
import io.swagger.client.model.WorkItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class MyPageWorkAdapter extends RecyclerView.Adapter {
    /**
     * Raw list held by reference. Its size at construction fixes the length of checkedStates, so
     * items added later have no checked state until clearCheckedStates runs.
     */
    private List items;
    private Context context;
    private FragmentActivity fragment;
    /**
     * Null until setAdResult is called; while it is null, binding the ad row adds nothing to it.
     */
    private MyPageAdResult adResult;
    /**
     * Fixed at construction; bindItem uses it to choose between rows with a check toggle and rows
     * that open on tap.
     */
    private boolean checkable = false;
    /**
     * Holds one Boolean per work position, indexed like items; every read and write below first
     * checks that the index is below its size.
     */
    private List checkedStates;

    /**
     * Creates checkedStates as a new list and fills it with one false per item through
     * initCheckedStates. items must not be null, because its size is read here.
     */
    public MyPageWorkAdapter(List items, List checkedStates, Context context, boolean checkable, FragmentActivity fragment) {
        this.items = items;
        this.checkedStates = new ArrayList(items.size());
        this.context = context;
        this.checkable = checkable;
        this.fragment = fragment;
        this.initCheckedStates();
    }

    static class MyPageWorkHolder extends RecyclerView.ViewHolder {
        AsyncImageView coverView;
        TextView titleView;
        TextView subtitleView;
        LinearLayout checkContainer;
        ToggleButton checkBox;
        LinearLayout unreadContainer;
        TextView unreadLabel;
        LinearLayout newContainer;
        LinearLayout readContainer;
        AsyncImageView thumbnail2;
        TextView thumbnailTitle2;
        AsyncImageView thumbnail3;
        TextView thumbnailTitle3;
        AsyncImageView thumbnail4;
        TextView thumbnailTitle4;
        AsyncImageView thumbnail5;
        TextView thumbnailTitle5;
        TextView footerText;
        View divider1;
        View divider2;
        ViewGroup slot1;
        ViewGroup slot2;
        ViewGroup slot3;
        ViewGroup slot4;
        ViewGroup slot5;
        LinearLayout adFiveContainer;
        LinearLayout adMobContainer;

        public MyPageWorkHolder(View view) {
            super(view);
            coverView = (AsyncImageView) view.findViewById(R.id.cover_view);
            titleView = (TextView) view.findViewById(R.id.title);
            subtitleView = (TextView) view.findViewById(R.id.subtitle);
            checkContainer = (LinearLayout) view.findViewById(R.id.check_container);
            checkBox = (ToggleButton) view.findViewById(R.id.check_box);
            unreadContainer = (LinearLayout) view.findViewById(R.id.unread_container);
            unreadLabel = (TextView) view.findViewById(R.id.unread_label);
            newContainer = (LinearLayout) view.findViewById(R.id.new_container);
            readContainer = (LinearLayout) view.findViewById(R.id.read_container);
            thumbnail2 = (AsyncImageView) view.findViewById(R.id.thumbnail2);
            thumbnailTitle2 = (TextView) view.findViewById(R.id.thumbnail_title2);
            thumbnail3 = (AsyncImageView) view.findViewById(R.id.thumbnail3);
            thumbnailTitle3 = (TextView) view.findViewById(R.id.thumbnail_title3);
            thumbnail4 = (AsyncImageView) view.findViewById(R.id.thumbnail4);
            thumbnailTitle4 = (TextView) view.findViewById(R.id.thumbnail_title4);
            thumbnail5 = (AsyncImageView) view.findViewById(R.id.thumbnail5);
            thumbnailTitle5 = (TextView) view.findViewById(R.id.thumbnail_title5);
            footerText = (TextView) view.findViewById(R.id.footer_text);
            divider1 = view.findViewById(R.id.divider1);
            divider2 = view.findViewById(R.id.divider2);
            slot1 = (ViewGroup) view.findViewById(R.id.slot1);
            slot2 = (ViewGroup) view.findViewById(R.id.slot2);
            slot3 = (ViewGroup) view.findViewById(R.id.slot3);
            slot4 = (ViewGroup) view.findViewById(R.id.slot4);
            slot5 = (ViewGroup) view.findViewById(R.id.slot5);
            adFiveContainer = (LinearLayout) view.findViewById(R.id.ad_five_container);
            adMobContainer = (LinearLayout) view.findViewById(R.id.ad_mob_container);
        }
    }

    /**
     * Empties the list and refills it with false for every current item, so it also resizes the
     * states when the work list has grown or shrunk. For example, 4 items give [false, false,
     * false, false]. Rows already on screen keep their toggle state until they are rebound.
     */
    public void clearCheckedStates() {
        checkedStates.clear();
        if (checkedStates.size() == 0) {
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(false);
            }
        }
    }

    public WorkItem getWorkItem(int position) {
        WorkItem item = (WorkItem) items.get(position);
        return item;
    }

    /**
     * Fills the list only when it is empty, so a second call leaves existing states untouched.
     */
    public void initCheckedStates() {
        if (checkedStates.size() == 0) {
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the ad row. Otherwise one row is added
        // after the works: 5 works give 6 rows, with positions 0 to 4 for works and position 5 for
        // the ad row.
        if (items.size() == 0) {
            return 0;
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Marks that extra last position as type 2, so it is inflated with the footer layout.
        if (position == items.size()) {
            return 2;
        }
        return 0;
    }

    public void bindItem(MyPageWorkHolder holder, int position) {
        // the row after the last work shows an ad
        if (position == items.size()) {
            // Kind 1 selects Five and kind 2 selects AdMob. Any other kind, or no result yet, adds
            // no ad on this bind.
            if (adResult != null) {
                if (adResult.getMyPageAdKind() == 1) {
                    showFiveAd(holder);
                } else if (adResult.getMyPageAdKind() == 2) {
                    showAdMobAd(holder);
                }
            }
            // Returning here keeps the work binding below from calling items.get(items.size()),
            // which would throw.
            return;
        }
        WorkItem workItem = getWorkItem(position);
        holder.coverView.setSource(new AsyncImageItem(holder.coverView.getContext(), workItem.getBannerMediumImageUrl(), null));
        holder.titleView.setText(workItem.getWorkName());
        holder.subtitleView.setText(workItem.getWorkName());
        // These defaults are set before the unread check so that a recycled row that last showed a
        // read work shows the new and unread containers again.
        holder.newContainer.setVisibility(View.VISIBLE);
        holder.unreadContainer.setVisibility(View.VISIBLE);
        holder.readContainer.setVisibility(View.GONE);
        if (workItem.getUnread()) {
            holder.unreadContainer.setVisibility(View.VISIBLE);
            // Kinds 1, 2 and 3 each pick a label string; any other kind leaves the label text from
            // the previous bind.
            switch(workItem.getUnreadBrowseMethodKind()) {
                case 1:
                    holder.unreadLabel.setText(context.getString(R.string.work_status_not_read));
                    break;
                case 2:
                    holder.unreadLabel.setText(context.getString(R.string.work_status_designated_not_read));
                    break;
                case 3:
                    holder.unreadLabel.setText(context.getString(R.string.work_status_new));
                    break;
            }

        } else {
            holder.newContainer.setVisibility(View.GONE);
            holder.unreadContainer.setVisibility(View.GONE);
            holder.readContainer.setVisibility(View.VISIBLE);
        }
        if (checkable) {
            holder.checkContainer.setVisibility(View.VISIBLE);
            final ToggleButton checkBox = holder.checkBox;
            final View view = holder.itemView;
            // The position is stored as a tag on both views, and the listeners read it back when
            // clicked to find the index to update.
            checkBox.setTag(position);
            view.setTag(position);
            // Guards positions beyond the states list, such as items added after construction; in
            // that case the toggle keeps whatever checked state the recycled view had.
            if (position < checkedStates.size()) {
                checkBox.setChecked((Boolean) checkedStates.get(position));
            }
            // The ToggleButton has already flipped itself when this runs, so isChecked is the new
            // state to store and post.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tagPos = (int) v.getTag();
                    if (tagPos < checkedStates.size()) {
                        checkedStates.set(tagPos, checkBox.isChecked());
                    }
                    // The event carries the WorkItem captured at bind time together with the
                    // toggle's new checked state.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new WorkCheckedEvent(workItem, checkBox.isChecked()));
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the row itself flips the toggle by hand, then stores and posts the
                    // new state the same way as a direct tap on the toggle.
                    checkBox.setChecked(!checkBox.isChecked());
                    int tagPos =(int) view.getTag();
                    if (tagPos < checkedStates.size()) {
                        checkedStates.set(tagPos, checkBox.isChecked());
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new WorkCheckedEvent(workItem, checkBox.isChecked()));
                }
            });
        } else {
            holder.checkContainer.setVisibility(View.GONE);
            // Rows that are not checkable post the work click first, then ask for confirmation in
            // a dialog hosted by the FragmentActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new WorkClickEvent(workItem));
                    DialogHelper.showDialog(fragment, workItem.getWorkName(), fragment.getString(R.string.msg_confirm_opening_browser));
                }
            });
        }
    }

    @Override
    public MyPageWorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // View type 2 inflates the footer layout and any other type inflates the work row; both
        // are wrapped in MyPageWorkHolder.
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_footer, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_page_work, parent, false);
        }
        MyPageWorkHolder vh = new MyPageWorkHolder(view);
        return vh;
    }

    /**
     * Shows the Five container and hides the AdMob one, then sizes the ad to the full physical
     * display width in pixels. getRealSize does not subtract system decorations, so on a screen
     * 1080 pixels wide the width passed is 1080.
     */
    private void showFiveAd(MyPageWorkHolder holder) {
        holder.adMobContainer.setVisibility(View.GONE);
        holder.adFiveContainer.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) fragment.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point pt = new Point();
        display.getRealSize(pt);
        int displayWidth = pt.x;

        // A new layout is created every time the ad row is bound; it is attached to the container
        // only in onFiveAdLoad.
        FiveAdCustomLayout customLayout = new FiveAdCustomLayout(
                holder.adFiveContainer.getContext(), holder.adFiveContainer.getContext().getString(R.string.five_id_my_page_ad_unit_id), displayWidth);
        customLayout.setLoadListener(new FiveAdLoadListener() {
            @Override
            public void onFiveAdLoad(FiveAdInterface ad) {
                // Clears any earlier ad before adding this one, so the container holds a single ad
                // view.
                holder.adFiveContainer.removeAllViews();
                holder.adFiveContainer.addView(customLayout);
            }

            @Override
            public void onFiveAdLoadError(FiveAdInterface ad, FiveAdErrorCode errorCode) {
            }
        });
        // Every event callback is empty, so no ad event changes the row.
        customLayout.setEventListener(new FiveAdCustomLayoutEventListener() {
            @Override
            public void onClick(FiveAdCustomLayout ad) {
            }

            @Override
            public void onImpression(FiveAdCustomLayout ad) {
            }

            @Override
            public void onPause(FiveAdCustomLayout ad) {
            }

            @Override
            public void onPlay(FiveAdCustomLayout ad) {
            }

            @Override
            public void onViewError(FiveAdCustomLayout ad, FiveAdErrorCode errorCode) {
            }

            @Override
            public void onViewThrough(FiveAdCustomLayout ad) {
            }

            @Override
            public void onRemove(FiveAdCustomLayout ad) {
            }
        });
        // Starts an asynchronous load; the load listener above runs once the request finishes.
        customLayout.loadAdAsync();
    }

    private void showAdMobAd(MyPageWorkHolder holder) {
        holder.adMobContainer.setVisibility(View.VISIBLE);
        holder.adFiveContainer.setVisibility(View.GONE);
        // Requests an inline adaptive banner 320 dp wide with a maximum height of 250 dp.
        AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(320, 250);
        final AdView adView = new AdView(holder.adFiveContainer.getContext());
        adView.setAdUnitId(holder.adFiveContainer.getContext().getString(R.string.admob_id_my_page_ad_unit_id));
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Before the children are replaced, any other AdView still attached is destroyed
                // to release it. The newly loaded view is skipped, because it is removed by
                // removeAllViews and then re-added.
                for (int i = 0; i < holder.adMobContainer.getChildCount(); i++) {
                    View child = holder.adMobContainer.getChildAt(i);
                    if (child instanceof AdView && child != adView) {
                        ((AdView) child).destroy();
                    }
                }
                holder.adMobContainer.removeAllViews();
                holder.adMobContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // Starts the load with a default request; the banner appears only once onAdLoaded runs.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stores the result that the ad row reads in bindItem. The caller must notify the adapter
     * before an ad row that is already bound picks up the new result.
     */
    public void setAdResult(MyPageAdResult adResult) {
        this.adResult = adResult;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyPageWorkHolder instances.
        bindItem((MyPageWorkHolder) holder, position);
    }
}
