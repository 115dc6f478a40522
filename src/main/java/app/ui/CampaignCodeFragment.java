/*
 * Lets the user redeem a campaign code. Typing enables the submit button, and a tap sends the code
 * for the current user to the users API. The reply becomes a dialog, and a loading dialog covers
 * the request until either callback dismisses it. A successful redemption shows a reward message
 * with request id 1, and onDialogResult pops this screen off the back stack once that dialog
 * reports back.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import app.dialog.AlertDialogFragment;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialogFragment;
import app.event.MessageEvent;

import io.swagger.client.model.CampaignResult;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import jp.co.syvovan.calraro.R;

public class CampaignCodeFragment extends BaseFragment implements AlertDialogFragment.AlertDialogListener {

    EditText codeInput;
    Button submitButton;

    /**
     * Reacts only to the submit button's id, so attaching this listener to another view does
     * nothing.
     */
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            if (v.getId() != R.id.submit_button) {
                return;
            }

            submitCode();
        }
    };

    private TextWatcher inputWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        // Runs on every edit: any non-empty text enables the button at full opacity, and empty
        // text disables it and dims it to half. Before the first edit the button keeps the state
        // the layout gives it.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                submitButton.setEnabled(true);
                submitButton.setAlpha(1);
            } else {
                submitButton.setEnabled(false);
                submitButton.setAlpha((float)0.5);
            }
        }
    };

    public static CampaignCodeFragment newInstance() {
        CampaignCodeFragment fragment = new CampaignCodeFragment();
        return fragment;
    }

    public void onDialogResult(AlertDialogFragment fragment, int id, int buttonId) {

        // Id 1 is the request id passed by submitCode's success dialog; any other id is ignored.
        switch (id) {
            case 1:
                this.getFragmentManager().popBackStack();
                break;

            default:
                break;
        }
    }

    // 非表示後
    public void onDialogDismissed(AlertDialogFragment fragment, int buttonId) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign_code, container, false);

        this.codeInput = view.findViewById(R.id.code_input);
        this.codeInput.addTextChangedListener(this.inputWatcher);

        this.submitButton = view.findViewById(R.id.submit_button);
        this.submitButton.setOnClickListener(this.submitClickListener);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posts the campaign title on each resume, so the host receives it again when the user
        // returns to this screen.
        MessageEvent event = new MessageEvent(this.getString(R.string.profile_campaign), false, true);
        EventBus.getDefault().post(event);
    }

    public void submitCode() {

        // The loading dialog is shown before the request is queued, so it stays visible for the
        // whole round trip.
        final LoadingDialog loadingDialog = LoadingDialog.create();
        loadingDialog.show(getFragmentManager());

        String code = this.codeInput.getText().toString();
        ApiClient.getInstance(getContext()).getUsersApi().usersUserIdCampaignPost(getCurrentUser().getUserId(), code).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // The reply can arrive after the fragment has detached (the screen turned or
                // left); its loading dialog went with it, and there is nothing to show.
                if (getActivity() == null) return;
                // dismissAllowingStateLoss is used because the callback may run after the activity
                // saved its state, when a plain dismiss would throw.
                loadingDialog.dismissAllowingStateLoss();
                showError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (getActivity() == null) return;

                loadingDialog.dismissAllowingStateLoss();

                // Any unsuccessful reply is reported as an invalid code; the error body is not
                // read.
                if (!response.isSuccessful()) {

                    MessageDialogFragment.newInstance(getString(R.string.invalid_title), getString(R.string.invalid_message))
                            .show(getFragmentManager());

                    return;
                }

                String desc = "";
                CampaignResult campaignResult = (CampaignResult) response.body();
                // Picks the message by which rewards are positive. For example, bonusLife 2 with
                // freeTickets 1 uses the combined text with both numbers, and bonusLife 2 with
                // freeTickets 0 uses the life-only text with 2. Zero in both leaves desc empty.
                if (campaignResult.getBonusLife() > 0 && campaignResult.getFreeTickets() > 0) {
                    desc = String.format(Locale.getDefault(), getString(R.string.result_message_both), campaignResult.getBonusLife(), campaignResult.getFreeTickets());
                } else if (campaignResult.getBonusLife() > 0) {
                    desc = String.format(Locale.getDefault(), getString(R.string.result_message_life), campaignResult.getBonusLife());
                } else if (campaignResult.getFreeTickets() > 0) {
                    desc = String.format(Locale.getDefault(), getString(R.string.result_message_ticket), campaignResult.getFreeTickets());
                }
                // With no reward to report, no dialog appears and the screen stays open.
                if (desc.length() <= 0) {
                    return;
                }

                // Request id 1 routes this dialog's result to onDialogResult, which leaves the
                // screen.
                MessageDialogFragment.newInstance(getString(R.string.confirm_title), desc)
                        .showForResult(getFragmentManager(), CampaignCodeFragment.this, 1);
            }
        });
    }
}
