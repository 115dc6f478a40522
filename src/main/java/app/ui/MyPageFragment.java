/*
 * Hosts the my-page screen: a four-tab ViewPager (bookmarks, browse history, gifts, cheer history)
 * under a header that shows life and ticket counts and a trial-purchase entry. The outer fragment
 * and the nested tab fragments talk through EventBus. A child entering or leaving selection posts
 * ReloadEvent or ReloadNotifyEvent, which swaps the outer default and selection toolbars. The
 * outer toolbar buttons post ShowMenuEvent or ShowSearchEvent back to the child. The static
 * favoriteSelecting and historySelecting flags are shared by every class here and decide which
 * child may act on a delete, while list tabs load asynchronously on view creation and on
 * pull-to-refresh.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ChapterListAdapter;
import app.adapter.CheerHistoryAdapter;
import app.adapter.GiftAdapter;
import app.adapter.MyPageWorkAdapter;
import app.adapter.WorkExtraAdapter;
import app.adapter.WorkItemAdapter;
import api.ApiClient;
import app.billing.ProductInfo;
import app.decoration.GridItemDecoration;
import app.decoration.ListDividerDecoration;
import app.dialog.PurchaseChoiceDialog;
import app.dialog.ResultBottomSheetDialog;
import app.event.ColorEvent;
import app.event.FavoriteTabSelectedEvent;
import app.event.HistoryTabSelectedEvent;
import app.event.HistoryWorkCheckedEvent;
import app.event.InitializeFinishEvent;
import app.event.MessageEvent;
import app.event.ObtainBillingItemEvent;
import event.OfferWallWebEvent;
import event.PurchaseEvent;
import event.ReloadEvent;
import event.ReloadNotifyEvent;
import app.event.ShowMenuEvent;
import app.event.ShowMessageEvent;
import app.event.ShowSearchEvent;
import event.WorkCheckedEvent;
import app.helper.DialogHelper;
import app.calraro.support.AppPreferences;
import app.calraro.support.DateFormatter;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.swagger.client.model.BillingItem;
import io.swagger.client.model.BillingItems;
import io.swagger.client.model.CheerHistories;
import io.swagger.client.model.ExtraBrowseHistories;
import io.swagger.client.model.FavoriteBulkModifyResult;
import io.swagger.client.model.Favorites;
import io.swagger.client.model.Gifts;
import io.swagger.client.model.HistoryWorksBulkModifyResult;
import io.swagger.client.model.HotInfoResult;
import io.swagger.client.model.MyPageAdResult;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkBrowseHistories;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.SupportEmptyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * マイ本棚フラグメント
 */
public class MyPageFragment extends PurchaseFragment
{
	
