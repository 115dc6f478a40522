/*
 * Runs a search screen: a SearchView over saved search history, a genre list, a three-column grid
 * of free works and a result list, with the query text deciding which of these is visible.
 * Submitting a non-empty query saves it to history, switches to the result layout and calls
 * searchWorks, whose response fills ExtWorkAdapter; clearing the text switches back. Tapping a
 * history row posts a SearchWordEvent that OnSearchWordInputEvent resubmits through the
 * SearchView, while a row's delete icon posts a ValueHolder that OnListReload handles. The
 * fragment is subscribed to EventBus only between onResume and onPause, and each resume reloads
 * the free works.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import event.GenreClickEvent;
import event.MoreWorksRequestEvent;
import app.event.SearchWordEvent;
import event.WorkClickEvent;
import app.calraro.support.AppPreferences;
import app.calraro.support.AsyncImageItem;
import app.ui.workitems.WorkItemTextAdapter;
import app.helper.DialogHelper;

import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.ExtWorks;
import io.swagger.client.model.WorkItem;
import io.swagger.client.model.Works;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends BaseFragment {

    private View rootView;
    private LinearLayout historyLayout;
    private LinearLayout suggestionLayout;
    private SearchWordAdapter historyAdapter;
    /**
     * Created in onCreate and fed by every search response; searchWorks returns early while it is
     * still null.
     */
    private ExtWorkAdapter searchAdapter;
    private RecyclerView historyList;
    private RecyclerView genreList;
    private TextView clearHistoryButton;
    private SearchView searchView;
    private LinearLayout resultLayout;
    private TextView moreButton;
    private ConstraintLayout freeListLayout;
    /**
     * The latest search request, kept so that a new submit can cancel it before its response lands
     * on top of newer results.
     */
    private Call searchCall;

    /**
     * Backing list held by freeWorkAdapter; it is final and refilled in place by loadFreeWorks
     * because the adapter keeps this exact list object.
     */
    private final List workItems = new ArrayList<>();
    private final WorkItemTextAdapter freeWorkAdapter = new WorkItemTextAdapter(workItems, R.string.library_empty_result);

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchAdapter = new ExtWorkAdapter();
        historyAdapter = new SearchWordAdapter(getContext());

        // The instance is not kept across configuration changes, so the adapters built above and
        // the cached rootView do not outlive the Activity.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        // The view and its listeners are built only once per fragment instance; later onCreateView
        // calls return the same rootView until onDestroy clears it, so nothing wired here runs
        // twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
            historyLayout = rootView.findViewById(R.id.suggested_history_layout);
            suggestionLayout = rootView.findViewById(R.id.search_suggestion_layout);
            resultLayout = rootView.findViewById(R.id.search_result_layout);

            searchView = rootView.findViewById(R.id.search_work_input);
            searchView.setOnQueryTextListener(queryListener);
            searchView.setOnQueryTextFocusChangeListener(focusListener);
            //searchViewこの色を変更
            int userInputViewId = searchView.getContext()
                .getResources().getIdentifier("android:id/search_src_text", null, null);
            // The SearchView's inner text field and underline plate are reached through
            // getIdentifier on the platform id names, then recolored.
            AutoCompleteTextView userInputView = searchView.findViewById(userInputViewId);
            userInputView.setHintTextColor(getResources().getColor(R.color.dark_grey2));
            //search下線
            int userLineId = searchView.getContext()
                .getResources().getIdentifier("android:id/search_plate", null, null);
            searchView.findViewById(userLineId).setBackgroundColor(getResources().getColor(R.color.grey_divider));

            clearHistoryButton = rootView.findViewById(R.id.clear_history_button);
            clearHistoryButton.setOnClickListener(clearHistoryListener);

            // Setup the recycler view
            historyList = rootView.findViewById(R.id.suggested_history);
            genreList = rootView.findViewById(R.id.suggested_genre);

            // Show the history section only when words are saved
            if (AppPreferences.getSearchHistoryWords(getContext()).size() > 0)
                historyLayout.setVisibility(View.VISIBLE);

            // Setup the search results list
            RecyclerView searchList = rootView.findViewById(R.id.search_result_list);
            // The result list starts empty because ExtWorkAdapter reports zero items until
            // setItems is first called.
            searchList.setAdapter(searchAdapter);
            searchList.setLayoutManager(new LinearLayoutManager(getContext()));

            // Both helpers return early when there is no Activity, which is attached at this
            // point, so they fill the history and genre lists here.
            loadHistory();
            setupGenres();

            freeListLayout = rootView.findViewById(R.id.free_work_layout);
            RecyclerView freeWorksList = rootView.findViewById(R.id.search_recommend_depend_item_list);
            freeWorksList.setHasFixedSize(true);
            freeWorksList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            freeWorksList.setAdapter(freeWorkAdapter);

            moreButton = rootView.findViewById(R.id.search_recommend_more);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment only posts the request; whatever subscribes to
                    // MoreWorksRequestEvent decides what to show.
                    EventBus.getDefault().post(new MoreWorksRequestEvent());
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears the cached view so the next creation of this view inflates a fresh layout instead
        // of returning the old one.
        rootView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so neither subscriber method receives events
        // while the fragment is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Free works are requested on every resume, not only the first, so returning to the screen
        // refreshes the grid.
        loadFreeWorks(getContext());
    }

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus hides the soft keyboard and clears focus across the fragment's whole
            // view so no child keeps it.
            if (!hasFocus) {
                InputMethodManager input = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getView().clearFocus();
            }
        }
    };

    private SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {

            // Empty submits do nothing; a non-empty query is saved to history first, so it appears
            // when the user later clears the box.
            if (query.length() > 0) {
                AppPreferences.updateSearchHistory(getContext(), query, true, 0);

                searchWorks(query);
                historyLayout.setVisibility(View.GONE);
                suggestionLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                freeListLayout.setVisibility(View.GONE);
            }
            // Returning false lets SearchView also run its own default submit handling after this
            // code.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Only the empty-text case is handled, so typing never starts a search until submit.
            // Clearing restores suggestions and the free list, and shows history only when at
            // least one word is saved, reloading it so new submits and deletions appear.
            if (newText.length() < 1) {
                if (AppPreferences.getSearchHistoryWords(getContext()).size() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                    loadHistory();
                }
                suggestionLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                freeListLayout.setVisibility(View.VISIBLE);
            }
            return false;
        }
    };

    private final View.OnClickListener clearHistoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens when history is already empty; after clearing, the section is hidden
            // rather than reloaded.
            if (AppPreferences.getSearchHistoryWords(getContext()).size() > 0) {
                AppPreferences.clearSearchHistory(getContext());
                historyLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Receives the ValueHolder posted by a history row's delete icon, whose value is that row's
     * position at bind time, and passes it to AppPreferences.updateSearchHistory with an empty
     * word and a false flag. With no thread mode given, it runs on the posting thread, which for a
     * click is the main thread.
     */
    @Subscribe
    public void OnListReload(ValueHolder holder) {
        AppPreferences.updateSearchHistory(getContext(), "", false, holder.value);

        // The list is rebuilt from preferences, so the row hidden by the delete icon is replaced
        // by the saved state.
        loadHistory();

        // Hide if all search history is deleted
        if (AppPreferences.getSearchHistoryWords(getContext()).size() < 1)
            historyLayout.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread; passing true to setQuery submits the text, which goes through
     * onQueryTextSubmit and so saves and searches the tapped history word.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSearchWordInputEvent (SearchWordEvent e) {
        searchView.setQuery(e.query, true);
    }

    /**
     * Scales density-independent pixels by the screen density, e.g. 70dp on a density of 3.0 gives
     * 210px.
     */
    public float dpToPx(float dp){
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Item decoration that gives each history row zero extra offset on all four sides.
     */
    private class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        LinearSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }

    /**
     * Item decoration that gives each genre row zero extra offset on all four sides.
     */
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }

    /**
     * Fills the genre list from the genres string array in a one-column grid; returns early when
     * detached, since the window service is read through the Activity.
     */
    private void setupGenres() {
        if (getActivity() == null) return;

        List<String> genres = Arrays.asList(getResources().getStringArray(R.array.genres));

        int width = (int) dpToPx(70);
        int space = (int) dpToPx(2);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        genreList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        genreList.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // The list is handed over right after setAdapter, before the first layout pass, so the
        // adapter needs no change notification.
        GenreAdapter adapter = new GenreAdapter(getActivity());
        genreList.addItemDecoration(new GridSpacingDecoration(space));
        genreList.setAdapter(adapter);
        adapter.setGenres(genres);
    }

    /**
     * Rebuilds the history list from the words saved in AppPreferences on each call, using a new
     * SearchWordAdapter rather than the one made in onCreate.
     */
    public void loadHistory() {
        if (getActivity() == null) return;

        ArrayList<String> history = AppPreferences.getSearchHistoryWords(getContext());

        int width = (int) dpToPx(70);
        int space = (int) dpToPx(2);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        historyList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        // Reverse layout puts the first saved word at the bottom and later entries above it.
        historyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));

        SearchWordAdapter adapter = new SearchWordAdapter(getActivity());
        historyList.addItemDecoration(new LinearSpacingDecoration(space));
        historyList.setAdapter(adapter);
        adapter.setWords(history);
    }

    /**
     * Shows genre names and maps a tapped row to a numeric genre id by its position.
     */
    private static class GenreAdapter extends RecyclerView.Adapter {

        private int selectedPosition = -1;
        private LayoutInflater inflater;
        private List genres;
        /**
         * Indexed by row position, so the order of the genres string array has to line up with it;
         * e.g. tapping the third row (position 2) posts genre id 8.
         */
        int[] genreIds = {1,2,8,3,11,6,10,5,7,12,4,9};

        GenreAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            genres = new ArrayList();
        }

        @Override
        public int getItemCount() {
            return genres.size();
        }

        @Override
        public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.word_item_genre, parent, false);
            GenreViewHolder holder = new GenreViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindGenre((GenreViewHolder) holder, position);
        }

        public void bindGenre(final GenreViewHolder holder, final int position) {

            holder.genreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the value captured when the row was bound; the event carries
                    // both the mapped id and that position.
                    int genre = genreIds[position];

                    EventBus.getDefault().post(new GenreClickEvent(genre, position));
                }
            });

            holder.genreText.setText((CharSequence) genres.get(position));

        }

        /**
         * selectedPosition is never changed from -1 in this class, so this only swaps the list and
         * relies on being called before the adapter is laid out.
         */
        public void setGenres(List genres) {
            this.genres = genres;

            if (selectedPosition >= 0)
                notifyDataSetChanged();
        }

        public class GenreViewHolder extends RecyclerView.ViewHolder {

            TextView genreText;

            GenreViewHolder(View view) {
                super(view);
                genreText = view.findViewById(R.id.suggested_word_text);
            }
        }
    }

    /**
     * Shows saved search words; each row posts SearchWordEvent when tapped and ValueHolder with
     * its position when its delete icon is tapped.
     */
    private static class SearchWordAdapter extends RecyclerView.Adapter {

        private int selectedPosition = -1;
        private LayoutInflater inflater;
        private List words;

        SearchWordAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            words = new ArrayList();
        }

        @Override
        public int getItemCount() {
            return words.size();
        }

        @Override
        public SearchWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.word_item_search_history, parent, false);
            SearchWordViewHolder holder = new SearchWordViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindWord((SearchWordViewHolder) holder, position);
        }

        public void bindWord(final SearchWordViewHolder holder, final int position) {
            holder.wordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Posts the text shown in the row, which OnSearchWordInputEvent then submits
                    // into the SearchView.
                    EventBus.getDefault().post(new SearchWordEvent(holder.wordText.getText().toString()));
                }
            });

            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is hidden at once; the fragment then updates preferences and
                    // rebuilds the whole list from them.
                    holder.rowLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(new ValueHolder(position));
                }
            });
            holder.wordText.setText((CharSequence) words.get(position));

        }

        /**
         * As in GenreAdapter, selectedPosition stays -1, so no notification happens; loadHistory
         * calls this right after setAdapter.
         */
        public void setWords(List words) {
            this.words = words;

            if (selectedPosition >= 0)
                notifyDataSetChanged();
        }

        public class SearchWordViewHolder extends RecyclerView.ViewHolder {

            TextView wordText;
            ImageView deleteIcon;
            ConstraintLayout rowLayout;

            SearchWordViewHolder(View view) {
                super(view);
                wordText = view.findViewById(R.id.suggested_word_text);
                deleteIcon = view.findViewById(R.id.suggested_word_delete);
                rowLayout = view.findViewById(R.id.suggested_word_parent);
            }
        }
    }

    /**
     * Lists search results; items stays null until the first response, and getItemCount treats
     * that as an empty list.
     */
    private static class ExtWorkAdapter extends RecyclerView.Adapter {

        private List items;

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public ExtWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_item_search, parent, false);
            ExtWorkViewHolder viewHolder = new ExtWorkViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindItem((ExtWorkViewHolder) viewHolder, position);
        }

        public void bindItem(ExtWorkViewHolder viewHolder, int position) {
            final WorkItem workItem = ((ExtWorkItem) items.get(position)).getWorkItem();
            // An entry without a work item keeps its row but collapses it with GONE, so the item
            // count still includes it.
            if (workItem != null) {
                viewHolder.itemLayout.setVisibility(View.VISIBLE);

                viewHolder.titleText.setText(workItem.getWorkName());
                viewHolder.catchPhraseText.setText(workItem.getCatchPhrase());
                viewHolder.thumbnail.setSource(new AsyncImageItem(viewHolder.thumbnail.getContext(), workItem.getThumbnailUrl(), null));
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap both broadcasts the work and shows a dialog with its name and a
                        // fixed detail message.
                        EventBus.getDefault().post(new WorkClickEvent(workItem));
                        DialogHelper.showDialog(v.getContext(), workItem.getWorkName(), v.getContext().getString(R.string.work_item_popup_detail));
                    }
                });
            }
            else
                viewHolder.itemLayout.setVisibility(View.GONE);
        }

        /**
         * Does not notify; searchWorks calls notifyDataSetChanged right after setting the list.
         */
        public void setItems(List items) {
            this.items = items;
        }

        private class ExtWorkViewHolder extends RecyclerView.ViewHolder {

            LinearLayout itemLayout;
            AsyncImageView thumbnail;
            TextView titleText;
            TextView catchPhraseText;
            View divider;

            ExtWorkViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.item_layout);
                thumbnail = view.findViewById(R.id.thumbnail);
                titleText = view.findViewById(R.id.title);
                catchPhraseText = view.findViewById(R.id.catch_phrase);
                divider = view.findViewById(R.id.divider);
            }
        }
    }

    /**
     * Requests the free works list, refills workItems in place, and shows the section only when it
     * has entries and the search box is empty, so a response arriving after the user typed keeps
     * it hidden.
     */
    private void loadFreeWorks(Context context) {
        // Load the free works list
        Call call = ApiClient.getInstance(context).getApi().worksFreeListGet(6, false);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {

                    Works works = (Works) response.body();
                    List<WorkItem> items = works.getWorkItems();
                    workItems.clear();
                    workItems.addAll(items);
                    freeWorkAdapter.notifyDataSetChanged();

                    if (!items.isEmpty() && searchView.getQuery().length() <= 0) {
                        freeListLayout.setVisibility(View.VISIBLE);
                    } else {
                        freeListLayout.setVisibility(View.GONE);
                    }
                }
                else
                    showResponseError(response.errorBody());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On failure the grid is emptied and the error shown, while the section's
                // visibility stays as it was.
                workItems.clear();
                freeWorkAdapter.notifyDataSetChanged();

                showError(t);
            }
        });
    }

    /**
     * Starts a search for the query, cancelling any request still in flight so that only the
     * newest submit updates the results.
     */
    private void searchWorks(String query) {
        if (searchAdapter == null)
            return;

        if (searchCall != null)
            searchCall.cancel();
        final Call call = ApiClient.getInstance(getContext()).getApi().worksSearchGet(query, false);
        searchCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Replaces the adapter's list with the response's items and redraws every row.
                    List<ExtWorkItem> workItems = ((ExtWorks) response.body()).getExtWorkItems();
                    searchAdapter.setItems(workItems);
                    searchAdapter.notifyDataSetChanged();
                }
                else
                    showResponseError(response.errorBody());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A cancelled call also reports failure; returning here keeps the newer search's
                // results and shows no error for the replaced query.
                if (call.isCanceled())
                    return;
                searchAdapter.setItems(new ArrayList<ExtWorkItem>());
                searchAdapter.notifyDataSetChanged();

                showError(t);
            }
        });
    }
}
