/*
 * Hosts the menu area's screens in one activity. onCreate picks the first fragment for the content
 * container from the MENU_FRAGMENT_TYPE extra, and the toolbar shows the user's life and ticket
 * totals alongside shop, back and close buttons. Fragments steer the toolbar and navigation by
 * posting EventBus events, which this activity receives only between onResume and onPause. Window
 * insets become padding on the root plus a colored strip behind the bottom bar. Choosing an item
 * in the work-extra dialog returns its work ID to the caller with RESULT_OK and finishes.
 */
package jp.co.syvovan.calraro;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import event.BaseFragmentResumeEvent;
import app.event.InternalLinkEvent;
import events.MessageItemEvent;
import events.MypageExtraItemEvent;
import event.WorkExtraEvent;
import app.event.MessageEvent;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.AccountMenuFragment;
import app.ui.BaseFragment;
import app.ui.ContactFragment;
import app.ui.MessageDetailFragment;
import app.ui.ProfileFragment;
import app.ui.SystemTextFragment;
import app.ui.TabHostFragment;
import app.ui.AddressFragment;

import app.dialog.AlertDialogFragment;
import app.dialog.WorkExtraDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.swagger.client.model.User;
import io.swagger.client.model.WorkExtraItem;

import org.greenrobot.eventbus.ThreadMode;

public class MenuActivity extends BaseActivity {

  private ViewGroup leftContainer;
  private ViewGroup rightContainer;

  private TextView lifeText;
  private TextView ticketText;
  private ImageView titleIcon;
  private TextView titleText;

  private ImageButton backButton;
  private ImageButton closeButton;

  /**
   * Read from the MENU_MESSAGE_ID extra on first creation and passed to AccountMenuFragment; stays
   * 0 when the extra is absent or the activity is recreated.
   */
  private int messageId = 0;
  /**
   * The layered background last installed on the root, kept so a later insets pass can unwrap it
   * instead of nesting layers.
   */
  private LayerDrawable insetsBackground;

  // ツールバーのボタン用クリックリスナー
  private final View.OnClickListener toolbarClickListener = view -> {
    // Both shop containers open purchase through the browse controller, and nothing happens when
    // no controller exists. Close pops one fragment off the back stack, while back finishes the
    // whole activity; both hide the keyboard first.
    switch (view.getId()) {
      case R.id.left_to_shop:
      case R.id.right_to_shop:
        BrowseController delegate = getBrowseController();
        if (delegate != null) {
          delegate.openPurchase();
        }
        break;
      case R.id.close:
        closeKeybord(view);
        getSupportFragmentManager().popBackStack();
        break;
      case R.id.back:
        closeKeybord(view);
        finish();
        break;
    }
  };

