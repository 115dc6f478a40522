/*
 * Runs a full-screen form for posting a cheer comment on a story. The text comes from the fragment
 * in the body container, and an EventBus event from that fragment enables or dims the toolbar's
 * post button. Tapping post shows a confirmation dialog containing the text. Confirming it through
 * onDialogResult calls submitComment, which sends the text with the work id, story id and ticket
 * flag taken from the launching intent. On success the activity returns RESULT_OK with the new
 * comment count and closes. The insets listener stores the window insets, which are then used both
 * for padding and for a three-band background.
 */
package jp.co.syvovan.calraro;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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

import api.ApiClient;

import app.dialog.AlertDialogFragment;
import app.dialog.ConfirmDialog2;
import app.dialog.LoadingDialog;

import app.event.SearchTextChangedEvent;

import io.swagger.client.model.CheerCommentResult;
import io.swagger.client.model.User;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.SearchFragment2;

public class CheerCommentPostActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; missing ids default to 0 and a missing ticket flag
     * defaults to false.
     */
    public static String EXTRA_WORK_ID = "EXTRAS_WORK_ID";
    public static String EXTRA_WORK_NAME = "EXTRAS_WORK_NAME";
    public static String EXTRA_STORY_ID = "EXTRAS_STORY_ID";
    public static String EXTRA_USE_TICKET = "EXTRAS_USE_TICKET";

    /**
     * Result extra key: after a successful post, the returned intent carries the response's
     * comment count under this key.
     */
    public static String EXTRA_COMMENT_COUNT = "EXTRAS_COMMENT_COUNT";

    private int workId;
    private String workName;
    private int storyId;
    private boolean useTicket;
    /**
     * Both stay null until the first inset dispatch, and applyInsetBackground does nothing while
     * either is null.
     */
    private Insets systemBarInsets;
    private Insets imeInsets;


    private TextView titleView;
    private ImageButton closeButton;
    private Button postButton;

    /**
     * On each side, the root's padding is the larger of the system bar inset and the keyboard
     * inset, so content sits clear of whichever is taller. For example, a 120 px navigation bar
     * and a 900 px open keyboard give 900 px of bottom padding, while an 80 px status bar with a 0
     * px keyboard top gives 80 px. Returning CONSUMED stops the insets reaching child views, so
     * they do not pad again.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat windowInsets) {

        systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

        // システムバーとIMEのインセットの大きい方をパディングにする
        v.setPadding(Math.max(systemBarInsets.left, imeInsets.left),
                Math.max(systemBarInsets.top, imeInsets.top),
                Math.max(systemBarInsets.right, imeInsets.right),
                Math.max(systemBarInsets.bottom, imeInsets.bottom)
        );
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Paints three stacked colour bands behind the root; later layers draw over earlier ones, so
     * each band shows from its top offset down to the start of the next. With height 2000, top
     * inset 80 and bottom inset 120, layer 0 shows over 0–80, layer 1 over 80–1880 and layer 2
     * over 1880–2000. The bands use the insets stored when this runs, and later inset changes
     * alter only the padding.
     */
    private void applyInsetBackground(View v) {
        if (systemBarInsets == null || imeInsets == null) return;

        // レイヤードローアブルを作って背景色を設定する
        // Layer drawab;e上部：システムバーの色（上部インセット）
        GradientDrawable insetTopDrawable = new GradientDrawable();
        insetTopDrawable.setShape(GradientDrawable.RECTANGLE);
        insetTopDrawable.setColor(ContextCompat.getColor(this, R.color.default_background));
        // 中央：本体表示エリア
        GradientDrawable contentDrawable = new GradientDrawable();
        contentDrawable.setShape(GradientDrawable.RECTANGLE);
        contentDrawable.setColor(ContextCompat.getColor(this, R.color.background_inset_canvas));
        // 下部：システムバーの色（下部インセット）
        GradientDrawable insetBottomDrawable = new GradientDrawable();
        insetBottomDrawable.setShape(GradientDrawable.RECTANGLE);
        insetBottomDrawable.setColor(ContextCompat.getColor(this, R.color.background_inset_bottom));
        // レイヤードアローアブルの作成
        Drawable[] drawables = new Drawable[]{
                insetTopDrawable,
                contentDrawable,
                insetBottomDrawable
        };
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // サイズを指定
        int layerHeight = v.getHeight();
        int contentTop = Math.max(systemBarInsets.top, imeInsets.top);
        int contentBottom = Math.max(systemBarInsets.bottom, imeInsets.bottom);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, contentTop, 0, 0);
        layerDrawable.setLayerInset(2, 0, layerHeight - contentBottom, 0, 0);

        // ビューの背景を設定
        v.setBackground(layerDrawable);
    }

    /**
     * One listener serves both toolbar buttons and dispatches on view id; the back button finishes
     * without setting a result.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.backButton:
                    finish();
                    break;
                case R.id.postButton:
                    // Reads the current text from the fragment in the body container and puts it
                    // into the confirmation message, so the user sees what will be sent. Nothing
                    // is sent at this point; sending waits for the dialog result.
                    SearchFragment2 fragment = (SearchFragment2) getSupportFragmentManager().findFragmentById(R.id.body);
                    String message = String.format(Locale.getDefault(), getString(R.string.dialog_posting_cheer_comment), fragment.getQuery());
                    ConfirmDialog2 dialog = ConfirmDialog2.createWithOkLabel(
                            getString(R.string.dialog_title_confirm_default),
                            message,
                            getString(R.string.button_label_post_cheer_comment));
                    dialog.setCancelable(true);
                    // Request code 1 is matched in onDialogResult to send the comment.
                    dialog.showDialog(getSupportFragmentManager(), null, 1);
                    break;
            }
        }
    };

    /**
     * Sends only when a current user exists; otherwise it returns silently before showing the
     * loading dialog. The text is read from the body fragment again at send time, not taken from
     * the confirmation step.
     */
    private void submitComment() {
        User currentUser = getCurrentUser();
        if (currentUser == null) return;


        LoadingDialog loadingDialog = LoadingDialog.newInstance();

        loadingDialog.show(getSupportFragmentManager());
        SearchFragment2 fragment = (SearchFragment2) getSupportFragmentManager().findFragmentById(R.id.body);
        Call<CheerCommentResult> call = ApiClient.getInstance(this).getApi().worksWorkIdStoriesStoryIdCommentsPost(workId, storyId, currentUser.getUserId(), fragment.getQuery(), useTicket);
        call.enqueue(new Callback<CheerCommentResult>() {
            @Override
            public void onResponse(Call<CheerCommentResult> call, Response<CheerCommentResult> response) {
                // Both callbacks dismiss the loading dialog first, so it never outlives the
                // request.
                loadingDialog.dismissAllowingStateLoss();
                // On an error response the screen stays open with no result set, so the user can
                // try again.
                if (!response.isSuccessful()) {
                    // 失敗した場合
                    showApiError(response.errorBody());
                    return;
                }

                // The body is read only after the success check above has passed.
                setUser(response.body().getUser());

                // The caller receives RESULT_OK together with the comment count from the response
                // under EXTRA_COMMENT_COUNT.
                Intent data = new Intent();
                data.putExtra(EXTRA_COMMENT_COUNT, response.body().getNumberOfComments());
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onFailure(Call<CheerCommentResult> call, Throwable t) {
                loadingDialog.dismissAllowingStateLoss();
                // Transport failures arrive here instead of onResponse; the screen remains open
                // and no result is set.
                showCommunicationError(t);
            }
        });
    }

    /**
     * Must run after setContentView, because it finds the toolbar and its buttons by id.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        closeButton = (ImageButton) toolbar.findViewById(R.id.backButton);
        postButton = (Button) toolbar.findViewById(R.id.postButton);

        closeButton.setOnClickListener(clickListener);
        postButton.setOnClickListener(clickListener);

        // The button stays dimmed and disabled until a SearchTextChangedEvent reports that input is
        // enabled.
        postButton.setAlpha(0.5f);
        postButton.setEnabled(false);
    }

    @Override
    public void onDialogResult(AlertDialogFragment dialog, int requestCode, int buttonType) {
        super.onDialogResult(dialog, requestCode, buttonType);
        switch(requestCode) {
            case 1:
                // 投稿確認ダイアログで投稿が選ばれたら送信する
                if (buttonType == 152) {
                    submitComment();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the button can be changed directly: enabled means full
     * opacity and clickable, disabled means half opacity and taps are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChagneCommentInput(SearchTextChangedEvent event) {
        if (event.enabled) {
            postButton.setAlpha(1.0f);
            postButton.setEnabled(true);
        } else {
            postButton.setAlpha(0.5f);
            postButton.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and the layout, so the window draws behind
        // the bars and the insets listener below supplies the padding.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheer_comment_post);
        Window window = getWindow();
        View rootContainer = findViewById(R.id.rootContainer);
        ViewCompat.setOnApplyWindowInsetsListener(rootContainer, (v, windowInsets) -> applyWindowInsets(v, windowInsets));
        rootContainer.post(() -> applyInsetBackground(rootContainer));

        // Passing false requests bar icons suited to a dark background on both the status bar and
        // the navigation bar.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        windowInsetsController.setAppearanceLightNavigationBars(false);

        // Navigation Barをトランスペアレントに設定 (API≦28)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        setupToolbar();

        // submitComment depends on these values; they are read once here, before any tap can
        // trigger a send.
        workId = getIntent().getIntExtra(EXTRA_WORK_ID, 0);
        workName = getIntent().getStringExtra(EXTRA_WORK_NAME);
        storyId = getIntent().getIntExtra(EXTRA_STORY_ID, 0);
        useTicket = getIntent().getBooleanExtra(EXTRA_USE_TICKET, false);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getString(R.string.title_post_cheer_comment));

        // 初回だけフラグメントを追加する
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the existing fragment, so adding it
            // again would stack a second one in the body container.
            SearchFragment2 fragment = SearchFragment2.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.body, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The EventBus registration lasts only from onResume to onPause, so input events sent while
     * the screen is not resumed do not reach this activity.
     */
    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
