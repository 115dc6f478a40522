/*
 * Shows a list of works fetched from the server in one of two modes fixed at creation: a genre
 * mode driven by twelve mutually exclusive toggle buttons, and a parameter mode driven by ten
 * sliders whose positions are sent as recommendation parameters. Slider releases, genre selections
 * and filter changes lead to refreshResults, which either requests the selected genre or, in
 * parameter mode, sends the slider values through WorksLoader and stores them in the application's
 * RecommendParamCache. WorksLoader runs at most one recommendation request at a time and hands
 * results back through worksCallback, while genre results are written straight into the same
 * worksList. Parameter-mode requests stay blocked until a preference flag is set, which
 * onDialogResult does for request code 1 unless the result code is 151. The fragment is retained
 * across configuration changes, so the loader, list and adapter made in onCreate outlive each view
 * made in onCreateView.
 */
package app.ui;

import app.adapter.ExtWorkAdapter;
import app.dialog.AlertDialogFragment;
import app.dialog.TimelineSettingDialog;
import app.calraro.support.AppPreferences;
import app.calraro.support.RecommendParamCache;
import app.strings.GenreLabels;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.event.InitializeFinishEvent;
import event.RequestShowPreviousSearchTabEvent;
import app.event.ShowMessageEvent;

import api.ApiClient;

import app.listener.WorkItemListener;

