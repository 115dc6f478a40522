package jp.co.syvovan.calraro;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

import api.ApiClient;

import app.calraro.support.AppPreferences;
import app.dialog.AlertDialogFragment;

import app.event.MessageEvent;
import app.event.ShowMessageEvent;
import event.GiftSelectedEvent;
import event.MessageSnackEvent;
import event.UpdateUserEvent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.snackbar.Snackbar;

import io.swagger.client.model.Gifts;
import io.swagger.client.model.MessageItem;
import io.swagger.client.model.Messages;
import io.swagger.client.model.User;

import java.util.List;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity with the app header: the title or the logo, a back button, the user's life and ticket
 * counts and the header colour. Screens set the header through ShowMessageEvent and MessageEvent;
 * the subclass registers on EventBus. Also the main screen's tab badges, snack notices and
 * start-up dialog queue.
 */
public abstract class ToolbarActivity extends BaseActivity {

    /** Position of the my page item in the bottom navigation. */
    private static final int TAB_MYPAGE = 4;

    private View headerView;
    private TextView titleView;
    private ImageView logoView;
    private View backButton;
    private TextView lifeText;
    private TextView ticketText;
    private View menuEditView;

    private float headerElevation;

    /**
     * Looks up the header views after setContentView. Views missing from the layout are skipped.
     */
    protected void initContent() {
        headerView = findViewById(R.id.header_layout);
        titleView = findViewById(R.id.header_title);
        logoView = findViewById(R.id.header_logo);
        backButton = findViewById(R.id.header_back);
        lifeText = findViewById(R.id.life_text_view);
        ticketText = findViewById(R.id.ticket_text_view);
        menuEditView = findViewById(R.id.menu_edit_view);

        if (headerView != null) {
            headerElevation = headerView.getElevation();
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        updateUserStatus(getCurrentUser());
    }

    /**
     * Depth of the shown screen below its root; the back button shows from depth 1 on.
     */
    public int getCurrentPage() {
        return 0;
    }

    /**
     * Height of the status bar area above the header, for screens laid out under it.
     */
    protected int getTopInset() {
        return 0;
    }

    /**
     * Sets the header title. showIcon shows the logo in place of the text; an empty title keeps
     * the text shown before.
     */
    private void setHeaderTitle(String title, boolean showIcon) {
        if (logoView != null) {
            logoView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }
        if (titleView != null) {
            titleView.setVisibility(showIcon ? View.GONE : View.VISIBLE);
            if (title != null && !title.isEmpty()) {
                titleView.setText(title);
            }
        }
        if (backButton != null) {
            backButton.setVisibility(getCurrentPage() > 0 ? View.VISIBLE : View.GONE);
        }
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setElevation(headerElevation);
        }
    }

    /**
     * The first flag shows the logo in place of the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ShowMessageEvent event) {
        boolean showIcon = event.flags != null && event.flags.length > 0 && event.flags[0];
        setHeaderTitle(event.message, showIcon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.hideActionBar) {
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
            return;
        }
        setHeaderTitle(event.title, event.showIcon);
    }

    /**
     * Removes the header's shadow until the next screen sets the header.
     */
    public void hideHeader() {
        if (headerView != null) {
            headerView.setElevation(0f);
        }
    }

    /**
     * Matches the status bar icons to the header colour: dark icons on a light header, light
     * icons on a dark one. An invalid colour string is logged and changes nothing.
     */
    public void updateHeaderColor(String color) {
        try {
            int parsedColor = Color.parseColor(color);
            boolean light = ColorUtils.calculateLuminance(parsedColor) > 0.5;
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                    .setAppearanceLightStatusBars(light);
        } catch (IllegalArgumentException | NullPointerException e) {
            Logger.warn("Invalid header color: " + color);
        }
    }

