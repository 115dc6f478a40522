/*
 * Displays a work's details and forwards taps as event bus events. These details are text fields,
 * genres, counts, up to three comic images, up to two goods images and an optional linked-work
 * banner. onCreateView looks up the views, and the data arrives later through bindWorkDetail,
 * which stores the item and fills those views, so it needs the view to exist. Tapping a comic or
 * goods image posts an OpenUrlEvent with the link kept in that view's tag. Tapping the banner
 * posts a WorkSelectedEvent for linkWorkId. onResume posts the stored work's name, or an empty
 * string, in a ShowMessageEvent.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.event.OpenUrlEvent;
import app.event.ShowMessageEvent;
import event.WorkSelectedEvent;

import app.calraro.support.AsyncImageItem;
import app.calraro.support.SystemInfoCache;

import io.swagger.client.model.ComicItem;
import io.swagger.client.model.GoodsItem;
import io.swagger.client.model.WorkDetailItem;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class WorkDetailFragment extends BaseFragment {

    private WorkDetailItem workDetail;

    private TextView title;
    private TextView author;
    private TextView description;
    private TextView updateInterval;
    private TextView subtitle;

    private TextView genresText;
    private TextView statLabel;
    private TextView favoritesCount;
    private TextView label;

    private TextView cheersCount;
    private TextView catchPhrase;
    private TextView label2;
    private TextView comicsHeader;
    private LinearLayout comicsLayout;
    private TextView goodsHeader;
    private LinearLayout goodsLayout;
    private LinearLayout linkWorkLayout;
    private TextView linkLabel;

    private AsyncImageView comicImage1;
    private AsyncImageView comicImage2;
    private AsyncImageView comicImage3;
    private AsyncImageView goodsImage1;
    private AsyncImageView goodsImage2;
    private AsyncImageView linkBanner;
    private ViewGroup kindContainer;

    /** Id of the linked work, -1 while none is known. */
    public int linkWorkId = -1;
    /**
     * The name of the work shown here; it is sent with the linked work's id when the banner is
     * tapped.
     */
    private String workName = null;

    /**
     * 新しいインスタンスを作成します。
     *
     * @return インスタンス
     */
    public static WorkDetailFragment newInstance() {
        WorkDetailFragment fragment = new WorkDetailFragment();
        return fragment;
    }

    /**
     * Initializes the fragment.
     *
     * @param savedInstanceState Instance, that is saved in the last duration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Being retained keeps workDetail across configuration changes, so onResume can post the
        // same name again after a recreation.
        setRetainInstance(true);
    }

    /**
     * View とユーザー入力が結びつけられます。
     *
     * @param inflater           レイアウト XML を変換するインスタンス
     * @param container          親ビューの View オブジェクト
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_work_detail, container, false);

        title = root.findViewById(R.id.titleLabel);
        author = root.findViewById(R.id.authorLable);
        description = root.findViewById(R.id.descriptionLabel);
        updateInterval = root.findViewById(R.id.updateIntervalLabel);
        subtitle = root.findViewById(R.id.label1);
        genresText = root.findViewById(R.id.genresText);
        statLabel = root.findViewById(R.id.label3);
        favoritesCount = root.findViewById(R.id.favoritesCount);
        label = root.findViewById(R.id.label);
        catchPhrase = root.findViewById(R.id.catchPhraseLabel);
        label2 = root.findViewById(R.id.label2);
        cheersCount = root.findViewById(R.id.cheersCount);
        comicsHeader = root.findViewById(R.id.comicsLabel);
        comicsLayout = root.findViewById(R.id.comicsLayout);
        goodsHeader = root.findViewById(R.id.label6);
        goodsLayout = root.findViewById(R.id.goodsLayout);

        comicImage1 = root.findViewById(R.id.comicImage1);
        comicImage2 = root.findViewById(R.id.comicImage2);
        comicImage3 = root.findViewById(R.id.comicImage3);
        goodsImage1 = root.findViewById(R.id.goodsImage1);
        goodsImage2 = root.findViewById(R.id.goodsImage2);
        kindContainer = root.findViewById(R.id.selectKindLayout);
        linkWorkLayout = root.findViewById(R.id.linkWorkLayout);
        linkLabel = root.findViewById(R.id.linkLabel);
        linkBanner = root.findViewById(R.id.linkWorkBannerImage);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (workDetail != null) {
            // Falls back to -1 when the item has no linked work id; the banner handler ignores ids
            // that are not positive.
            linkWorkId = workDetail.getLinkWorkId() != null ? workDetail.getLinkWorkId() : -1;
            workName = workDetail.getWorkName();
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShowMessageEvent(this.workDetail.getWorkName(), false, false));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShowMessageEvent("", false, false));
        }
    }

    private final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.comicImage1:
                case R.id.comicImage2:
                case R.id.comicImage3:
                case R.id.goodsImage1:
                case R.id.goodsImage2:
                    // The tag is the link URL that bindWorkDetail stored for this slot; hidden
                    // slots hold "" and have no listener attached.
                    WorkDetailFragment.this.postLink((String) v.getTag());
                    break;
                case R.id.linkWorkBannerImage:
                    // Only a positive id opens the linked work, so both the -1 default and an id
                    // of 0 make a tap do nothing.
                    if (linkWorkId > 0) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new WorkSelectedEvent(linkWorkId, workName));
                    }
                    break;
            }
        }
    };

    private void postLink(String link) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new OpenUrlEvent(link));
    }

    public void bindWorkDetail(WorkDetailItem workDetail) {
        SystemInfoCache systemInfoCache = SystemInfoCache.getInstance();
        // The item and its name are stored before the cache check, so onResume can still post the
        // name even when the views are not filled.
        this.workDetail = workDetail;
        workName = workDetail.getWorkName();
        // When the system info cache has not loaded, the method returns after storing the item and
        // leaves every view untouched; genre names come from that cache.
        if (!systemInfoCache.isLoaded()) {
            return;
        }
        title.setText(workDetail.getWorkName());
        author.setText(workDetail.getAuthorName());
        catchPhrase.setText(workDetail.getCatchPhrase());
        description.setText(workDetail.getDescription());
        updateInterval.setText(workDetail.getUpdateIntervalName());
        linkLabel.setText(workDetail.getLinkWorkLabel());
        // Work kind 2 hides the selection container, and every other kind shows it.
        if (workDetail.getWorkKind() == 2) {
            kindContainer.setVisibility(View.GONE);
        } else {
            kindContainer.setVisibility(View.VISIBLE);
        }
        StringBuilder genreNames = new StringBuilder();
        for (int genreNo : workDetail.getWorkGenres()) {
            // A separator goes only between names: genres 1 and 3 give "name1, name3", one genre
            // gives its name alone, and an empty list leaves the text empty.
            if (genreNames.length() > 0) {
                genreNames.append(", ");
            }
            genreNames.append(systemInfoCache.getGenreName(genreNo));
        }
        genresText.setText(genreNames.toString());
        cheersCount.setText(String.valueOf(workDetail.getNumberOfCheers()));
        favoritesCount.setText(String.valueOf(workDetail.getNumberOfFavorites()));

        // Comics
        List<ComicItem> comicItems = workDetail.getComicItems();
        // The comics header is hidden when there are no comic items.
        comicsHeader.setVisibility(comicItems.isEmpty() ? View.GONE : View.VISIBLE);
        AsyncImageView[] comicImageViews = new AsyncImageView[] { comicImage1, comicImage2, comicImage3 };
        // There are three fixed slots: with two comics, slots 0 and 1 show images and links, and
        // slot 2 is hidden with an empty tag and no listener so it cannot post a stale link. Any
        // items beyond the third are not shown.
        for (int i = 0; i < comicImageViews.length; ++i) {
            if (i < comicItems.size()) {
                comicImageViews[i].setSource(new AsyncImageItem(getContext(), comicItems.get(i).getComicImageUrl(), null));
                comicImageViews[i].setVisibility(View.VISIBLE);
                comicImageViews[i].setTag(comicItems.get(i).getComicLinkUrl());
                comicImageViews[i].setOnClickListener(imageClickListener);
            } else {
                comicImageViews[i].setVisibility(View.GONE);
                comicImageViews[i].setTag("");
                comicImageViews[i].setOnClickListener(null);
            }
        }

        // Goods
        List<GoodsItem> goodsItems = workDetail.getGoodsItems();
        // The goods header is hidden when there are no goods items.
        goodsHeader.setVisibility(goodsItems.isEmpty() ? View.GONE : View.VISIBLE);
        AsyncImageView[] goodsImageViews = new AsyncImageView[] { goodsImage1, goodsImage2 };
        // There are two goods slots, filled in the same way as the comics; items beyond the second
        // are not shown.
        for (int i = 0; i < goodsImageViews.length; ++i) {
            if (i < goodsItems.size()) {
                goodsImageViews[i].setSource(new AsyncImageItem(getContext(), goodsItems.get(i).getGoodsImageUrl(), null));
                goodsImageViews[i].setVisibility(View.VISIBLE);
                goodsImageViews[i].setTag(goodsItems.get(i).getGoodsLinkUrl());
                goodsImageViews[i].setOnClickListener(imageClickListener);
            } else {
                goodsImageViews[i].setVisibility(View.GONE);
                goodsImageViews[i].setTag("");
                goodsImageViews[i].setOnClickListener(null);
            }
        }

        // リンク作品
        if (workDetail.getLinkWorkLabel() != null && workDetail.getLinkWorkBannerImageUrl() != null) {
            // Replaces the value that onResume derived, so the banner tap uses the id of the work
            // bound most recently.
            linkWorkId = workDetail.getLinkWorkId();
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse.
            linkWorkLayout.setBackgroundColor(Color.parseColor(workDetail.getVisitedColor()));
            linkWorkLayout.setVisibility(View.VISIBLE);
            linkBanner.setSource(new AsyncImageItem(getContext(), workDetail.getLinkWorkBannerImageUrl(), null));
            linkBanner.setVisibility(View.VISIBLE);
            linkBanner.setOnClickListener(imageClickListener);
        } else {
            linkWorkLayout.setVisibility(View.GONE);
            linkBanner.setVisibility(View.GONE);
            linkBanner.setTag("");
            linkBanner.setOnClickListener(null);
        }

        // テキスト色変更
        int textColor = Color.parseColor(workDetail.getTextColor());
        // The single parsed colour is applied to all fifteen text views listed here; the layouts
        // and image views keep their own colours.
        title.setTextColor(textColor);
        author.setTextColor(textColor);
        description.setTextColor(textColor);
        updateInterval.setTextColor(textColor);
        subtitle.setTextColor(textColor);
        genresText.setTextColor(textColor);
        statLabel.setTextColor(textColor);
        favoritesCount.setTextColor(textColor);
        label.setTextColor(textColor);
        catchPhrase.setTextColor(textColor);
        label2.setTextColor(textColor);
        cheersCount.setTextColor(textColor);
        comicsHeader.setTextColor(textColor);
        goodsHeader.setTextColor(textColor);
        linkLabel.setTextColor(textColor);
    }
}
