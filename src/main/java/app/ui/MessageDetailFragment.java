/*
 * Displays one message passed in through its arguments and reports it to the server as read.
 * newInstance stores the MessageItem as a Parcelable, and onCreate reads it back. onCreateView
 * binds the views, renders the title, date and HTML body in showMessage, then calls markAsRead.
 * The read call runs asynchronously through Retrofit; a successful response with a body replaces
 * the current user with the one returned.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import api.ApiClient;
import app.event.MessageEvent;
import app.calraro.support.DateFormatter;
import org.greenrobot.eventbus.EventBus;
import io.swagger.client.model.MessageItem;
import io.swagger.client.model.ReadMessageResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import jp.co.syvovan.calraro.R;

public class MessageDetailFragment extends BaseFragment {

    private TextView titleText;
    private TextView dateText;
    private Button backButton;
    private WebView bodyWebView;
    private MessageItem message;

    /**
     * The back button does not pop the back stack; it pushes a fresh AddressFragment into this
     * fragment's container.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_button:
                    AddressFragment f = AddressFragment.newInstance();
                    replaceFragment(getFragmentManager(), getId(), f, true);
                    break;
            }
        }
    };

    public MessageDetailFragment() {
    }

    public static MessageDetailFragment newInstance(MessageItem message) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("mMessageItem", message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs message and a current user. On a successful response with a non-null body, the
     * returned user replaces the current one. On a network or conversion failure, showError
     * reports the throwable. An unsuccessful HTTP status is ignored.
     */
    private void markAsRead() {
        Call<ReadMessageResult> call = ApiClient.getInstance(getContext()).getApi().usersUserIdReadMessagePost(getCurrentUser().getUserId(), message.getMessageId());
        call.enqueue(new Callback<ReadMessageResult>() {
            @Override
            public void onResponse(Call<ReadMessageResult> call, Response<ReadMessageResult> response) {
                if (response.isSuccessful() && response.body() != null) {
                    setCurrentUser(response.body().getUser());
                }
            }

            @Override
            public void onFailure(Call<ReadMessageResult> call, Throwable t) {
                showError(t);
            }
        });
    }

    /**
     * Must run only after onCreateView has bound the views and onCreate has set message.
     */
    private void showMessage() {
        titleText.setText(message.getTitle());
        dateText.setText(DateFormatter.formatDateTime(message.getStartedAt()));
        backButton.setOnClickListener(backClickListener);
        WebSettings s = bodyWebView.getSettings();
        s.setDefaultTextEncodingName("utf-8");
        s.setJavaScriptEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // Wraps the body in a page whose viewport is fixed at 660 px wide. With wide viewport and
        // overview mode enabled, the WebView zooms out so that width fits the screen.
        String content = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=660px, user-scalable=no, target-densitydpi=device-dpi\"><title>Viewport Test</title></head><body style=\"font-size: x-large;\">" + message.getBody() + "</body></html>";
        // A null base URL makes the WebView treat the page as coming from about:blank.
        bodyWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.message = getArguments().getParcelable("mMessageItem");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.message_detail_fragment,
                container, false);
        backButton = (Button)rootView.findViewById(R.id.back_button);
        titleText = (TextView)rootView.findViewById(R.id.title);
        dateText = (TextView)rootView.findViewById(R.id.date);
        bodyWebView = (WebView)rootView.findViewById(R.id.content);
        // Order matters because showMessage needs the views found just above. markAsRead fires on
        // every view creation, so returning to this screen from the back stack sends the read
        // request again.
        showMessage();
        markAsRead();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the notice title with its last flag set to true, whereas the account menu posts
        // both flags as false.
        EventBus.getDefault().post(
                new MessageEvent(getString(R.string.text_title_notice),
                        false, true));
    }
}
