/*
 * A help screen that downloads system text 11 from the API and shows it in a WebView, wrapped in a
 * small HTML page with a transparent background. onCreate sets up edge-to-edge insets, the back
 * button and the WebView, then calls fetchHelpText. On success the callback goes through
 * showHelpText to loadHelpHtml; on failure it goes to the base class's error display. The insets
 * handler pads all four sides and paints a coloured strip under the navigation bar.
 * insetsBackground lets repeated insets passes reuse the first background instead of nesting
 * layers.
 */
package jp.co.syvovan.calraro;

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
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import api.ApiClient;

import io.swagger.client.model.SystemText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendHelpActivity extends BaseActivity {
    private WebView webView;
    /**
     * The LayerDrawable most recently set by applyWindowInsets, kept so the next pass can
     * recognise its own wrapper and unwrap it.
     */
    private LayerDrawable insetsBackground;
    /**
     * Static entry point the API callback uses to hand the text to the activity instance.
     */
    static void showHelpText(RecommendHelpActivity activity, String text) {
        activity.loadHelpHtml(text);
    }

    /**
     * APIからテキスト内容を取得してwebviewに表示する
     */
    private void fetchHelpText() {
        // The request is enqueued, so it runs asynchronously and its result arrives through the
        // callback.
        Call<SystemText> caller = ApiClient.getInstance(this).getSystemsApi().systemsSystemTextsSystemTextIdGet(11);
        caller.enqueue(new Callback<SystemText>() {
            @Override
            public void onResponse(Call<SystemText> call, Response<SystemText> response) {
                // A successful response passes the body's text on. A non-success status shows the
                // API error from the error body, and a transport failure shows a communication
                // error; the WebView is left empty in both error cases.
                if (response.isSuccessful()) {
                    SystemText systemText = response.body();
                    RecommendHelpActivity.showHelpText(RecommendHelpActivity.this, systemText.getSystemTextBody());
                } else {
                    RecommendHelpActivity.this.showApiError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SystemText> call, Throwable t) {
                RecommendHelpActivity.this.showCommunicationError(t);
            }
        });

    }

    /**
     * Pads all four sides of the root. Each side takes the larger of the system-bar and cutout
     * inset; for example, a top bar of 24 px beside a cutout of 80 px gives a top padding of 80.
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

        //下部に背景色を適用するためのLayerDrawableを作成
        GradientDrawable layer = new GradientDrawable();
        layer.setShape(GradientDrawable.RECTANGLE);
        layer.setColor(ContextCompat.getColor(this, R.color.colorNavigationBar));

        // LayerDrawableを作成して、レイヤーを追加
        Drawable background = v.getBackground();
        // Without this unwrap, each insets pass would nest layers. The first pass turns background
        // B into L1 = [B, strip]. On the next pass the view's background is L1, which equals
        // insetsBackground, so layer 0 (B) is reused and the result is again [B, strip], not [[B,
        // strip], strip].
        if (insetsBackground != null && background == insetsBackground) {
            background = insetsBackground.getDrawable(0);
        }
        Drawable[] layers = new Drawable[2];
        layers[0] = (background != null) ? background : new ColorDrawable(Color.TRANSPARENT); // 元の背景も保持
        layers[1] = layer; // 下部のレイヤー

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // ナビゲーションバー部分のレイヤーを下部に設定
        layerDrawable.setLayerGravity(1, Gravity.BOTTOM);
        // The strip is pinned to the bottom, and its height matches the bottom padding above.
        layerDrawable.setLayerHeight(1, Math.max(insets.bottom, cutoutInsets.bottom)); // 下部の高さを設定

        // 合成されたドローアブルを背景に設定
        insetsBackground = layerDrawable;
        v.setBackground(layerDrawable);

        // インセットが不要になったことを示します
        return WindowInsetsCompat.CONSUMED;
    }

    private void loadHelpHtml(String content) {
        // htmlとしてロード
        String html = "";
        // Builds the page with a fixed-scale, non-zoomable viewport, a transparent body and a 10pt
        // font. The content string is inserted as HTML without escaping.
        html += "<html>";
        html += "<head>";
        html += "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1.0,user-scalable=no\" />";
        html += "</head>";
        html += "<body style=\"background-color: transparent; font-size: 10pt\">";
        html += content;
        html += "</body>";
        html += "</html>";
        // Loaded with a null base URL and no history URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recommend_help);

        //ウインドウインセットを処理
        Window window = getWindow();
        View root = findViewById(R.id.home_activity_container);
        // Delegates to applyWindowInsets, which runs on every insets dispatch, for example after a
        // rotation.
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

        // Below API 29 the navigation bar colour is cleared to transparent.
        if (Build.VERSION.SDK_INT < 29) {
            //ナビゲーションバーの色を変更
            window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        ImageButton backBtn = (ImageButton) findViewById(R.id.back_button);

        // 戻るボタンをクリックしたら、画面を終了
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = (WebView)findViewById(R.id.web_view);
        // 0x000000 as an ARGB int has alpha 0, so the WebView itself is fully transparent.
        // Together with the transparent HTML body, the layout behind it shows through.
        webView.setBackgroundColor(0x000000);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        // Called last, after webView is assigned, because the response callback writes into
        // webView.
        fetchHelpText();
    }
}