	// インスタンス変数
	private ViewPager viewPager;            // ViewPager
	private TabLayout tabLayout;            // タブレイアウト
	private PagerAdapter adapter;           // ページャーアダプター
	private TextView dailyLifeText;         // デイリーライフ数表示用フィールド
	private TextView bonusLifeText;         // ボーナスライフ数表示用フィールド
	private TextView paidTicketsText;       // 課金チケット数表示用フィールド
	private TextView freeTicketsText;       // 無料チケット数表示用フィールド
	private TextView trialText;             // お試し購入表示用フィールド
	private ViewGroup footerContainer;      // フッターコンテナ
	private AppBarLayout appBarLayout;      // アプリバーレイアウト
	private RelativeLayout defaultToolbar;  // デフォルトのツールバー
	private RelativeLayout selectionToolbar; // 選択時のツールバー
	private ViewGroup ticketContainer; // チケットコンテナ
	/**
	 * Mirrors ReloadEvent.editing; while true, swiping back to tab 0 restores the selection
	 * toolbar, and onPause clears it.
	 */
	private boolean toolbarHidden = false; // 本棚の選択時ツールバー表示中
	/**
	 * Mirrors ReloadNotifyEvent.editing; used the same way for tab 1 by onPageSelected and cleared
	 * in onPause.
	 */
	private boolean historyToolbarHidden = false; // 閲覧履歴の選択時ツールバー表示中
	/**
	 * Static, so one value is shared by this fragment and every nested tab fragment;
	 * BrowseHistoryFragment.setEditMode only submits a deletion when this is true and
	 * favoriteSelecting is false.
	 */
	static boolean historySelecting; // 閲覧履歴タブで選択中
	/**
	 * Static and shared like historySelecting; FavoriteFragment.setEditMode only submits a
	 * deletion when this is true and historySelecting is false.
	 */
	static boolean favoriteSelecting; // 本棚タブで選択中
	/**
	 * Set by loadBillingItems to the first billing item whose title contains お試し, or back to null
	 * when none does and trialText exists; purchaseTrialItem branches on it.
	 */
	ChapterListAdapter.ChapterItem trialItem; // お試し購入アイテム
	/**
	 * Replaced by the item list of each successful loadHotInfo response.
	 */
	List hotInfoItems; // ホット情報
	private Button trialButton; // 選択時ツールバーのボタン
	/**
	 * Attached to the selection toolbar button. It forwards the press to whichever child tab is
	 * selecting, ShowMenuEvent for bookmarks and ShowSearchEvent for history; when both flags or
	 * neither are set, nothing is posted.
	 */
	private final OnClickListener ticketClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (favoriteSelecting && !historySelecting)
				EventBus.getDefault().post(new ShowMenuEvent(true));
			else if (!favoriteSelecting && historySelecting)
				EventBus.getDefault().post(new ShowSearchEvent(true));
		}
	};
	
 	/**
 	 * Shared by the ticket container and the trial text. Before handling the click it closes any
 	 * open selection mode, so the default toolbar is back and the child fragment has been told to
 	 * leave selection, then it dispatches on the view id.
 	 */
 	OnClickListener actionClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// ShowMenuEvent(false) reaches FavoriteFragment.onPressDeleteEvent while that fragment
			// is resumed, so the child leaves its selection mode in step with the toolbar swap
			// here.
			if (toolbarHidden) {
				toolbarHidden = false;
				defaultToolbar.setVisibility(View.VISIBLE);
				selectionToolbar.setVisibility(View.GONE);
				EventBus.getDefault().post(new ShowMenuEvent(false));
			}
			// Same reset for the history tab, with ShowSearchEvent received by
			// BrowseHistoryFragment.onPressDeleteHistoryEvent.
			if (historyToolbarHidden) {
				historyToolbarHidden = false;
				defaultToolbar.setVisibility(View.VISIBLE);
				selectionToolbar.setVisibility(View.GONE);
				EventBus.getDefault().post(new ShowSearchEvent(false));
			}
			switch (v.getId()) {
				// ライフ
				case R.id.my_page_ticket_container: {
					 // Opens the offer wall, tagged with the my-page source constant.
					 EventBus.getDefault().post(new OfferWallWebEvent(OfferWallWebEvent.SOURCE_MY_PAGE));
				}
				break;

				// お試し購入
				case R.id.my_page_view_free: {
					// Both events carry false for both flags, so this fragment's own handlers,
					// registered while resumed, show the default toolbar and clear toolbarHidden
					// and historyToolbarHidden before the purchase flow starts.
					EventBus.getDefault().post(new ReloadEvent(false, false));
					EventBus.getDefault().post(new ReloadNotifyEvent(false, false));
					// Buys the trial item found by loadBillingItems, or falls back to
					// PurchaseEvent when there is none.
					purchaseTrialItem();
				}
				break;

			}
		}
	};

	// 本棚の編集モードを切り替える
	public void setFavoriteEditMode(boolean editing) {
		// getFavoriteFragment only returns the bookmark fragment while tab 0 is the current page,
		// so on any other tab this does nothing. State 0 makes setEditMode treat the given value
		// as the current mode and toggle it.
		FavoriteFragment favFragment = getFavoriteFragment();
		if (favFragment == null)
			return;
		favFragment.setEditMode(editing, 0);
	}
	
	/**
	 * Same current-page rule as setFavoriteEditMode: only acts while tab 1 is showing, and state 0
	 * toggles from the given mode.
	 */
	public void setHistoryEditMode(boolean editing) {
		BrowseHistoryFragment historyFragment = getHistoryFragment();
		if (historyFragment == null)
			return;
		historyFragment.setEditMode(editing, 0);
	}
	
	/**
	 * Only acts while tab 1 is showing; the child sends the ids it has collected and returns early
	 * on its own when there are none.
	 */
	public void deleteSelectedHistory() {
		BrowseHistoryFragment historyFragment = getHistoryFragment();
		if (historyFragment == null)
			return;
		historyFragment.submitHistoryDeletion();
	}
	
	/**
	 * Only acts while tab 0 is showing; submitFavoriteDeletion itself returns when nothing is
	 * checked or there is no user.
	 */
	public void deleteSelectedFavorites() {
		FavoriteFragment favFragment = getFavoriteFragment();
		if (favFragment == null)
			return;
		favFragment.submitFavoriteDeletion();
	}
	
	// ツールバーの表示/非表示を切り替える
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnToolBarHideEvent(ReloadEvent event) {
		// The selection toolbar appears only when both show and editing are true, as with
		// ReloadEvent(true, true) from FavoriteFragment.setEditMode; every other combination shows
		// the default toolbar.
		toolbarHidden = event.editing;
		if (event.show && toolbarHidden) {
			defaultToolbar.setVisibility(View.GONE);
			selectionToolbar.setVisibility(View.VISIBLE);
		} else {
			defaultToolbar.setVisibility(View.VISIBLE);
			selectionToolbar.setVisibility(View.GONE);
		}
	}
	
    // ツールバーの表示/非表示を切り替える
    @Subscribe(threadMode = ThreadMode.MAIN)
	public void OnToolBarHistoryHideEvent(ReloadNotifyEvent event) {
		// Same rule for the history tab: ReloadNotifyEvent(true, true) from
		// BrowseHistoryFragment.setEditMode shows the selection toolbar, anything else the default
		// one.
		historyToolbarHidden = event.editing;
		if (event.show && historyToolbarHidden) {
			defaultToolbar.setVisibility(View.GONE);
			selectionToolbar.setVisibility(View.VISIBLE);
		} else {
			defaultToolbar.setVisibility(View.VISIBLE);
			selectionToolbar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 閲覧履歴フラグメントを取得する
	 * @return 閲覧履歴フラグメント
	 */
	public BrowseHistoryFragment getHistoryFragment() {
		// Looks only at the pager's current item, so it returns null when another tab is showing,
		// when no view has been created yet, or when the adapter is not a TabPagerAdapter.
		if (viewPager != null) {
			PagerAdapter pagerAdapter = viewPager.getAdapter();
			if (pagerAdapter != null && pagerAdapter instanceof TabPagerAdapter) {
				// getFragmentAt goes through instantiateItem, which hands back the fragment the
				// child FragmentManager already holds for that page when one exists, so the live
				// tab instance is returned rather than a new one.
				Fragment fragment = ((TabPagerAdapter) pagerAdapter).getFragmentAt(viewPager, viewPager.getCurrentItem());
				if (fragment != null && fragment instanceof BrowseHistoryFragment)
					return (BrowseHistoryFragment) fragment;
			}
		}
		return null;
	}
	/**
	 * Same lookup as getHistoryFragment, returning a result only while tab 0 is the current page.
	 */
	public FavoriteFragment getFavoriteFragment() {
		if (viewPager != null) {
			PagerAdapter pagerAdapter = viewPager.getAdapter();
			if (pagerAdapter != null && pagerAdapter instanceof TabPagerAdapter) {
				Fragment fragment = ((TabPagerAdapter) pagerAdapter).getFragmentAt(viewPager, viewPager.getCurrentItem());
				if (fragment != null && fragment instanceof FavoriteFragment)
					return (FavoriteFragment) fragment;
			}
		}
		return null;
	}
	
	// アクティビティの結果をこのフラグメントに渡す
	public void deliverActivityResult(int requestCode, int resultCode, Intent data) {
		// Lets the hosting activity forward a result into this fragment's onActivityResult, for
		// example to finish a flow started by the purchase base class.
		onActivityResult(requestCode, resultCode, data);
	}
	
	//region 内部クラス
	/**
	 * ページャーアダプタークラス
	 */
	public static class TabPagerAdapter extends FragmentPagerAdapter {
		// インスタンス変数
		private Context context;    // コンテキスト

		// ---------------------------------------------------------------------------------------//
		//
		// public コンストラクタ
		//
		// ---------------------------------------------------------------------------------------//

		/**
		 * コンストラクタ
		 *
		 * @param context 　コンテキスト
		 * @param fm      フラグメントマネージャ
		 */
		public TabPagerAdapter(Context context, FragmentManager fm) {
			// The child FragmentManager passed in owns the tab fragments; the context is kept only
			// to resolve tab titles.
			super(fm);
			this.context = context;
		}

		// ---------------------------------------------------------------------------------------//
		//
		// public インスタンスメソッド
		//
		// ---------------------------------------------------------------------------------------//
		
		/**
		 * タブフラグメント取得処理
		 *
		 * @param position 位置
		 * @return フラグメント
		 */
		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when no fragment exists yet for the position;
			// pages 0 to 3 become bookmarks, history, gifts and cheer history.
			switch (getPageType(position)) {
			case 0:
				return FavoriteFragment.newInstance();
			case 1:
				return BrowseHistoryFragment.newInstance();
			case 2:
				return GiftFragment.newInstance();
			case 3:
				return CheerHistoryFragment.newInstance();
			}
			return null;
		}
		
		/**
		 * Casts the result of instantiateItem, which for this adapter is always a Fragment from
		 * getItem or the FragmentManager.
		 */
		public Fragment getFragmentAt(ViewPager viewPager, int position) {
			return (Fragment) instantiateItem(viewPager, position);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		/**
		 * ページ種類取得処理
		 *
		 * @param position 位置
		 * @return ページ種類
		 */
		public int getPageType(int position) {
			// Identity mapping for 0 to 3; any other position falls back to 0, so getItem and
			// getPageTitle then treat it as the bookmark page.
			switch (position) {
				case 0:
					return 0;
				case 1:
					return 1;
				case 2:
					return 2;
				case 3:
					return 3;
			}
			return 0;
		}

		/**
		 * フラグメント数取得処理
		 *
		 * @return フラグメント数
		 */
		@Override
		public int getCount() {
			// Must stay in step with the cases in getItem() and getPageTitle.
			return 4;
		}

		/**
		 * ページタイトル取得処理
		 *
		 * @param position インデックス番号
		 * @return ページタイトル
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			// Titles come from string resources through the stored context; TabLayout reads them
			// when setupWithViewPager builds the tabs.
			switch (getPageType(position)) {
				case 0:
					return context.getString(R.string.bookmark);
				case 1:
					return context.getString(R.string.tab_history);
				case 2:
					return context.getString(R.string.tab_gift);
				case 3:
					return context.getString(R.string.tab_cheer_history);
			}
			return "";
		}
	}
	
	/**
	 * Bookmark tab. It shows the user's bookmarked works in a sort order kept in AppPreferences,
	 * lets the user check works and delete them in one bulk call, and shows an ad whose kind comes
	 * from the server. Selection is driven by its own edit button and by ShowMenuEvent from the
	 * outer toolbar; checked works arrive as WorkCheckedEvent.
	 */
	public static class FavoriteFragment extends BaseFragment implements ResultBottomSheetDialog.TargetListener
	{
		// フィールド
		private boolean editing = false;            // 編集状態
		/**
		 * Work ids from WorkCheckedEvent in the order they were checked; cleared on every
		 * setEditMode call and read by submitFavoriteDeletion.
		 */
		private ArrayList selectedIds;              // 選択したID
		/**
		 * Refilled in place by loadFavoriteWorks and backing favoriteAdapter; refreshAds also
		 * checks its size to choose where the ad goes.
		 */
		private ArrayList favoriteItems;            // 本棚作品コレクション
		/**
		 * Receives the same response list as favoriteItems and backs recommendAdapter.
		 */
		private ArrayList favoriteDisplayItems;     // 本棚作品コレクション
		private MyPageWorkAdapter favoriteAdapter; // 本棚作品アダプター
		private ArrayList recommendItems;           // お勧め作品コレクション
		private MyPageWorkAdapter recommendAdapter; // お勧め作品アダプター
		private SwipeRefreshLayout refreshLayout;   // リフレッシュレイアウト
		private ViewGroup favoriteHeader;           // 本棚ヘッダーレイアウト
		private ViewGroup recommendHeader;          // お勧めヘッダーレイアウト
		private SupportEmptyRecyclerView favoriteList;     // 本棚作品リスト
		private SupportEmptyRecyclerView recommendList;    // お勧め作品リスト
		private TextView emptyText;                  // 空表示用フィールド
		private TextView editBar;                // 編集バー
		private TextView editButton;                // 編集ボタン
		private TextView selectionButton;                // 並び順選択ボタン
		private TextView titleText; // 並び順タイトル
		private ViewFlipper contentFlipper;         // ビューフリッパー	
		private FrameLayout adContainer; // 広告コンテナ
		/**
		 * Null until a loadAdResult response arrives, and reset to null at the start of every
		 * load, so refreshAds does nothing until the new result is in.
		 */
		private MyPageAdResult adResult; // 広告結果
		private String selectedTitle; // 並び順タイトル
		/**
		 * Sort type 1 to 4 as labelled by getSortTitle; defaults to 1 and is refreshed from
		 * AppPreferences in onCreateView and onResume.
		 */
		private int selectedId = 1; // 並び順
		/**
		 * Request code given to the sort dialog and checked in onDialogResult, where result codes
		 * 5001 to 5004 select sort types 1 to 4.
		 */
		private static int dialogRequestCode = 5000;
		
		/**
		 * Builds an AdMob banner sized for inline adaptive display at 320 dp wide with a maximum
		 * height of 250 dp, and puts it into adContainer only once it has loaded, so on failure
		 * the container keeps whatever it showed before.
		 */
		private void loadBannerAd() {
			AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(320, 250);
			final AdView adView = new AdView(adContainer.getContext());
			adView.setAdUnitId(adContainer.getContext().getString(R.string.admob_unit_id));
			adView.setAdSize(adSize);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// Clearing first keeps a single ad view in the container when refreshAds runs
					// more than once.
					adContainer.removeAllViews();
					adContainer.addView(adView);
				}

				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
				}

				@Override
				public void onAdOpened() {
				}

				@Override
				public void onAdClosed() {
				}

				@Override
				public void onAdClicked() {
				}
			});
			AdRequest adRequest =
					new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

		/**
		 * Loads a Five custom-layout ad sized to the container's inner width; any exception during
		 * setup is swallowed, so a failure leaves the container unchanged.
		 */
		private void loadFiveAd() {
			try {
				// Inner width in pixels: a 360 px wide container with 16 px padding on each side
				// gives 360 - 16 - 16 = 328. getWidth() reports 0 until the container has been
				// laid out.
				int frameWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
				final FiveAdCustomLayout fiveAdLayout = new FiveAdCustomLayout(adContainer.getContext(), adContainer.getContext().getString(R.string.five_ad_slot_id), frameWidth);
				fiveAdLayout.setLoadListener(new FiveAdLoadListener() {
					@Override
					public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
						// As with the banner, the container is cleared so only one ad view is held
						// at a time.
						adContainer.removeAllViews();
						adContainer.addView(fiveAdLayout);
					}

					@Override
					public void onFiveAdLoadError(FiveAdInterface fiveAdInterface, FiveAdErrorCode e) {
					}
				});
				fiveAdLayout.setEventListener(new FiveAdCustomLayoutEventListener() {
					@Override
					public void onClick(FiveAdCustomLayout fiveAdCustomLayout) {
					}

					@Override
					public void onImpression(FiveAdCustomLayout fiveAdCustomLayout) {
					}

					@Override
					public void onPause(FiveAdCustomLayout fiveAdCustomLayout) {
					}

					@Override
					public void onPlay(FiveAdCustomLayout fiveAdCustomLayout) {
					}

					@Override
					public void onViewError(FiveAdCustomLayout fiveAdCustomLayout, FiveAdErrorCode fiveAdErrorCode) {
					}

					@Override
					public void onViewThrough(FiveAdCustomLayout fiveAdCustomLayout) {
					}

					@Override
					public void onRemove(FiveAdCustomLayout fiveAdCustomLayout) {
					}
				});
				// Asynchronous; the view is added only from onFiveAdLoad.
				fiveAdLayout.loadAdAsync();
			} catch(Exception ex) {

			}
		}
		
		/**
		 * Maps a stored sort type to its label; values outside 1 to 4 give null, which then flows
		 * into selectedTitle and titleText.
		 */
		private String getSortTitle(int sortType) {
			switch (sortType) {
				case 1:
					return getString(R.string.favorite_published_at);
				case 2:
					return getString(R.string.favorite_title);
				case 3:
					return getString(R.string.favorite_updated_at);
				case 4:
					return getString(R.string.favorite_created_at);
			}
			return null;
		}
		
		public static FavoriteFragment newInstance() {
			return new FavoriteFragment();
		}
		
		private void showSelectionDialog() {
			// This fragment is the dialog's target, so the user's choice comes back through
			// onDialogResult together with dialogRequestCode.
			PurchaseChoiceDialog.newInstance().showForResult(getFragmentManager(), this, dialogRequestCode);
		}
		
		/**
		 * Requests the bookmarks in the given sort order. On success it replaces both backing
		 * lists, toggles the empty text, resets checked states, redraws both adapters and starts a
		 * fresh ad lookup. Without a current user nothing happens, and the sort fields are left as
		 * they were.
		 */
		private void loadFavoriteWorks(final boolean refresh, int sortType, String title) {
			User user = getCurrentUser();
			if (user == null)
				return;
			// Stored before the request, so pull-to-refresh and the reload after a deletion repeat
			// the same sort and title.
			selectedId = sortType;
			selectedTitle = title;
			titleText.setText(title);
			ApiClient.getInstance(getContext())
					.getUsersApi()
					.usersUserIdFavoriteWorksGet(user.getUserId(), sortType)
					.enqueue(new Callback<Favorites>() {
						@Override
						public void onFailure(Call<Favorites> call, Throwable throwable) {
							// Stops the pull-to-refresh spinner on every outcome, whether or not a
							// swipe started this load.
							refreshLayout.setRefreshing(false);
							showError(throwable);
						}
						
						@Override
						public void onResponse(Call<Favorites> call, Response<Favorites> response) {
							// The spinner is stopped before the success check, so it also ends
							// when the server returns an error.
							refreshLayout.setRefreshing(false);
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}
							// Cleared and refilled in place because the adapters built in onCreate
							// hold these same list objects.
							favoriteItems.clear();
							favoriteItems.addAll(response.body().getFavoriteWorks().getWorkItems());
							// Chained here so that refreshAds, once the ad result returns, sees
							// the newly filled favoriteItems when choosing between the standalone
							// ad and the adapters.
							loadAdResult(refresh);
							if (response.body().getFavoriteWorks().getWorkItems().size() == 0)
								emptyText.setVisibility(View.VISIBLE);
							else
								emptyText.setVisibility(View.GONE);
							favoriteDisplayItems.clear();
							favoriteDisplayItems.addAll(response.body().getFavoriteWorks().getWorkItems());
							// Checked states are rebuilt against the new data before the adapters
							// redraw, so old checks are never applied to new rows.
							favoriteAdapter.initCheckedStates();
							recommendAdapter.initCheckedStates();
							favoriteAdapter.notifyDataSetChanged();
							recommendAdapter.notifyDataSetChanged();
						}
					});
		}
		
		// 編集モードを切り替える
		public void setEditMode(boolean editing, int state) {
			// Toggles selection mode using editing as the current mode. With state 0 and false,
			// the initial value, the else branch hides the sort button and edit bar, moves the
			// flipper back, sets favoriteSelecting and posts ReloadEvent(true, true) so the outer
			// fragment shows its selection toolbar, then the field flips to true. A later call
			// with true reverses this and flips the field to false.
			if (editing) {
				if (state == 0) {
					EventBus.getDefault().post(new ReloadEvent(false, false));
					selectionButton.setVisibility(View.VISIBLE);
					editBar.setVisibility(View.VISIBLE);
					editButton.setText(getString(R.string.label_done));
					contentFlipper.showNext();
				}
				else if (selectedIds.size() > 0 && favoriteSelecting && !historySelecting)
					submitFavoriteDeletion();
			} else {
				selectionButton.setVisibility(View.GONE);
				editBar.setVisibility(View.GONE);
				editButton.setText(getString(R.string.label_editing));
				contentFlipper.showPrevious();
				// Static flag shared with the outer fragment, which sets it back to false in
				// onPageSelected and onPause.
				favoriteSelecting = true;
				EventBus.getDefault().post(new ReloadEvent(true, true));
			}
			// Runs in every branch, so recommend checks and selectedIds are always dropped; in the
			// state 1 path this happens after submitFavoriteDeletion has already joined the ids
			// into its request string.
			recommendAdapter.clearCheckedStates();
			recommendAdapter.notifyDataSetChanged();
			selectedIds.clear();
			// Only a state 0 call flips the mode, so a delete request does not count as a toggle.
			if (state == 0)
				this.editing = !editing;
		}
		
		// 選択した作品を本棚から削除する
		public void submitFavoriteDeletion() {
			// Sends the checked ids as one comma-separated string in a bulk modify call, then,
			// without waiting for the response, posts ReloadEvent(false, false) and switches the
			// layout back. On success it reloads the list with the stored sort and passes the
			// returned user to setCurrentUser.
			final User user = getCurrentUser();
			if (user == null || selectedIds.size() == 0)
				return;
			// Join example: ids [12, 45, 7] build "12,45,7," and the substring below drops the
			// last comma to give "12,45,7". The empty check above keeps length - 1 from going
			// below zero.
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < selectedIds.size(); i++) {
				builder.append(selectedIds.get(i).toString());
				builder.append(",");
			}
			final String workIds = builder.substring(0, builder.length() - 1);
			
			ApiClient.getInstance(getContext())
					.getUsersApi()
					.usersUserIdFavoriteWorksBulkModifyPut(user.getUserId(), workIds, false)
					.enqueue(new Callback<FavoriteBulkModifyResult>() {
						@Override
						public void onFailure(Call<FavoriteBulkModifyResult> call, Throwable throwable) {
							showError(throwable);
						}

						@Override
						public void onResponse(Call<FavoriteBulkModifyResult> call, Response<FavoriteBulkModifyResult> response) {
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}
							// Skipped when selectedTitle is null, for example after onResume read
							// a stored sort outside 1 to 4.
							if (selectedTitle != null)
								loadFavoriteWorks(true, selectedId, selectedTitle);
							// The user object from the response replaces the one kept by the base
							// fragment.
							setCurrentUser(response.body().getUser());
						}
					});
			
			// 編集モードを終了する
			EventBus.getDefault().post(new ReloadEvent(false, false));
			selectionButton.setVisibility(View.VISIBLE);
			editBar.setVisibility(View.VISIBLE);
			editButton.setText(getString(R.string.label_done));
			contentFlipper.showNext();
			// Set directly, so the next edit button press calls setEditMode(false, 0) and enters
			// selection again.
			editing = false;
		}
		
		/**
		 * 広告を読み込む
		 */
		public void loadAdResult(final boolean useCache) {
			// Fetches which ad kind the bookmark tab should show; useCache is passed straight to
			// getSystemsApi. refreshAds runs only after a successful response.
			User user = getCurrentUser();
			if (user == null)
				return;
			// Cleared first, so a refreshAds call made while this request is pending returns
			// without using a stale result.
			adResult = null;
			ApiClient.getInstance(getContext())
					.getSystemsApi(useCache)
					.systemsMyPageAdGet(user.getUserId())
					.enqueue(new Callback<MyPageAdResult>() {
						@Override
						public void onFailure(Call<MyPageAdResult> call, Throwable throwable) {
							showError(throwable);
						}

						@Override
						public void onResponse(Call<MyPageAdResult> call, Response<MyPageAdResult> response) {
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}
							// Stored before refreshAds, which reads it.
							adResult = response.body();
							refreshAds();
						}
					});
		}
		
		/**
		 * Needs both the bookmark list and an ad result. With no bookmarks it fills adContainer
		 * directly, kind 1 with a Five ad and kind 2 with an AdMob banner, and any other kind with
		 * nothing. With bookmarks it hands the result to both adapters instead. The outer fragment
		 * also calls this whenever tab 0 is selected.
		 */
		public void refreshAds() {
			// 広告を表示する
			if (favoriteItems == null || adResult == null)
				return;
			if (favoriteItems.size() == 0) {
				if (adResult.getMyPageAdKind() == 1)
					loadFiveAd();
				else if (adResult.getMyPageAdKind() == 2)
					loadBannerAd();
				return;
			}
			// Both adapters receive the same result and are redrawn so their rows pick it up.
			favoriteAdapter.setAdResult(adResult);
			recommendAdapter.setAdResult(adResult);
			favoriteAdapter.notifyDataSetChanged();
			recommendAdapter.notifyDataSetChanged();
		}
		
		/**
		 * Each result code stores its sort type in AppPreferences before reloading, so
		 * onCreateView and onResume pick the same order later. Other request codes and other
		 * result codes are ignored, and the break and return endings have the same effect.
		 */
		@Override
		public void onDialogResult(ResultBottomSheetDialog dialog, int requestCode, int resultCode) {
			if (requestCode == dialogRequestCode) {
				switch (resultCode) {
					case 5001:
						AppPreferences.setFavoriteSort(getContext(), 1);
						loadFavoriteWorks(false, 1, getString(R.string.favorite_published_at));
						break;
					case 5002:
						AppPreferences.setFavoriteSort(getContext(), 2);
						loadFavoriteWorks(false, 2, getString(R.string.favorite_title));
						return;
					case 5003:
						AppPreferences.setFavoriteSort(getContext(), 3);
						loadFavoriteWorks(false, 3, getString(R.string.favorite_updated_at));
						return;
					case 5004:
						AppPreferences.setFavoriteSort(getContext(), 4);
						loadFavoriteWorks(false, 4, getString(R.string.favorite_created_at));
						return;
				}
			}
		}
		
		@Override
		public void onDialogDismissed(ResultBottomSheetDialog dialog, int requestCode) {
		}
		
		//region ライフサイクルメソッド
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			// Lists and adapters are created once per fragment instance here and survive view
			// re-creation; onCreateView attaches them to each new RecyclerView.
			super.onCreate(savedInstanceState);
			favoriteItems = new ArrayList();
			favoriteDisplayItems = new ArrayList();
			recommendItems = new ArrayList();
			// favoriteAdapter gets favoriteItems and recommendAdapter gets favoriteDisplayItems;
			// both share recommendItems and differ only in the boolean flag passed.
			favoriteAdapter = new MyPageWorkAdapter(favoriteItems, recommendItems, getContext(), false, getActivity());
			recommendAdapter = new MyPageWorkAdapter(favoriteDisplayItems, recommendItems, getContext(), true, getActivity());
			selectedIds = new ArrayList<>();
		}

		/**
		 * ビュー作成時の処理
		 *
		 * @param inflater           レイアウトインフレータ
		 * @param container          ビューグループ
		 * @param savedInstanceState 　セーブインスタンスステート
		 * @return ビュー
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Posted before inflation, so the outer toolbar returns to its default state whenever
			// this view is created, matching editing being reset to false.
			EventBus.getDefault().post(new ReloadEvent(false, false));
			editing = false;
			View view = inflater.inflate(R.layout.fragment_my_page_favorite, container, false);
			favoriteHeader = (ViewGroup) view.findViewById(R.id.favorite_header);
			recommendHeader = (ViewGroup) view.findViewById(R.id.favorite_header1);
			favoriteList = (SupportEmptyRecyclerView) view.findViewById(R.id.favorite_list);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
			favoriteList.setLayoutManager(layoutManager);
			favoriteList.setAdapter(favoriteAdapter);
			// Both lists are given the same android.R.id.empty view.
			favoriteList.setEmptyView(view.findViewById(android.R.id.empty));
			favoriteList.setNestedScrollingEnabled(true);	
			recommendList = (SupportEmptyRecyclerView) view.findViewById(R.id.recommend_list);
			LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
			recommendList.setLayoutManager(recommendLayoutManager);
			recommendList.setAdapter(recommendAdapter);
			recommendList.setEmptyView(view.findViewById(android.R.id.empty));
			recommendList.setNestedScrollingEnabled(true);
			refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
			contentFlipper = (ViewFlipper) view.findViewById(R.id.content_flipper);
			// A swipe reloads with the stored sort and passes refresh as true, which
			// loadFavoriteWorks forwards to the ad lookup.
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadFavoriteWorks(true, selectedId, selectedTitle);
				}
			});

			adContainer = (FrameLayout) view.findViewById(R.id.ad_container);
			emptyText = (TextView) view.findViewById(R.id.list_empty);
			editBar = (TextView) view.findViewById(R.id.edit_bar);
			editButton = (TextView) view.findViewById(R.id.edit_button);
			editButton.setOnClickListener(clickListener);
			selectionButton = (TextView) view.findViewById(R.id.selection_button);
			selectionButton.setOnClickListener(clickListener);
			titleText = (TextView) view.findViewById(R.id.title);
			// The saved sort defaults to 1 when nothing has been stored yet.
			int sort = AppPreferences.getFavoriteSort(getContext(), 1);
			selectedId = sort;
			loadFavoriteWorks(false, sort, getSortTitle(sort));
			// Starts an ad lookup without waiting for the bookmark list; loadFavoriteWorks starts
			// another once its response arrives.
			loadAdResult(false);
			return view;
		}
		
		/**
		 * The edit button toggles selection through setEditMode with the current field value; the
		 * selection button opens the sort dialog.
		 */
		private final OnClickListener clickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				switch (id) {
					case R.id.edit_button:
						setEditMode(editing, 0);
						break;
					case R.id.selection_button:
						showSelectionDialog();
				}
			}
		};
		
		/**
		 * ビュー破棄時の処理
		 */
		@Override
		public void onDestroyView() {
			// The adapters live from onCreate, longer than the view, so they are detached before the
			// view goes.
			favoriteList.setAdapter(null);
			// Detached for the same reason as favoriteList above.
			recommendList.setAdapter(null);
			super.onDestroyView();
		}

		/**
		 * 開放時の処理
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
		}

		@Override
		public void onPause() { 
			// Unregistered while paused, so ShowMenuEvent and WorkCheckedEvent posted then are not
			// received by this fragment.
			EventBus.getDefault().unregister(this);
			super.onPause();
		}


		@Override
		public void onResume() {
			super.onResume();
			// Registration happens on every resume, pairing with the unregister in onPause.
			EventBus.getDefault().register(this);
			// Re-read on each resume, so the next refresh or post-deletion reload uses the stored
			// order.
			selectedId = AppPreferences.getFavoriteSort(getContext(), 1);
			selectedTitle = getSortTitle(selectedId);
		}		
		//endregion
		
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onPressDeleteEvent(ShowMenuEvent event) {
			// Only acts while editing is true, which after a state 0 toggle means selection is on.
			// A confirmed event asks setEditMode for a deletion with state 1; any other event
			// turns selection off through setEditMode(true, 0).
			if (event.confirmed) {
				if (editing)
					setEditMode(editing, 1);
			} else {
				if (editing)
					setEditMode(true, 0);
			}
		}
		
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onSelectedFavoriteWorkItemEvent(WorkCheckedEvent event) {
			// The Integer wrapper makes remove use the List.remove(Object) overload, so the id
			// value itself is removed; for ids [7, 3], passing 3 as an int would be read as index
			// 3, past the end.
			if (event.checked)
				selectedIds.add(event.workItem.getWorkId());
			else
				selectedIds.remove(new Integer(event.workItem.getWorkId()));

		}
	}
	
	/**
	 * 閲覧履歴フラグメント
	 */
	public static class BrowseHistoryFragment extends BaseFragment
	{
		// フィールド
		private boolean editing = false;            // 編集状態
		/**
		 * Ids gathered from HistoryWorkCheckedEvent while selecting; joined into the bulk request
		 * by submitHistoryDeletion and cleared by every setEditMode call.
		 */
		private ArrayList selectedIds;              // 選択したID
		private ArrayList historyItems;             // 閲覧履歴作品コレクション
		private ArrayList historyDisplayItems;      // 閲覧履歴作品コレクション
		private WorkItemAdapter historyAdapter;   // 閲覧履歴作品アダプター
		private ArrayList recommendItems;           // お勧め作品コレクション
		private WorkItemAdapter recommendAdapter; // お勧め作品アダプター
		private SwipeRefreshLayout refreshLayout;   // リフレッシュレイアウト
		private ViewGroup historyHeader;            // 閲覧履歴ヘッダーレイアウト
		private ViewGroup recommendHeader;          // お勧めヘッダーレイアウト
		private SupportEmptyRecyclerView historyList;      // 閲覧履歴作品リスト
		private SupportEmptyRecyclerView recommendList;    // お勧め作品リスト
		private TextView emptyText;                  // 空表示用フィールド
		private TextView editButton;                // 編集ボタン
		private ViewFlipper contentFlipper;         // ビューフリッパー
		
		public static BrowseHistoryFragment newInstance() {
			return new BrowseHistoryFragment();
		}
		
		/**
		 * Toggles history selection with the current field value, the same way the bookmark tab's
		 * edit button does.
		 */
		private final OnClickListener editClickListener = new OnClickListener() {
			public void onClick(View v) {
				int id = v.getId();
				switch (id) {
					case R.id.history_edit_button:
						setEditMode(editing, 0);
						break;
				}
			}			
		};
		
		/**
		 * Loads browse history and recommended works in one call. On success it refills all three
		 * lists in place, shows the empty text when the history is empty, resets check states and
		 * redraws both adapters; the spinner stops on every outcome.
		 */
		public void loadHistory(final boolean refresh) {
			User user = getCurrentUser();
			if (user == null)
				return;
			ApiClient.getInstance(getContext())
					.getUsersApi()
					.usersUserIdHistoryWorksGet(user.getUserId(), false)
					.enqueue(new Callback<WorkBrowseHistories>() {
						@Override
						public void onFailure(Call<WorkBrowseHistories> call, Throwable throwable) {
							refreshLayout.setRefreshing(false);
							showError(throwable);
						}

						@Override
						public void onResponse(Call<WorkBrowseHistories> call, Response<WorkBrowseHistories> response) {
							refreshLayout.setRefreshing(false);
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}
							// Refilled in place because the adapters created in onCreate hold
							// these list objects.
							historyItems.clear();
							historyItems.addAll(response.body().getHistoryWorks().getWorkItems());
							if (response.body().getHistoryWorks().getWorkItems().size() == 0)
								emptyText.setVisibility(View.VISIBLE);
							else
								emptyText.setVisibility(View.GONE);
							historyDisplayItems.clear();
							historyDisplayItems.addAll(response.body().getHistoryWorks().getWorkItems());
							// Unlike the bookmark tab, the recommended works here come from the
							// same response as the main list.
							recommendItems.clear();
							recommendItems.addAll(response.body().getRecommendWorks().getWorkItems());
							// Check states are reset before the redraw so earlier checks are not
							// carried onto new rows.
							historyAdapter.initCheckStates();
							recommendAdapter.initCheckStates();
							historyAdapter.notifyDataSetChanged();
							recommendAdapter.notifyDataSetChanged();
						}
					});
		}
		
		// 編集モードを切り替える
		public void setEditMode(boolean editing, int state) {
			// Same toggle rule as FavoriteFragment.setEditMode: editing carries the current mode,
			// false enters selection with historySelecting set and ReloadNotifyEvent(true, true),
			// true leaves it, and state 1 only submits a deletion when ids are checked and this
			// tab owns the selection.
			if (editing) {
				if (state == 0) {
					EventBus.getDefault().post(new ReloadNotifyEvent(false, false));
					editButton.setText(getString(R.string.label_done));
					contentFlipper.showNext();
				}
				else if (selectedIds.size() > 0 && !favoriteSelecting && historySelecting)
					submitHistoryDeletion();
			} else {
				editButton.setText(getString(R.string.label_editing));
				contentFlipper.showPrevious();
				// Static flag shared with the outer fragment, which resets it in onPageSelected
				// and onPause.
				historySelecting = true;
				EventBus.getDefault().post(new ReloadNotifyEvent(true, true));
			}
			// Runs in every branch, after any deletion request has been built from selectedIds.
			recommendAdapter.clearChecks();
			recommendAdapter.notifyDataSetChanged();
			selectedIds.clear();
			// Only state 0 calls flip the mode field.
			if (state == 0)
				this.editing = !editing;
		}
		
		// 選択アイテムがある場合は削除する
		public void submitHistoryDeletion() {
			// Same comma join as the bookmark tab, used for the history bulk modify call. The
			// layout switches back right away; on success it reloads history, passes the returned
			// user to setCurrentUser and marks a reload as pending on the application.
			User user = getCurrentUser();
			if (user == null || selectedIds.size() == 0)
				return;
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < selectedIds.size(); i++) {
				builder.append(selectedIds.get(i).toString());
				builder.append(",");
			}
			// For ids [3, 8] this gives "3,8"; the size check above guarantees at least one id, so
			// there is a comma to drop.
			String workIds = builder.substring(0, builder.length() - 1);
			ApiClient.getInstance(getContext())
					.getUsersApi()
					.usersUserIdHistoryWorksBulkModifyPut(user.getUserId(), workIds, false)
					.enqueue(new Callback<HistoryWorksBulkModifyResult>() {
						@Override
						public void onFailure(Call<HistoryWorksBulkModifyResult> call, Throwable throwable) {
							showError(throwable);
						}

						@Override
						public void onResponse(Call<HistoryWorksBulkModifyResult> call, Response<HistoryWorksBulkModifyResult> response) {
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}
							loadHistory(true);
							setCurrentUser(response.body().getUser());
							// getActivity() is null once the fragment is detached, which can
							// happen before the response arrives.
							if (getActivity() != null)
								((MangaApplication) getActivity().getApplication()).setReloadPending(true);
						}
					});
			
			// 編集モードを終了する
			EventBus.getDefault().post(new ReloadNotifyEvent(false, false));
			// Restores the non-selection layout and resets editing, so the next edit press enters
			// selection again.
			editButton.setText(getString(R.string.label_done));
			contentFlipper.showNext();
			editing = false;
		}

		//region ライフサイクルメソッド
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Created once per instance and kept across view re-creation, like the bookmark tab's
			// lists.
			historyItems = new ArrayList();
			historyDisplayItems = new ArrayList();
			recommendItems = new ArrayList();
			// historyAdapter reads historyItems and recommendAdapter reads historyDisplayItems;
			// both share recommendItems and differ only in the boolean flag.
			historyAdapter = new WorkItemAdapter(historyItems, recommendItems, getContext(), false, getActivity());
			recommendAdapter = new WorkItemAdapter(historyDisplayItems, recommendItems, getContext(), true, getActivity());			
			selectedIds = new ArrayList<>();
		}

		/**
		 * ビュー作成時の処理
		 *
		 * @param inflater           レイアウトインフレータ
		 * @param container          ビューグループ
		 * @param savedInstanceState 　セーブインスタンスステート
		 * @return ビュー
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Returns the outer toolbar to its default state whenever this view is created,
			// matching editing being reset.
			EventBus.getDefault().post(new ReloadNotifyEvent(false, false));
			editing = false;
			View view = inflater.inflate(R.layout.fragment_my_page_history, container, false);	
			historyHeader = (ViewGroup) view.findViewById(R.id.history_header);
			recommendHeader = (ViewGroup) view.findViewById(R.id.history_header1);
			historyList = (SupportEmptyRecyclerView) view.findViewById(R.id.history_list);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
			historyList.setLayoutManager(layoutManager);
			historyList.setAdapter(historyAdapter);
			historyList.setEmptyView(view.findViewById(android.R.id.empty));
			historyList.setNestedScrollingEnabled(true);			
			// The recommended list gets its own vertical layout manager; a manager cannot be
			// shared between two RecyclerViews.
			recommendList = view.findViewById(R.id.history_recommend_list);
			LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
			recommendList.setLayoutManager(recommendLayoutManager);
			recommendList.setAdapter(recommendAdapter);
			recommendList.setEmptyView(view.findViewById(android.R.id.empty));
			recommendList.setNestedScrollingEnabled(true);
			refreshLayout = view.findViewById(R.id.history_refresh_layout);
			contentFlipper = view.findViewById(R.id.history_content_flipper);
			// A swipe reloads history and recommendations together.
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadHistory(true);
				}
			});
			emptyText = view.findViewById(R.id.history_list_empty);
			editButton = view.findViewById(R.id.history_edit_button);
			editButton.setOnClickListener(editClickListener);
			// Initial load; the response fills the lists the adapters were already attached to.
			loadHistory(false);
			return view;
		}

		@Override
		public void onPause() { 
			// While paused this tab receives neither ShowSearchEvent nor HistoryWorkCheckedEvent.
			EventBus.getDefault().unregister(this);
			super.onPause();
		}


		@Override
		public void onResume() {
			super.onResume();
			// Registration is renewed on every resume, pairing with onPause.
			EventBus.getDefault().register(this);
		}		
		//endregion
		
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onPressDeleteHistoryEvent(ShowSearchEvent event) {
			// Only acts while editing is true. A confirmed event requests a deletion through state
			// 1; any other event leaves selection through setEditMode(true, 0).
			if (event.confirmed) {
				if (editing)
					setEditMode(editing, 1);
			} else {
				if (editing)
					setEditMode(true, 0);
			}			
		}
		
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onSelectedBrowseHistoryWorkItemEvent(HistoryWorkCheckedEvent event) {
			// The Integer wrapper selects List.remove(Object), so the work id value is removed and
			// not the element at that index.
			if (event.checked)
				selectedIds.add(event.workItem.getWorkId());
			else
				selectedIds.remove(new Integer(event.workItem.getWorkId()));
		}
		
		/**
		 * ビュー破棄時の処理
		 */
		@Override
		public void onDestroyView() {
			// The adapters outlive the view, so they are detached before the view is destroyed.
			historyList.setAdapter(null);
			recommendList.setAdapter(null);
			super.onDestroyView();
		}

		/**
		 * 開放時の処理
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
	}
	
	/**
	 * プレゼントフラグメント
	 */
	public static class GiftFragment extends BaseFragment
	{
		// フィールド
		private ArrayList giftItems;   				// プレゼント作品コレクション
		private ArrayList giftDisplayItems;
		private GiftAdapter giftAdapter;          // プレゼントアダプター
		private SwipeRefreshLayout refreshLayout;   // リフレッシュレイアウト
		private SupportEmptyRecyclerView giftList;  // プレゼントリスト
		
		public static GiftFragment newInstance() {
			return new GiftFragment();
		}
		
		/**
		 * Loads the user's gifts and refills giftItems in place; the spinner stops on failure and
		 * on any response, successful or not.
		 */
		public void loadGifts(final boolean refresh) {
			User user = getCurrentUser();
			if (user == null)
				return;
			ApiClient.getInstance(getContext())
					.getUsersApi()
					.usersUserIdGiftsGet(user.getUserId())
					.enqueue(new Callback<Gifts>() {
				@Override
				public void onFailure(Call<Gifts> call, Throwable throwable) {
					refreshLayout.setRefreshing(false);
					showError(throwable);
				}

				@Override
				public void onResponse(Call<Gifts> call, Response<Gifts> response) {
					refreshLayout.setRefreshing(false);
					if (!response.isSuccessful()) {
						showResponseError(response.errorBody());
						return;
					}
					
					// Cleared and refilled in place because giftAdapter was built in onCreate
					// around this list.
					giftItems.clear();
					giftItems.addAll(response.body().getItems());
					giftAdapter.notifyDataSetChanged();
				}
			});
		}
		
		//region ライフサイクルメソッド
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			giftItems = new ArrayList();
			giftDisplayItems = new ArrayList();
			// Created once per instance, so the adapter and its lists survive view re-creation.
			giftAdapter = new GiftAdapter(giftItems, giftDisplayItems, getContext(), getActivity());
		}

		/**
		 * ビュー作成時の処理
		 *
		 * @param inflater           レイアウトインフレータ
		 * @param container          ビューグループ
		 * @param savedInstanceState 　セーブインスタンスステート
		 * @return ビュー
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {			
			// Same list setup as the other tabs: vertical layout, shared empty view, then an
			// initial load.
			View view = inflater.inflate(R.layout.fragment_my_page_gift, container, false);
			giftList = (SupportEmptyRecyclerView) view.findViewById(R.id.gift_list);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
			giftList.setLayoutManager(layoutManager);
			giftList.setAdapter(giftAdapter);
			giftList.setEmptyView(view.findViewById(android.R.id.empty));
			giftList.setNestedScrollingEnabled(true);
			refreshLayout = view.findViewById(R.id.gift_refresh_layout);
			// A swipe reruns loadGifts, which stops the spinner when the call ends.
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadGifts(true);
				}
			});
			loadGifts(false);
			return view;
		}
		
		@Override
		public void onResume() {
			super.onResume();
		}
		//endregion
		
		/**
		 * ビュー破棄時の処理
		 */
		@Override
		public void onDestroyView() {
			// The adapter outlives the view, so it is detached first.
			giftList.setAdapter(null);
			super.onDestroyView();
		}

		/**
		 * 開放時の処理
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
	}
	
	// 応援履歴フラグメント
	public static class CheerHistoryFragment extends BaseFragment
	{
		// フィールド
		private ArrayList cheerItems;        				// 応援履歴コレクション
		private CheerHistoryAdapter cheerAdapter;    // 応援履歴アダプター
		private SwipeRefreshLayout refreshLayout;       // リフレッシュレイアウト
		private SupportEmptyRecyclerView cheerList;         // 応援履歴リスト
		
		public static CheerHistoryFragment newInstance() {
			return new CheerHistoryFragment();
		}
		
		/**
		 * Loads the user's cheer history and refills cheerItems in place; the spinner stops on
		 * failure and on any response.
		 */
		public void loadCheers(final boolean refresh) {
			User user = getCurrentUser();
			if (user == null)
				return;
			ApiClient.getInstance(getContext())
					.getUsersApi()
					.usersUserIdHistoryCheersGet(user.getUserId())
					.enqueue(new Callback<CheerHistories>() {
						@Override
						public void onFailure(Call<CheerHistories> call, Throwable throwable) {
							refreshLayout.setRefreshing(false);
							showError(throwable);
						}

						@Override
						public void onResponse(Call<CheerHistories> call, Response<CheerHistories> response) {
							refreshLayout.setRefreshing(false);
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}
							
							// Refilled in place because cheerAdapter was built in onCreate around
							// this list.
							cheerItems.clear();
							cheerItems.addAll(response.body().getHistories());
							cheerAdapter.notifyDataSetChanged();
						}
					});
		}
		
		//region ライフサイクルメソッド
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			cheerItems = new ArrayList();
			// Created once per instance and reused by each new view.
			cheerAdapter = new CheerHistoryAdapter(cheerItems, getContext(), getActivity());
		}

		/**
		 * ビュー作成時の処理
		 *
		 * @param inflater           レイアウトインフレータ
		 * @param container          ビューグループ
		 * @param savedInstanceState 　セーブインスタンスステート
		 * @return ビュー
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {			
			View view = inflater.inflate(R.layout.fragment_my_page_cheer, container, false);
			cheerList = (SupportEmptyRecyclerView) view.findViewById(R.id.cheer_list);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
			cheerList.setLayoutManager(layoutManager);
			// Unlike the other tabs, this list draws dividers between rows.
			cheerList.addItemDecoration(new ListDividerDecoration(getContext()));
			cheerList.setAdapter(cheerAdapter);
			cheerList.setEmptyView(view.findViewById(android.R.id.empty));
			cheerList.setNestedScrollingEnabled(true);
			refreshLayout = view.findViewById(R.id.cheer_refresh_layout);
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadCheers(true);
				}
			});
			loadCheers(false);
			return view;
		}
		//endregion
		
		/**
		 * ビュー破棄時の処理
		 */
		@Override
		public void onDestroyView() {
			// The adapter outlives the view, so it is detached first.
			cheerList.setAdapter(null);
			super.onDestroyView();
		}

		/**
		 * 開放時の処理
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
	}
	
	// 閲覧履歴特典フラグメント
	public static class ExtraHistoryFragment extends BaseFragment
	{
		private ArrayList extraItems;        				// 閲覧履歴特典作品コレクション
		private WorkExtraAdapter extraAdapter;    // 閲覧履歴特典アダプター
		private SwipeRefreshLayout refreshLayout;       // リフレッシュレイアウト
		private SupportEmptyRecyclerView extraList;         // 閲覧履歴特典リスト
		
		public static ExtraHistoryFragment newInstance() {
			return new ExtraHistoryFragment();
		}
		
		/**
		 * Loads the user's extra items from browse history and refills extraItems in place; the
		 * spinner stops on every outcome.
		 */
		public void loadExtras(final boolean refresh) {
			User user = getCurrentUser();
			if (user == null)
				return;
			ApiClient.getInstance(getContext())
					.getUsersApi()
					.usersUserIdHistoryExtrasGet(user.getUserId())
					.enqueue(new Callback<ExtraBrowseHistories>() {
						@Override
						public void onFailure(Call<ExtraBrowseHistories> call, Throwable throwable) {
							refreshLayout.setRefreshing(false);
							showError(throwable);
						}

						@Override
						public void onResponse(Call<ExtraBrowseHistories> call, Response<ExtraBrowseHistories> response) {
							refreshLayout.setRefreshing(false);
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}
							
							// Refilled in place because extraAdapter was built in onCreate around
							// this list.
							extraItems.clear();
							extraItems.addAll(response.body().getWorkExtraItems());
							extraAdapter.notifyDataSetChanged();
						}
					});
		}
		
		//region ライフサイクルメソッド
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			extraItems = new ArrayList();
			// Created once per instance and reused by each new view.
			extraAdapter = new WorkExtraAdapter(extraItems, getContext());
		}

		/**
		 * ビュー作成時の処理
		 *
		 * @param inflater           レイアウトインフレータ
		 * @param container          ビューグループ
		 * @param savedInstanceState 　セーブインスタンスステート
		 * @return ビュー
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {			
			View view = inflater.inflate(R.layout.fragment_my_page_extra, container, false);
			// The column count is an integer resource, so it can differ by resource qualifier,
			// such as screen width.
			int columnCount = getResources().getInteger(R.integer.extra_column_count);
			extraList = (SupportEmptyRecyclerView) view.findViewById(R.id.extra_list);
			extraList.addItemDecoration(new GridItemDecoration(getContext()));
			GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
			extraList.setLayoutManager(gridLayoutManager);
			extraList.setAdapter(extraAdapter);
			extraList.setEmptyView(view.findViewById(android.R.id.empty));
			// Nested scrolling is off here, while the other tab lists turn it on.
			extraList.setNestedScrollingEnabled(false);
			refreshLayout = view.findViewById(R.id.extra_refresh_layout);
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadExtras(true);
				}
			});
			loadExtras(false);
			return view;
		}

		@Override
		public void onResume() {
			super.onResume();
			// Each resume posts a MessageEvent carrying the load_detail_fail string; its
			// subscribers decide what the two flags mean.
			EventBus.getDefault().post(new MessageEvent(getString(R.string.load_detail_fail), false, true));
		}
		//endregion
		
		/**
		 * ビュー破棄時の処理
		 */
		@Override
		public void onDestroyView() {
			extraList.setAdapter(null);
			super.onDestroyView();
		}

		/**
		 * 開放時の処理
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
	}
	//endregion
	
	//region 公開メソッド
	/**
	 * アダプターをリフレッシュする
	 */
	public void refreshAdapter(boolean withPush) {
		// Tells the pager adapter its data changed; TabLayout, set up with this pager, listens for
		// that and rebuilds its tabs from getPageTitle.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 課金をロードする
	 */
	public void loadBillingItems(boolean withPush) {
		// Fetches billing items for the current user and device time zone, then finds the trial
		// item, updates trialText and refreshes the life counts. withPush is passed straight to
		// getSystemsApi.
		User user = getCurrentUser();
		if (user == null)
			return;
		ApiClient.getInstance(getContext())
				.getSystemsApi(withPush)
				.systemsBillingItemsGet(2, user.getUserId(), DateFormatter.currentTimeZoneId())
				.enqueue(new Callback<BillingItems>() {
					@Override
					public void onFailure(Call<BillingItems> call, Throwable throwable) {
						showError(throwable);
					}

					@Override
					public void onResponse(Call<BillingItems> call, Response<BillingItems> response) {
						if (!response.isSuccessful()) {
							showResponseError(response.errorBody());
							return;
						}
						// getActivity() is null once the fragment is detached, so nothing is
						// updated if the screen left before the response arrived.
						if (getActivity() == null)
							return;
						
						// Read once and walked by the loops below.
						List<BillingItem> items = response.body().getItems();
						if (isLoggedIn()) {
							ChapterListAdapter.ChapterItem menuItem = new ChapterListAdapter.ChapterItem();
							menuItem.setTitle(getString(R.string.person_info));
							menuItem.setSubtitle("");
							menuItem.setCount(0);
							menuItem.setLink("");
							menuItem.setButtonText(getString(R.string.monthly_play));
						}
						
						for (BillingItem item : items) {
							ChapterListAdapter.ChapterItem chapterItem = new ChapterListAdapter.ChapterItem();
							chapterItem.setTitle(item.getTitle());
							chapterItem.setSubtitle(item.getDescription());
							chapterItem.setCount(item.getTickets());
							chapterItem.setLink(item.getItemStoreId());
							chapterItem.setPublishedAt(item.getStartedAt());
							chapterItem.setUpdatedAt(item.getEndedAt());
							ProductInfo info = findSkuDetails(item.getItemStoreId());
							if (info != null)
								chapterItem.setButtonText(info.getPrice());
						}

						// お試し項目を取得
						boolean result = false;
						// Stops at the first item whose title contains お試し; result records whether
						// such an item was found.
						for (BillingItem item : items) {
							// A null title is skipped instead of being searched.
							if (item.getTitle() != null && item.getTitle().indexOf("お試し") != -1) {
								result = true;
								trialItem = new ChapterListAdapter.ChapterItem();
								trialItem.setTitle(item.getTitle());
								trialItem.setSubtitle(item.getDescription());
								trialItem.setCount(item.getTickets());
								trialItem.setLink(item.getItemStoreId());
								trialItem.setPublishedAt(item.getStartedAt());
								trialItem.setUpdatedAt(item.getEndedAt());
								// The price text is set only when findSkuDetails knows the store
								// id, so the button text can stay empty until purchase details
								// have loaded.
								ProductInfo info = findSkuDetails(item.getItemStoreId());
								if (info != null)
									trialItem.setButtonText(info.getPrice());
								break;
							}
						}
						// trialText is null until onCreateView has run; in that case trialItem
						// keeps what the loop found.
						if (trialText != null) {
							if (result)
								trialText.setText(R.string.trial_purchase_sub_available);
							else {
								// With no trial item, purchaseTrialItem falls back to posting
								// PurchaseEvent.
								trialItem = null;
								trialText.setText(R.string.msg_trial_purchased);
							}
							trialText.setVisibility(View.VISIBLE);
							// Routes taps to actionClickListener, which resets any selection and
							// then buys the trial item.
							trialText.setOnClickListener(actionClickListener);							
						}
						// Refreshes counts from the current user after every successful billing
						// load.
						updateLifeCounts();
					}
				});
	}
	
	/**
	 * Shows the current user's four counters; a null count is shown as 0, and nothing changes when
	 * there is no user. Each view is checked on its own because all four are null until
	 * onCreateView runs.
	 */
	public void updateLifeCounts() {
		// 値を読み込み、各種テキストに設定する
		User user = getCurrentUser();
		if (user != null) {
			// デイリーライフ数を設定する
			int dailyLifeNum = user.getDailyLife() == null ? 0 : user.getDailyLife();
			// With a daily life of 12 this shows "12"; a user whose daily life is null shows "0".
			if (dailyLifeText != null) {
				dailyLifeText.setText(String.format("%d", dailyLifeNum));
			}

			// ボーナスライフ数を設定する
			int bonusLifeNum = user.getBonusLife() == null ? 0 : user.getBonusLife();
			if (bonusLifeText != null) {
				bonusLifeText.setText(String.format("%d", bonusLifeNum));
			}

			// 課金チケット数を設定する
			int paidTicketNum = user.getPaidTickets() == null ? 0 : user.getPaidTickets();
			if (paidTicketsText != null) {
				paidTicketsText.setText(String.format("%d", paidTicketNum));
			}

			// 無料チケット数を設定する
			int freeTicketNum = user.getFreeTickets() == null ? 0 : user.getFreeTickets();
			if (freeTicketsText != null) {
				freeTicketsText.setText(String.format("%d", freeTicketNum));
			}
		}
	}
	
	// お試し項目を購入する
	public void purchaseTrialItem() {
		// With no trial item the generic purchase flow is started through PurchaseEvent; otherwise
		// the base class purchase handler is called with the item found by loadBillingItems.
		if (trialItem == null)
			EventBus.getDefault().post(new PurchaseEvent());
		else
			handleSkuPurchase(trialItem);
	}


	/**
	 * Fetches hot info when a user exists and stores the list in hotInfoItems on success; errors
	 * are shown through the base class.
	 */
	public void loadHotInfo() {
		User user = getCurrentUser();
		if (user == null)
			return;

		ApiClient.getInstance(getContext())
				.getSystemsApi()
				.systemsHotInfoGet()
				.enqueue(
						new Callback<HotInfoResult>() {
							@Override
							public void onFailure(Call<HotInfoResult> call, Throwable throwable) {
								showError(throwable);
							}
							
							@Override
							public void onResponse(Call<HotInfoResult> call, Response<HotInfoResult> response) {
								if (!response.isSuccessful()) {
									showResponseError(response.errorBody());
									return;
								}
								// Skips storing the result when the fragment is no longer
								// attached.
								if (getActivity() == null)
									return;
								hotInfoItems = response.body().getHotInfoItems();
							}
						});		
		// Runs right after enqueueing rather than after the hot info response, since enqueue
		// returns at once.
		updateLifeCounts();
	}
	//endregion
	//region ライフサイクルメソッド

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is retained across configuration changes, so fields such as trialItem
		// survive; views are looked up again in onCreateView.
		setRetainInstance(true);
	}

	/**
	 * ビュー作成時の処理
	 *
	 * @param inflater           レイアウトインフレータ
	 * @param container          ビューグループ
	 * @param savedInstanceState 　セーブインスタンスステート
	 * @return ビュー
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// レイアウトXMLを展開して、ビューを作成する
		View view = inflater.inflate(R.layout.fragment_my_page, container, false);

		// トップバーレイアウトを取得する
		appBarLayout = view.findViewById(R.id.appbar_layout);

		// タブレイアウトを取得する
		tabLayout = (TabLayout) view.findViewById(R.id.tabs);

		// ViewPagerを取得し、アダプタを設定する
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		// Uses the child FragmentManager, so the tab fragments belong to this fragment and
		// TabPagerAdapter can find them by position.
		adapter = new MyPageFragment.TabPagerAdapter(view.getContext(), getChildFragmentManager());
		viewPager.setAdapter(adapter);
		// A limit of 3 with 4 pages keeps every tab page alive whichever page is selected, so each
		// tab keeps its lists and selection while swiping.
		viewPager.setOffscreenPageLimit(3);
		// Builds one tab per page from getPageTitle and keeps tab selection and pager position in
		// sync.
		tabLayout.setupWithViewPager(viewPager);

		// ページ切替時のリスナーを登録する
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Tabs 0 and 1 restore their own toolbar from the saved flag and set the shared
				// selecting flags to match; tabs 2 and 3 clear both flags and force the default
				// toolbar.
				switch (position) {
				case 0:
					// Only the bookmark tab may act on a delete while its selection toolbar is
					// restored, so favoriteSelecting is set and historySelecting cleared.
					if (toolbarHidden) {
						selectionToolbar.setVisibility(View.VISIBLE);
						defaultToolbar.setVisibility(View.GONE);
						favoriteSelecting = true;
						historySelecting = false;
					} else {
						selectionToolbar.setVisibility(View.GONE);
						defaultToolbar.setVisibility(View.VISIBLE);
						favoriteSelecting = false;
						historySelecting = false;
					}
					// Announces the tab change to subscribers; the history event is not posted
					// here.
					EventBus.getDefault().post(new FavoriteTabSelectedEvent(true));
					// Applies any ad result that arrived while another tab was showing; null when
					// the pager cannot yet supply the bookmark fragment.
					FavoriteFragment favoriteFragment = getFavoriteFragment();
					if (favoriteFragment != null)
						favoriteFragment.refreshAds();
					break;
				case 1:
					// Same restore for the history tab, with only historySelecting set.
					if (historyToolbarHidden) {
						selectionToolbar.setVisibility(View.VISIBLE);
						defaultToolbar.setVisibility(View.GONE);
						favoriteSelecting = false;
						historySelecting = true;
					} else {
						selectionToolbar.setVisibility(View.GONE);
						defaultToolbar.setVisibility(View.VISIBLE);
						favoriteSelecting = false;
						historySelecting = false;
					}					
					EventBus.getDefault().post(new HistoryTabSelectedEvent(true));
					getHistoryFragment();
					break;
				// Gift and cheer tabs have no selection, so both tab events are posted with false.
				default:
					EventBus.getDefault().post(new FavoriteTabSelectedEvent(false));
					EventBus.getDefault().post(new HistoryTabSelectedEvent(false));
					favoriteSelecting = false;
					historySelecting = false;
					// The toolbar is swapped only when the default one is not already visible.
					if (defaultToolbar.getVisibility() != View.VISIBLE) {
						defaultToolbar.setVisibility(View.VISIBLE);
						selectionToolbar.setVisibility(View.GONE);
					}
					break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		// The ticket container opens the offer wall through actionClickListener.
		ticketContainer = view.findViewById(R.id.my_page_ticket_container);
		ticketContainer.setOnClickListener(actionClickListener); 
		// INVISIBLE rather than GONE keeps the container's space in the header layout when the
		// user is logged out.
		if (!isLoggedIn()) {
			ticketContainer.setVisibility(View.INVISIBLE);
		}
		dailyLifeText = (TextView) view.findViewById(R.id.my_page_daily_ticket_count);
		bonusLifeText = (TextView) view.findViewById(R.id.my_page_bonus_ticket_count);
		paidTicketsText = (TextView) view.findViewById(R.id.my_page_ticket_count);
		freeTicketsText = (TextView) view.findViewById(R.id.my_page_free_ticket_count);
		footerContainer = (ViewGroup) view.findViewById(R.id.my_page_ticket_summary);
		trialText = (TextView) view.findViewById(R.id.my_page_view_free);
		defaultToolbar = (RelativeLayout) view.findViewById(R.id.default_toolbar);
		selectionToolbar = (RelativeLayout) view.findViewById(R.id.selection_toolbar);		
		trialButton = view.findViewById(R.id.action_1);
		// The selection toolbar button forwards to whichever child tab is selecting.
		trialButton.setOnClickListener(ticketClickListener);
		// Posted with null each time the view is created.
		EventBus.getDefault().post(new ColorEvent(null));
		
		return view;
	}

	/**
	 * ビュー開放時の処理
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * 初期化完了時の処理
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onInitializeFinishEvent(InitializeFinishEvent event) {
		// Redraws the tabs once initialisation has finished.
		refreshAdapter(true);
	}

	/**
	 * 課金アイテム取得時の処理
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onObtainBillingItem(ObtainBillingItemEvent event) {
		// Reloads billing items with withPush set to true.
		loadBillingItems(true);
	}

	@Override
	public void onPause() {
		// Unregistered first, so no toolbar events are handled while the flags below are reset.
		EventBus.getDefault().unregister(this);
		// Leaving the screen drops any selection: both toolbar flags and both shared selecting
		// flags are cleared, so onPageSelected shows the default toolbar next time.
		if (historyToolbarHidden || toolbarHidden) {
			toolbarHidden = false;
			historyToolbarHidden = false;
			favoriteSelecting = false;
			historySelecting = false;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posted before registering, so this fragment does not receive its own message event.
		EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.my_page_title), false, true));
		// From here on the toolbar, initialisation and billing events reach this fragment.
		EventBus.getDefault().register(this);
		refreshAdapter(true);
		// Passes false here, while the event handler and onPurchasesLoaded pass true for the same
		// getSystemsApi flag.
		loadBillingItems(false);
		// Also refreshes the life counts, right after the hot info request is queued.
		loadHotInfo();
		// 必要ならプレゼントタブに切り替える
		Activity activity = getActivity();
		if (activity != null) {
			// Casts to the app's Application subclass to read and clear the daily-life flag.
			MangaApplication application = (MangaApplication) activity.getApplication();
			if (application.isDailyLifeShown()) {
				// Index 2 is the gift page in TabPagerAdapter; the flag is cleared right after, so
				// the switch happens once each time it is set.
				TabLayout.Tab tab = tabLayout.getTabAt(2);
				if (tab != null) {
					tab.select();
				}
				application.setDailyLifeShown(false);
			}
		}
		// Records the screen view with the my_page label.
		DialogHelper.trackScreen(getActivity(), getString(R.string.my_page));
	}
	//endregion

	@Override
	public void onPurchasesLoaded(int responseCode, List purchases, List details) {
		// After the base class handles the loaded purchases, billing items are fetched again so
		// findSkuDetails can supply prices for the trial button.
		super.onPurchasesLoaded(responseCode, purchases, details);
		loadBillingItems(true);
	}
}
