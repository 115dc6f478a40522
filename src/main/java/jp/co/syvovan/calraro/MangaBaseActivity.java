/*
 * Receives EventBus events on the main thread and turns each into one of three things: a call on
 * the controller from getBrowseController(), a MenuActivity launch with fixed extras, or a content
 * reload. The activity is registered only between onResume and onPause, so events posted while it
 * is paused never reach these handlers. Subclasses supply reloadContent, which runs after a
 * fragment resumes and after a user update. Each handler checks the controller, and where needed
 * the user, for null first, and drops the event if either is missing.
 */
package jp.co.syvovan.calraro;

import android.content.Intent;

import app.dialog.LoadingDialog;

import app.calraro.support.AppPreferences;
import app.calraro.support.TapjoyManager;

import event.BaseFragmentResumeEvent;
import event.BrowseShowEvent;
import event.CheerClickedEvent;
import event.ExtraItemSelectedEvent;
import app.event.InternalLinkEvent;
import event.StoryTopBannerSelectedEvent;
import event.MessageSnackEvent;
import event.MiniGameItemSelectedEvent;
import app.event.NextStoryEvent;
import event.OfferWallWebEvent;
import app.event.OpenUrlEvent;
import event.OverHandIntentEvent;
import event.PurchaseEvent;
import event.StoryCommentEvent;
import event.TermIntentEvent;
import event.UpdateUserEvent;
import event.WorkSectionClickEvent;

import com.tapjoy.TJEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.swagger.client.model.User;

import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;

/**
 * Base for manga screens that turns UI events into calls on the controller from getBrowseController() or
 * into MenuActivity launches. Handlers that need a user do nothing while getCurrentUser() returns
 * null.
 */
abstract public class MangaBaseActivity extends ToolbarActivity {

    /**
     * Runs on the main thread every time a fragment reports a resume and every time the user is
     * updated, so implementations may be called many times in a row.
     */
    protected abstract void reloadContent();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnResumeBaseFragmentEvent(final BaseFragmentResumeEvent event) {
        reloadContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickedCheerEvent(CheerClickedEvent event) {
        // With no controller the cheer tap is dropped; nothing is queued for later.
        BrowseController controller = getBrowseController();
        if (controller != null) {
            controller.requestCheerStatus(event.workId, event.workName, event.authorName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickedMessageSnackEventEvent(MessageSnackEvent event) {
        // The tapped message's id is the only extra, so MenuActivity receives just MENU_MESSAGE_ID
        // for this launch.
        Intent intent = new Intent(MangaBaseActivity.this, MenuActivity.class);
        intent.putExtra("MENU_MESSAGE_ID", event.message.getMessageId());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickedStoryCommentEvent(StoryCommentEvent event) {
        if (getBrowseController() != null) {
            getBrowseController().openCheerComments(event.workId, event.workName, event.story);
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume so events are handled only while the activity is
        // in the foreground; the check keeps a second onPause from unregistering again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchase(PurchaseEvent event) {
        if (getBrowseController() != null) {
            getBrowseController().openPurchase();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestShowBrowseEvent(BrowseShowEvent event) {
        User user = getCurrentUser();
        BrowseController controller = getBrowseController();
        // Browsing needs both a signed-in user and a controller; if either is null the request is
        // ignored.
        if ((user != null) && (controller != null)) {
            controller.browseStoryByItem(user, event.workId, event.storyItem, event.browseType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so the check lets onResume run
        // repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedExtraItemEvent(ExtraItemSelectedEvent event) {
        User user = getCurrentUser();
        if (user != null) {
            BrowseController controller = getBrowseController();
            if (controller != null) {
                controller.requestBrowseExtra(user, event.url, event.metaList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedInternalEvent(InternalLinkEvent event) {
        if (getBrowseController() != null) {
            getBrowseController().handleUrl(event.url, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedMiniGameItemEvent(MiniGameItemSelectedEvent event) {
        if (getBrowseController() != null) {
            getBrowseController().openMiniGame(event.storyId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedOfferWallWebEvent(OfferWallWebEvent event) {
        // The event's contents are not read; offer-wall content is always requested from Tapjoy at
        // the main-menu entry point, with this activity.
        TapjoyManager.requestContent(this, TJEntryPoint.ENTRY_POINT_MAIN_MENU);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedOverHandIntent(OverHandIntentEvent event) {
        Intent intent = new Intent(MangaBaseActivity.this, MenuActivity.class);
        // These fixed extras choose which screen MenuActivity opens, with ticket-list mode turned
        // off.
        intent.putExtra("MENU_FRAGMENT_TYPE", 10);
        intent.putExtra("MENU_FRAGMENT_OVERHUND_TYPE", 1);
        intent.putExtra("MENU_FRAGMENT_IS_TICKET_LIST", false);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedStoryItemEvent(NextStoryEvent event) {
        User user = getCurrentUser();
        if (user != null) {
            Logger.debug("Manga", "requestBrowseStory onSelectedStoryItemEvent");
            // Two guards drop the tap. A visible loading dialog means a request is already under
            // way, and a pending browse state also blocks it.
            if (LoadingDialog.isShowing(getSupportFragmentManager())) {
                Logger.debug("Manga", "requestBrowseStory WaitDialog blocked!!");
                return;
            }

            // RewardAdController stores this state through AppPreferences.saveBrowseState when a
            // reward is pending. While it is non-null, story taps are ignored.
            if (AppPreferences.getBrowseState(this) != null) {
                Logger.debug("Manga", "requestBrowseStory blocked!!");
                return;
            }

            BrowseController controller = getBrowseController();
            if (controller != null) {
                // The creative path is taken only when the item is flagged creative and its
                // creative item exists. For example, isCreative true with a null creative item
                // falls back to browseStory by URL; the creative path passes the creative's work
                // id and a fixed 10.
                if (event.metaItem.getIsCreative() && event.metaItem.getCreativeItem() != null) {
                    controller.browseStoryWithCreative(user, event.metaItem.getCreativeItem().getWorkId(), event.metaItem.getStoryId(), 10, event.metaItem.getCreativeItem());
                } else {
                    controller.browseStory(user, event.url, event.metaItem);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedStoryTopBannerItemEvent(StoryTopBannerSelectedEvent event) {
        if (getBrowseController() != null) {
            getBrowseController().handleUrl(event.url, event.extraData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedTermIntent(TermIntentEvent event) {
        Intent intent = new Intent(MangaBaseActivity.this, MenuActivity.class);
        intent.putExtra("MENU_FRAGMENT_TYPE", 3);
        intent.putExtra("MENU_FRAGMENT_IS_TICKET_LIST", false);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedURLEvent(OpenUrlEvent event) {
        BrowseController controller = getBrowseController();
        if (controller != null) {
            controller.openExternalLink(event.url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedWorksMypageEvent(WorkSectionClickEvent event) {
        BrowseController controller = getBrowseController();
        if (controller != null) {
            // The user is only a gate here: openWorksMypage does not receive it.
            User user = getCurrentUser();
            if (user != null) {
                controller.openWorksMypage(event.work, event.title);
            }
        }
    }

    /**
     * Subscribed again on the override so the superclass handling runs first and the content is
     * then reloaded for the updated user.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        super.onUpdateUserEvent(event);
        reloadContent();
    }
}