import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.ExtWorks;
import io.swagger.client.model.RecommendParamResult;
import io.swagger.client.model.TimelineSetting;
import io.swagger.client.model.UserTimelineSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.RecommendHelpActivity;
import jp.co.syvovan.calraro.view.SupportEmptyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendSearchFragment extends BaseFragment implements AlertDialogFragment.AlertDialogListener, WorkItemListener {
    // genre ids in the order of the genre toggle buttons
    private static final int[] GENRE_IDS = {
            1,
            2,
            10,
            8,
            11,
            5,
            3,
            6,
            7,
            4,
            12,
            9
    };
    private final int DELAY_TIME_MSEC = 1000;
    /**
     * Read once in onCreate from the arguments. It chooses which panel is visible, which request
     * refreshResults sends, and the adapter's selectable flag after every reload.
     */
    private boolean searchByGenre = false;
    private ExtWorkAdapter worksAdapter;
    /**
     * Shared by the adapter and both load paths. It is cleared and refilled in place rather than
     * replaced, so the adapter built in onCreate keeps seeing the current items.
     */
    private ArrayList worksList;
    private SupportEmptyRecyclerView worksRecyclerView;
    private CheckBox filterCheckBox;
    private LinearLayout genrePanel;
    private LinearLayout paramPanel;
    private SeekBar paramSeekBar1;
    private SeekBar paramSeekBar2;
    private SeekBar paramSeekBar3;
    private SeekBar paramSeekBar4;
    private SeekBar paramSeekBar5;
    private SeekBar paramSeekBar6;
    private SeekBar paramSeekBar7;
    private SeekBar paramSeekBar8;
    private SeekBar paramSeekBar9;
    private SeekBar paramSeekBar10;
    /**
     * Index i holds slider i+1, whose tag is String.valueOf(i + 1). That index order is also the
     * param1..param10 order used for the request and the cache.
     */
    private SeekBar[] paramSeekBars;
    private ToggleButton genreToggle1;
    private ToggleButton genreToggle2;
    private ToggleButton genreToggle3;
    private ToggleButton genreToggle4;
    private ToggleButton genreToggle5;
    private ToggleButton genreToggle6;
    private ToggleButton genreToggle7;
    private ToggleButton genreToggle8;
    private ToggleButton genreToggle9;
    private ToggleButton genreToggle10;
    private ToggleButton genreToggle11;
    private ToggleButton genreToggle12;
    /**
     * Index i lines up with GENRE_IDS[i], so the position of the checked toggle selects the genre
     * id sent to the server.
     */
    private ToggleButton[] genreToggles;
    private TextView titleText;
    private TextView emptyText;
    private WorksLoader worksLoader;
    private String selectedGenreName;
    /**
     * Stays empty until loadRecommendParams gets a result, so the title shown by updatePanels in
     * parameter mode is blank until then.
     */
    private String currentLabel = "";
    /**
     * Holds "tag=value" pairs joined by "&". resetQuery clears it in updatePanels and onResume, so
     * the query only covers sliders moved since the last resume.
     */
    private StringBuilder queryBuilder = new StringBuilder();

    // The most recently moved slider is put at the front of the query.
    private void appendParam(SeekBar seekBar) {
        // Sliders get their tags in onCreateView. A slider without a tag adds nothing. Example:
        // with "1=2.0" already held, releasing slider 3 at progress 45 gives "3=4.5&1=2.0". Moving
        // the same slider again adds a second pair for it rather than replacing the first.
        if (seekBar.getTag() != null) {
            if (queryBuilder.toString().isEmpty()) {
                queryBuilder.append(seekBar.getTag().toString()).append("=").append(String.valueOf(seekBar.getProgress()/10f));
            } else {
                queryBuilder.insert(0, seekBar.getTag().toString() + "=" + String.valueOf(seekBar.getProgress() / 10f) + "&");
            }
        }
    }

    private void resetQuery() {
        // Replaced with a new builder instead of cleared. The next appendParam then takes the
        // empty branch and writes no leading "&".
        queryBuilder = new StringBuilder();
    }

    private void resetWorks() {
        // Used on error paths, so a failed genre load leaves an empty list instead of results from
        // an earlier genre.
        worksList.clear();
        worksAdapter.notifyDataSetChanged();
        worksAdapter.setSelectable(searchByGenre);
    }

    private void loadGenreWorks() {
        int selectedIndex = 0;
        // Takes the first checked toggle. If none is checked, selectedIndex stays 0 and the first
        // genre id is used.
        for (int i = 0; i < genreToggles.length; i++) {
            if (genreToggles[i].isChecked()) {
                selectedIndex = i;
                break;
            }
        }
        int genreId = GENRE_IDS[selectedIndex];
        selectedGenreName = GenreLabels.getGenreName( getActivity(), genreId);
        loadWorksByGenre(genreId);
    }

    private void loadWorksByGenre(int genreId) {
        ApiClient.getInstance(getContext()).getWorksApi().worksListGenreGet(genreId, false,1, 2).enqueue(new Callback<ExtWorks>() {
            @Override
            public void onResponse(Call<ExtWorks> call, Response<ExtWorks> response) {
                // Neither branch touches emptyText, so genre results never show the empty message;
                // refreshResults has already hidden it.
                if (!response.isSuccessful()) {
                    resetWorks();
                    showResponseError(response.errorBody());
                } else {
                    worksList.clear();
                    // Fills the list in place; setSelectable is applied again after each reload
                    // using the current mode.
                    worksList.addAll(response.body().getExtWorkItems());
                    worksAdapter.notifyDataSetChanged();
                    worksAdapter.setSelectable(searchByGenre);
                }
            }

            @Override
            public void onFailure(Call<ExtWorks> call, Throwable t) {
                resetWorks();
                showError(t);
            }
        });
    }

    private RecommendParamCache getRecommendApi() {
        // Returns null while the fragment is detached or the application is unavailable. Callers
        // must handle null and then skip loading or caching parameters.
        if (getActivity() == null) {
            return null;
        };
        MangaApplication application = (MangaApplication)getActivity().getApplication();
        if (application == null) {
            return null;
        }
        return application.getAppStateHolder();
    }

    private void loadRecommendParams() {
        RecommendParamCache recommendCache = getRecommendApi();
        // Without a cache or a signed-in user nothing loads, and the sliders keep their layout
        // defaults.
        if (recommendCache == null || getCurrentUser() == null) {
            return;
        }

        recommendCache.loadParams(getContext(), getCurrentUser().getUserId(), new RecommendParamCache.RecommendParamCallback() {
            @Override
            public void onParamsLoaded(RecommendParamResult result) {
                // The callback may arrive after the fragment has been detached, and getString and
                // the views would fail then. Results that arrive in that case are dropped.
                if (RecommendSearchFragment.this.getContext() != null) {
                    // Server values are scaled by 10 and truncated to fit the integer slider. For
                    // example, 0.25 becomes 2.5 and then progress 2, which reads back as 0.2 in
                    // saveRecommendParams.
                    paramSeekBar1.setProgress((int) (result.getParam1().floatValue() * 10f));
                    paramSeekBar2.setProgress((int) (result.getParam2().floatValue() * 10f));
                    paramSeekBar3.setProgress((int) (result.getParam3().floatValue() * 10f));
                    paramSeekBar4.setProgress((int) (result.getParam4().floatValue() * 10f));
                    paramSeekBar5.setProgress((int) (result.getParam5().floatValue() * 10f));
                    paramSeekBar6.setProgress((int) (result.getParam6().floatValue() * 10f));
                    paramSeekBar7.setProgress((int) (result.getParam7().floatValue() * 10f));
                    paramSeekBar8.setProgress((int) (result.getParam8().floatValue() * 10f));
                    paramSeekBar9.setProgress((int) (result.getParam9().floatValue() * 10f));
                    paramSeekBar10.setProgress((int) (result.getParam10().floatValue() * 10f));
                    // The default-parameter flag picks between the two title strings.
                    currentLabel = result.getIsDefaultParam() ? getString(R.string.label_recommend_works) : getString(R.string.label_similar_works);

                    updateLabel();
                    // setProgress only reaches onProgressChanged, which does nothing, so the query
                    // is not changed here. This call sends the first request with the loaded
                    // values.
                    refreshResults();
                }
            }
        });
    }

    private void saveRecommendParams() {
        if (getCurrentUser() != null) {
            // Reverses the scaling in loadRecommendParams: progress 37 becomes 3.7.
            float[] values = new float[paramSeekBars.length];
            for (int i = 0; i < paramSeekBars.length; i++) {
                values[i] = paramSeekBars[i].getProgress() / 10f;
            }

            // An empty query is sent as null rather than an empty string.
            worksLoader.loadWorks(getCurrentUser().getUserId(), filterCheckBox.isChecked(), values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
                    queryBuilder.toString().isEmpty() ? null : queryBuilder.toString());
            RecommendParamCache recommendCache = getRecommendApi();
            if (recommendCache != null) {
                // The cache is updated even while the request above is only queued as pending, so
                // it always holds the latest slider values.
                recommendCache.updateParams(getCurrentUser().getUserId(), values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9]);
            }
        }
    }

    private void refreshResults() {
        // Parameter mode waits until the preference flag is set by onDialogResult. Genre mode
        // always passes this check.
        if (!AppPreferences.getRecommendFirstDialog(getContext()) && !searchByGenre) {
            return;
        }

        // The empty message is hidden before each load. In parameter mode only worksCallback can
        // show it again.
        emptyText.setVisibility(View.GONE);

        if (searchByGenre) {
            loadGenreWorks();
        } else {
            saveRecommendParams();
        }
    }

    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same listener could serve more buttons, but only the help button id opens an
            // activity.
            switch (v.getId()) {
                case R.id.recommend_help_button:
                    Intent intent = new Intent(getActivity(), RecommendHelpActivity.class);
                    startActivity(intent);
                     break;
            }
        }
    };

    /**
     * Only the release of a slider starts a query. onProgressChanged is empty, so setProgress in
     * loadRecommendParams neither appends to the query nor sends a request.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // In genre mode the sliders are hidden by updatePanels, and nothing is added to the
            // query.
            if (!searchByGenre) {
                appendParam(seekBar);
            }
            refreshResults();
        }
    };

    public static RecommendSearchFragment newInstance(boolean byGenre) {
        RecommendSearchFragment fragment = new RecommendSearchFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate, or the fragment falls back to parameter
        // mode.
        args.putBoolean("seachByGenre", byGenre);
        fragment.setArguments(args);
        return fragment;
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // In genre mode the toggles act like radio buttons. Unchecking a toggle triggers no
            // load.
            if (searchByGenre) {
                if (isChecked) {
                    for (ToggleButton toggleButton: genreToggles) {
                        if (toggleButton == buttonView) {
                            // Disabling the checked toggle stops it from being unchecked by a tap,
                            // so one genre stays selected.
                            toggleButton.setEnabled(false);
                        } else {
                            toggleButton.setEnabled(true);
                            // setChecked(false) calls this listener again with isChecked false,
                            // and the outer check ignores that call, so it never loops.
                            toggleButton.setChecked(false);
                        }
                    }
                    refreshResults();
                }
            } else {
                // In parameter mode the genre toggles are hidden, so only the filter checkbox
                // triggers a reload, in either direction.
                if (buttonView ==  filterCheckBox) {
                    refreshResults();
                }
            }
        }
    };

    private void updateLabel() {
        titleText.setText(currentLabel);
    }

    private void updatePanels() {
        if (searchByGenre) {
            genrePanel.setVisibility(View.VISIBLE);
            paramPanel.setVisibility(View.GONE);
            // Both branches reset the query. Only parameter mode shows a title here, because genre
            // mode never sets currentLabel.
            resetQuery();
        } else {
            genrePanel.setVisibility(View.GONE);
            paramPanel.setVisibility(View.VISIBLE);
            resetQuery();
            updateLabel();
        }
    }

    public void checkTimelineSetting() {
        // This can be called from outside while the fragment is detached; it then returns, because
        // the preferences and the API client need a context.
        if (getContext() == null) {
            return;
        }
        boolean isRecommendFirstDialogShown = AppPreferences.getRecommendFirstDialog(getContext());

        // The settings request is sent only once: the first time the flag is still false and a
        // user is signed in.
        if (isRecommendFirstDialogShown || getCurrentUser() == null) {
            return;
        }
        ApiClient.getInstance(getContext()).getUsersApi().usersUserIdSettingsTimelineGet(getCurrentUser().getUserId()).enqueue(new Callback<UserTimelineSetting>() {
            @Override
            public void onResponse(Call<UserTimelineSetting> call, Response<UserTimelineSetting> response) {
                if (!response.isSuccessful()) {
                    showResponseError(response.errorBody());
                    // Both failure paths post the event that returns to the previous search tab.
                    // Without this the user would stay on a tab whose parameter mode cannot load.
                    EventBus.getDefault().post(new RequestShowPreviousSearchTabEvent());
                }
                else {
                    UserTimelineSetting ts = response.body();
                    TimelineSetting setting = ts.getSetting();
                    if (setting.getAge() == 0 || setting.getSex() == 0 || isRecommendFirstDialogShown == false ) {
                        // Request code 1 is what onDialogResult checks as which == 1.
                        TimelineSettingDialog.newInstance(ts).showForResult(RecommendSearchFragment.this.getFragmentManager(), RecommendSearchFragment.this, 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserTimelineSetting> call, Throwable t) {
                EventBus.getDefault().post(new RequestShowPreviousSearchTabEvent());
                showError(t);
            }
        });
    }

    @Override
    public void onItemSelected(ExtWorkItem item) {
    }

    @Override
    public void onDialogResult(AlertDialogFragment dialog, int which, int resultCode) {
        // Only request code 1 from checkTimelineSetting is handled here. Result code 151 leaves
        // the preference unset, so the dialog can be requested again next time.
        if (which == 1) {
            if (resultCode == 151) {
                EventBus.getDefault().post(new RequestShowPreviousSearchTabEvent());
                return;
            }
            // The flag must be set before refreshResults, or its gate would return early and send
            // nothing.
            AppPreferences.setRecommendFirstDialog(true, getContext());
            refreshResults();
        }
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int which) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    static class WorksLoader {

        interface WorksLoadedCallback {
            void onWorksLoaded(WorksLoader loader, ExtWorks works);
        }

        private WorksLoadedCallback callback = null;
        /**
         * Weak reference, so a network callback still in flight does not keep a destroyed fragment
         * alive.
         */
        private WeakReference fragmentRef;
        /**
         * Holds only the newest request made while loading; each new one replaces the previous.
         */
        private PendingWorksRequest pendingRequest = null;
        /**
         * Set before the request is queued and cleared first in both callbacks, even when the
         * fragment is gone, so the loader never stays locked.
         */
        private boolean loading = false;

        private static class PendingWorksRequest {
            String userId;
            boolean filter;
            float param1;
            float param2;
            float param3;
            float param4;
            float param5;
            float param6;
            float param7;
            float param8;
            float param9;
            float param10;
            String query;

            PendingWorksRequest (String userId, boolean filter,float param1, float param2, float param3, float param4, float param5, float param6, float param7, float param8, float param9, float param10, String query) {
                 this.userId = userId;
                 this.filter = filter;
                 this.param1 = param1;
                 this.param2= param2;
                 this.param3 = param3;
                 this.param4 = param4;
                 this.param5 = param5;
                 this.param6= param6;
                 this.param7 = param7;
                 this.param8 = param8;
                 this.param9 = param9;
                 this.param10 = param10;
                 this.query = query;
            }

        }

        WorksLoader(RecommendSearchFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        // While a request is running, only the latest request is kept and sent afterwards.
        public void loadWorks(String userId, boolean filter, float param1, float param2, float param3, float param4, float param5, float param6, float param7, float param8, float param9, float param10, String query) {
            // Without a live, attached fragment the call is dropped and not queued as pending.
            RecommendSearchFragment fragment = (RecommendSearchFragment)fragmentRef.get();
            if (fragment == null || (fragment.getContext() == null)) {
                return;
            }
            if (loading) {
                pendingRequest = new PendingWorksRequest(userId, filter, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, query);
                return;
            }
            // Cleared before sending; a request sent from onResponse leaves this field null again.
            pendingRequest = null;
            loading = true;
            ApiClient.getInstance(fragment.getContext()).getRecommendsApi().recommendsRecommendWorksGet(userId, filter, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, query).enqueue(
                    new Callback<ExtWorks>() {
                        @Override
                        public void onResponse(Call<ExtWorks> call, Response<ExtWorks> response) {
                            // Cleared before the fragment check, so a later loadWorks from a new
                            // view can still send.
                            loading = false;
                            RecommendSearchFragment fragment = (RecommendSearchFragment)fragmentRef.get();
                            if (fragment == null || (fragment.getContext() == null)) {
                                return;
                            }
                            // An unsuccessful response shows the error, and the pending request
                            // is still sent. Failures leave it pending, until the next loadWorks
                            // call clears it.
                            if (!response.isSuccessful()) {
                                fragment.showResponseError(response.errorBody());
                            }
                            // When a newer request is pending, the body that just arrived is never
                            // delivered to the callback, so an older slider state never overwrites
                            // the list.
                            if (pendingRequest != null) {
                                loadWorks(pendingRequest.userId, pendingRequest.filter, pendingRequest.param1, pendingRequest.param2, pendingRequest.param3, pendingRequest.param4, pendingRequest.param5, pendingRequest.param6, pendingRequest.param7, pendingRequest.param8, pendingRequest.param9, pendingRequest.param10, pendingRequest.query);
                            } else if (response.isSuccessful() && callback != null) {
                                callback.onWorksLoaded(WorksLoader.this, response.body());
                            }
                        }

                            @Override
                            public void onFailure (Call < ExtWorks > call, Throwable t){
                                // The pending request is not sent from here, and no error list
                                // reset happens; the list keeps its last results.
                                loading = false;
                                RecommendSearchFragment fragment = (RecommendSearchFragment) fragmentRef.get();
                                if (fragment == null || (fragment.getContext() == null)) {
                                    return;
                                }
                                fragment.showError (t);
                            }
                        }
                );
        }

        public void setCallback(WorksLoadedCallback loadedCallback) {
            this.callback = loadedCallback;
        }
    }

    private WorksLoader.WorksLoadedCallback worksCallback = new WorksLoader.WorksLoadedCallback() {
        @Override
        public void onWorksLoaded(WorksLoader loader, ExtWorks worksData) {
            worksList.clear();
            worksList.addAll(worksData.getExtWorkItems());
            worksAdapter.notifyDataSetChanged();
            worksAdapter.setSelectable(searchByGenre);
            // The empty message appears only when the filter is on and nothing matched. With the
            // filter off, an empty result just shows an empty list.
            boolean showEmptyText = worksData.getExtWorkItems().isEmpty() && filterCheckBox.isChecked();
            emptyText.setVisibility(showEmptyText ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps worksLoader, worksList and the adapter across configuration
        // changes. onCreate runs once, and onCreateView reattaches the same adapter.
        setRetainInstance(true);
        if (getArguments() != null) {
            searchByGenre = getArguments().getBoolean("seachByGenre", false);
        };
        // The loader gets the callback right away, so a response that arrives before any view
        // exists still fills worksList.
        worksLoader = new WorksLoader(this);
        worksLoader.setCallback(worksCallback);
        worksList = new ArrayList();
        // Built once with the list created above, so the list must not be replaced later.
        worksAdapter = new ExtWorkAdapter(worksList, true, this.getContext(), this.getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommend_search, container, false);
        worksRecyclerView = rootView.findViewById(R.id.recommend_search_list);
        worksRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Attaches the retained adapter to the new view; onDestroyView removes it again.
        worksRecyclerView.setAdapter(worksAdapter);

        ImageButton helpButton = (ImageButton)rootView.findViewById(R.id.recommend_help_button);
        filterCheckBox = (CheckBox)rootView.findViewById(R.id.filter_switch_checkbox);
        genrePanel = (LinearLayout)rootView.findViewById(R.id.genre_panel);
        paramPanel = (LinearLayout)rootView.findViewById(R.id.param_panel);
        titleText = (TextView)rootView.findViewById(R.id.search_title);
        emptyText = (TextView)rootView.findViewById(R.id.recommends_empty_text);
        paramSeekBar1 = (SeekBar)rootView.findViewById(R.id.param_seekBar1);
        paramSeekBar2 = (SeekBar)rootView.findViewById(R.id.param_seekBar2);
        paramSeekBar3 = (SeekBar)rootView.findViewById(R.id.param_seekBar3);
        paramSeekBar4 = (SeekBar)rootView.findViewById(R.id.param_seekBar4);
        paramSeekBar5 = (SeekBar)rootView.findViewById(R.id.param_seekBar5);
        paramSeekBar6 = (SeekBar)rootView.findViewById(R.id.param_seekBar6);
        paramSeekBar7 = (SeekBar)rootView.findViewById(R.id.param_seekBar7);
        paramSeekBar8 = (SeekBar)rootView.findViewById(R.id.param_seekBar8);
        paramSeekBar9 = (SeekBar)rootView.findViewById(R.id.param_seekBar9);
        paramSeekBar10 = (SeekBar)rootView.findViewById(R.id.param_seekBar10);
        paramSeekBars = new SeekBar[] {
                paramSeekBar1,
                paramSeekBar2,
                paramSeekBar3,
                paramSeekBar4,
                paramSeekBar5,
                paramSeekBar6,
                paramSeekBar7,
                paramSeekBar8,
                paramSeekBar9,
                paramSeekBar10
        };
        genreToggle1 = (ToggleButton)rootView.findViewById(R.id.genre_button1);
        genreToggle2 = (ToggleButton)rootView.findViewById(R.id.genre_button2);
        genreToggle3 = (ToggleButton)rootView.findViewById(R.id.genre_button3);
        genreToggle4 = (ToggleButton)rootView.findViewById(R.id.genre_button4);
        genreToggle5 = (ToggleButton)rootView.findViewById(R.id.genre_button5);
        genreToggle6 = (ToggleButton)rootView.findViewById(R.id.genre_button6);
        genreToggle7 = (ToggleButton)rootView.findViewById(R.id.genre_button7);
        genreToggle8 = (ToggleButton)rootView.findViewById(R.id.genre_button8);
        genreToggle9 = (ToggleButton)rootView.findViewById(R.id.genre_button9);
        genreToggle10 = (ToggleButton)rootView.findViewById(R.id.genre_button10);
        genreToggle11 = (ToggleButton)rootView.findViewById(R.id.genre_button11);
        genreToggle12 = (ToggleButton)rootView.findViewById(R.id.genre_button12);
        genreToggles = new ToggleButton[] {
            genreToggle1,
            genreToggle2,
            genreToggle3,
            genreToggle4,
            genreToggle5,
            genreToggle6,
            genreToggle7,
            genreToggle8,
            genreToggle9,
            genreToggle10,
            genreToggle11,
            genreToggle12
        };

        // Checked before any listener is attached, so this fires no reload and does not disable
        // the toggle. The first load happens below instead.
        genreToggle1.setChecked(true);
        selectedGenreName = GenreLabels.getGenreName( getActivity(), GENRE_IDS[0]);

        helpButton.setOnClickListener(helpClickListener);

        filterCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        for (int i = 0;i < paramSeekBars.length;i++) {
            paramSeekBars[i].setOnSeekBarChangeListener(seekBarListener);
            // Tags "1".."10" become the keys that appendParam writes into the query.
            paramSeekBars[i].setTag(String.valueOf(i + 1));
        }

        for (ToggleButton toggleButton : genreToggles) {
            toggleButton.setOnCheckedChangeListener(checkedChangeListener);
        }

        // Must run after titleText and the panels are found, since it reads and changes them.
        updatePanels();

        // Parameter mode first loads the saved slider values, and its callback refreshes. Genre
        // mode can load the first toggle's genre at once.
        if (!searchByGenre) {
            loadRecommendParams();
        } else {
            refreshResults();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the retained adapter from the destroyed list view before the view goes away. The
        // adapter lives on with the retained fragment.
        worksRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitializeFinishEvent(InitializeFinishEvent event) {
        // Reloads the slider values when initialization finishes. This only arrives while the
        // fragment is resumed, because registration follows onResume and onPause.
        if (!searchByGenre) {
            //スライダー投げ火とのときだけ
            loadRecommendParams();
        }
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with register in onResume; registering twice without this would
        // make EventBus throw.
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        // Posted on every resume, after registration, so this fragment is already subscribed for
        // any events that follow.
        EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.logging_in_def), false, false));

        // Clears the query on each resume, so slider moves made before pausing are not sent again.
        resetQuery();
    }
}
