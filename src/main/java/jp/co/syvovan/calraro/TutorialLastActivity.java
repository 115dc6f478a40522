/*
 * The final tutorial screen. It hosts HomeFragment in home_view and shows a prompt to pick a first
 * work each time it resumes. When a WorkSectionClickEvent arrives, it returns that work's id and
 * name to the caller with RESULT_OK and finishes. MessageEvents from the hosted content show or
 * hide the action bar and change its title and app-bar elevation. Window insets pad the root and
 * paint a coloured strip behind the navigation bar, reusing the first background through
 * insetsBackground.
 */
package jp.co.syvovan.calraro;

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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;

import app.event.MessageEvent;
import event.WorkSectionClickEvent;

import app.helper.DialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.HomeFragment;

public class TutorialLastActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleView;
    private LayerDrawable insetsBackground;

    // 戻る ボタンの処理
    private final View.OnClickListener backClickListener;

    {
        // Assigned in an instance initializer, so the final field is set during construction,
        // before onCreate attaches it in setupToolbar. The close button pops the fragment back
        // stack immediately rather than finishing the activity.
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.close_button: {
                        TutorialLastActivity.this.getSupportFragmentManager().popBackStackImmediate();
                    }
                    break;
                }
            }
        };
    }

    /**
     * Pads all four sides with the larger of the system-bar and cutout inset, as the other
     * edge-to-edge screens do.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat windowInsets) {

        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());

        // パディングを設定
        v.setPadding(
                Math.max(insets.left, cutoutInsets.left),
                Math.max(insets.top, cutoutInsets.top),
                Math.max(insets.right, cutoutInsets.right),
                // 下のパディングを設定
                Math.max(insets.bottom, cutoutInsets.bottom)
        );

        // The strip height uses only the system-bar bottom inset, while the bottom padding also
        // considers the cutout. For example, a bar inset of 0 with a cutout bottom of 30 gives 30
        // px of padding but a strip of height 0.
        int zeroBottomInset = insets.bottom;

        //下部に背景色を適用するためのLayerDrawableを作成
        GradientDrawable layer = new GradientDrawable();
        layer.setShape(GradientDrawable.RECTANGLE);
        layer.setColor(ContextCompat.getColor(this, R.color.colorNavigationBar));

        // LayerDrawableを作成して、レイヤーを追加
        Drawable background = v.getBackground();
        // Reuses layer 0 of the wrapper set on the previous pass, so repeated insets passes do not
        // nest LayerDrawables.
        if (background != null && background == insetsBackground) {
            background = insetsBackground.getDrawable(0);
        }
        Drawable[] layers = new Drawable[2];
        layers[0] = (background != null) ? background : new ColorDrawable(Color.TRANSPARENT); // 元の背景も保持
        layers[1] = layer; // 下部のレイヤー

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // ナビゲーションバー部分のレイヤーを下部に設定
        layerDrawable.setLayerGravity(1, Gravity.BOTTOM);
        layerDrawable.setLayerHeight(1, zeroBottomInset); // 下部の高さを設定

        // 合成されたドローアブルを背景に設定
        insetsBackground = layerDrawable;
        v.setBackground(layerDrawable);

        // インセットが不要になったことを示します
        return WindowInsetsCompat.CONSUMED;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleView = toolbar.findViewById(R.id.toolbar_title);
        // The toolbar's close_button serves as the back button here, so the listener checks for
        // that id.
        backButton = toolbar.findViewById(R.id.close_button);

        backButton.setOnClickListener(backClickListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectedTutorialManga(WorkSectionClickEvent event) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the selected work from the extras "workId" and "workName"; the result
        // is set before finish so it is delivered.
        bundle.putInt("workId", event.work.getWorkId());
        bundle.putString("workName", event.work.getWorkName());
        intent.putExtras(bundle);

        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMenuNavigationTitleEvent(MessageEvent event) {
        // With hideActionBar set, the bar is hidden and the title is ignored. Otherwise an empty
        // title leaves both the title and the elevation unchanged. The menu_others and menu_coins
        // titles get elevation 0, and any other title gets 10.
        if (event.hideActionBar) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();

            if (!event.title.isEmpty()) {
                titleView.setText(event.title);

                final AppBarLayout barLayout = (AppBarLayout) findViewById(R.id.appbar);
                if (event.title.equals(getString(R.string.menu_others)) ||
                        event.title.equals(getString(R.string.menu_coins))) {
                    barLayout.setElevation(0f);
                } else {
                    barLayout.setElevation(10f);
                }
            }
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial_last);

        //ウインドウインセットを処理
        Window window = getWindow();
        View root = findViewById(R.id.home_activity_container);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> {
            return applyWindowInsets(v, windowInsets);
        });

        //ステータスバーのテキストカラーを指定
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        //ステータスバーのテキストを黒に変更する（true = 黒）
        windowInsetsController.setAppearanceLightStatusBars(true);// get controller

        //ナビゲーションバーのテキストカラーの指定
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                WindowCompat.getInsetsController(window, window.getDecorView());
        //ナビゲーションバーのテキストを白に変更する（true = 黒）
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);

        if (Build.VERSION.SDK_INT < 29) {
            //ナビゲーションバーの色を変更
            window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        // Toolbar をサポートアクションバーに設定
        setupToolbar();

        // A new HomeFragment is created on every onCreate. replace swaps out whatever home_view
        // holds, including a fragment restored after recreation.
        HomeFragment fragment = HomeFragment.newInstance();

        // ここでfragmentを作成する
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.home_view, fragment).commit();
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so work selections and title changes are
        // handled only while this screen is in the foreground.
        EventBus.getDefault().register(this);

        // Shown on every resume, including when returning from another screen.
        DialogHelper.showMessage(this, getString(R.string.msg_tutoria_selected_first_work));
    }
}
