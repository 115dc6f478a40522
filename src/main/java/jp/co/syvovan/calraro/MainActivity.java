/*
 * Runs the app's main screen: five bottom tabs, each a ContainerFragment with its own child back
 * stack, plus a header and footer padded to the window insets and a work banner that slides in and
 * out. The AHBottomNavigation bar drives a FragmentTabHost. Most navigation arrives as EventBus
 * events whose handlers push a new fragment onto the current tab's container, and these handlers
 * are registered only between onResume and onPause. Deep links and push extras are parsed into
 * pendingType, pendingId and pendingWorkId and opened once the home content exists. A chain of
 * tutorial, browse-confirmation, rating-prompt and notice dialogs runs at startup, and its results
 * return through onActivityResult and onDialogResult.
 */
package jp.co.syvovan.calraro;

import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import app.dialog.AlertDialogFragment;
import app.dialog.LoadingDialogFragment;
import app.dialog.NoticeDialog;
import app.dialog.ChoiceDialog;
import app.dialog.WorkDetailDialog;
import app.dialog.WorkListDialog;

import app.calraro.support.AppPreferences;
import app.calraro.support.AsyncImageItem;
import app.calraro.support.TapjoyManager;

import app.ui.ArticleFragment;
import app.ui.BaseFragment;
import app.ui.ContainerFragment;
import app.ui.EndedRecommendFragment;
import app.ui.FreeWorksFragment;
import app.ui.HomeFragment2;
import app.ui.LookaheadWorksFragment;
import app.ui.MyPageFragment;
import app.ui.RankingHostFragment;
import app.ui.SearchTabsFragment;
import app.ui.TimelineFragment;
import app.ui.WeeklyTabsFragment;
import app.ui.WorkDetailFragment3;
import app.ui.WorkStoryFragment;

import ads.NativeAdLoader;

import event.BannerClickEvent;
import event.CancelContinueViewerEvent;
import event.CheckGiftEvent;
import app.event.ColorEvent;
import event.ComicViewerResultEvent;
import event.CreateHomeEvent;
import event.EndWorkByGenreClickEvent;
import event.ExtWorkOpenEvent;
import event.GenreClickEvent;
import event.GiftSelectedEvent;
import event.HeaderShadowDeleteEvent;
import event.IkkiMoreEvent;
import event.IkkiReadingSelectedEvent;
import app.event.InternalLinkEvent;
import event.LookaheadMoreEvent;
import event.MoreWorksRequestEvent;
import app.event.HistoryTabSelectedEvent;
import app.event.FavoriteTabSelectedEvent;
import event.NoticeSelectedEvent;
import event.OpenMenuEvent;
import event.PresentsObtainedEvent;
import event.RankingSortEvent;
import event.RequestShowPreviousTabEvent;
import event.ResumeHomeFragmentEvent;
import app.event.SchedulePushEvent;
import event.TimelineClickEvent;
import event.TimelineLinkEvent;
import event.TodayMoreEvent;
import event.TutorialCloseEvent;
import event.TutorialClosedEvent;
import event.UserRefreshedEvent;
import event.WorkClickEvent;
import event.WorkDetailSelectedEvent;
import event.WorkSelectedEvent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdFormat;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.tapjoy.TJEntryPoint;

import org.greenrobot.eventbus.Subscribe;

import api.ApiClient;

import io.swagger.client.model.Notice;
import io.swagger.client.model.NoticeLifeStoryResult;
import io.swagger.client.model.NoticeWithPremiumLoginBonusResult;
import io.swagger.client.model.TimelineItem;
import io.swagger.client.model.WorkItem;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.helper.DialogHelper;
import logging.Logger;

/**
 * メイン画面アクティビティ
 *
 */
public class MainActivity extends MangaBaseActivity {

	/**
	 * Root view that receives the window-insets listener; the header and footer padding is
	 * computed from the insets it is given.
	 */
	private ViewGroup rootContainer;

	private View headerView;

	private FragmentTabHost tabHost;

	private View footerView;

	private AHBottomNavigation bottomNavigation;

	private com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter bottomNavHelper;

	/**
	 * Content to open once the tab content exists: 0 none, 1 work by code in pendingId, 2 article
	 * by code in pendingId, 3 work by numeric id in pendingWorkId. Callers reset it to 0 after
	 * opening so the same content opens only once.
	 */
	private int pendingType = 0;
    private String pendingId = null;
	private int pendingWorkId = 0;

	/**
	 * Tab index shown before the last switchTab call. Only one step of history is kept.
	 */
	private int previousTab = 0;

	/**
	 * Notice and login-bonus dialog currently shown. It is cleared when dialog id 10 reports a
	 * result, and showBanner checks it to decide whether hiding the banner must wait.
	 */
	private NoticeDialog notificationDialog;

	private LoadingDialogFragment progressDialog;

	private LinearLayout bannerContainer;

	private AsyncImageView workImageView;

	private TextView workTitleView;

	/**
	 * Set when the banner finished sliding in while the notice dialog was open. Closing that
	 * dialog then starts the 5-second hide.
	 */
	private boolean bannerHidePending = false;

	/**
	 * Created while the activity is constructed on the main thread, so hideBannerRunnable is
	 * posted to the UI thread's looper.
	 */
	private Handler handler = new Handler();

	private Runnable hideBannerRunnable = new Runnable() {
		@Override
		public void run() {
			hideBanner();
		}
	};

	/**
	 * True when entering My Page hid menu_edit_view; the next switch to any other tab shows the
	 * view again and clears this flag.
	 */
	private boolean headerVisible = false;

	/** 初期ダイアログ表示可能かどうか */
	private boolean canShowStartupDialogs = false;

	/**
	 * Passed to showNextDialog at each step of the dialog chain and replaced by a fresh empty list
	 * when presents are obtained.
	 */
	private ArrayList loginBonusList = new ArrayList();

    /**
     * True between onResume and onPause. showLoginBonus drops responses that arrive outside that
     * window.
     */
    private boolean resumed = false;

    /**
     * Guards fetchNoticeWithLoginBonus against overlapping requests. It is set before the call and
     * cleared in both the success and the failure callback.
     */
    private boolean progressShowing = false;

	/**
	 * Larger top inset from the last inset pass, 0 until the first pass; returned by getTopInset.
	 */
	private int topInset = 0;

	/** システムバーのインセット （左端・上端・右端・下端） */
	private androidx.core.graphics.Insets systemBarInsets;

	/** ナビゲーションバーのインセット（左端・上端・右端・下端）*/
	private androidx.core.graphics.Insets navigationBarInsets;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate and setContentView so the window lays out behind the system
		// bars from the first frame; applyWindowInsets then supplies the padding.
		EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		rootContainer = findViewById(R.id.root_container);
		headerView = findViewById(R.id.header_layout);
		footerView = findViewById(R.id.footer_layout);

		Window window = getWindow();

