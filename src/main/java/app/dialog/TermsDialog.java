/*
 * Shows a terms-agreement AlertDialog whose message has a clickable phrase that opens the menu
 * screen. linkify turns each regex key in the mappings into a ClickableSpan, and onCreateDialog
 * applies it to the message text with LinkMovementMethod so taps reach the span. Agree sends
 * result code 152 and cancel sends 151 before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.syvovan.calraro.MenuActivity;
import jp.co.syvovan.calraro.R;

public class TermsDialog  extends BaseDialogFragment {
    /**
     * No arguments are stored; the message and link target come entirely from resources and code.
     */
    public static TermsDialog newInstance() {
        TermsDialog fragment = new TermsDialog();
        return fragment;
    }

    /**
     * Only each map key is used, as a regex; the values are ignored. Only the first match of each
     * key gets a span.
     */
    private SpannableString linkify(String spannableUrl, Map<String, String> mappings){
        SpannableString spannableString = new SpannableString(spannableUrl);
        for (Map.Entry<String, String> entry : mappings.entrySet()) {
            // The key is compiled as a regular expression, so literal parentheses in it must be
            // escaped, as the caller does.
            Matcher matcher = Pattern.compile(entry.getKey()).matcher(spannableUrl);
            int start = 0;
            int end = 0;
            // With no match, start and end stay 0, so the span covers the empty range at the start
            // of the text.
            if (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
            }
            // Opens the terms page in the menu screen
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getActivity(), MenuActivity.class);
                    // The extra value 3 tells MenuActivity which fragment to show. getActivity()
                    // must be non-null when the span is tapped.
                    intent.putExtra("MENU_FRAGMENT_TYPE", 3);
                    getActivity().startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogMessage = inflater.inflate(R.layout.dialog_terms, null);

        TextView message = (TextView) dialogMessage.findViewById(R.id.textMessage);
        String messageString = getString(R.string.dialog_terms_message);
        Map<String, String> mappings = new HashMap<>();
        // The value "linkTerm" is stored in the map, but linkify only looks at the key.
        mappings.put("利用規約への同意\\(必須\\)", "linkTerm");
        SpannableString spannableString = linkify(messageString, mappings);

        builder.setPositiveButton(getString(R.string.dialog_button_agree), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendResult(152);
                TermsDialog.this.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendResult(151);
                TermsDialog.this.dismiss();
            }
        });

        message.setText(spannableString);
        // Without this movement method, the TextView would not send taps to the ClickableSpan.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setView(dialogMessage);
        return builder.create();
    }
}
