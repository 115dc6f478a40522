/*
 * Shows one article fetched from the API, either by article code or by numeric ID, with its title,
 * category, date, HTML body in a WebView and a list of related works. onCreate reads the arguments
 * and creates the related-works list and its adapter once; onCreateView binds the views; onResume
 * registers for events and loads the article. Pull-to-refresh and InitializeFinishEvent reload
 * with a forced refresh. A successful response is stored in the article field and drawn by
 * updateViews, which waits until SystemInfoCache is loaded. Link taps inside the body are routed
 * through handleUrl instead of navigating the WebView.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WorkItemAdapter2;
import api.ApiClient;
import app.decoration.ListDividerDecoration;
import app.event.ColorEvent;
import app.event.InitializeFinishEvent;
import app.event.InternalLinkEvent;
import app.event.ShowMessageEvent;
import app.helper.DialogHelper;
import app.calraro.support.DateFormatter;
import app.calraro.support.SystemInfoCache;

import io.swagger.client.model.ArticleItem;

import java.util.ArrayList;

import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 記事詳細
 */
public class ArticleFragment extends BaseFragment {
	private TextView titleView;
    private TextView categoryView;
    private TextView dateView;
    private WebView bodyView;
	private LinearLayout relatedContainer;
	private RecyclerView relatedList;
	private SwipeRefreshLayout refreshLayout;

    /**
     * This is the same list instance handed to the adapter in onCreate; updateViews changes it in
     * place with clear and addAll, so the adapter always sees the current items.
     */
    private ArrayList relatedWorks;
    private WorkItemAdapter2 relatedAdapter;

	/**
	 * Only the ID is stored, so the code reads back as null and loadArticle takes the ID endpoint.
	 */
	public static ArticleFragment newInstanceById(int articleId) {
		ArticleFragment f = new ArticleFragment();
		Bundle args = new Bundle();
		args.putInt("mArticleId", articleId);
		f.setArguments(args);
		return f;
	}

    /**
     * No ID is stored, so articleId reads back as 0; a non-null code takes precedence in
     * loadArticle anyway.
     */
    public static ArticleFragment newInstanceByCode(String articleCode) {
		ArticleFragment f = new ArticleFragment();
		Bundle args = new Bundle();
		args.putString("mArticleCode", articleCode);
		f.setArguments(args);
		return f;
	}

	private int articleId = 0;
    private String articleCode = null;
    /**
     * Starts as an empty item so the field is non-null before the first response replaces it.
     */
    private ArticleItem article = new ArticleItem();

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Argumentより記事IDを取得
		setRetainInstance(true);
		articleId = getArguments().getInt("mArticleId");
		// The null default makes a missing code select the ID path in loadArticle.
		articleCode = getArguments().getString("mArticleCode", null);

