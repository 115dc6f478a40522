package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * アンダーラインを設定可能なTextView
 *
 */

public class UnderLineTextView extends AppCompatTextView {
    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every non-null text passed in is wrapped in a SpannableString with one underline span running from
     * start to end before it is shown.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) {
            super.setText(text, type);
            return;
        }
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        super.setText(spannableString, type);
    }
}
