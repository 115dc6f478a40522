/*
 * Reads the work id, story id and comment item from the launching intent and hosts a fragment
 * built from that item. It then waits for the fragment's submit event. The handler sends a report
 * carrying the event's reason and the current user's id. On success it shows a completion dialog
 * with request code 1, and dismissing that dialog closes the screen. For insets, the listener
 * stores system bar and keyboard insets and pads the root with the larger value on each side, and
 * a posted call builds a three-band background from them.
 */
package jp.co.syvovan.calraro;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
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

import api.ApiClient;

import app.dialog.AlertDialogFragment;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialogFragment;

import app.event.CheerSubmitEvent;

import io.swagger.client.model.CheerCommentItem;
import io.swagger.client.model.ReportCommentResult;
import io.swagger.client.model.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.CheerCommentFragment;

/**
 * Screen for reporting one cheer comment. The fragment shows the comment and sends a
 * CheerSubmitEvent with the reason, which this activity posts to the API.
 */
public class CheerCommentReportActivity extends BaseActivity {
    /**
     * Intent extra keys; the ids default to 0 when missing, and the comment item is read as a
     * parcelable.
     */
    public static String EXTRA_WORK_ID = "EXTRAS_WORK_ID";
    public static String EXTRA_STORY_ID = "EXTRAS_STORY_ID";
    public static String EXTRA_COMMENT_ITEM = "EXTRAS_COMMENT_ITEM";

    private int workId = 0;
    private int storyId = 0;
    /**
     * Set once in onCreate and used twice: it is passed to the fragment, and its comment id is
     * read when the report is sent.
     */
    private CheerCommentItem commentItem;

    private Insets systemBarInsets;
    private Insets imeInsets;

    private TextView titleView;
    private ImageButton closeButton;

    /**
     * On each side the padding is the larger of the system bar inset and the keyboard inset; for
     * example, a 48 px status bar with no keyboard gives 48 px of top padding. Returning CONSUMED
     * keeps child views from receiving the insets again.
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
     * Builds three full-width layers, each drawing over the earlier ones from its top offset down.
     * With height 1600, top 48 and bottom 60, the top colour shows over 0–48, the content colour
     * over 48–1540 and the bottom colour over 1540–1600. It runs once and returns without a
     * background if no insets have arrived yet.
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
     * Only the back button is handled here; it closes the screen without sending a report.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.backButton:
                    finish();
                    break;
            }
        }
    };

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        closeButton = (ImageButton) toolbar.findViewById(R.id.backButton);

        closeButton.setOnClickListener(clickListener);
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int requestCode) {
        // Case 1 has no break, so after finish it falls into default and the base class still
        // handles the dismissal; every other code goes straight to the base class.
        switch(requestCode) {
            case 1:
                // 通報完了ダイアログの後は画面を閉じる
                finish();
            default:
                super.onDialogDismissed(dialog, requestCode);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickedReportEvent(CheerSubmitEvent event) {
        User currentUser = getCurrentUser();
        if (currentUser == null) return;


        LoadingDialog loadingDialog = LoadingDialog.newInstance();

        loadingDialog.show(getSupportFragmentManager());
        // commentItem must be non-null here; the request combines its comment id, the two ids from
        // the intent, the user id and the event's reason.
        Call<ReportCommentResult> call = ApiClient.getInstance(this).getApi().worksWorkIdStoriesStoryIdCommentsCommentIdReportPost(workId, storyId, commentItem.getCommentId(), currentUser.getUserId(), event.reason);
        call.enqueue(new Callback<ReportCommentResult>() {
            @Override
            public void onResponse(Call<ReportCommentResult> call, Response<ReportCommentResult> response) {
                // Both callbacks dismiss the loading dialog first, so it never outlives the
                // request.
                loadingDialog.dismissAllowingStateLoss();
                // After an error response is shown the screen stays open, so the report can be
                // sent again.
                if (!response.isSuccessful()) {
                    // 失敗した場合
                    showApiError(response.errorBody());
                    return;
                }

                // The body is read only after the success check above has passed.
                setUser(response.body().getUser());

                // Request code 1 makes onDialogDismissed close the screen once this dialog is acted
                // on.
                MessageDialogFragment.newInstance(getString(R.string.dialog_title_report_cheer_comment_completed), getString(R.string.dialog_message_report_cheer_comment_completed)).showDialog(getSupportFragmentManager(), null, 1);
            }

            @Override
            public void onFailure(Call<ReportCommentResult> call, Throwable t) {
                // Transport failures end here; no completion dialog appears and the screen stays
                // open.
                loadingDialog.dismissAllowingStateLoss();
                showCommunicationError(t);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheer_comment_report);
        Window window = getWindow();
        View rootContainer = findViewById(R.id.rootContainer);
        ViewCompat.setOnApplyWindowInsetsListener(rootContainer, (v, windowInsets) -> applyWindowInsets(v, windowInsets));
        rootContainer.post(() -> applyInsetBackground(rootContainer));

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        windowInsetsController.setAppearanceLightNavigationBars(false);

        // Navigation Barをトランスペアレントに設定 (API≦28)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        // The extras are read before the fragment is created, because the fragment is built from
        // commentItem.
        workId = getIntent().getIntExtra(EXTRA_WORK_ID, 0);
        storyId = getIntent().getIntExtra(EXTRA_STORY_ID, 0);
        commentItem = getIntent().getParcelableExtra(EXTRA_COMMENT_ITEM);

        setupToolbar();
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getString(R.string.title_report_cheer_comment));

        // 初回だけフラグメントを追加する
        if (savedInstanceState == null) {
            CheerCommentFragment fragment = CheerCommentFragment.newInstance(commentItem);
            getSupportFragmentManager().beginTransaction().add(R.id.body, fragment).commit();
        }
    }

    /**
     * Because subscription lasts only from onResume to onPause, a submit event sent while the
     * activity is paused does not reach it.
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