		relatedWorks = new ArrayList<>();
		relatedAdapter = new WorkItemAdapter2(relatedWorks, getContext(), getActivity(), 1);
	}
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// ビュー
		View v = inflater.inflate(R.layout.fragment_article, container, false);
		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        titleView = v.findViewById(R.id.title);
        categoryView = v.findViewById(R.id.category);
        dateView = v.findViewById(R.id.date);
        bodyView = v.findViewById(R.id.body);
		relatedContainer = v.findViewById(R.id.related_container);
		relatedList = v.findViewById(R.id.related_list);

		// 関連作品一覧
		relatedList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        relatedList.addItemDecoration(new ListDividerDecoration(getContext()));
        relatedList.setAdapter(relatedAdapter);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				ArticleFragment.this.loadArticle(true);
			}
		});

		bodyView.setWebViewClient(webClient);

        // テーマカラー初期化
        EventBus.getDefault().post(new ColorEvent(null));
		return v;
	}
	@Override public void onDestroyView() {
		// Detaching the adapter lets the destroyed RecyclerView drop its reference, because the
		// adapter lives on in the retained fragment and is attached to the next view.
		relatedList.setAdapter(null);
		super.onDestroyView();
	}

	/**
	 * Delivered on the main thread, and only while the fragment is registered between onResume and
	 * onPause.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onInitializeFinishEvent(InitializeFinishEvent evt) {
		// 初期化処理が終了したので、記事を再読み込みする
		loadArticle(true);
	}

	@Override public void onPause() {
		// Paired with the register call in onResume so registration stays balanced across pause
		// and resume cycles.
		EventBus.getDefault().unregister(this);
		super.onPause();
	}
	@Override public void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);

        // 連絡事項削除
        EventBus.getDefault().post(new ShowMessageEvent("", true, false, false));

        // Loads without forcing a refresh, unlike pull-to-refresh and InitializeFinishEvent, which
        // pass true.
        loadArticle(false);
	}

	/**
	 * Builds one callback shared by both requests and picks the code endpoint when articleCode is
	 * non-null, otherwise the ID endpoint; forceRefresh is passed straight to getApi. Both
	 * outcomes stop the refresh spinner.
	 */
	public void loadArticle(boolean forceRefresh) {
		Callback<ArticleItem> callback = new Callback<ArticleItem>() {
			@Override public void onResponse(Call<ArticleItem> call, Response<ArticleItem> response) {
				ArticleFragment.this.refreshLayout.setRefreshing(false);
				if (response.isSuccessful()) {
                    article = response.body();
                    updateViews();
                    DialogHelper.notifyScreen(getActivity(), ArticleFragment.this.getString(R.string.msg_article_readed));
				} else {
					// A non-2xx response leaves the views showing the previous article; the error
					// is shown only when the host is a BaseActivity.
					showResponseError(response.errorBody());
				}
			}
			@Override public void onFailure(Call<ArticleItem> call, Throwable t) {
				ArticleFragment.this.refreshLayout.setRefreshing(false);
				showError(t);
			}
		};
		if (articleCode != null) {
			ApiClient.getInstance(getContext()).getApi(forceRefresh)
				.articlesQueryArticleGet(articleCode)
				.enqueue(callback);
		} else {
			ApiClient.getInstance(getContext()).getApi(forceRefresh)
				.articlesArticleIdGet(articleId)
				.enqueue(callback);
		}
	}

	/**
	 * Returns early while SystemInfoCache is not loaded, because category names come from it; the
	 * views then stay as they were until a later load, such as the one triggered by
	 * InitializeFinishEvent, finds the cache ready.
	 */
	private void updateViews() {
        SystemInfoCache cache = SystemInfoCache.getInstance();

        if (!cache.isLoaded()) return;

		titleView.setText(article.getTitle());
        categoryView.setText(cache.getCategoryName(article.getInfoCategoryId()));
        dateView.setText(DateFormatter.formatDateTime(article.getStartedAt()));

        WebSettings style = bodyView.getSettings();
        style.setDefaultTextEncodingName("utf-8");
        style.setJavaScriptEnabled(true);
        // viewportで指定された幅で表示させる
        style.setUseWideViewPort(true);
        // webView幅に収まるよう、縮小表示させる
        style.setLoadWithOverviewMode(true);

        // Wraps the article HTML in a page with a fixed 660px viewport and scaling disabled, so
        // with wide-viewport and overview mode on, the WebView shrinks the 660px layout to its own
        // width; on a WebView 330px wide the content is drawn at about half size.
        String b = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=660px, user-scalable=no, target-densitydpi=device-dpi\"><title>Viewport Test</title></head><body style=\"font-size: x-large;\">"
                + article.getArticleBody() + "</body></html>";
        bodyView.loadDataWithBaseURL(null, b, "text/html", "UTF-8", null);

        // An empty related list hides the whole related section; one or more items shows it.
        relatedWorks.clear();
        relatedWorks.addAll(article.getRelationWorks().getWorkItems());
        if (relatedWorks.size() > 0) {
            relatedContainer.setVisibility(View.VISIBLE);
        } else {
            relatedContainer.setVisibility(View.GONE);
        }

        relatedAdapter.notifyDataSetChanged();
	}


	/**
	 * Both the String overload and the WebResourceRequest overload go to handleUrl, so link taps
	 * are intercepted on old and new platform versions alike.
	 */
	WebViewClient webClient = new WebViewClient() {
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleUrl(url, view);
		}
		@Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webRequest) {
			String url = webRequest.getUrl().toString();
			return handleUrl(url, view);
		}
	};

	// 本文内リンククリック
	private boolean handleUrl(String url, View v) {
		// URLs beginning with the internal-link prefix at index 0 are posted as InternalLinkEvent
		// for the app to handle; every other URL goes to an external viewer.
		if (url.indexOf("calraro-internal") == 0) {
			// アプリ内のリンクを処理
			EventBus.getDefault().post(new InternalLinkEvent(url));
		} else {
			// ユーザーIDを置換
			if (getCurrentUser() != null && url.indexOf("!userId") != -1) {
				// Replaces every occurrence of the placeholder, for example "a=!userId" becomes
				// "a=42" for user ID 42; when no current user is available, the placeholder is
				// left in the URL.
				url = url.replace("!userId", getCurrentUser().getUserId());
			}
			// 外部ブラウザを起動する
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				v.getContext().startActivity(it);
			} catch (ActivityNotFoundException e) {
				// 対応するアプリがない場合は何もしない
			}
		}
		// Returning true stops the WebView from loading any tapped URL itself, including internal
		// links.
		return true;
	}

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			v.getId();
		}
	};
}
