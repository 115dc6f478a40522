package jp.co.syvovan.calraro;

import android.content.Intent;

import app.dialog.LoadingDialog;

import app.calraro.support.AppPreferences;
import app.calraro.support.TapjoyManager;

import event.BaseFragmentResumeEvent;
import event.BrowseShowEvent;
import event.CheerClickedEvent;
import event.ExtraItemSelectedEvent;
import event.InternalLinkEvent;
import event.StoryTopBannerSelectedEvent;
import event.MessageSnackEvent;
import event.MiniGameItemSelectedEvent;
import event.NextStoryEvent;
import event.OfferWallWebEvent;
import event.OpenUrlEvent;
import event.OverHandIntentEvent;
import event.PurchaseEvent;
import event.StoryCommentEvent;
import event.TermIntentEvent;
import event.UpdateUserEvent;
import event.WorkSectionClickEvent;

import com.tapjoy.TJEntryPoint;

import e7.c_2;
import e7.j_2;

import io.swagger.client.model.User;

import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

/**
 * Base for manga screens that turns UI events into calls on the controller from getDelegate() or
 * into MenuActivity launches. Handlers that need a user do nothing while getCurrentUser() returns
 * null.
 */
abstract public class MangaBaseActivity extends ToolbarActivity {

    /**
     * Called when a base fragment resumes and after a user update, so subclasses must tolerate
     * repeated calls.
     */
    protected abstract void reloadContent();

    @j_2(threadMode = ThreadMode.MAIN)
    public void OnResumeBaseFragmentEvent(final BaseFragmentResumeEvent event) {
        reloadContent();
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onClickedCheerEvent(CheerClickedEvent event) {
        BrowseController controller = getDelegate();
        if (controller != null) {
            controller.cheer(event.checerValue, event.isFree, event.isRewarded);
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onClickedMessageSnackEventEvent(MessageSnackEvent event) {
        Intent intent = new Intent(MangaBaseActivity.this, MenuActivity.class);
        intent.putExtra("MENU_MESSAGE_ID", event.message.getMessageId());
        startActivity(intent);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onClickedStoryCommentEvent(StoryCommentEvent event) {
        getDelegate().showStoryComment(event.uri, event.isFree, event.isRewarded);
    }

    @Override
    protected void onPause() {
        if (c_2.c().h(this)) {
            c_2.c().p(this);
        }
        super.onPause();
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onPurchase(PurchaseEvent event) {
        if (getDelegate() != null) {
            getDelegate().handlePurchase();
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onRequestShowBrowseEvent(BrowseShowEvent event) {
        User user = getCurrentUser();
        BrowseController controller = getDelegate();
        if ((user != null) && (controller != null)) {
            controller.requestShowBrowse(user, event.workId, event.storyId, event.option);
        }
    }

    /**
     * super.onResume() runs before the guarded call, the reverse of onPause, where the guarded
     * call comes before super.onPause().
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!c_2.c().h(this)) {
            c_2.c().n(this);
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedExtraItemEvent(ExtraItemSelectedEvent event) {
        User user = getCurrentUser();
        if (user != null) {
            BrowseController controller = getDelegate();
            if (controller != null) {
                controller.requestBrowseExtra(user, event.url, event.metaList);
            }
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedInternalEvent(InternalLinkEvent event) {
        getDelegate().openInternalLink(event.url, null);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedMiniGameItemEvent(MiniGameItemSelectedEvent event) {
        if (getDelegate() != null) {
            getDelegate().openMiniGame(event.storyId);
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedOfferWallWebEvent(OfferWallWebEvent event) {
        TapjoyManager.requestContent(this, TJEntryPoint.ENTRY_POINT_MAIN_MENU);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedOverHandIntent(OverHandIntentEvent event) {
        Intent intent = new Intent(MangaBaseActivity.this, MenuActivity.class);
        intent.putExtra("MENU_FRAGMENT_TYPE", 10);
        intent.putExtra("MENU_FRAGMENT_OVERHUND_TYPE", 1);
        intent.putExtra("MENU_FRAGMENT_IS_TICKET_LIST", false);
        startActivity(intent);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedStoryItemEvent(NextStoryEvent event) {
        User user = getCurrentUser();
        if (user != null) {
            Logger.debug("Manga", "requestBrowseStory onSelectedStoryItemEvent");
            // A story request is dropped while the loading dialog is up. This keeps repeated taps
            // from starting several browse requests.
            if (LoadingDialog.isShowing(getSupportFragmentManager())) {
                Logger.debug("Manga", "requestBrowseStory WaitDialog blocked!!");
                return;
            }

            // A saved browse state also blocks the request. RewardAdController saves one when its
            // reward flow cannot finish on the original dialog.
            if (AppPreferences.getBrowseState(this) != null) {
                Logger.debug("Manga", "requestBrowseStory blocked!!");
                return;
            }

            BrowseController controller = getDelegate();
            if (controller != null) {
                // The creative path needs both the flag and a non-null creative item. A flagged
                // item without one falls back to requestBrowseStory.
                if (event.metaItem.getIsCreative() && event.metaItem.getCreativeItem() != null) {
                    controller.requestBrowseCreative(user, event.metaItem.getCreativeItem().getWorkId(), event.metaItem.getStoryId(), 10, event.metaItem.getCreativeItem());
                } else {
                    controller.requestBrowseStory(user, event.url, event.metaItem);
                }
            }
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedStoryTopBannerItemEvent(StoryTopBannerSelectedEvent event) {
        getDelegate().openInternalLink(event.url, event.extraData);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedTermIntent(TermIntentEvent event) {
        Intent intent = new Intent(MangaBaseActivity.this, MenuActivity.class);
        intent.putExtra("MENU_FRAGMENT_TYPE", 3);
        intent.putExtra("MENU_FRAGMENT_IS_TICKET_LIST", false);
        startActivity(intent);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedURLEvent(OpenUrlEvent event) {
        BrowseController controller = getDelegate();
        if (controller != null) {
            controller.openUrl(event.url);
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onSelectedWorksMypageEvent(WorkSectionClickEvent event) {
        BrowseController controller = getDelegate();
        if (controller != null) {
            User user = getCurrentUser();
            if (user != null) {
                controller.openWorksMypage(user, event.title, event.titleImageUrl, event.units);
            }
        }
    }

    @Override
    @j_2(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        // super runs first so the base class has handled the user update before content is
        // reloaded.
        super.onUpdateUserEvent(event);
        reloadContent();
    }
}