    public void setMypageMenuEnabled(boolean enabled) {
        if (menuEditView != null) {
            menuEditView.setEnabled(enabled);
            menuEditView.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /**
     * Without a my page screen, the my page menu stays disabled.
     */
    public void updateMypageFavoriteMenu() {
        setMypageMenuEnabled(false);
    }

    private void updateUserStatus(User user) {
        if (user == null) return;
        if (lifeText != null) {
            lifeText.setText(String.valueOf(user.getDailyLife() + user.getBonusLife()));
        }
        if (ticketText != null) {
            ticketText.setText(String.valueOf(user.getFreeTickets() + user.getPaidTickets()));
        }
    }

    @Override
    public void onUpdateUserEvent(UpdateUserEvent event) {
        super.onUpdateUserEvent(event);
        updateUserStatus(event.user);
    }

    /**
     * Shows on the my page tab the number of presents and unread messages of user.
     */
    protected void updateTabState(User user) {
        AHBottomNavigation navigation = findViewById(R.id.bottom_navigation);
        if (navigation == null) return;
        int count = 0;
        if (user != null) {
            if (user.getPresentCount() != null) count += user.getPresentCount();
            if (user.getUnreadMessageCount() != null) count += user.getUnreadMessageCount();
        }
        navigation.setNotification(count > 0 ? String.valueOf(count) : "", TAB_MYPAGE);
    }

    /**
     * Shows the newest unread message as a snack; tapping it posts MessageSnackEvent.
     */
    protected void checkMessageStatus() {
        User user = getCurrentUser();
        if (user == null || user.getUserId() == null) return;
        updateTabState(user);

        ApiClient.getInstance(getApplicationContext()).getUsersApi().usersUserIdMessagesGet(user.getUserId(), true).enqueue(new Callback<Messages>() {
            @Override
            public void onResponse(Call<Messages> call, Response<Messages> response) {
                if (!response.isSuccessful() || response.body() == null) return;
                List<MessageItem> items = response.body().getItems();
                if (items == null || items.isEmpty()) return;
                final MessageItem item = items.get(0);
                showSnack(item.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new MessageSnackEvent(item));
                    }
                });
            }

            @Override
            public void onFailure(Call<Messages> call, Throwable t) {
                Logger.error(t);
            }
        });
    }

    /**
     * Shows a snack when gifts are waiting; tapping it posts GiftSelectedEvent.
     */
    protected void checkGiftStatus() {
        User user = getCurrentUser();
        if (user == null || user.getUserId() == null) return;

        ApiClient.getInstance(getApplicationContext()).getUsersApi().usersUserIdNoticeGiftGet(user.getUserId(), null).enqueue(new Callback<Gifts>() {
            @Override
            public void onResponse(Call<Gifts> call, Response<Gifts> response) {
                if (!response.isSuccessful() || response.body() == null) return;
                if (response.body().getItems() == null || response.body().getItems().isEmpty()) return;
                showSnack(getString(R.string.gift_notice_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new GiftSelectedEvent());
                    }
                });
            }

            @Override
            public void onFailure(Call<Gifts> call, Throwable t) {
                Logger.error(t);
            }
        });
    }

    private void showSnack(String text, final View.OnClickListener listener) {
        if (isFinishing() || text == null) return;
        View root = findViewById(android.R.id.content);
        if (root == null) return;
        final Snackbar snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG);
        snackbar.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                listener.onClick(v);
            }
        });
        snackbar.show();
    }

    /**
     * Start-up dialogs wait for a logged-in user, the finished tutorial and no story to resume.
     */
    protected boolean shouldShowStartupDialogs() {
        return isLoggedIn()
                && AppPreferences.getTutorialDialogFlag(this)
                && AppPreferences.getBrowseState(this) == null;
    }

    /**
     * Shows the first queued dialog under the tag "Notice" and removes it from the queue. A null
     * or empty queue shows nothing.
     */
    protected void showNextDialog(List dialogs) {
        if (dialogs == null || dialogs.isEmpty() || isNoticeShowing()) return;
        Object next = dialogs.remove(0);
        if (next instanceof AlertDialogFragment) {
            ((AlertDialogFragment) next).showDialog(getSupportFragmentManager(), "Notice");
        }
    }

    protected boolean isNoticeShowing() {
        return getSupportFragmentManager().findFragmentByTag("Notice") != null;
    }
}
