package app.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.syvovan.calraro.R;

/**
 * Chooser of the favourites' sort order on My page (FavoriteFragment). Each button sends its own
 * result code to the caller and then closes the dialog.
 */
public class PurchaseChoiceDialog extends FullscreenAdFragment {
  public static PurchaseChoiceDialog newInstance() {
    return new PurchaseChoiceDialog();
  }

  @Override
  public String getFragmentTag() {
    return this.getClass().getName();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    View view = getView();
    // The container's background is cleared so that only the inflated layout's own background
    // shows. getView() is null when no view was created.
    if (view != null) {
      View parent = (View) view.getParent();
      parent.setBackgroundColor(Color.TRANSPARENT);
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_purchase_choice, container);

    TextView coinOneButton = (TextView) view.findViewById(R.id.purchase_choice_publisher_coin_one);
    TextView coinMidleButton = (TextView) view.findViewById(R.id.purchase_choice_publisher_coin_midle);
    TextView coinHighButton = (TextView) view.findViewById(R.id.purchase_choice_publisher_coin_high);

    TextView premiumMonthButton = (TextView) view.findViewById(R.id.purchase_choice_premium_plan_button);
    TextView premiumYearButton = (TextView) view.findViewById(R.id.purchase_choice_premium_plan_year_button);

    // All five buttons share one listener, which tells them apart by view id.
    coinOneButton.setOnClickListener(clickListener);
    coinMidleButton.setOnClickListener(clickListener);
    coinHighButton.setOnClickListener(clickListener);
    premiumMonthButton.setOnClickListener(clickListener);
    premiumYearButton.setOnClickListener(clickListener);

    return view;
  }

  // 押されたボタンに応じた結果コードを返して閉じる
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Codes 5001 to 5005 match the buttons in the order the listener was attached: the four
      // sort orders 1 to 4, then 5005, which no sort answers (the cancel row). An unknown id sends
      // nothing and leaves the dialog open.
      switch (v.getId()) {
        case R.id.purchase_choice_publisher_coin_one:
          sendResult(5001);
          dismiss();
          break;
        case R.id.purchase_choice_publisher_coin_midle:
          sendResult(5002);
          dismiss();
          break;
        case R.id.purchase_choice_publisher_coin_high:
          sendResult(5003);
          dismiss();
          break;
        case R.id.purchase_choice_premium_plan_button:
          sendResult(5004);
          dismiss();
          break;
        case R.id.purchase_choice_premium_plan_year_button:
          sendResult(5005);
          dismiss();
          break;
      }
    }
  };

}
