/*
 * Builds a dialog offering a premium login bonus to the user passed in its arguments. The dialog
 * shows whether that user already holds the bonus and the price of one of two products, chosen by
 * a discount flag. Its rows open the purchase screen, claim the bonus, request offer content or
 * cancel. Claiming calls the server asynchronously behind a loading dialog, and a usable reply
 * opens a notice dialog under request code 102, whose result can show the bonus badge. Billing
 * events received while the fragment is started also update the badge, and restored purchases
 * refresh the displayed price.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import api.ApiClient;
import app.billing.ProductInfo;
import app.billing.PurchaseRecord;
import app.event.ObtainBillingItemEvent;
import app.calraro.support.DeviceUtil;
import app.calraro.support.TapjoyManager;

import com.tapjoy.TJEntryPoint;

import io.swagger.client.model.NoticeWithPremiumLoginBonusResult;
import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.User;

import java.util.List;

import jp.co.syvovan.calraro.PurchaseActivity;
import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PremiumLoginBonusDialog extends PurchaseFragment {

  /**
   * Read from the arguments in onCreateDialog and replaced by the user carried in each billing
   * event, so the claim click checks the latest known bonus state.
   */
  User user;
  /**
   * Kept so a new notice replaces an open one, and so activity results go to the notice instead of
   * this fragment while it exists.
   */
  NoticeDialog noticeDialog;
  private LoadingDialogFragment progressDialog;
  /**
   * Set before the call is enqueued and cleared in both callbacks, so taps made while a request is
   * pending start no second request.
   */
  private boolean requesting = false;

  // ビュー
  TextView priceView;
  TextView bonusLabel;
  TextView purchaseButton;
  ConstraintLayout claimLayout;

  ProductInfo product;
  String priceLabel;
  /**
   * Kept as a field because onPurchasesRestored looks the price up again with the same id.
   */
  String productId;

  private void showBonusBadge() {
    bonusLabel.setVisibility(View.VISIBLE);
  }

  /**
   * Delegates with html false, so the message is shown as plain text.
   */
  public static PremiumLoginBonusDialog newInstance(String title, String message, User user) {
    return newInstance(title, message, user, false);
  }

  /**
   * The bundle keys must match those read in onCreateDialog, and user must be non-null because
   * onCreateDialog dereferences it without a check.
   */
  public static PremiumLoginBonusDialog newInstance(String title, String message, User user, boolean html) {
    PremiumLoginBonusDialog f = new PremiumLoginBonusDialog();
    Bundle args = new Bundle();
    args.putString("mTitle", title);
    args.putString("mMessage", message);
    args.putParcelable("mUser", user);
    args.putBoolean("mHtml", html);
    f.setArguments(args);
    return f;
  }

  private void showNoticeDialog(NoticeWithPremiumLoginBonusResult noticeWithPremiumLoginBonusResult) {
    // Any notice already shown is closed first, so at most one is held in the field.
    if (noticeDialog != null) {
      noticeDialog.dismissAllowingStateLoss();
      noticeDialog = null;
    }

    noticeDialog = NoticeDialog.newInstanceOnlyBonus(noticeWithPremiumLoginBonusResult, true);
    // 102 is the request code that onDialogResult switches on when this notice reports back.
    noticeDialog.showForResult(getFragmentManager(), null, 102, "Notification");
  }

  @Override
  public void handlePurchaseResult(String sku, boolean success, PurchaseRecord purchaseRecord) {
    super.handlePurchaseResult(sku, success, purchaseRecord);
    // The badge is shown after the base handling whatever the success flag is.
    showBonusBadge();
  }

  public void requestPremiumLoginBonus(boolean pickup) {
    if (requesting) {
      return;
    }

    // Without a current user id, the method returns before showing the loading dialog or setting
    // the flag.
    if (getCurrentUser() == null || getCurrentUser().getUserId() == null) {
      return;
    }

    requesting = true;
    progressDialog = LoadingDialogFragment.newInstance();
    progressDialog.showDialog((getFragmentManager()), "progressDialog");

    ApiClient apiClient = ApiClient.getInstance(getActivity());
    Call<NoticeWithPremiumLoginBonusResult> systemsNoticeWithPremiumLoginBonusGet
      = apiClient.getSystemsApi(pickup).systemsNoticeWithPremiumLoginBonusGet(getCurrentUser().getUserId());

    systemsNoticeWithPremiumLoginBonusGet.enqueue(new Callback<NoticeWithPremiumLoginBonusResult>() {
      @Override
      public void onFailure(Call<NoticeWithPremiumLoginBonusResult> call, Throwable t) {
        // On failure, the flag is cleared and the loading dialog hidden so the user can tap again;
        // nothing else is shown.
        requesting = false;
        if (progressDialog != null) {
          progressDialog.dismissAllowingStateLoss();
        }
      }

      @Override
      public void onResponse(Call<NoticeWithPremiumLoginBonusResult> call, Response<NoticeWithPremiumLoginBonusResult> response) {
        if (progressDialog != null) {
          progressDialog.dismissAllowingStateLoss();
        }
        // The notice appears only if the reply is successful, has a body, the fragment still has a
        // fragment manager, and the body carries a user; otherwise the loading dialog simply
        // closes.
        if (response != null && response.isSuccessful()) {
          NoticeWithPremiumLoginBonusResult noticeWithPremiumLoginBonusResult = response.body();
          if (noticeWithPremiumLoginBonusResult != null) {
            if (getFragmentManager() != null) {
              if (noticeWithPremiumLoginBonusResult.getUser() != null) {
                showNoticeDialog(noticeWithPremiumLoginBonusResult);
              }
            }
          }
        }
        requesting = false;
      }
    });
  }

  /**
   * Results go to the notice while one is held; after onDialogResult clears it, they reach this
   * fragment's own handler.
   */
  public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    if (noticeDialog != null) {
      noticeDialog.handleActivityResult(requestCode, resultCode, data);
    } else {
      onActivityResult(requestCode, resultCode, data);
    }
  }

  public void setEventBusEnabled(boolean enabled) {
    if (enabled) {
      // The isRegistered checks make repeated calls harmless, since EventBus throws when an object
      // is registered twice.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }
    } else {
      if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this);
      }
    }
  }

  @Override
  public void onDialogResult(AlertDialogFragment dialog, int requestCode, int resultCode) {
    switch(requestCode) {
      // お知らせダイアログ
      case 102:
        // Result 153 shows the badge and any other result leaves it unchanged, but the notice is
        // dismissed and released in every case.
        switch(resultCode) {
          case 153:
            bonusLabel.setVisibility(View.VISIBLE);
            break;
        }
        if (noticeDialog != null) {
          noticeDialog.dismissAllowingStateLoss();
          noticeDialog = null;
        }
        break;
    }
  }

  public String getDialogName() {
    return this.getClass().getName();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BookDialog);
    
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View dialogView = inflater.inflate(R.layout.dialog_premium_login_bonus, null);

    String title = getArguments().getString("mTitle", "");
    String message = getArguments().getString("mMessage", "");
    user = getArguments().getParcelable("mUser");
    boolean html = getArguments().getBoolean("mHtml");

    TextView titleText = (TextView) dialogView.findViewById(R.id.dialog_title_text);
    titleText.setText(title);

    TextView messageText = (TextView) dialogView.findViewById(R.id.dialog_message_text);
    priceView = (TextView) dialogView.findViewById(R.id.dialog_premium_login_bonus_price);
    bonusLabel = (TextView) dialogView.findViewById(R.id.dialog_premium_login_bonus_badge);
    purchaseButton = (TextView) dialogView.findViewById(R.id.dialog_premium_login_bonus_purchase);
    claimLayout = (ConstraintLayout) dialogView.findViewById(R.id.claim_layout);

    if (html) {
      // Newlines become <br> before parsing, because HTML ignores raw line breaks; for example
      // "a\nb" renders as two lines.
      DeviceUtil.setHtmlText(messageText, message.replaceAll("\\n", "<br>"));
    } else {
      messageText.setText(message);
    }

    // A user who already holds the bonus sees the badge and a disabled claim row; otherwise the
    // badge is removed and the row enabled.
    if (user.getHasPremiumLoginBonus()) {
      // ボーナス取得済
      bonusLabel.setVisibility(View.VISIBLE);
      claimLayout.setEnabled(false);
    } else {
      bonusLabel.setVisibility(View.GONE);
      claimLayout.setEnabled(true);
    }

    // 割引バージョン制御
    if (user.getDiscountPremiumLoginBonus()) {
      priceLabel = getString(R.string.label_yen_95);
      productId = "jp.calraro.app.item017";
    } else {
      priceLabel = getString(R.string.label_yen_190);
      productId = "jp.calraro.app.item016";
    }
    // The button shows the label picked by the discount flag, while priceView below shows the
    // store price when one is known.
    purchaseButton.setText(priceLabel);

    // 価格表示
    product = this.findSkuDetails(productId);
    // findSkuDetails can return null, for example before product details are loaded; priceView
    // then keeps its layout text until onPurchasesRestored sets it.
    if (product != null) {
      priceView.setText(product.getPrice());
    }

    // クリックリスナ
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The purchase and offer rows close the dialog after starting their action, and cancel
        // sends result 151 to the caller first. Claim keeps the dialog open so the notice and
        // badge can follow.
        switch (v.getId()) {
          case R.id.dialog_flat_positive_button:
            Intent intent = new Intent(getActivity(), PurchaseActivity.class);
            getActivity().startActivity(intent);
            dismiss();
            break;
          case R.id.dialog_premium_login_bonus_cancel_button:
            sendResult(151);
            dismiss();
            break;
          case R.id.claim_layout:
            if (!user.getHasPremiumLoginBonus()) {
              requestPremiumLoginBonus(true);
            }
            break;
          case R.id.dialog_premium_login_bonus_tapjoy_layout:
            TapjoyManager.requestContent(getActivity(), TJEntryPoint.ENTRY_POINT_INIT);
            dismiss();
            break;
        }
      }
    };

    claimLayout.setOnClickListener(clickListener);

    dialogView.findViewById(R.id.dialog_flat_positive_button).setOnClickListener(clickListener);

    LinearLayout tapjoyLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_premium_login_bonus_tapjoy_layout);
    tapjoyLayout.setOnClickListener(clickListener);
    // The offer row keeps its listener but is hidden when no offer is available.
    if (!isOfferAvailable()) {
      tapjoyLayout.setVisibility(View.GONE);
    }

    dialogView.findViewById(R.id.dialog_premium_login_bonus_cancel_button).setOnClickListener(clickListener);

    builder.setView(dialogView);
    return builder.create();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onObtainBillingItem(ObtainBillingItemEvent event) {
    ObtainBillingItemResult obtainBillingItemResult = event.getResult();
    // Results or users that are null are ignored; only the badge is updated here, not the claim
    // row's enabled state.
    if (obtainBillingItemResult != null) {
      User user = obtainBillingItemResult.getUser();
      if (user != null) {
        this.user = user;

        if (user.getHasPremiumLoginBonus()) {
          // ボーナス取得済
          bonusLabel.setVisibility(View.VISIBLE);
        } else {
          bonusLabel.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration lasts from onStart to onStop, so events only arrive while the dialog's views
    // exist.
    setEventBusEnabled(true);
  }

  @Override
  public void onStop() {
    setEventBusEnabled(false);
    super.onStop();
  }

  @Override
  public void onPurchasesRestored(int responseCode, List appSkus, List purchaseTokens) {
    super.onPurchasesRestored(responseCode, appSkus, purchaseTokens);
    // priceView is null until onCreateDialog runs, so a restore reported earlier changes nothing
    // on screen.
    if (priceView != null) {
      product = this.findSkuDetails(productId);
      if (product != null) {
        priceView.setText(product.getPrice());
      }
    }
  }

}
