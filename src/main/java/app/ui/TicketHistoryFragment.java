/*
 * Lists the current user's ticket usage history in a RecyclerView with pull-to-refresh. The list
 * and its adapter are created once in onCreate and kept with the retained instance. Each
 * onCreateView attaches them to a new RecyclerView and starts a fetch. A successful response
 * replaces the list contents in place and notifies the adapter, while errors are reported through
 * the base fragment's helpers.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;

import app.decoration.ListDividerDecoration;

import app.adapter.TicketHistoryAdapter;

import io.swagger.client.model.TicketHistories;

import java.util.ArrayList;

import jp.co.syvovan.calraro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * チケット履歴表示フラグメント
 */
public class TicketHistoryFragment extends BaseFragment {

    RecyclerView recyclerView;
	SwipeRefreshLayout refreshLayout;

    private TicketHistoryAdapter adapter;
    private ArrayList items;

    static
    public TicketHistoryFragment newInstance() {
        return new TicketHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps items and adapter across configuration changes, so a rebuilt view shows
        // the previous rows until the new fetch completes.
        setRetainInstance( true );

        items = new ArrayList();
        // The adapter is given this same list object, which is why loadHistory must change its
        // contents rather than assign a new list.
        adapter = new TicketHistoryAdapter( items, getContext() );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
	{
        View rootView = inflater.inflate( R.layout.fragment_recycler, container, false );

        recyclerView = rootView.findViewById( R.id.rv_content );
        LinearLayoutManager layoutManager = new LinearLayoutManager( getContext(), LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.addItemDecoration( new ListDividerDecoration( getContext(), false) );

        recyclerView.setAdapter( adapter );

		refreshLayout = rootView.findViewById( R.id.swl_content );
		refreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				loadHistory( true );
			}
		} );

        // Fetches on every view creation, not only the first.
        loadHistory( false );
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

	@Override
	public void onDestroyView() {

		// Detaching the retained adapter lets the old RecyclerView be released along with the
		// destroyed view.
		recyclerView.setAdapter( null );
		super.onDestroyView();
	}


	/**
	 * チケットの利用履歴を読み込む
	 */
	public void loadHistory( boolean refresh ) {

		// The current user is read when the request is built, after any refresh gesture or view
		// creation.
		ApiClient.getInstance( getContext() ).getUsersApi().usersUserIdHistoryTicketsGet( getCurrentUser().getUserId(), null, null ).enqueue( new Callback() {
			@Override
			public void onFailure(Call c, Throwable t) {
				// The spinner is stopped on both outcomes, including after the initial load, where
				// no refresh gesture started it.
				refreshLayout.setRefreshing( false );

				showError( t );
			}

			@Override
			public void onResponse(Call c, Response response) {
				refreshLayout.setRefreshing( false );

				if ( ! response.isSuccessful() ) {
					showResponseError( response.errorBody() );
					return;
				}

				// Clearing and then adding keeps the adapter's list reference valid; an empty
				// result leaves the list empty.
				getItems2( TicketHistoryFragment.this ).clear();
				getItems2( TicketHistoryFragment.this ).addAll( ((TicketHistories) response.body()).getItems() );
				getAdapter( TicketHistoryFragment.this ).notifyDataSetChanged();
			}
		} );
	}

    static ArrayList getItems2( TicketHistoryFragment f ) {
        return f.items;
    }
    static TicketHistoryAdapter getAdapter( TicketHistoryFragment f ) {
        return f.adapter;
    }
}
