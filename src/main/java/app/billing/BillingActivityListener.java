package app.billing;

import android.content.Intent;

import java.util.List;

/**
 * マネーイベントリスナー
 */
public interface BillingActivityListener {

    // 課金サービスのセットアップが終わった時
    public void onSetupFinished();

    // 課金サービスが切れた時
    public void onDisconnected();

    // 購入可能な商品が供給された時
    public void onProductsLoaded(List infoList);

    // イベントリスナーを設定する
    public void setEventListener(PurchaseEventListener rEventListener);

    // 購入が復元された時
    public void onPurchasesRestored(List rList);

    //-----------------
    // 購入の処理
    //-----------------
    // 購入の結果
    public void onPurchaseResult(String sProductId, String sOrderId, boolean bSucceed);

    // アプリ復帰時
    public boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
