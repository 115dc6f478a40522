/*
 * Shows one work's details in a colored card. onCreateView finds the text views and the icon, and
 * bindItem later fills them from a WorkDetailItem and applies the item's colors. bindItem does
 * nothing until the SystemInfoCache is loaded, so it needs both a created view and a loaded cache.
 * Tapping the card posts an OpenUrlEvent carrying the item's web link URL.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;
import app.event.OpenUrlEvent;
import app.drawable.DrawableUtils;
import app.calraro.support.SystemInfoCache;

import io.swagger.client.model.WorkDetailItem;
import jp.co.syvovan.calraro.R;

public class WorkDetailFragment4 extends BaseFragment {

    private ConstraintLayout container;
    private TextView titleView;

    private TextView workNameView;
    private TextView authorNameView;
    private TextView catchPhraseView;
    private TextView descriptionView;
    private TextView textColorView;
    private TextView statusView;
    private ImageView icon;

    public static WorkDetailFragment4 newInstance() {
        WorkDetailFragment4 fragment = new WorkDetailFragment4();
        return fragment;
    }

    private void openUrl(String url) {
        OpenUrlEvent event = new OpenUrlEvent(url);
        EventBus.getDefault().post(event);
    }

    private void openWebLink(WorkDetailItem item, View v) {
        // The tapped view is not used; only the item's web link URL is posted.
        String linkUrl = item.getWebLinkUrl();
        openUrl(linkUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面回転時にデータを破棄しない
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_detail4, container, false);

        titleView = view.findViewById(R.id.title_view);
        this.container = view.findViewById(R.id.main_container);
        this.textColorView = view.findViewById(R.id.text_color_view);
        this.statusView = view.findViewById(R.id.status_view);
        this.icon = view.findViewById(R.id.icon);

        workNameView = view.findViewById(R.id.work_name_view);
        authorNameView = view.findViewById(R.id.author_name_view);
        catchPhraseView = view.findViewById(R.id.catch_phrase_view);
        descriptionView = view.findViewById(R.id.description_view);

        return view;
    }

    /**
     * Must run after onCreateView, since it writes straight into the views found there.
     */
    public void bindItem(WorkDetailItem item) {

        WorkDetailFragment4 fragment = this;

        SystemInfoCache systemInfoCache = SystemInfoCache.getInstance();
        // Without a loaded cache the whole bind is skipped, and the views stay as inflated.
        if (!systemInfoCache.isLoaded()) {
            return;
        }

        this.workNameView.setText(item.getWorkName());
        this.authorNameView.setText(item.getAuthorName());
        this.catchPhraseView.setText(item.getCatchPhrase());
        this.descriptionView.setText(item.getDescription());

        StringBuilder sb = new StringBuilder();
        for (int genreId : item.getWorkGenres()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(systemInfoCache.getGenreName(genreId));
        }

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the item's
        // color fields need valid color strings such as #RRGGBB.
        int textColor = Color.parseColor(item.getTextColor());
        int visitedColor = Color.parseColor(item.getVisitedColor());
        // The text color goes to every text view, while the visited color only fills the title's
        // background.
        titleView.setTextColor(textColor);
        titleView.setBackgroundColor(visitedColor);
        textColorView.setTextColor(textColor);
        statusView.setTextColor(textColor);

        workNameView.setTextColor(textColor);
        authorNameView.setTextColor(textColor);
        catchPhraseView.setTextColor(textColor);
        descriptionView.setTextColor(textColor);

        int buttonColor = Color.parseColor(item.getButtonColor());
        GradientDrawable backgroundDrawable = (GradientDrawable) androidx.core.content.ContextCompat.getDrawable(
                getContext(), R.drawable.rounded_rectangle_background);
        if (backgroundDrawable != null) {
            // mutate gives this drawable its own state, so setting the button color does not
            // change other users of the same resource.
            backgroundDrawable = (GradientDrawable) backgroundDrawable.mutate();
            backgroundDrawable.setColor(buttonColor);
        }
        // The card background combines white with the colored rounded rectangle through
        // DrawableUtils; if the resource could not be loaded, null is passed as the second
        // drawable.
        container.setBackground(DrawableUtils.createBackground(Color.WHITE, backgroundDrawable));
        // Each bind replaces the click listener, so the card opens the most recently bound item's
        // link.
        container.setOnClickListener(v -> fragment.openWebLink(item, v));

        // The icon is tinted with the same text color as the labels.
        icon.setImageTintList(ColorStateList.valueOf(textColor));
    }
}
