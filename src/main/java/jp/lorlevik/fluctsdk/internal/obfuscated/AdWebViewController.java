package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Bridge driven by AdWebViewHandler: wrapHtml in load(), attachWebView on the first page finish,
 * notifyLoaded on completion, release in destroy(). Its error callback fails the load with
 * ILLEGAL_STATE.
 */
public interface AdWebViewController {

    public interface ErrorCallback {
        void onError();
    }

    /**
     * ページの読み込み完了時に対象の WebView を渡す。
     * 
     * @param webView ターゲットとなる WebView
     */
    void attachWebView(@NonNull WebView webView);

    /**
     * WebView に読み込ませる HTML を加工する。
     * 
     * @param html 加工前の HTML 文字列
     * @return 加工済みの HTML 文字列
     */
    @NonNull
    String wrapHtml(@NonNull String html);

    /**
     * 不正な状態を通知するリスナを設定する。
     * 
     * @param listener イレギュラーを通知するリスナ
     */
    void setErrorListener(@NonNull ErrorCallback listener);

    /**
     * 広告の読み込みが完了した場合に通知する。
     */
    void notifyLoaded();

    /**
     * 対象のリソースを開放する。
     */
    void release();
}