  /**
   * Pads each side by the larger of the system bar and cutout inset. Example: bottom bar 48px and
   * bottom cutout 0px gives 48px bottom padding, and top bar 24px with a 80px notch gives 80px top
   * padding.
   */
  private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat wi) {
    androidx.core.graphics.Insets barInsets = wi.getInsets(WindowInsetsCompat.Type.systemBars());
    androidx.core.graphics.Insets cutoutInsets = wi.getInsets(WindowInsetsCompat.Type.displayCutout());
    // 2つのインセットのうち広い方をpaddingに設定
    v.setPadding(
            Math.max(barInsets.left, cutoutInsets.left),
            Math.max(barInsets.top, cutoutInsets.top),
            Math.max(barInsets.right, cutoutInsets.right),
            Math.max(barInsets.bottom, cutoutInsets.bottom)
    );

    GradientDrawable shadow = new GradientDrawable();
    shadow.setShape(GradientDrawable.RECTANGLE);
    shadow.setColor(ContextCompat.getColor(this, R.color.linear_end));

    // On repeated insets passes the view already holds the LayerDrawable from the previous pass,
    // so its first layer is taken as the real background; without this each pass would wrap the
    // last one again.
    Drawable currentBackground = v.getBackground();
    if (insetsBackground != null && currentBackground == insetsBackground) {
      currentBackground = insetsBackground.getDrawable(0);
    }
    if (currentBackground == null) currentBackground = new ColorDrawable(Color.TRANSPARENT);

    Drawable[] drawables = {currentBackground, shadow};
    LayerDrawable layerDrawable = new LayerDrawable(drawables);
    layerDrawable.setLayerGravity(1, Gravity.BOTTOM);
    // The colored strip is pinned to the bottom with the same height as the bottom padding, so it
    // fills the area behind the navigation bar.
    layerDrawable.setLayerHeight(1, Math.max(barInsets.bottom, cutoutInsets.bottom));
    insetsBackground = layerDrawable;
    v.setBackground(layerDrawable);

    // Returning CONSUMED stops the insets reaching child views, which would otherwise pad
    // themselves a second time.
    return WindowInsetsCompat.CONSUMED;
  }

  private void setupToolbar() {
    // setContentView()の後に呼び出し可能
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    leftContainer = toolbar.findViewById(R.id.left_to_shop);
    rightContainer = toolbar.findViewById(R.id.right_to_shop);

    lifeText = toolbar.findViewById(R.id.life_text_view);
    ticketText = toolbar.findViewById(R.id.ticket_text_view);

    leftContainer.setOnClickListener(toolbarClickListener);
    rightContainer.setOnClickListener(toolbarClickListener);

    titleIcon = toolbar.findViewById(R.id.icon_image_view);
    titleText = toolbar.findViewById(R.id.title);

    backButton = toolbar.findViewById(R.id.back);
    closeButton = toolbar.findViewById(R.id.close);

    backButton.setOnClickListener(toolbarClickListener);
    closeButton.setOnClickListener(toolbarClickListener);

    // ユーザー情報からライフやチケットの表示
    User user = ((MangaApplication) this.getApplication()).getCurrentUser();
    // Totals are computed only here, e.g. 3 daily plus 2 bonus life shows "5"; a null user leaves
    // the layout's default text, and later user changes are not reflected by this method.
    if (user != null) {
      String life = String.valueOf(user.getDailyLife() + user.getBonusLife());
      String ticket = String.valueOf(user.getFreeTickets() + user.getPaidTickets());
      lifeText.setText(life);
      ticketText.setText(ticket);
    }
  }

  // 各種表示/非表示設定
  private void updateToolbarVisibility() {
    // The back button shows only when the back stack is empty, since close handles popping deeper
    // fragments.
    FragmentManager fragmentManager = getSupportFragmentManager();
    int getActivityStackCount = fragmentManager.getBackStackEntryCount();
    if (getActivityStackCount == 0) {
      backButton.setVisibility(View.VISIBLE);
    } else {
      backButton.setVisibility(View.GONE);
    }

    // アドレスは例外
    Fragment fragment = fragmentManager.findFragmentById(R.id.content);
    // INVISIBLE rather than GONE keeps the shop and count views' space, so the title does not
    // shift as fragments change.
    if (getActivityStackCount == 0 || fragment instanceof AddressFragment) {
      leftContainer.setVisibility(View.VISIBLE);
      rightContainer.setVisibility(View.VISIBLE);
      lifeText.setVisibility(View.VISIBLE);
      ticketText.setVisibility(View.VISIBLE);
    } else {
      leftContainer.setVisibility(View.INVISIBLE);
      rightContainer.setVisibility(View.INVISIBLE);
      lifeText.setVisibility(View.INVISIBLE);
      ticketText.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Each BaseFragment resume re-runs the visibility rules, keeping the toolbar in step with the
   * fragment now on top.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnResumeBaseFragmentEvent(BaseFragmentResumeEvent event) {
    updateToolbarVisibility();
  }

  @Override
  public void onDialogResult(AlertDialogFragment fragment, int type, int button) {
    // Type 2 matches the WorkExtraDialog shown with type 2 in onSelectedMypageExtraWorkItemEvent.
    // Button 152 takes that dialog's WorkExtraItem argument and returns its work ID to the caller;
    // if the item is missing, nothing happens and the activity stays open.
    if (type == 2
            && button == 152) {
      Bundle args = fragment.getArguments();
      WorkExtraItem item = args.getParcelable("mListWorkItem");
      if (item != null) {
        Intent intent = new Intent();
        intent.putExtra("MENU_FRAGMENT_TYPE_WORK_ID", item.getWorkItem().getWorkId());
        setResult(RESULT_OK, intent);
        finish();
      }
    } else {
      super.onDialogResult(fragment, type, button);
    }
  }

  public void closeKeybord(View view) {
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses the clicked view's window token; HIDE_NOT_ALWAYS leaves a keyboard the user opened
    // explicitly.
    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge must be enabled before super.onCreate so the window is laid out behind the
    // system bars from the start.
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_menu);

    Window window = getWindow();

    View root = findViewById(R.id.menu_home_layout);
    ViewCompat.setOnApplyWindowInsetsListener(root, (v, wi) -> {
      return applyWindowInsets(v, wi);
    });

    // false asks for light icons on the status and navigation bars, for a dark toolbar and strip.
    WindowCompat
        .getInsetsController(window, window.getDecorView())
        .setAppearanceLightStatusBars(false);
    WindowCompat
        .getInsetsController(window, window.getDecorView())
        .setAppearanceLightNavigationBars(false);

    // ナビゲーションバーを透明にする
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    setupToolbar();

    // On recreation the FragmentManager restores the existing fragments, so adding one again here
    // would stack a duplicate.
    if (savedInstanceState == null) {

      Intent intent = getIntent();
      int fragmentType = intent.getIntExtra("MENU_FRAGMENT_TYPE", 0);
      int overType = intent.getIntExtra("MENU_FRAGMENT_OVERHUND_TYPE", 0);
      boolean isTicketlist = intent.getBooleanExtra("MENU_FRAGMENT_IS_TICKET_LIST", false);
      messageId = intent.getIntExtra("MENU_MESSAGE_ID", 0);

      // Types 1, 2, 3, 5 and 6 share SystemTextFragment, which receives the type; 8 and 9 open
      // ProfileFragment with 0 and 1; 10 opens TabHostFragment with overType; 11 opens
      // ContactFragment. Any other value, including the default 0, opens AccountMenuFragment.
      switch (fragmentType) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
          SystemTextFragment fragment = SystemTextFragment.newInstanceWithBack(fragmentType, isTicketlist);
          getSupportFragmentManager().beginTransaction().add(
                  R.id.content,
                  fragment
          ).commit();
          break;
        case 8:
          ProfileFragment p = ProfileFragment.newInstanceWithArgs(0, isTicketlist);
          getSupportFragmentManager().beginTransaction().add(
                  R.id.content,
                  p
          ).commit();
          break;
        case 9:
          ProfileFragment p2 = ProfileFragment.newInstanceWithArgs(1, isTicketlist);
          getSupportFragmentManager().beginTransaction().add(
                  R.id.content,
                  p2
          ).commit();
          break;
        case 10:
          TabHostFragment fr = TabHostFragment.newInstanceWithArgs(isTicketlist, overType);
          getSupportFragmentManager().beginTransaction().add(
                  R.id.content,
                  fr
          ).commit();

          break;

        case 11:
          ContactFragment f = ContactFragment.newInstance();
          getSupportFragmentManager().beginTransaction().add(
                  R.id.content,
                  f
          ).commit();

          break;
        default:
          AccountMenuFragment menu = AccountMenuFragment.newInstance(messageId);
          getSupportFragmentManager().beginTransaction().add(
                  R.id.content,
                  menu
          ).commit();

          break;
      }
    }
  }

  @Override
  protected void onPause() {
    // Registration is tied to onResume and onPause, so only the resumed activity handles toolbar
    // and navigation events.
    EventBus.getDefault().unregister(this);
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeMenuNavigationTitleEvent(MessageEvent event) {
    // Icon and title text are mutually exclusive in the toolbar title area.
    if (event.showIcon) {
      titleIcon.setVisibility(View.VISIBLE);
      titleText.setVisibility(View.GONE);
    } else {
      titleIcon.setVisibility(View.GONE);
      titleText.setVisibility(View.VISIBLE);
    }
    // タイトルテキスト更新
    if (!event.title.isEmpty()) {
      titleText.setText(event.title);

      AppBarLayout appbar = findViewById(R.id.app_bar_layout);
      // The present and address pages drop the app bar shadow to 0; every other non-empty title
      // gets elevation 10. An empty title leaves both the text and the elevation as they were.
      if (event.title.equals(getString(R.string.present_page_title)) ||
          event.title.equals(getString(R.string.address_page_title)))
      {
        appbar.setElevation(0);
      } else {
        appbar.setElevation(10);
      }
    }
    // 閉じるボタンの設定
    if (event.showClose) {
      // updateToolbarVisibility also sets the back button, so whichever of the two events arrives
      // last decides its visibility.
      backButton.setVisibility(View.GONE);
      closeButton.setVisibility(View.VISIBLE);
    } else {
      backButton.setVisibility(View.VISIBLE);
      closeButton.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectedInternalEvent(InternalLinkEvent event) {
    BrowseController delegate = getBrowseController();
    if (delegate == null) return;
    // Does nothing when there is no browse controller; null is passed as the second argument.
    delegate.handleUrl(event.target,null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectedMessageItemEvent(MessageItemEvent event) {
    MessageDetailFragment fragment = MessageDetailFragment.newInstance(event.message);
    // Opens the message detail in the shared content container, passing true to replaceFragment.
    BaseFragment.replaceFragment(this.getSupportFragmentManager(), R.id.content, fragment, true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectedMypageExtraItemDialogEvent(MypageExtraItemEvent event) {
    BrowseController delegate = getBrowseController();
    if (delegate == null) return;
    final User user = getCurrentUser();
    // Both the browse controller and a logged-in user are required; otherwise the event is
    // dropped.
    if (user == null) return;
    delegate.browseExtraItem(user, event.item.getWorkId(), event.extra);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectedMypageExtraWorkItemEvent(WorkExtraEvent event) {
    if (getCurrentUser() == null) return;
    WorkExtraDialog dialog = WorkExtraDialog.newInstance(event.item);
    // Shows the dialog with type 2, which routes its button result to onDialogResult above.
    dialog.showDialog(getSupportFragmentManager(), null, 2);
  }
}
