/*
 * A purchase screen that hosts PurchaseFragment2 in home_view beneath a toolbar showing only a
 * close button and a fixed title. The window draws edge to edge: a root insets listener pads the
 * content and toolbar and paints a coloured strip behind the navigation bar. While the screen is
 * resumed it is registered on EventBus, and each SelectedPurchaseMenuEvent either opens the store
 * offer wall through the browse controller or starts MenuActivity with a fragment-type extra.
 * Activity results are forwarded to the hosted fragment, found by container id.
 */
package jp.co.syvovan.calraro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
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
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.tapjoy.TJEntryPoint;

import event.SelectedPurchaseMenuEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.PurchaseFragment2;

/**
 * 購入画面。フラグメントの制御です。
 */
public class PurchaseActivity extends BaseActivity {
    /**
     * Assigned only on first creation. After a recreation it stays null, and the restored fragment
     * is reached through findFragmentById instead.
     */
    PurchaseFragment2 contentFragment;

    private ImageButton navButton;
    private ImageButton closeButton;
    private TextView titleView;

    @SuppressLint("LongLogTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window lays out behind the system bars from the
        // start; the insets listener below then supplies the padding.
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase);

        //ウインドウインセットを処理
        Window window = getWindow();
        View root = findViewById(R.id.home_activity_container);
        View toolbarLayout = findViewById(R.id.appbar);
        // Captured once, outside the listener, so every insets pass layers over this same original
        // drawable rather than over the LayerDrawable set by the previous pass.
        final Drawable originalBackground = root.getBackground();
        // The root gets left, right and bottom padding, and the app bar gets top, left and right
        // padding. Each side takes the larger of the system-bar and cutout inset. For example, a
        // bottom bar inset of 48 px with a cutout bottom of 0 gives a bottom padding of 48.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());

            // 左、右、下のパディングを設定
            view.setPadding(
                    Math.max(insets.left, cutoutInsets.left),
                    0,
                    Math.max(insets.right, cutoutInsets.right),
                    // 下のパディングを設定
                    Math.max(insets.bottom, cutoutInsets.bottom)
            );

            //トップのツールバーには上、左、右のパディングを付与
            toolbarLayout.setPadding(
                    Math.max(insets.left, cutoutInsets.left),
                    Math.max(insets.top, cutoutInsets.top),
                    Math.max(insets.right, cutoutInsets.right),
                    0
            );

            //下部に背景色を適用するためのLayerDrawableを作成
            GradientDrawable layer = new GradientDrawable();
            layer.setShape(GradientDrawable.RECTANGLE);
            layer.setColor(ContextCompat.getColor(this, R.color.colorNavigationBar));

            // LayerDrawableを作成して、レイヤーを追加
            Drawable background = originalBackground;
            // Layer 0 keeps the original background, or transparent if there was none. Layer 1 is
            // a colorNavigationBar rectangle pinned to the bottom, so only the strip behind the
            // navigation bar is recoloured.
            Drawable[] layers = new Drawable[2];
            layers[0] = (background != null) ? background : new ColorDrawable(Color.TRANSPARENT); // 元の背景も保持
            layers[1] = layer; // 下部のレイヤー

            LayerDrawable layerDrawable = new LayerDrawable(layers);

            // ナビゲーションバー部分のレイヤーを下部に設定
            layerDrawable.setLayerGravity(1, Gravity.BOTTOM);
            // The strip height equals the bottom padding, so with a bottom inset of 0 the strip
            // has no height.
            layerDrawable.setLayerHeight(1, Math.max(insets.bottom, cutoutInsets.bottom)); // 下部の高さを設定

            // 合成されたドローアブルを背景に設定
            view.setBackground(layerDrawable);

