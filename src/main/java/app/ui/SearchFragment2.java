/*
 * Holds a single search text field, tells the event bus whether the field has any text, and lets
 * callers read the typed text. onCreateView attaches the watcher. From then on, each edit posts a
 * SearchTextChangedEvent carrying true while the field is non-empty and false once it is emptied.
 * getQuery reads the field directly, so it needs onCreateView to have run first.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.event.SearchTextChangedEvent;

import jp.co.syvovan.calraro.R;

public class SearchFragment2 extends BaseFragment {
    private EditText editText;
    /**
     * 新しいインスタンスを作成します。
     *
     * @return インスタンス
     */
    public static SearchFragment2 newInstance() {
        SearchFragment2 fragment = new SearchFragment2();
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
        setRetainInstance(true);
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
        View root = inflater.inflate(R.layout.fragment_search2, container, false);

        editText = root.findViewById(R.id.editText1);
        editText.addTextChangedListener(textWatcher);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any character counts, whitespace included: a single space posts true, and deleting
            // it posts false.
            if (s.toString().length() > 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SearchTextChangedEvent(true));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SearchTextChangedEvent(false));
            }
        }
    };

    /**
     * Returns the raw text as typed, without trimming; before onCreateView has run, editText is
     * still null.
     */
    public String getQuery() {
        return editText.getText().toString();
    }
}
