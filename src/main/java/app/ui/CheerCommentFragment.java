/*
 * Shows a comment template with a group of radio choices, and posts the chosen amount on the event
 * bus when the user submits. The template travels in the arguments bundle that newInstance sets,
 * and onCreate reads it back, so the fragment is meant to be built through newInstance.
 * onCreateView fills the text and starts the submit button dimmed and disabled. The check-change
 * listener enables the button once a choice is checked. The click listener then reads the checked
 * button's tag as a number and posts it in a CheerSubmitEvent.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.event.CheerSubmitEvent;

import io.swagger.client.model.CheerCommentItem;

import jp.co.syvovan.calraro.R;

public class CheerCommentFragment extends BaseFragment {

    private CheerCommentItem item;
    private TextView commentText;
    private RadioGroup radioGroup;
    private Button submitButton;

    /**
     * 新しいインスタンスを作成して、アイテムを飾ります。
     *
     * @param item コメントのテンプレート
     * @return インスタンス
     */
    public static CheerCommentFragment newInstance(CheerCommentItem item) {
        CheerCommentFragment fragment = new CheerCommentFragment();
        Bundle args = new Bundle();
        // The key "mCommentItem" must match the key that onCreate reads; if the two differ,
        // onCreate gets no item.
        args.putParcelable("mCommentItem", item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Initializes the fragment.
     *
     * @param savedInstanceState Instance, that is saved in the last duration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate is not run again on a configuration change,
        // and the item read here stays in the field.
        setRetainInstance(true);
        item = (CheerCommentItem) getArguments().getParcelable("mCommentItem");
    }

    /**
     * View とユーザー入力が結びつけられます。
     *
     * @param inflater           レイアウト XML を変換するインスタンス
     * @param container          親ビューの View オブジェクト
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cheer_comment, container, false);

        commentText = root.findViewById(R.id.commentText);
        radioGroup = root.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(checkedListener);
        submitButton = root.findViewById(R.id.submitButton);

        commentText.setText(this.item.getComment());
        submitButton.setOnClickListener(this.submitClickListener);
        // Half alpha together with the disabled state marks the button as unusable until
        // onCheckedChanged reports a checked id.
        submitButton.setAlpha(0.5f);
        submitButton.setEnabled(false);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.submitButton:
                    // The view is searched under the id of the checked radio button; the button
                    // can only be clicked after a check, so a checked id is expected here.
                    View radioButton = CheerCommentFragment.this.getView().findViewById(CheerCommentFragment.this.radioGroup.getCheckedRadioButtonId());
                    // The radio button's tag holds the price as a decimal string: a tag of "300"
                    // posts 300, while a non-numeric tag throws NumberFormatException.
                    int price = Integer.valueOf(radioButton.getTag().toString(), 10).intValue();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CheerSubmitEvent(price));
                    break;
            }
        }
    };

    RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // RadioGroup reports -1 when the selection is cleared, so only a positive id enables
            // the button and anything else dims it again.
            if (checkedId > 0) {
                CheerCommentFragment.this.submitButton.setAlpha(1.0f);
                CheerCommentFragment.this.submitButton.setEnabled(true);
            } else {
                CheerCommentFragment.this.submitButton.setAlpha(0.5f);
                CheerCommentFragment.this.submitButton.setEnabled(false);
            }
        }
    };
}