            // インセットが不要になったことを示します
            return WindowInsetsCompat.CONSUMED;
        });

        //ステータスバーのテキストカラーを指定
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        //ステータスバーのテキストを白に変更する（true = 黒）
        windowInsetsController.setAppearanceLightStatusBars(false);// get controller

        //ナビゲーションバーのテキストカラーの指定
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                WindowCompat.getInsetsController(window, window.getDecorView());
        //ナビゲーションバーのテキストを白に変更する（true = 黒）
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);

        // Below API 29 the navigation bar colour is cleared to transparent so the painted strip
        // shows through.
        if (Build.VERSION.SDK_INT < 29) {
            //ナビゲーションバーの色を変更
            window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        // Toolbar をサポートアクションバーに設定し、ナビゲーションボタンの動作を設定
        setupToolbar();

        // Adding the fragment only when there is no saved state avoids stacking a second copy over
        // the one the FragmentManager restores after recreation.
        if (savedInstanceState == null) {
            contentFragment = PurchaseFragment2.newInstance();

            // コンテンツ付き表示調整
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.home_view, contentFragment).commit();
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering in onResume and unregistering in onPause keeps event delivery to the time
        // this screen is in the foreground; the two calls must stay paired.
        EventBus.getDefault().register(this);

        AppBarLayout barLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Elevation is zeroed directly, then a StateListAnimator whose empty state set matches
        // every state animates elevation to 0.1f. This replaces the app bar's default animator,
        // which would otherwise set its own elevation.
        barLayout.setElevation(0f);

        final StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(barLayout, "elevation", 0.1f));
        barLayout.setStateListAnimator(stateListAnimator);
    }

    /**
     * Must run after setContentView, because it looks up the toolbar and its child views. It hides
     * the back button, shows the close button and sets the point-purchase title.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // ActionBar のレイアウトからナビゲーションボタンを取得
        navButton = toolbar.findViewById(R.id.back_button);

        // ActionBar のレイアウトから×ボタンを取得
        closeButton = toolbar.findViewById(R.id.close_button);

        titleView = toolbar.findViewById(R.id.toolbar_title);

        // ナビゲーションボタンを非表示にして、×ボタンを表示
        navButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        // ×ボタンのクリックイベントを処理
        closeButton.setOnClickListener(closeClickListener);

        titleView.setText(R.string.menu_purchase_point);
    }

    // × ボタンの処理
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only close_button finishes the activity. The listener is a field initialised during
            // construction, so it already exists when onCreate calls setupToolbar and attaches it.
            switch (view.getId()) {
                case R.id.close_button:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        // Passes the result to the fragment currently in home_view, cast to PurchaseFragment2,
        // then lets the base class handle it as well.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.home_view);
        if(fragment != null){
            ((PurchaseFragment2)fragment).handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedPurchaseMenuEvent(SelectedPurchaseMenuEvent event) {
        // Menu types 1, 8 and 9 open the store entry point. Type 6 starts MenuActivity with
        // MENU_FRAGMENT_TYPE 3, and type 7 with 1. Every other value goes to the default branch.
        switch (event.menuType) {
            case 1:
                {
                    // When no browse controller is available, the selection has no effect.
                    BrowseController delegate = getBrowseController();
                    if (delegate != null) {
                        delegate.openTapjoy(TJEntryPoint.ENTRY_POINT_STORE);
                    }
                }
                break;
            case 8:
                {
                    BrowseController delegate = getBrowseController();
                    if (delegate != null) {
                        delegate.openTapjoy(TJEntryPoint.ENTRY_POINT_STORE);
                    }
                }
                break;
            case 9:
                {
                    BrowseController delegate = getBrowseController();
                    if (delegate != null) {
                        delegate.openTapjoy(TJEntryPoint.ENTRY_POINT_STORE);
                    }
                }
                break;
            case 6:
                {
                    Intent intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("MENU_FRAGMENT_TYPE", 3);
                    this.startActivity(intent);
                }
                break;
            case 7:
                {
                    Intent intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("MENU_FRAGMENT_TYPE", 1);
                    this.startActivity(intent);
                }
                break;
            default:
                {
                    // In the default branch, MENU_FRAGMENT_IS_TICKET_LIST is always false. Types
                    // 2, 3, 4 and 5 map to fragment types 8, 9, 5 and 6; for example, menuType 4
                    // opens MenuActivity with MENU_FRAGMENT_TYPE 5.
                    Intent intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("MENU_FRAGMENT_IS_TICKET_LIST", false);

                    switch (event.menuType) {
                        case 2:
                            intent.putExtra("MENU_FRAGMENT_TYPE", 8);
                            break;
                        case 3:
                            intent.putExtra("MENU_FRAGMENT_TYPE", 9);
                            break;
                        case 4:
                            intent.putExtra("MENU_FRAGMENT_TYPE", 5);
                            break;
                        case 5:
                            intent.putExtra("MENU_FRAGMENT_TYPE", 6);
                            break;
                        // Any other menu type still starts MenuActivity, but without a
                        // MENU_FRAGMENT_TYPE extra.
                        default:
                            break;
                    }
                    this.startActivity(intent);
                }
                break;
        }
    }
}