		// Every inset change re-runs applyWindowInsets, which pads the header and footer and
		// decides whether descendants also receive the insets.
		androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootContainer, (view, insets) -> applyWindowInsets(view, insets));

		// false requests light icons on the status bar and, on the next line, on the navigation
		// bar.
		androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
		androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);

		// Below API 29 the navigation bar colour is set to transparent here so that content drawn
		// edge to edge shows through it.
		if(Build.VERSION.SDK_INT < 29) {
			window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
		}

		MangaApplication app = (MangaApplication) MainActivity.this.getApplication();
		app.setAppStarted(true);

		// These views must be found before cancelBannerAnimation runs, because that method
		// dereferences bannerContainer.
		bannerContainer = findViewById(R.id.banner_container);
		workImageView = findViewById(R.id.work_image);
		workTitleView = findViewById(R.id.work_title);

		cancelBannerAnimation();
		initContent();
		setupTabs();

		// On a fresh launch the pending content cannot open yet. onCreateHomeEvent opens it once
		// the home tab's content has been created.
		parseIntent(getIntent());

		// Cleared here so showNoticeIfReady stays idle until this flag is set to true.
		canShowStartupDialogs = false;

		// - 初回起動はチュートリアル
		// - それ以降は通常動作
		if(savedInstanceState == null) {
			// A null bundle means a real launch rather than a recreation, so the tutorial,
			// browse-confirmation and notice steps run only once per launch.
			showStartupFlow();
		}

		FiveAdConfig config = new FiveAdConfig(getString(R.string.five_ad_app_id));
		config.formats = EnumSet.of(FiveAdFormat.W320_H180, FiveAdFormat.CUSTOM_LAYOUT, FiveAdFormat.VIDEO_REWARD);
		config.isTest = false;
		// FiveAd is initialised at most once per process, but its sound is disabled on every
		// creation of this activity.
		if (!FiveAd.isInitialized()) {
			FiveAd.initialize(this, config);
		}
		FiveAd.getSingleton().enableSound(false);

		NativeAdLoader.init(
				this,
				getString(R.string.admob_vo_id),
				getString(R.string.admob_unit_id),
				getString(R.string.pubmatic_adtag)
		);

		NativeAdLoader.preload(getString(R.string.pubmatic_adtag));

		// The completion callback is empty, so no code waits for the ad SDK to finish starting.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		POBApplicationInfo appInfo = new POBApplicationInfo();
		// The URL is a fixed constant, and the catch exists only because the constructor declares
		// MalformedURLException. If parsing ever failed, the app info would be passed on without a
		// store URL.
		try {
			appInfo.setStoreURL(new URL("https://play.google.com/store/apps/details?id=jp.co.syvovan.calraro"));
		} catch(MalformedURLException e) {
		}
		OpenWrapSDK.setApplicationInfo(appInfo);

		if(shouldShowStartupDialogs()) {
			showNextDialog(null);
		}

		// Tapjoy connects only for a logged-in user with an id, and that id is passed as the
		// Tapjoy user id.
		if(getCurrentUser() != null && getCurrentUser().getUserId() != null) {
			// Tapjoy 初期化
			Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
			connectFlags.put("TJC_OPTION_USER_ID", getCurrentUser().getUserId());
			TapjoyManager.connect(getApplicationContext(), connectFlags);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		parseIntent(intent);
		// The tabs already exist here, so the pending content opens at once instead of waiting for
		// CreateHomeEvent. Resetting pendingType prevents a later CreateHomeEvent from opening the
		// content a second time.
		if (pendingType != 0) {
            openPendingContent();
			pendingType = 0;
        }

		// pendingType is already 0 at this point, so the rating prompt or the notice fetch inside
		// showStartupFlow can also run after a deep link.
		showStartupFlow();
	}

	/**
	 * Converts an intent into pending content. A positive push extra wins and returns early with
	 * type 3. Otherwise a URI with host "works" or "timeline" and a last path segment sets type 1
	 * or 2, with that segment as the code. For example, host timeline with path /abc gives type 2
	 * and pendingId "abc". pendingWorkId is not reset here; it is read only when the type is 3.
	 */
	private void parseIntent(Intent intent) {
        pendingType = 0;
        pendingId = null;
		if(intent.getExtras() != null || intent.getData() != null) {
			int pushWorkId = intent.getIntExtra("INTENT_EXTARA_PUSH_WORKS", 0);
			if(pushWorkId > 0) {
				pendingType = 3;
				pendingWorkId = pushWorkId;
				return;
			}

	        Uri data = intent.getData();
	        if(data != null){
	            // The variable holds the URI host, not its scheme, and the comparisons below test
	            // the host.
	            String scheme = data.getHost();
	            String tmpId = data.getLastPathSegment();
				if(scheme != null && tmpId != null) {
		            if(scheme.equals("works")) {
		            	pendingType = 1;
	                	pendingId = tmpId;
					} else if (scheme.equals("timeline")) {
		            	pendingType = 2;
	                	pendingId = tmpId;
					}
				}
	        }
		}
    }

    /**
     * Casts the current tab content to ContainerFragment and pushes a detail or article fragment
     * onto its child stack, so it must run only after the tab host has attached that content. It
     * does not reset pendingType; the callers do.
     */
    private void openPendingContent() {
        switch(pendingType) {
            case 1:
            {
            	ContainerFragment currentFragment = (ContainerFragment) getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
            	BaseFragment f = WorkDetailFragment3.newInstanceByWorkCode(pendingId);
    	        currentFragment.showFragment(f, f.getClassName(), true, true);
                break;
            }
            case 2:
            {
				ContainerFragment currentFragment = (ContainerFragment) getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
            	BaseFragment f = ArticleFragment.newInstanceByCode(pendingId);
    	        currentFragment.showFragment(f, f.getClassName(), true, true);
                break;
            }
			case 3:
			{
				openWorkById(pendingWorkId);
				break;
			}
        }
    }

	private void showStartupFlow() {
		// Three paths, first match wins: a saved browse state asks the browse controller to
		// confirm resuming; an unfinished tutorial starts the tutorial screen; otherwise the
		// rating prompt or the notice dialog is tried.
		if(AppPreferences.getBrowseState(getApplicationContext()) != null) {
			BrowseController controller = this.getBrowseController();
			if(controller != null) {
				controller.showConfirmDialog();
			}
		} else if(!AppPreferences.getTutorialDialogFlag(this)) {
			// The tutorial starts 100 ms later with request code 1000. onActivityResult then marks
			// the tutorial as done and continues the dialog chain.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(MainActivity.this.getApplicationContext(), TutorialLastActivity.class);
					MainActivity.this.startActivityForResult(intent, 1000);
				}
			}, 100);
		} else {
			// The condition short-circuits: while content is pending, neither the rating prompt
			// nor the notice fetch runs. showRatingPromptIfNeeded both tests and shows the prompt,
			// and the notice is fetched only when the prompt was not shown.
			if(pendingType == 0 && !showRatingPromptIfNeeded()) {
				// 通知ダイアログ表示
				fetchNoticeWithLoginBonus(true);
			}
		}
	}

	/**
	 * ウィンドウインセットに合わせてヘッダ・フッタのパディングを設定する。
	 * ジャンル作品一覧・検索画面以外ではインセットを消費する。
	 *
	 * @param view The view to which this listener was attached.
	 * @param insets The insets with inset information.
	 */
	private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
		// システムバーのインセットを取得
		systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
		// Despite the field name, this holds the display-cutout insets. Each edge below uses the
		// larger of the two values; for example, a status bar top of 63 px and a cutout top of 80
		// px give a header top padding and topInset of 80.
		navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout());

		// インセット値を保存
		topInset = Math.max(systemBarInsets.top, navigationBarInsets.top);

		// ヘッダにパディングを適用
		headerView.setPadding(Math.max(systemBarInsets.left, navigationBarInsets.left), Math.max(systemBarInsets.top, navigationBarInsets.top), Math.max(systemBarInsets.right, navigationBarInsets.right), 0);

		// フッタにパディングを適用
		footerView.setPadding(Math.max(systemBarInsets.left, navigationBarInsets.left), 0, Math.max(systemBarInsets.right, navigationBarInsets.right), Math.max(systemBarInsets.bottom, navigationBarInsets.bottom));

		// Finds the current tab's root screen. Any exception, such as content that is not yet a
		// ContainerFragment, leaves result null, and a null result counts as some other screen, so
		// the insets are consumed.
		Fragment result = null;
		try {
			ContainerFragment f = (ContainerFragment) getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
			if(f != null) {
				result = f.getContentFragment();
			}
		}catch(Exception e) {
			// do nothing
		}

		// Genre works and search screens receive the insets so their own views can apply them.
		// Every other screen gets CONSUMED, so its descendants see no insets and the header and
		// footer padding is the only inset handling.
		if (!(result instanceof GenreWorksFragment) && !(result instanceof SearchTabsFragment)) {
			return WindowInsetsCompat.CONSUMED;
		}
		return insets;
	}

	/**
	 * Every tab change runs reloadLoginBonus, which only calls reloadContent to update the tab
	 * state for the current user.
	 */
	private final TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tag) {
			reloadLoginBonus();
		}
	};

	/**
	 * Inflates the custom tab indicator with a transparent background, the given icon and the
	 * given label, and sets it on the spec.
	 */
	private TabHost.TabSpec createTabIndicator(Context context, TabHost.TabSpec spec, String label, Drawable icon, int tcIndex) {
		View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);

		// 背景透過にする
		view.setBackgroundColor(Color.TRANSPARENT);

		ImageView imageView = view.findViewById(R.id.tab_image_view);
		imageView.setImageDrawable(icon);

		TextView titleView = view.findViewById(R.id.tab_text_view);
		titleView.setText(label);

		TextView badeView = view.findViewById(R.id.tab_notice_view);

		return spec.setIndicator(view);
	}

	private void setupTabs() {
		bottomNavigation = findViewById(R.id.bottom_navigation);

		int[] colors = getApplicationContext().getResources().getIntArray(R.array.user_themes);
		// The bottom bar's items come from the bottom_navigation menu, coloured with the
		// user_themes array.
		bottomNavHelper = new com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter(this, R.menu.bottom_navigation);
		bottomNavHelper.setupWithBottomNavigation(bottomNavigation, colors);

		bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
		bottomNavigation.setAccentColor(Color.parseColor("#f07474"));
		bottomNavigation.setInactiveColor(Color.parseColor("#b2b2b2"));
		bottomNavigation.setNotificationBackgroundColor(Color.parseColor("#FF0000"));

		bottomNavigation.setTranslucentNavigationEnabled(true);
		bottomNavigation.setOnTabSelectedListener(tabSelectionListener);

		tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		tabHost.clearAllTabs();

		// The order of these tags fixes each tab's index: 0 home, 1 series list, 2 search, 3
		// ranking, 4 My Page. Bottom-bar positions, the My Page check in tabSelectionListener and
		// the setCurrentItem calls in the event handlers all rely on this order.
		List<String> tabTags = Arrays.asList("TAB_HOME", "TAB_SERIES_LIST", "TAB_SEARCH", "TAB_RANKING", "TAB_MYPAGE");
		for (String tag : tabTags) {
			addTab(tag);
		}

		int tabCount = tabHost.getTabWidget().getTabCount();
		for (int i = 0; i < tabCount; i++) {
			// Each indicator is tagged with its tab tag so the touch listener can tell whether the
			// touched tab is the current one.
			tabHost.getTabWidget().getChildAt(i).setTag(tabTags.get(i));
			tabHost.getTabWidget().getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Lifting a finger on the tab that is already selected pops the container's
					// child stack through its first entry (flag 1 is POP_BACK_STACK_INCLUSIVE),
					// which returns the tab to its root screen. Returning false lets the tab
					// widget still handle the touch.
					if (event.getAction() == MotionEvent.ACTION_UP &&
							tabHost.getCurrentTabTag().equalsIgnoreCase((String) v.getTag())) {
						Fragment f = getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
						if (f instanceof ContainerFragment) {
							FragmentManager fm = f.getChildFragmentManager();
							if (fm.getBackStackEntryCount() > 0) {
								fm.popBackStack(fm.getBackStackEntryAt(0).getId(), 1);
							}
						}
					}
					return false;
				}
			});
		}

		/*
		 * タブの区切り線無効化
		 */
		tabHost.getTabWidget().setMeasureWithLargestChildEnabled(true);
		tabHost.getTabWidget().setDividerPadding(0);
		tabHost.getTabWidget().setDividerDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
		tabHost.getTabWidget().setFadingEdgeLength(0);
		tabHost.setOnTabChangedListener(tabChangeListener);
	}

	/**
	 * Maps a tab tag to a root fragment class, title and icon, then adds a tab whose content is a
	 * ContainerFragment built with that class. Seven tags are recognised, of which setupTabs
	 * passes five; any other tag throws IllegalArgumentException.
	 */
	private void addTab(String type) {

		Class<?> fragmentClass = null;
		String fragmentName = null;
		String fragmentTitle = null;
		Drawable fragmentIcon = null;
		if ("TAB_HOME".equals(type)) {
			fragmentClass = HomeFragment2.class;
			fragmentName = HomeFragment2.class.getName();
			fragmentTitle = getString(R.string.TITLE_HOME);
			fragmentIcon = ContextCompat.getDrawable(this, R.drawable.ic_home);
		} else if("TAB_TIMELINE".equals(type)) {
			fragmentClass = TimelineFragment.class;
			fragmentName = TimelineFragment.class.getName();
			fragmentTitle = getString(R.string.TITLE_TIMELINE);
			fragmentIcon = ContextCompat.getDrawable(this, R.drawable.ic_news);
		} else if("TAB_MYPAGE".equals(type)) {
			fragmentClass = MyPageFragment.class;
			fragmentName = MyPageFragment.class.getName();
			fragmentTitle = getString(R.string.TITLE_MYPAGE);
			fragmentIcon = ContextCompat.getDrawable(this, R.drawable.ic_mypage);
			getCurrentUser();
		} else if("TAB_RANKING".equals(type)) {
			fragmentClass = RankingHostFragment.class;
			fragmentName = RankingHostFragment.class.getName();
			fragmentTitle = getString(R.string.TITLE_RANKING);
			fragmentIcon = ContextCompat.getDrawable(this, R.drawable.ic_ranking);
		} else if("TAB_SEARCH".equals(type)) {
			fragmentClass = SearchTabsFragment.class;
			fragmentName = SearchTabsFragment.class.getName();
			fragmentTitle = getString(R.string.TITLE_SEARCH);
			fragmentIcon = ContextCompat.getDrawable(this, R.drawable.ic_search);
		} else if("TAB_IKKI_READING".equals(type)) {
			fragmentClass = EndedRecommendFragment.class;
			fragmentName = EndedRecommendFragment.class.getName();
			fragmentTitle = getString(R.string.TITLE_IKKI_READING);
			fragmentIcon = ContextCompat.getDrawable(this, R.drawable.ic_person);
		} else if("TAB_SERIES_LIST".equals(type)) {
			fragmentClass = WeeklyTabsFragment.class;
			fragmentName = WeeklyTabsFragment.class.getName();
			fragmentTitle = getString(R.string.TITLE_SERIES_LIST);
			fragmentIcon = ContextCompat.getDrawable(this, R.drawable.ic_list);
		} else {
			throw new IllegalArgumentException("invalid menu type.");
		}

		// The spec's tag is the type string itself, which the touch listener compares with the
		// current tab tag.
		tabHost.addTab(
				createTabIndicator(this.getApplicationContext(),
				tabHost.newTabSpec(type),
				fragmentTitle,
				fragmentIcon, 0),
				ContainerFragment.class,
				ContainerFragment.createArgs(fragmentClass, null, fragmentName));
	}

	private AHBottomNavigation.OnTabSelectedListener tabSelectionListener = new AHBottomNavigation.OnTabSelectedListener() {
		@Override
		public boolean onTabSelected(int position, boolean wasSelected) {
			// Position -1 is ignored. Every path returns true, so the bar always accepts the
			// selection.
			if (position != -1) {
				// Reselecting the current tab returns it to its root screen, the same effect as
				// the touch listener in setupTabs.
				if (tabHost.getCurrentTab() == position) {
					// 最上位の Fragment へ戻る
					Fragment f = MainActivity.this.
							getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
					// Content that is not a container has no child stack to clear.
					if (f instanceof ContainerFragment != true) {
						return true;
					}
					FragmentManager fm = f.getChildFragmentManager();
					if (fm.getBackStackEntryCount() > 0) {
						// popBackStackImmediate lowers the count on each pass. The asynchronous
						// popBackStack would leave the count unchanged, and this loop would never
						// end.
						while (fm.getBackStackEntryCount() > 0) {
							fm.popBackStackImmediate();
						}
					}
				} else {
					// 選択タブにスイッチ
					switchTab(position);

					ViewGroup menuEditView = findViewById(R.id.menu_edit_view);
					// Position 4 is My Page because of the tag order in setupTabs. Both mode
					// setters are called with false, which deletes any selected favorites and
					// history and leaves edit mode when My Page is the current content. The edit
					// menu is then hidden, and headerVisible records that it should be shown again
					// on the next other tab.
					if (position == 4) { // マイページ
						setMypageBrowseMode(false);
						setMypageFavoriteMode(false);
						if (menuEditView.getVisibility() == View.VISIBLE) {
							menuEditView.setVisibility(View.GONE);
							headerVisible = true;
						}
					} else { // それ以外
						if (headerVisible) {
							menuEditView.setVisibility(View.VISIBLE);
							headerVisible = false;
						}
					}
				}
			}

			return true;
		}
	};

	/**
	 * 前回開いていたタブに戻す
	 */
	public void restorePreviousTab() {
		// Selects the tab through the bottom navigation rather than through tabHost, so the bar's
		// highlight is updated along with the content.
		bottomNavigation.setCurrentItem(previousTab);
	}

	/**
	 * 指定タブにスイッチ
	 * @param index
	 */
	public void switchTab(int index) {
		// The index is recorded before switching, so restorePreviousTab can go back exactly one
		// step.
		previousTab = tabHost.getCurrentTab();
		tabHost.setCurrentTab(index);
	}

	public void checkNoticeSchedule() {
		// The banner is hidden at once, even when the API call below is skipped.
		cancelBannerAnimation();
		Date date = new Date();
		Calendar currentTime = Calendar.getInstance();
		currentTime.setTime(date);

		// 当日 9:00
		Calendar dayTime = Calendar.getInstance();
		dayTime.set(Calendar.HOUR_OF_DAY, 9);
		dayTime.set(Calendar.MINUTE, 0);
		dayTime.set(Calendar.SECOND, 0);
		dayTime.set(Calendar.MILLISECOND, 0);

		// 当日 21:00
		Calendar nightTime = Calendar.getInstance();
		nightTime.set(Calendar.HOUR_OF_DAY, 21);
		nightTime.set(Calendar.MINUTE, 0);
		nightTime.set(Calendar.SECOND, 0);
		nightTime.set(Calendar.MILLISECOND, 0);

		// 最後に API を呼び出した日時を取得
		Calendar latestNoticeCallTime =  Calendar.getInstance();

		// The life-story notice API is called at most once per half-day window, 9:00 to 21:00 and
		// 21:00 to 9:00 of the next day. If the last recorded call falls inside the window that
		// contains now, the method returns.
		Date latestDate = AppPreferences.getLatestNoticeLifeStoryCallApiDate(getApplicationContext());
		if(latestDate != null) {
			latestNoticeCallTime.setTime(latestDate);
			// Example: it is now 07:00 and the last call was yesterday at 22:00. nightTime moves
			// back to yesterday 21:00, and 22:00 lies after it and before today 9:00, so the
			// method returns. The bounds are strict, so a call recorded exactly at 9:00:00.000 is
			// not inside the day window.
			if(9 <= currentTime.get(Calendar.HOUR_OF_DAY) && currentTime.get(Calendar.HOUR_OF_DAY) < 21) {
				// 日中の時間帯
				if(latestNoticeCallTime.after(dayTime) && latestNoticeCallTime.before(nightTime)) {
					return;
				}
			}
			else if(21 <= currentTime.get(Calendar.HOUR_OF_DAY)) {
				// 夜中の時間帯(当日 21:00　～ 翌日 9:00)
				dayTime.add(Calendar.DATE, 1);
				if(latestNoticeCallTime.after(nightTime) && latestNoticeCallTime.before(dayTime)) {
					return;
				}
			}
			else {
				// 朝方の時間帯(前日 21:00　～ 当日 9:00)
				nightTime.add(Calendar.DATE, -1);
				if(latestNoticeCallTime.after(nightTime) && latestNoticeCallTime.before(dayTime)) {
					return;
				}
			}
		}

    	// Reached when no call has been recorded or the last call is outside the current window; a
    	// logged-in user is still required.
    	if(this.getCurrentUser() == null) {		// 未ログイン
    		return;
    	}

        ApiClient.getInstance(getApplicationContext()).getUsersApi()
                .usersUserIdNoticeLifeStoryGet(this.getCurrentUser().getUserId())
                .enqueue(new Callback<NoticeLifeStoryResult>() {
            @Override
            public void onFailure(Call<NoticeLifeStoryResult> call, Throwable t) {
                // A failure leaves the stored date unchanged, so the next check tries the call
                // again.
                showCommunicationError(t);
            }

            @Override
            public void onResponse(Call<NoticeLifeStoryResult> call, Response<NoticeLifeStoryResult> response) {
				// 通知日時更新
				AppPreferences.setLatestNoticeLifeStoryCallApiDate(getApplicationContext(), new Date());

				WorkItem workItem = response.body() != null ? response.body().getWorkItem() : null;
				if(workItem != null) {
					MainActivity.this.showWorkBanner(workItem);
					MainActivity.this.showBanner();
                }
            }
        });
    }

    /**
     * Shows a loading dialog and asks for the notice and premium login bonus. Nothing happens
     * while a request is already running or when no user or user id is known.
     */
    public void fetchNoticeWithLoginBonus(boolean isOpenDialog) {
    	if(progressShowing) {
    		return;
		}
    	if(this.getCurrentUser() == null) {		// 未ログイン
    		return;
    	}
    	if(this.getCurrentUser().getUserId() == null) {
			return;
		}
    	progressShowing = true;
        progressDialog = LoadingDialogFragment.newInstance();
        progressDialog.showDialog(getSupportFragmentManager(), "progressDialog");

        ApiClient.getInstance(this).getSystemsApi(isOpenDialog)
                .systemsNoticeWithPremiumLoginBonusGet(this.getCurrentUser().getUserId())
                .enqueue(new Callback<NoticeWithPremiumLoginBonusResult>() {
            @Override
            public void onFailure(Call<NoticeWithPremiumLoginBonusResult> call, Throwable t) {
				progressShowing = false;
                if(progressDialog != null) {
                    progressDialog.dismissAllowingStateLoss();
                }
            }

            @Override
			public void onResponse(Call<NoticeWithPremiumLoginBonusResult> call, Response<NoticeWithPremiumLoginBonusResult> response) {
                if(progressDialog != null) {
                    progressDialog.dismissAllowingStateLoss();
                }
				progressShowing = false;
                // Only a successful response whose body carries a user reaches showLoginBonus, and
                // that method drops the result if the activity is no longer resumed.
                if(response != null && response.isSuccessful() && response.body() != null && response.body().getUser() != null) {
                    showLoginBonus(response.body());
                }
            }
        });
    }

	private void reloadLoginBonus() {
		reloadContent();
    }

    /**
     * Replaces any notice dialog already shown. The old one is dismissed only if it is still
     * attached to a fragment manager.
     */
    private void showLoginBonus(NoticeWithPremiumLoginBonusResult response) {
        if(resumed) {
            // ログインボーナス表示
            if (null != notificationDialog) {
				if(notificationDialog.getFragmentManager() != null) {
					notificationDialog.dismissAllowingStateLoss();
				}
                notificationDialog = null;
            }
            notificationDialog = NoticeDialog.newInstance(response);
            // Request id 10 sends the dialog's result to onDialogResult case 10, which clears
            // notificationDialog and starts any deferred banner hide.
            notificationDialog.showForResult(getSupportFragmentManager(), null, 10, "Notification");
        }
    }

    public void popChildFragments() {
    	ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
                .getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);

    	// Pops one entry, and only when the story list is the current content. onDialogResult
    	// calls this for result 100 on dialog id 9006 and for result 103 on dialog id 9027.
    	if(currentFragment != null && currentFragment.getContentFragment() instanceof WorkStoryFragment) {
			currentFragment.getChildFragmentManager().popBackStack();
    	}
    }

	@Override
	protected void reloadContent() {
		// Passes the application's current user, which may be null, to the tab-state update.
		updateTabState(((MangaApplication) getApplication()).getCurrentUser());
	}

	@Override
	protected void onPause() {
		// After unregistering, the @Subscribe handlers below no longer run, so events posted while
		// the activity is paused are not delivered here.
		if(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
		}
		resumed = false;
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Results for request 1011 are handed to the open notice dialog, if there is one.
		if (requestCode == 1011) {
			if (notificationDialog != null) {
				notificationDialog.handleActivityResult(requestCode, resultCode, intent);
			}
		}

		if(requestCode == 1000) { // チュートリアルから帰ってきた場合
			if (!AppPreferences.getTutorialDialogFlag(this)) {
				AppPreferences.setTutorialDialogFlag(true, this);
			}

			// A result intent whose workId is -1 or 0 returns early, which also skips clearNotice
			// and the My Page forwarding below. A tutorial that returns no intent continues the
			// dialog chain instead.
			if(intent != null) {
				Bundle b = intent.getExtras();
				if(b.getInt("workId") == -1 || b.getInt("workId") == 0) {
					// 作品画面の表示がない場合
					return;
				}

				// 作品画面を表示する
				ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
						.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
				BaseFragment f = WorkDetailFragment3.newInstance(b.getInt("workId"));
				currentFragment.showFragment(f, f.getClassName(), true, true);

				// The work notice appears after the detail screen has been pushed.
				DialogHelper.showWorkNotice(this, b.getString("workName"), getString(R.string.ntc_ofchp001));
			} else {
				if (getCurrentUser() != null && getCurrentUser().getHasLoginBonus()) {
					showLoginBonusDialog();
				} else {
					showNextDialog(loginBonusList);
				}
			}
			DialogHelper.clearNotice(this);
		}

		// Every activity result, including the tutorial result, is forwarded to My Page when it is
		// the current content.
		ContainerFragment f = (ContainerFragment) getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		if (f != null && f.getContentFragment() instanceof MyPageFragment) {
			// マイページ表示中
			MyPageFragment mypageFragment = (MyPageFragment) f.getContentFragment();
			mypageFragment.deliverActivityResult(requestCode, resultCode, intent);
		}

		// Request 9022 returns either a list of updated works from the mini game, shown in a
		// dialog only when the list is not empty, or a single work to open.
		if(resultCode == RESULT_OK && intent != null && 9022 == requestCode){
			Bundle b = intent.getExtras();
			if(b.getBoolean("MINIGAME_FINISHED")) { // ミニゲーム画面
				List updateList = (List) b.get("RESULT_UPDATE_MANGA_LIST");
				Boolean showRecommendDialog = b.getBoolean("IF_RECOMMEND_MANGA_READ_ALL");

				if(updateList.size() > 0) {
					FragmentManager fm = getSupportFragmentManager();
					WorkListDialog.newInstance(updateList, showRecommendDialog).show(fm, "minigame_finished");
				}
			}
			else if(b.get("RESULT_UPDATE_WORKITEM_LIST")!=null){
				WorkItem workItem = (WorkItem)b.get("RESULT_UPDATE_WORKITEM_LIST");
				// Called directly instead of posted, because onActivityResult runs before onResume
				// registers this activity with the EventBus again.
				this.onSelectedWorkItemEvent(new WorkClickEvent(workItem));
			}
		}
	}

	@Override
	public void onDialogResult(AlertDialogFragment dialog, int dialogId, int resultCode) {
		switch(dialogId) {
			case 4: // レビュー依頼ダイアログ
			{
				switch (resultCode) {
					case 3:
					{
						// Result 3 accepts: the review flag stops the prompt from ever returning,
						// and the store review page is opened.
						AppPreferences.setReviewDialogFlag(this, true);
						Uri reviewUri = Uri.parse(getString(R.string.LANDING_STORE_REVIEW_LINK));
						Intent reviewIntent = new Intent(Intent.ACTION_VIEW, reviewUri);
						startActivity(reviewIntent);
						return;
					}
					case 151:
						// Result 151 means "later": the date and the current browse count are
						// stored, and showRatingPromptIfNeeded measures 180 days and 20 more views
						// from these values.
						AppPreferences.setReviewReminderDate(this, new Date());
						AppPreferences.setReviewReminderCount(this, AppPreferences.getBrowseCount(this));
						return;
					case 152:
					{
						// Result 152 opens the feedback page and also stops future prompts.
						AppPreferences.setReviewDialogFlag(this, true);
						Intent feedbackIntent = new Intent(Intent.ACTION_VIEW);
						feedbackIntent.setData(Uri.parse(getString(R.string.REVIEW_FEEDBACK_LINK)));
						startActivity(feedbackIntent);
						return;
					}
					default:
						return;
				}
			}
			// Cases 5 through 9027 fall through on purpose, so each step runs for every id listed
			// above it. For example, id 10 with result 100 clears the notice dialog, then calls
			// popChildFragments in the 9006 step, then breaks to super.onDialogResult. Id 4
			// returns without calling super, and unknown ids reach super through default.
			case 5:
				showStartupFlow();
				// fall through
			case 6:
				if(resultCode == 151) {
					// Result 151 on dialog id 5 or 6 finishes the activity, but the steps below
					// still run before the method returns.
					finish();
				}
				// fall through
			case 7:
				if(resultCode == 151) {
					if (this.getCurrentUser()!=null&&this.getCurrentUser().getHasLoginBonus()) {
						showLoginBonusDialog();
					} else {
						showNextDialog(loginBonusList);
					}
				}
				// fall through
			case 8:
				if (this.getCurrentUser() != null) {
					if (this.getCurrentUser().getHasLoginBonus()) {
						showLoginBonusDialog();
					} else {
						showNextDialog(loginBonusList);
					}
				}
				// fall through
			case 10: // ログインボーナスダイアログ
				if (null != notificationDialog) {
					if(notificationDialog.getFragmentManager() != null) {
						notificationDialog.dismissAllowingStateLoss();
					}
					notificationDialog = null;

					// Starts the banner hide that showBanner deferred while this dialog was open.
					if (bannerHidePending) {
						bannerHidePending = false;
						handler.postDelayed(hideBannerRunnable, 5000);
					}
				}
				// fall through
			case 9006:
				if(resultCode == 100) {
					popChildFragments();
				}
				// fall through
			case 9027:
				if(resultCode == 103) {
					popChildFragments();
				}
				break;
			default:
				super.onDialogResult(dialog, dialogId, resultCode);
				return;
		}
		super.onDialogResult(dialog, dialogId, resultCode);
	}

	@Override
	public void onBackPressed() {
		// The current tab's container pops its own stack first, and the activity's default back
		// handling runs only when nothing was popped.
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		if(currentFragment instanceof ContainerFragment) {
			if(((ContainerFragment)currentFragment).popBackStack()) {
				return;
			}
		}

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// タブ内の画面スタックが空ならアプリ終了扱い
			if (getSupportFragmentManager().findFragmentById(android.R.id.tabcontent).getChildFragmentManager().getBackStackEntryCount() == 0) {
				((MangaApplication) getApplication()).setAppStarted(false);
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public int getCurrentPage() {
		// Returns the back-stack depth of the current tab's container, or 0 when the content is
		// not a container.
		Fragment currentContainer = getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        if(currentContainer instanceof ContainerFragment) {
			return ((ContainerFragment)currentContainer).getBackStackCount();
        }
        return 0;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedExtWorkItemEvent(ExtWorkOpenEvent event) {
		// The SELECT_WORK feedback is sent and forgotten; both callbacks are empty, so a failure
		// is silent. The detail dialog is shown in either case.
		if (!event.skipFeedback) {
			ApiClient.getInstance(this).getRecommendsApi()
					.recommendsFeedbackPost(getCurrentUser().getUserId(),
							event.item.getWorkItem().getWorkCode(),
							"SELECT_WORK")
					.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, Throwable t) {
				}

				@Override
				public void onResponse(Call call, Response response) {
				}
			});
		}
		WorkDetailDialog.newInstance(event.item, getCurrentUser().getUserId(), event.skipFeedback).show(getSupportFragmentManager());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedWorkItemEvent(WorkClickEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		BaseFragment f = WorkDetailFragment3.newInstance(event.workItem.getWorkId());
		currentFragment.showFragment(f, f.getClassName(), true, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedBannerItemEvent(BannerClickEvent event) {
		// Nothing happens without a browse controller, even for link types 1 and 5, which do not
		// use it. Link types 1 (work), 2 (article), 4 (mini game) and 5 (offer wall) are handled,
		// and any other type is ignored.
		if(getBrowseController() != null) {
			switch(event.banner.getLinkType()) {
				case 1: {
					ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
							.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
					BaseFragment f = WorkDetailFragment3.newInstance(event.banner.getLinkWorkId());
					currentFragment.showFragment(f, f.getClassName(), true, true);
					DialogHelper.showWorkNotice(this, event.banner.getLinkWorkName(), getString(R.string.banner_work));
					break;
				}
				case 2: {	// 記事
					// Article kind 1 opens in the app by id, kind 2 carries a URL, and other kinds
					// do nothing; indexOf(...) == 0 below is a prefix test.
					if(event.banner.getLinkArticleKind() == 1) {
						ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
								.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
						BaseFragment f = ArticleFragment.newInstanceById(event.banner.getLinkArticleId());
						currentFragment.showFragment(f, f.getClassName(), true, true);
					}
					else if(event.banner.getLinkArticleKind() == 2 && getBrowseController() != null) {
						// A URL that starts with calraro-internal is routed inside the app. Any
						// other URL opens outside.
						if(event.banner.getExternalLinkUrl().indexOf("calraro-internal") == 0) {
							getBrowseController().handleUrl(event.banner.getExternalLinkUrl(), null);
						}
						else {
							getBrowseController().openExternalLink(event.banner.getExternalLinkUrl());
						}
					}
					break;
				}
				case 4: {	// ミニゲーム
					getBrowseController().openMiniGame(1);
					break;
				}
				case 5: {	// オファーウォール
					TapjoyManager.requestContent(this, TJEntryPoint.ENTRY_POINT_INIT);
					break;
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedAllStoriesWorkItemEvent(WorkDetailSelectedEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		BaseFragment f = WorkStoryFragment.newInstance(event.workItem.getWorkId());
		currentFragment.showFragment(f, f.getClassName(), true, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedTimelineItemEvent(TimelineClickEvent event) {
		TimelineItem item = event.item;
		// Kind 1 opens an article, 2 follows a URL, 3 opens a work detail, 4 asks the browse
		// controller to open tab 1, and 5 opens the offer wall; other kinds are ignored.
		switch(item.getKind()) {
			case 1: {
				ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
						.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
				BaseFragment f = ArticleFragment.newInstanceById(item.getArticleId());
				currentFragment.showFragment(f, f.getClassName(), true, true);
				break;
			}
			case 2: {
				if(getBrowseController() != null && item.getExternalLinkUrl() != null) {
					if(item.getExternalLinkUrl().indexOf("calraro-internal") == 0) {
						// Internal links are posted as an InternalLinkEvent, unlike the banner
						// path, which calls handleUrl directly.
						org.greenrobot.eventbus.EventBus.getDefault().post(new InternalLinkEvent(item.getExternalLinkUrl(), null));
					}
					else {
						getBrowseController().openExternalLink(item.getExternalLinkUrl());
					}
				}
				break;
			}
			case 3: {
				ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
						.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
				BaseFragment f = WorkDetailFragment3.newInstanceWithIndex(item.getWorkId(), 1);
				currentFragment.showFragment(f, f.getClassName(), true, true);
				break;
			}
			case 4: {
				if(getBrowseController() != null) {
					getBrowseController().openTab(1);
				}
				break;
			}
			case 5: {
				TapjoyManager.requestContent(this, TJEntryPoint.ENTRY_POINT_INIT);
				break;
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedTimelineLinkEvent(TimelineLinkEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		throw null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeHeaderColorEvent(ColorEvent event) {
		// 現在表示中のFragmentを取得
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		String color;
		// The event's colour is used only on work detail and story screens. A null colour, or any
		// other screen, falls back to the base colour.
		if (currentFragment != null &&
				(currentFragment.getContentFragment() instanceof WorkDetailFragment3 ||
						currentFragment.getContentFragment() instanceof WorkStoryFragment)) {
			// 作品詳細・話一覧表示中のみイベントの色を使う
			if(event.color != null) {
				color = event.color;
			}
			else {
				color = "#F07474";
			}
		}
		else {
			// ベース色に戻す処理
			color = "#F07474";
		}
		if (headerView != null) {
			try {
				// An unparsable colour is logged and the header keeps its previous background, but
				// updateHeaderColor still receives the same string.
				int parsedColor = Color.parseColor(color);
				headerView.setBackgroundColor(parsedColor);
			} catch (IllegalArgumentException e) {
				// 無効な色コード
				Logger.warn("Invalid color code: " + color);
			}
		}
		updateHeaderColor(color);
	}
	
	@Override
	public void updateMypageFavoriteMenu() {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		if(currentFragment != null && currentFragment.getContentFragment() instanceof MyPageFragment && 
		((MyPageFragment)currentFragment.getContentFragment()).getFavoriteFragment() != null) {
			setMypageMenuEnabled(true);
		}
		else {
			setMypageMenuEnabled(false);
		}
	}
	
	public void updateMypageFavoriteState() {
		// Same check as updateMypageFavoriteMenu, but based on the history child.
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		if(currentFragment != null && currentFragment.getContentFragment() instanceof MyPageFragment && 
		((MyPageFragment)currentFragment.getContentFragment()).getHistoryFragment() != null) {
			setMypageMenuEnabled(true);
		}
		else {
			setMypageMenuEnabled(false);
		}
	}
	
	public void setMypageFavoriteMode(boolean mode) {
		// マイページの状態チェック
		if(mode) {
			ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
					.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
			if(currentFragment != null && currentFragment.getContentFragment() instanceof MyPageFragment) {
				((MyPageFragment)currentFragment.getContentFragment()).setFavoriteEditMode(mode);
			}
		}
		else {
			ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
					.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
			if(currentFragment != null && currentFragment.getContentFragment() instanceof MyPageFragment) {
				MyPageFragment mypageFragment = (MyPageFragment)currentFragment.getContentFragment();
				mypageFragment.deleteSelectedFavorites();
				mypageFragment.setFavoriteEditMode(mode);
			}
		}
	}
	
	public void setMypageBrowseMode(boolean mode) {
		// マイページの状態チェック
		if(mode) {
			ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
					.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
			if(currentFragment != null && currentFragment.getContentFragment() instanceof MyPageFragment) {
				((MyPageFragment)currentFragment.getContentFragment()).setHistoryEditMode(mode);
			}
		}
		else {
			ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
					.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
			if(currentFragment != null && currentFragment.getContentFragment() instanceof MyPageFragment) {
				MyPageFragment mypageFragment = (MyPageFragment)currentFragment.getContentFragment();
				mypageFragment.deleteSelectedHistory();
				mypageFragment.setHistoryEditMode(mode);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClosedViewerEvent(ComicViewerResultEvent event) {
		// The browse count rises for every viewer event of any type, including history and
		// position saves; showRatingPromptIfNeeded reads this count.
		AppPreferences.setBrowseCount(this, AppPreferences.getBrowseCount(this) + 1);
		switch (event.type) {
			case 1:
				if (getBrowseController() != null) {
					if (event.fromHome) {
						ContainerFragment f = (ContainerFragment) getSupportFragmentManager()
								.findFragmentById(android.R.id.tabcontent);
						// From home, the detail screen is pushed only if home is still the current
						// root content, so a result that arrives after a tab switch is dropped.
						if (f != null && f.getContentFragment() instanceof HomeFragment2) {
							BaseFragment newFragment = WorkDetailFragment3.newInstance(event.workId,
									1, event.isEnded, true);
							f.showFragment(newFragment, newFragment.getClassName(), true, true);
						}
					} else {
						ContainerFragment f = (ContainerFragment) getSupportFragmentManager()
								.findFragmentById(android.R.id.tabcontent);
						BaseFragment newFragment = WorkDetailFragment3.newInstance(event.workId,
								1, event.isEnded);
						f.showFragment(newFragment, newFragment.getClassName(), true, true);
					}
				}
				break;
			case 2:
				if (getBrowseController() != null)
					getBrowseController().saveBrowseHistory(getCurrentUser(), event.workId, event.chapterId, event.chapterVolume);
				// Types 2 and 3 return before the rating prompt, while type 1 and unknown types
				// reach it.
				return;
			case 3:
				if (getBrowseController() != null)
					getBrowseController().saveViewerPosition(getCurrentUser(), event.workId, event.position);
				return;
		}

		showRatingPromptIfNeeded();
	}

	/**
	 * 条件を満たしていればレビュー依頼ダイアログを表示する
	 * - レビュー依頼済みでない
	 * - 作品閲覧回数が20回以上
	 * - 「あとで」を選んだ場合は、180日以上経過しかつ閲覧回数が20回以上増えている
	 *
	 * @return ダイアログを表示したかどうか
	 */
	public boolean showRatingPromptIfNeeded() {
		if (!AppPreferences.isReviewDialogShown(this) && AppPreferences.getBrowseCount(this) >= 20) {
			Date reminderDate = AppPreferences.getReviewReminderDate(this);
			boolean show = true;
			if (reminderDate != null) {
				// 15552000000 ms is 180 × 86,400,000, or 180 days. Example: a browse count of 45
				// against a stored reminder count of 30 is only 15 more, so nothing is shown; a
				// count of 50 after 181 days shows the prompt.
				show = new Date().getTime() - reminderDate.getTime() > 15552000000L
						&& AppPreferences.getBrowseCount(this) - AppPreferences.getReviewReminderCount(this) >= 20;
			}
			if (show) {
				ChoiceDialog.newInstance().showForResult(getSupportFragmentManager(), null, 4);
			}
			// The return value reports whether the prompt was shown; showStartupFlow skips the
			// notice fetch when it was.
			return show;
		}
		return false;
	}

	public void showWorkBanner(WorkItem workItem) {
		workImageView.setSource(new AsyncImageItem(getApplicationContext(), workItem.getBannerSmallImageUrl(), null));

		String completeBannerText = String.format(getApplicationContext().getString(R.string.work_completed_banner),
				workItem.getWorkName());
		String[] workNameReplacementText = new String[] { workItem.getWorkName() };

		SpannableString spannable = new SpannableString(completeBannerText);
		// The bold span starts where the work name first appears: the text before the name's first
		// occurrence gives its length. For "Read XYZ now" with the name "XYZ", the text before it
		// is "Read ", so bold covers indices 5 to 8. Pattern.quote makes regex characters in the
		// name literal, and a name at the very start gives index 0.
		int boldFirstIndex = completeBannerText.split(Pattern.quote(workNameReplacementText[0]))[0].length();
		int boldLastIndex = boldFirstIndex + workNameReplacementText[0].length();
		spannable.setSpan(new StyleSpan(Typeface.BOLD), boldFirstIndex, boldLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		workTitleView.setText(spannable);

		bannerContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The posted WorkClickEvent reaches onSelectedWorkItemEvent, which opens the work
				// detail in the current tab.
				org.greenrobot.eventbus.EventBus.getDefault().post(new WorkClickEvent(workItem));
				DialogHelper.showWorkNotice(getApplicationContext(),
						workItem.getWorkName(), getApplicationContext().getString(R.string.banner_message));
			}
		});
	}

	public void showBanner() {
		bannerContainer.setVisibility(View.VISIBLE);
		Animation bannerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.banner_showing);
		// fillAfter keeps the banner at its final slid-in position after the 500 ms animation
		// ends.
		bannerAnimation.setFillAfter(true);
		bannerAnimation.setStartOffset(0);
		bannerAnimation.setDuration(500);
		bannerAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// While the notice dialog is open, the hide waits until dialog id 10 reports a
				// result; otherwise the banner hides 5 seconds after appearing.
				if (notificationDialog != null) {
					bannerHidePending = true;
				} else {
					handler.postDelayed(hideBannerRunnable, 5000);
				}
			}
		});
		bannerContainer.startAnimation(bannerAnimation);
	}

	public void hideBanner() {
		Animation bannerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.banner_hidding);
		bannerAnimation.setFillAfter(true);
		bannerAnimation.setStartOffset(0);
		bannerAnimation.setDuration(1000);
		bannerAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Setting the banner GONE and clearing the animation at the end stops the
				// fillAfter transform from staying applied to the hidden view.
				bannerContainer.setVisibility(View.GONE);
				bannerContainer.clearAnimation();
			}
		});
		bannerContainer.startAnimation(bannerAnimation);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set after super.onResume; from here on showLoginBonus accepts results and the event
		// handlers are registered.
		resumed = true;
		if(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().register(this);
		}

		DateTime dt = new DateTime();
		// The push schedule is refreshed at most once per stored date, and only for a logged-in
		// user; the date is stored first as a yyyyMMdd integer.
		if(getCurrentUser() != null && AppPreferences.isPushWorkDateStale(this)) {
			// ログイン状態の時だけ再登録
			AppPreferences.setPushWorkDate(this, Integer.parseInt(dt.toString("yyyyMMdd")));
			refreshSchedule();
		}

		int workId = AppPreferences.getPushSelectWorkId(this);
		if(workId > 0) {
			// The stored id is reset before the work opens, so a later resume does not open the
			// same work again.
			AppPreferences.setPushSelectWorkId(this, 0);
			openWorkById(workId);
		}

		checkGiftStatus();
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRequestShowPreviousTabEvent(RequestShowPreviousTabEvent event) {
		restorePreviousTab();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onResetLoginBonusListFragmentEvent(PresentsObtainedEvent event) {
		// 再生成
		loginBonusList = new ArrayList();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCheckMessageEvent(UserRefreshedEvent event) {
		checkMessageStatus();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChagneMypageBrowseHistoryMode(HistoryTabSelectedEvent event) {
		updateMypageFavoriteState();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChagneMypageFavoriteMode(FavoriteTabSelectedEvent event) {
		updateMypageFavoriteMenu();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onResumeHomeFragment(ResumeHomeFragmentEvent event) {
		// A user with a login bonus goes through showNoticeIfReady; every other case continues the
		// dialog chain.
		if(this.getCurrentUser()!=null&&this.getCurrentUser().getHasLoginBonus()) {
			showNoticeIfReady();
		}
		else {
			showNextDialog(loginBonusList);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCancelContinueViewerEvent(CancelContinueViewerEvent event) {
		showStartupFlow();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCheckGiftEvent(CheckGiftEvent event) {
		checkGiftStatus();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeRankingSort(RankingSortEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		if(currentFragment != null && currentFragment.getContentFragment() instanceof RankingHostFragment) {
			RankingHostFragment fragment = (RankingHostFragment)currentFragment.getContentFragment();
			throw null;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedTutorialCloseEvent(TutorialClosedEvent event) {
		if(!AppPreferences.getTutorialDialogFlag(this)) {
			AppPreferences.setTutorialDialogFlag(true, this);
		}
		if(this.getCurrentUser()!=null&&this.getCurrentUser().getHasLoginBonus()) {
			showLoginBonusDialog();
		}
		else {
			showNextDialog(loginBonusList);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickedTutorialCloseEvent(TutorialCloseEvent event) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotificationClick(OpenMenuEvent event) {
		fetchNoticeWithLoginBonus(true);
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCreateHomeEvent(CreateHomeEvent event) {
		// Opens content that parseIntent stored during onCreate, once the home tab exists, and
		// then resets pendingType so it is not opened twice.
		if(pendingType != 0){
			openPendingContent();
			pendingType = 0;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHeaderShadowDelete(HeaderShadowDeleteEvent event){
    	hideHeader();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClickedHomeTodayMoreEvent(TodayMoreEvent event){
		// 1. フラグを立てる
		((MangaApplication)getApplication()).setFlagged(true);

		// 2. 画面遷移のトリガを起動
		bottomNavigation.setCurrentItem(1);
		getSupportFragmentManager().executePendingTransactions();

		// 内部スタックを一掃して白紙に戻す
		Fragment f = getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		if (f instanceof ContainerFragment) {
			FragmentManager fm = f.getChildFragmentManager();
			// スタックの深さをチェックして、空になるまでポップさせ続ける
			if (fm.getBackStackEntryCount() > 0) {
				while (fm.getBackStackEntryCount() > 0) {
					// popBackStackImmediate lowers the count on each pass, so this loop empties
					// the stack and ends.
					fm.popBackStackImmediate();
				}
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClickedHomeLookAHeadMoreEvent(LookaheadMoreEvent event) {
        ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
                .getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        BaseFragment f = LookaheadWorksFragment.newInstance();
        currentFragment.showFragment(f, f.getClassName(), true, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClickedHomeIkkiMoreEvent(IkkiMoreEvent event){
        // 1. フラグを立てる
        ((MangaApplication)getApplication()).setTicketShown(true);

        // 2. 画面遷移のトリガを起動
        bottomNavigation.setCurrentItem(3);
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * ギフト通知がタップされたとき、マイページに移動する
     */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOnClickedGiftSnackEvent(GiftSelectedEvent event) {
		// 1. フラグを立てる
		((MangaApplication)getApplication()).setDailyLifeShown(true);
		// 2. 画面遷移のトリガを起動
		bottomNavigation.setCurrentItem(4);
		getSupportFragmentManager().executePendingTransactions();

		// 内部スタックを一掃して白紙に戻す
        Fragment f = getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        if (f instanceof ContainerFragment) {
            FragmentManager fm = f.getChildFragmentManager();
            // スタックの深さをチェックして、空になるまでポップさせ続ける
            if (fm.getBackStackEntryCount() > 0) {
                while (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStackImmediate();
                }
            }
        }
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectIkkiReadingEvent(IkkiReadingSelectedEvent event) {
		// The dialog chain continues before anything else. A workId of -1 means there is no work
		// to open.
		showNextDialog(loginBonusList);
		if(event.workId == -1) return;
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		BaseFragment f = WorkDetailFragment3.newInstance(event.workId);
		currentFragment.showFragment(f, f.getClassName(), true, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClickedHomeFreeMoreEvent(MoreWorksRequestEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		BaseFragment f = FreeWorksFragment.newInstance();
		currentFragment.showFragment(f, f.getClassName(), true, true);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedNoticeEvent(NoticeSelectedEvent event) {
		Notice notice = event.notice;
		BrowseController controller = this.getBrowseController();
		// The dialog chain continues first. Link type 1 opens a work without needing the browse
		// controller; types 3, 4 and 5 need it; other types are ignored.
		showNextDialog(loginBonusList);
		switch(notice.getLinkType()) {
			case 1:	// 作品ID
				 ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
						.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
				 BaseFragment f = WorkDetailFragment3.newInstance(notice.getLinkWorkId());
				 currentFragment.showFragment(f, f.getClassName(), true, true);
				 DialogHelper.showWorkNotice(this, notice.getLinkWorkName(), getString(R.string.ADMIN_NOTICE_DETAIL_MESSAGE_02));
				 break;
			case 3:	// 外部リンク
				if(controller != null) {
					controller.openExternalLink(event.notice.getLinkExternalUrl());
				}
				break;
			case 4:	// ミニゲーム
				if(controller != null) {
					controller.openMiniGame(1);
				}
				break;
			case 5:	// オファーウォール
				if(controller != null) {
					controller.openTapjoy(TJEntryPoint.ENTRY_POINT_INIT);
				}
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClickedEndWorkByGenreEvent(EndWorkByGenreClickEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		BaseFragment f = app.ui.GenreWorksFragment.newInstance(event.genreId, event.genreName);
		currentFragment.showFragment(f, f.getClassName(), true, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSearchMenuChangeEvent(GenreClickEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		BaseFragment f = GenreWorksFragment.newInstance(event.genreId, event.genreName);
		currentFragment.showFragment(f, f.getClassName(), true, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectedWorkIdEvent(WorkSelectedEvent event) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		BaseFragment f = WorkDetailFragment3.newInstance(event.workId);
		currentFragment.showFragment(f, f.getClassName(), true, true);
		if (!TextUtils.isEmpty(event.workName)) {
			DialogHelper.showWorkNotice(this, event.workName, getString(R.string.ADMIN_RECOMMEND_DETAIL_MESSAGE_03));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateSchedulePushEvent(SchedulePushEvent event){
		refreshSchedule();
	}

	public void showLoginBonusDialog() {
	}

	public void showNoticeIfReady() {
	    // Requires a finished tutorial, no Tutorial or Notice fragment, canShowStartupDialogs set
	    // to true and no notice currently showing.
	    if(AppPreferences.getTutorialDialogFlag(this) && getSupportFragmentManager().findFragmentByTag("Tutorial") == null && canShowStartupDialogs == true) {
	        getSupportFragmentManager().findFragmentByTag("Notice");
	        if(getSupportFragmentManager().findFragmentByTag("Notice") == null && getSupportFragmentManager().findFragmentByTag("Tutorial") == null && !isNoticeShowing()) {
	            showLoginBonusDialog();
	        }
	    }
    }

    public AHBottomNavigation getBottomNavigation() {
		return bottomNavigation;
	}

	@Override
	protected int getTopInset() {
		return topInset;
	}

	public void cancelBannerAnimation() {
		// Removes any pending hide, stops the current animation and hides the banner at once.
		handler.removeCallbacks(hideBannerRunnable);
		bannerContainer.clearAnimation();
		bannerContainer.setVisibility(View.GONE);
	}

	public void openWorkById(int workId) {
		ContainerFragment currentFragment = (ContainerFragment) MainActivity.this
				.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
		// Pushes the work detail onto the current tab's container, which must already be a
		// ContainerFragment.
		BaseFragment f = WorkDetailFragment3.newInstance(workId);
		currentFragment.showFragment(f, f.getClassName(), true, true);
	}
}
