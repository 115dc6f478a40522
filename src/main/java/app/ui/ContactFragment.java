/*
 * Contact form screen: a name field and a message field feed a send button, and a WebView below
 * shows a system text fetched from the systems API. Sending posts the form for the current user
 * together with the device model, OS release and device id. It then shows a completion dialog
 * whose result, request id 1000, pops the screen off the back stack. Links tapped in the WebView
 * never load inside it; openUrl turns them into an internal-link event or an external app launch.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import app.dialog.AlertDialogFragment;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialogFragment;
import app.event.InternalLinkEvent;
import app.event.MessageEvent;
import app.calraro.support.DeviceUtil;

import io.swagger.client.model.SystemText;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import jp.co.syvovan.calraro.R;

public class ContactFragment extends BaseFragment implements AlertDialogFragment.AlertDialogListener {

    /**
     * Its text is sent as entered, even when blank; only messageInput decides whether the button
     * is enabled.
     */
    EditText nameInput;
    EditText messageInput;
    Button sendButton;

    WebView webView;

    /**
     * Guarded by the send button's id, so only that button triggers sendContact.
     */
    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            if (v.getId() != R.id.send_button) {
                return;
            }

            sendContact();
        }
    };

    /**
     * Both watchers check the message field only, so the button is enabled while the message has
     * text. The reply address is optional.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        // Reads the message field's current text rather than s, so typing a name never enables the
        // button while the message is empty.
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (messageInput.getText().length() > 0) {
                sendButton.setEnabled(true);
                sendButton.setAlpha(1);
            } else {
                sendButton.setEnabled(false);
                sendButton.setAlpha((float)0.5);
            }
        }
    };

    private TextWatcher messageWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() > 0) {
                sendButton.setEnabled(true);
                sendButton.setAlpha(1);
            } else {
                sendButton.setEnabled(false);
                sendButton.setAlpha((float)0.5);
            }
        }
    };

    /**
     * Both overloads are overridden because WebView calls the WebResourceRequest one on newer API
     * levels and the String one on older ones. Both delegate to openUrl, which always returns
     * true, so the WebView itself never navigates.
     */
    WebViewClient linkClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            return openUrl(url, view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openUrl(url, view);
        }
    };

    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        return fragment;
    }

    /**
     * Id 1000 comes from sendContact's completion dialog; other ids are ignored.
     */
    public void onDialogResult(AlertDialogFragment fragment, int id, int buttonId) {

        switch (id) {
            case 1000:
                getFragmentManager().popBackStack();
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
        View view = inflater.inflate(R.layout.fragment_contact, container, false);

        this.nameInput = view.findViewById(R.id.name_input);
        this.nameInput.addTextChangedListener(this.nameWatcher);
        this.messageInput = view.findViewById(R.id.message_input);
        this.messageInput.addTextChangedListener(this.messageWatcher);

        this.sendButton = view.findViewById(R.id.send_button);
        this.sendButton.setOnClickListener(this.sendClickListener);
        // Starts disabled until the message has text.
        this.sendButton.setEnabled(false);
        this.sendButton.setAlpha((float)0.5);

        this.webView = view.findViewById(R.id.web_view);

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("\u30d8\u30eb\u30d7", "linkTerm");
        // The fetch runs on each view creation, and its reply fills the WebView found just above.
        loadSystemText();

        return view;
    }

    private void loadSystemText() {

        // Requests one system text by its fixed id. On success its body is rendered through
        // loadHtml; otherwise the failure goes to showError or showResponseError.
        ApiClient.getInstance(getContext()).getSystemsApi().systemsSystemTextsSystemTextIdGet(10).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (!response.isSuccessful()) {
                    showResponseError(response.errorBody());
                    return;
                }

                SystemText systemText = (SystemText) response.body();
                loadHtml(systemText.getSystemTextBody());
            }
        });
    }

    private boolean openUrl(String url, View view) {

        // indexOf equal to 0 means the URL starts with the internal-link prefix. Such links are
        // posted on the EventBus as an InternalLinkEvent instead of being opened here.
        if (url.indexOf("calraro-internal") == 0) {

            // 内部リンクはイベントで処理する
            InternalLinkEvent event = new InternalLinkEvent(url);
            EventBus.getDefault().post(event);

        } else {

            // 外部URLは他のアプリで開く
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link; ignore the tap.
            }
        }

        // Returning true in both branches keeps the WebView on the loaded text, whatever the link
        // was.
        return true;
    }

    /**
     * Wraps the server's HTML fragment in a full page with a device-width viewport, zoom disabled
     * and a 10pt body font.
     */
    private void loadHtml(String body) {
        String html = "";
        html += "<html>";
        html += "<head>";
        html += "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1.0,user-scalable=no\" />";
        html += "</head>";
        html += "<body style=\"font-size: 10pt\">";
        html += body;
        html += "</body>";
        html += "</html>";

        webView.loadDataWithBaseURL(null, html, "text/html", "UTF8", null);
        // The link client is set after the load call; it still governs every later link tap.
        webView.setWebViewClient(this.linkClient);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posts the contact title on each resume, so the host receives it again when the user
        // comes back.
        MessageEvent event = new MessageEvent(this.getString(R.string.profile_contact), false, true);
        EventBus.getDefault().post(event);
    }

    public void sendContact() {

        // The loading dialog is shown before the fields are read and the request is queued; both
        // callbacks dismiss it before reporting.
        final LoadingDialog loadingDialog = LoadingDialog.create();
        loadingDialog.show(getFragmentManager());

        String name = this.nameInput.getText().toString();
        String text = this.messageInput.getText().toString();
        // The device model, OS release string and device id are collected at send time and sent
        // beside the form text.
        String deviceName = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        String deviceId = DeviceUtil.getDeviceId(getContext());
        ApiClient.getInstance(getContext()).getSystemsApi().systemsContactPost(getCurrentUser().getUserId(), name, deviceName, systemVersion, deviceId, text).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismissAllowingStateLoss();
                showError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {

                loadingDialog.dismissAllowingStateLoss();

                if (!response.isSuccessful()) {
                    showResponseError(response.errorBody());
                    return;
                }

                // The completion dialog gets an empty message, so it shows only its title; request
                // id 1000 ties its result to onDialogResult.
                MessageDialogFragment.newInstance(getString(R.string.msgTitleCompleteSend), "").showForResult(getFragmentManager(), ContactFragment.this, 1000);
            }
        });
    }
}
