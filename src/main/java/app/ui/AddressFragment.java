/*
 * Fetches the current user's messages each time the view is created and lists them in a ListView.
 * An ArrayAdapter shares the items list, which each successful response replaces in place. Both a
 * tap and the pending-message check post MessageItemEvent. The pending id is read from arguments
 * only on first creation and cleared after the first successful load, found or not, so a requested
 * message opens at most once.
 */
package app.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import api.ApiClient;

import app.calraro.support.DateFormatter;

import events.MessageItemEvent;

import io.swagger.client.model.MessageItem;
import io.swagger.client.model.Messages;
import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's messages (GET users/{userId}/messages): title and date per row, unread ones in bold.
 * A tap posts MessageItemEvent, which MenuActivity answers with the message detail. Made with a
 * message id (newInstanceWithArgs), the list opens that message once it has loaded.
 */
public class AddressFragment extends BaseFragment {
    /**
     * Bundle key for the message to open after loading.
     */
    private static final String ARG_MESSAGE_ID = "mMessageId";

    /**
     * Shared by the adapter and the click handler; a list position is an index into this list.
     */
    private final List<MessageItem> items = new ArrayList<>();
    private ArrayAdapter<MessageItem> adapter;
    /**
     * 0 means nothing to open, which is also what getInt returns when the key is absent.
     */
    private int pendingMessageId;

    public static AddressFragment newInstance() {
        return new AddressFragment();
    }

    public static AddressFragment newInstanceWithArgs(int messageId) {
        AddressFragment f = new AddressFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the id is not read again and the field is not saved, so it stays 0 and
        // the message is not reopened.
        if (getArguments() != null && savedInstanceState == null) {
            pendingMessageId = getArguments().getInt(ARG_MESSAGE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setBackgroundResource(jp.co.syvovan.calraro.R.color.background_screen);
        // simple_list_item_2 supplies two text views; super.getView fills text1 from the item's
        // toString, which the title then overwrites.
        adapter = new ArrayAdapter<MessageItem>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                MessageItem item = getItem(position);
                TextView title = row.findViewById(android.R.id.text1);
                TextView date = row.findViewById(android.R.id.text2);
                title.setText(item.getTitle());
                // A null read flag counts as unread, so such a row is shown in bold.
                title.setTypeface(null, Boolean.TRUE.equals(item.getRead()) ? Typeface.NORMAL : Typeface.BOLD);
                date.setText(DateFormatter.formatDateTime(item.getStartedAt()));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header rows, so position maps directly onto items.
                EventBus.getDefault().post(new MessageItemEvent(items.get(position)));
            }
        });
        // Runs on every view creation, so returning to this screen re-fetches the list.
        loadMessages();
        return listView;
    }

    private void loadMessages() {
        User user = getCurrentUser();
        // Without a user, the list stays empty and no error is shown.
        if (user == null) {
            return;
        }
        ApiClient.getInstance(getContext()).getUsersApi().usersUserIdMessagesGet(user.getUserId(), false)
                .enqueue(new Callback<Messages>() {
                    @Override
                    public void onResponse(Call<Messages> call, Response<Messages> response) {
                        // The response can arrive after the view is gone; returning early keeps it
                        // from showing errors or updating a detached list.
                        if (getView() == null) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            showResponseError(response.errorBody());
                            return;
                        }
                        // Clear then add, so a reload replaces the rows; a null body or item list
                        // leaves the list empty.
                        items.clear();
                        if (response.body() != null && response.body().getItems() != null) {
                            items.addAll(response.body().getItems());
                        }
                        adapter.notifyDataSetChanged();
                        // Called after the list is refilled, so the lookup sees the new items.
                        openPendingMessage();
                    }

                    @Override
                    public void onFailure(Call<Messages> call, Throwable t) {
                        if (getView() != null) {
                            showError(t);
                        }
                    }
                });
    }

    private void openPendingMessage() {
        // Ids at or below 0 count as none, so this step does nothing.
        if (pendingMessageId <= 0) {
            return;
        }
        for (MessageItem item : items) {
            // The null check comes before the comparison, which unboxes the Integer and would
            // throw on null.
            if (item.getMessageId() != null && item.getMessageId() == pendingMessageId) {
                pendingMessageId = 0;
                EventBus.getDefault().post(new MessageItemEvent(item));
                return;
            }
        }
        // Cleared even when no item matched, so a later reload does not try again.
        pendingMessageId = 0;
    }
}
