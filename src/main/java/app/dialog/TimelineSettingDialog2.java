/*
 * Shows a paged dialog where the user picks one of two sex options and one of six age options,
 * toggles twelve genres and six info categories, and saves the choices to the server as the user's
 * timeline setting. onCreateView binds the views and listeners, chooses the starting page and
 * calls loadSettings. The asynchronous response from loadSettings fills genreFlags and infoFlags
 * from the server's 1-based id lists and styles every toggle. The click listener moves the step
 * field through pages 0 to 3 of the ViewFlipper; Next on page 3 calls uploadSettings, and Back on
 * the first reachable page closes the dialog. Selections are held as 0-based indexes in sexIndex,
 * ageIndex and the two flag lists, and are converted to 1-based ids on the way in and on the way
 * out.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import api.ApiClient;

import io.swagger.client.StringUtil;
import io.swagger.client.model.TimelineSetting;
import io.swagger.client.model.User;
import io.swagger.client.model.UserTimelineSetting;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;

import app.calraro.support.AppPreferences;
import app.calraro.support.SystemInfoCache;

import retrofit2.Response;

/**
 * Holds every selection in 0-based fields, while the server uses 1-based ids; the fromMenu
 * argument decides whether page 0 (labelled Begin/Skip) is ever shown.
 */
public class TimelineSettingDialog2 extends BaseDialogFragment {
    TextView titleText;
    TextView descriptionText;
    ViewFlipper pageFlipper;

    RelativeLayout sexOption0Layout;
    ImageView sexOption0Icon;

    RelativeLayout sexOption1Layout;
    ImageView sexOption1Icon;

    RelativeLayout ageOption0Layout;
    ImageView ageOption0Icon;

    RelativeLayout ageOption1Layout;
    ImageView ageOption1Icon;

    RelativeLayout ageOption2Layout;
    ImageView ageOption2Icon;

    RelativeLayout ageOption3Layout;
    ImageView ageOption3Icon;

    RelativeLayout ageOption4Layout;
    ImageView ageOption4Icon;

    RelativeLayout ageOption5Layout;
    ImageView ageOption5Icon;

    Button nextButton;
    TextView backText;

    ToggleButton genreToggle1;
    ToggleButton genreToggle2;
    ToggleButton genreToggle3;
    ToggleButton genreToggle4;
    ToggleButton genreToggle5;
    ToggleButton genreToggle6;
    ToggleButton genreToggle7;
    ToggleButton genreToggle8;
    ToggleButton genreToggle9;
    ToggleButton genreToggle10;
    ToggleButton genreToggle11;
    ToggleButton genreToggle12;

    ToggleButton infoToggle1;
    ToggleButton infoToggle2;
    ToggleButton infoToggle3;
    ToggleButton infoToggle4;
    ToggleButton infoToggle5;
    ToggleButton infoToggle6;

    /**
     * Selected option indexes, 0-based: sexIndex is 0 or 1 and ageIndex is 0 to 5 when set by a
     * tap, but a loaded server value outside that range is stored unchanged.
     */
    int sexIndex = 0;
    int ageIndex = 0;
    /**
     * One Boolean per genre, where index i stands for genre id i + 1. It stays empty until the
     * load response replaces it, and while it is empty the toggle listener ignores changes and
     * uploadSettings returns early.
     */
    ArrayList genreFlags = new ArrayList();
    /**
     * One Boolean per info category, where index i stands for category id i + 1; it is empty until
     * loaded, with the same effects as genreFlags.
     */
    ArrayList infoFlags = new ArrayList();
    /**
     * Index of the page shown in pageFlipper, 0 to 3; every change is followed by
     * setDisplayedChild and updateStepText, so the page and the button labels stay in step.
     */
    int step = 0;
    /**
     * Read from the arguments in onCreate. When true, the dialog starts on page 1, Back on page 1
     * closes it, and two button labels change.
     */
    boolean fromMenu = false;

    // At least two genres must stay selected
    private final CompoundButton.OnCheckedChangeListener genreChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton widget, boolean isChecked) {
            // Maps the toggle's view id to a 1-based genre id; the default of 1 only matters for
            // an unlisted id, and this listener is attached only to the twelve genre toggles.
            int genreId = 1;
            switch (widget.getId()) {
                case R.id.genre_toggle1:
                    genreId = 1;
                    break;
                case R.id.genre_toggle2:
                    genreId = 2;
                    break;
                case R.id.genre_toggle3:
                    genreId = 3;
                    break;
                case R.id.genre_toggle4:
                    genreId = 4;
                    break;
                case R.id.genre_toggle5:
                    genreId = 5;
                    break;
                case R.id.genre_toggle6:
                    genreId = 6;
                    break;
                case R.id.genre_toggle7:
                    genreId = 7;
                    break;
                case R.id.genre_toggle8:
                    genreId = 8;
                    break;
                case R.id.genre_toggle9:
                    genreId = 9;
                    break;
                case R.id.genre_toggle10:
                    genreId = 10;
                    break;
                case R.id.genre_toggle11:
                    genreId = 11;
                    break;
                case R.id.genre_toggle12:
                    genreId = 12;
                    break;
            }
            // Skips the change when flags are not loaded yet (an empty list, so every id exceeds
            // its size) or when they hold fewer genres than this toggle's id.
            if (genreId > genreFlags.size()) return;
            genreFlags.set(genreId - 1, isChecked);
            // Example: flags [T,T,F,...] and toggle 1 unchecked give [F,T,F,...] with count 1, so
            // the toggle is re-checked. setChecked(true) runs this listener again with isChecked
            // true, which stores true and finds count 2; the outer call then stores true once
            // more, leaving [T,T,F,...].
            if (countSelected(genreFlags) < 2) {
                widget.setChecked(true);
                // Stores true directly, so the flag matches the re-checked widget whatever the
                // nested listener call did.
                genreFlags.set(genreId - 1, true);
            }
        }
    };

    // At least three info categories must stay selected
    private final CompoundButton.OnCheckedChangeListener infoChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton widget, boolean isChecked) {
            // Same id mapping as the genre listener, for the six info toggles.
            int categoryId = 1;
            switch (widget.getId()) {
                case R.id.info_toggle1:
                    categoryId = 1;
                    break;
                case R.id.info_toggle2:
                    categoryId = 2;
                    break;
                case R.id.info_toggle3:
                    categoryId = 3;
                    break;
                case R.id.info_toggle4:
                    categoryId = 4;
                    break;
                case R.id.info_toggle5:
                    categoryId = 5;
                    break;
                case R.id.info_toggle6:
                    categoryId = 6;
                    break;
            }
            // Same guard as for genres: this does nothing until the load response fills infoFlags.
            if (categoryId > infoFlags.size()) return;
            infoFlags.set(categoryId - 1, isChecked);
            // Example: with exactly three categories on, unchecking one gives count 2, so that
            // toggle is forced back on and its flag restored; when four are on, one can be turned
            // off freely.
            if (countSelected(infoFlags) < 3) {
                widget.setChecked(true);
                infoFlags.set(categoryId - 1, true);
            }
        }
    };


    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sex and age rows act as single-choice groups; each tap restyles the whole group and
            // records the index.
            switch (view.getId()) {
                case R.id.sex_option_0_layout:
                    applySexSelection(0);
                    break;
                case R.id.sex_option_1_layout:
                    applySexSelection(1);
                    break;
                case R.id.age_option_0_layout:
                    applyAgeSelection(0);
                    break;
                case R.id.age_option_1_layout:
                    applyAgeSelection(1);
                    break;
                case R.id.age_option_2_layout:
                    applyAgeSelection(2);
                    break;
                case R.id.age_option_3_layout:
                    applyAgeSelection(3);
                    break;
                case R.id.age_option_4_layout:
                    applyAgeSelection(4);
                    break;
                case R.id.age_option_5_layout:
                    applyAgeSelection(5);
                    break;
                case R.id.next_button:
                    // On the last page Next uploads instead of advancing. step stays 3, and the
                    // dialog closes only when the save succeeds.
                    if (step == 3) {
                        uploadSettings();
                    } else {
                        step += 1;
                        pageFlipper.setDisplayedChild(step);
                    }
                    // Refreshes the button labels for the new or unchanged step.
                    updateStepText(step);
                    break;
                case R.id.back_text:
                    // Back closes the dialog on the first reachable page: page 0 normally, or page
                    // 1 when opened from the menu, where page 0 is never shown.
                    if (step == 0 || (fromMenu && step == 1)) {
                        // Records that the dialog has been seen, the same as after a successful
                        // save, so closing without saving also counts as shown.
                        if (!AppPreferences.isTimelineDialogShown(getContext())) {
                            AppPreferences.setTimelineDialogFlag(true, getContext());
                        }
                        // Uses the same result code as the successful-save path in uploadSettings.
                        sendResult(152);
                        dismiss();
                    } else {
                        // Otherwise goes back one page; step cannot drop below 0 here, because
                        // step 0 always takes the closing branch.
                        step -= 1;
                        pageFlipper.setDisplayedChild(step);
                    }
                    updateStepText(step);
                    break;
            }
        }
    };

    /**
     * Creates the dialog with fromMenu stored in its arguments bundle. onCreate reads that bundle
     * back, so the dialog expects its arguments to have been set this way.
     */
    public static TimelineSettingDialog2 newInstance(boolean fromMenu) {
        TimelineSettingDialog2 f = new TimelineSettingDialog2();
        Bundle args = new Bundle();
        args.putBoolean("fromMenu", fromMenu);
        f.setArguments(args);
        return f;
    }


    /**
     * Fetches the user's saved timeline setting and applies it to the toggles and option rows. It
     * returns without a request when there is no current user or SystemInfoCache is not loaded,
     * which leaves both flag lists empty, so toggling and saving do nothing.
     */
    private void loadSettings() {
        final User user = ((MangaApplication) getActivity().getApplication()).getCurrentUser();
        if (user == null) return;

        final SystemInfoCache sysInfo = SystemInfoCache.getInstance();
        if (!sysInfo.isLoaded()) return;

        ApiClient.getInstance(getContext()).getUsersApi().usersUserIdSettingsTimelineGet(user.getUserId()).enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(retrofit2.Call call, Response response) {
                // Error bodies go to the base class handler, and the view is left unchanged.
                if (!response.isSuccessful()) {
                    handleErrorResponse(response.errorBody());
                    return;
                }
                // The response may arrive after the dialog is detached; getContext() is then null,
                // and the view updates below need it.
                if (TimelineSettingDialog2.this.getContext() == null) return;

                TimelineSetting setting = ((UserTimelineSetting) response.body()).getSetting();

                // Builds one flag per genre the cache knows, marking those whose 1-based id the
                // server listed. For example, with 12 genres and server genres [2, 5], only
                // indexes 1 and 4 are true.
                genreFlags = new ArrayList<Boolean>();
                for (int i = 0; i < sysInfo.getGenreCount(); i++) {
                    if (setting.getGenres().contains(i + 1)) {
                        genreFlags.add(true);
                    } else {
                        genreFlags.add(false);
                    }
                }
                // Same conversion for info categories, sized by the cache's category count.
                infoFlags = new ArrayList<Boolean>();
                for (int i = 0; i < sysInfo.getCategoryCount(); i++) {
                    if (setting.getInfoCategories().contains(i + 1)) {
                        infoFlags.add(true);
                    } else {
                        infoFlags.add(false);
                    }
                }


                // Converts the server's 1-based sex to an index. A server value of 0 would give
                // -1, which falls back to the first option, so 0 and 1 both select option 0.
                sexIndex = setting.getSex() - 1;
                if (sexIndex == -1) {
                    sexIndex = 0;
                }
                // Same conversion and fallback for age: server age 3 becomes ageIndex 2, and 0
                // becomes 0.
                ageIndex = setting.getAge() - 1;
                if (ageIndex == -1) {
                    ageIndex = 0;
                }


                // Styles the twelve genre toggles with the cache's icon and name for ids 1 to 12
                // and the loaded flags; reading indexes 0 to 11 relies on the genre count being at
                // least 12. Each setChecked inside styleToggle that changes a state fires the
                // genre listener, which writes the same value back.
                styleToggle(genreToggle1, sysInfo.getGenreDrawable(getContext(), 1), sysInfo.getGenreName(1), (Boolean)genreFlags.get(0));
                styleToggle(genreToggle2, sysInfo.getGenreDrawable(getContext(), 2), sysInfo.getGenreName(2), (Boolean)genreFlags.get(1));
                styleToggle(genreToggle3, sysInfo.getGenreDrawable(getContext(), 3), sysInfo.getGenreName(3), (Boolean)genreFlags.get(2));
                styleToggle(genreToggle4, sysInfo.getGenreDrawable(getContext(), 4), sysInfo.getGenreName(4), (Boolean)genreFlags.get(3));
                styleToggle(genreToggle5, sysInfo.getGenreDrawable(getContext(), 5), sysInfo.getGenreName(5), (Boolean)genreFlags.get(4));
                styleToggle(genreToggle6, sysInfo.getGenreDrawable(getContext(), 6), sysInfo.getGenreName(6), (Boolean)genreFlags.get(5));
                styleToggle(genreToggle7, sysInfo.getGenreDrawable(getContext(), 7), sysInfo.getGenreName(7), (Boolean)genreFlags.get(6));
                styleToggle(genreToggle8, sysInfo.getGenreDrawable(getContext(), 8), sysInfo.getGenreName(8), (Boolean)genreFlags.get(7));
                styleToggle(genreToggle9, sysInfo.getGenreDrawable(getContext(), 9), sysInfo.getGenreName(9), (Boolean)genreFlags.get(8));
                styleToggle(genreToggle10, sysInfo.getGenreDrawable(getContext(), 10), sysInfo.getGenreName(10), (Boolean)genreFlags.get(9));
                styleToggle(genreToggle11, sysInfo.getGenreDrawable(getContext(), 11), sysInfo.getGenreName(11), (Boolean)genreFlags.get(10));
                styleToggle(genreToggle12, sysInfo.getGenreDrawable(getContext(), 12), sysInfo.getGenreName(12), (Boolean)genreFlags.get(11));

                // Same styling for the six info toggles, reading infoFlags indexes 0 to 5 with
                // category ids 1 to 6.
                styleToggle(infoToggle1, sysInfo.getCategoryDrawable(getContext(), 1), sysInfo.getCategoryName(1), (Boolean) infoFlags.get(0));
                styleToggle(infoToggle2, sysInfo.getCategoryDrawable(getContext(), 2), sysInfo.getCategoryName(2), (Boolean)infoFlags.get(1));
                styleToggle(infoToggle3, sysInfo.getCategoryDrawable(getContext(), 3), sysInfo.getCategoryName(3), (Boolean)infoFlags.get(2));
                styleToggle(infoToggle4, sysInfo.getCategoryDrawable(getContext(), 4), sysInfo.getCategoryName(4), (Boolean)infoFlags.get(3));
                styleToggle(infoToggle5, sysInfo.getCategoryDrawable(getContext(), 5), sysInfo.getCategoryName(5), (Boolean)infoFlags.get(4));
                styleToggle(infoToggle6, sysInfo.getCategoryDrawable(getContext(), 6), sysInfo.getCategoryName(6), (Boolean)infoFlags.get(5));

                // Highlights the loaded options; both methods also store the index again.
                applySexSelection(sexIndex);
                applyAgeSelection(ageIndex);
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                // Network failures go to the base class handler, and the flags stay as they were,
                // which on a first load means empty.
                handleFailure(t);
            }
        });
    }

    /**
     * Sends the current selections to the server and closes the dialog on success. It returns
     * without a request when the dialog is detached, there is no user, the cache is not loaded, or
     * either flag list is still empty because the load never completed.
     */
    private void uploadSettings() {
        if (getActivity() == null) return;

        final User user = ((MangaApplication) getActivity().getApplication()).getCurrentUser();
        if (user == null) return;

        SystemInfoCache sysInfo = SystemInfoCache.getInstance();
        if (!sysInfo.isLoaded()) return;
        if (genreFlags.isEmpty() || infoFlags.isEmpty()) return;

        Context context = getContext();
        // Converts the 0-based indexes back to the server's 1-based ids; for example, ageIndex 2
        // is sent as age 3.
        int ageNo = ageIndex + 1;
        int sexNo = sexIndex + 1;

        // Collects the 1-based ids of checked categories as strings; flags [T, F, T] give "1" and
        // "3".
        List infoCategoryIdArray = new ArrayList<String>();
        for (int i = 0; i < infoFlags.size(); i++) {
            Boolean flag = (Boolean) infoFlags.get(i);
            if (flag) {
                infoCategoryIdArray.add(String.valueOf(i + 1));
            }
        }
        // Same collection for genres, so the checked index i is sent as id i + 1.
        List genreIdArray = new ArrayList<String>();
        for (int i = 0; i < genreFlags.size(); i++) {
            Boolean flag = (Boolean) genreFlags.get(i);
            if (flag) {
                genreIdArray.add(String.valueOf(i + 1));
            }
        }

        // Sends both id lists as comma-joined strings, so the category example above goes out as
        // "1,3", followed by the 1-based sex and age numbers.
        ApiClient.getInstance(context).getUsersApi().usersUserIdSettingsTimelinePut(user.getUserId(),
                StringUtil.join((String[]) genreIdArray.toArray(new String[genreIdArray.size()]), ","),
                StringUtil.join((String[]) infoCategoryIdArray.toArray(new String[infoCategoryIdArray.size()]), ","),
                sexNo,
                ageNo
        ).enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(retrofit2.Call call, Response response) {
                if (!response.isSuccessful()) {
                    handleErrorResponse(response.errorBody());
                    return;
                }
                // Marks the dialog as shown before closing, matching the closing branch of the
                // Back link in the click listener.
                if (!AppPreferences.isTimelineDialogShown(getContext())) {
                    AppPreferences.setTimelineDialogFlag(true, getContext());
                }
                sendResult(152);
                dismiss();
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                handleFailure(t);
            }
        });
    }

    /**
     * Highlights the age option at index with the on background and a visible icon, and resets the
     * other five to off. An index outside 0 to 5 changes no view but is still stored.
     */
    private void applyAgeSelection(int index) {
        switch (index) {
            case 0:
                ageOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                ageOption0Icon.setVisibility(View.VISIBLE);
                ageOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption1Icon.setVisibility(View.INVISIBLE);
                ageOption2Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption2Icon.setVisibility(View.INVISIBLE);
                ageOption3Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption3Icon.setVisibility(View.INVISIBLE);
                ageOption4Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption4Icon.setVisibility(View.INVISIBLE);
                ageOption5Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption5Icon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ageOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption0Icon.setVisibility(View.INVISIBLE);
                ageOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                ageOption1Icon.setVisibility(View.VISIBLE);
                ageOption2Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption2Icon.setVisibility(View.INVISIBLE);
                ageOption3Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption3Icon.setVisibility(View.INVISIBLE);
                ageOption4Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption4Icon.setVisibility(View.INVISIBLE);
                ageOption5Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption5Icon.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ageOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption0Icon.setVisibility(View.INVISIBLE);
                ageOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption1Icon.setVisibility(View.INVISIBLE);
                ageOption2Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                ageOption2Icon.setVisibility(View.VISIBLE);
                ageOption3Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption3Icon.setVisibility(View.INVISIBLE);
                ageOption4Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption4Icon.setVisibility(View.INVISIBLE);
                ageOption5Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption5Icon.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ageOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption0Icon.setVisibility(View.INVISIBLE);
                ageOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption1Icon.setVisibility(View.INVISIBLE);
                ageOption2Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption2Icon.setVisibility(View.INVISIBLE);
                ageOption3Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                ageOption3Icon.setVisibility(View.VISIBLE);
                ageOption4Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption4Icon.setVisibility(View.INVISIBLE);
                ageOption5Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption5Icon.setVisibility(View.INVISIBLE);
                break;
            case 4:
                ageOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption0Icon.setVisibility(View.INVISIBLE);
                ageOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption1Icon.setVisibility(View.INVISIBLE);
                ageOption2Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption2Icon.setVisibility(View.INVISIBLE);
                ageOption3Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption3Icon.setVisibility(View.INVISIBLE);
                ageOption4Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                ageOption4Icon.setVisibility(View.VISIBLE);
                ageOption5Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption5Icon.setVisibility(View.INVISIBLE);
                break;
            case 5:
                ageOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption0Icon.setVisibility(View.INVISIBLE);
                ageOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption1Icon.setVisibility(View.INVISIBLE);
                ageOption2Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption2Icon.setVisibility(View.INVISIBLE);
                ageOption3Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption3Icon.setVisibility(View.INVISIBLE);
                ageOption4Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                ageOption4Icon.setVisibility(View.INVISIBLE);
                ageOption5Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                ageOption5Icon.setVisibility(View.VISIBLE);
                break;
        }
        // Stored after styling, so uploadSettings sends whichever option was last applied, whether
        // it was tapped or loaded.
        ageIndex = index;
    }

    /**
     * Two-option version of applyAgeSelection: index 0 or 1 turns that row on and the other off,
     * and any other value only updates sexIndex.
     */
    private void applySexSelection(int index) {
        switch (index) {
            case 0:
                sexOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                sexOption0Icon.setVisibility(View.VISIBLE);
                sexOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                sexOption1Icon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                sexOption0Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_off_bg));
                sexOption0Icon.setVisibility(View.INVISIBLE);
                sexOption1Layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.setting_modal_option_on_bg));
                sexOption1Icon.setVisibility(View.VISIBLE);
                break;
        }
        sexIndex = index;
    }

    /**
     * Sets the Next button and Back link labels for a page: Begin/Skip on page 0, Next/Back in the
     * middle, and Save or Start on page 3. fromMenu turns the page 1 back label into Cancel,
     * because Back closes the dialog there, and shows Save instead of Start. Any step outside 0 to
     * 3 leaves both labels blank.
     */
    public void updateStepText(int step) {
        String nextText = "";
        String prevText = "";
        switch (step) {
            case 0:
                nextText = getResources().getString(R.string.TimelineDialog_Begin);
                prevText = getResources().getString(R.string.TimelineDialog_Skip);
                break;
            case 1:
                nextText = getResources().getString(R.string.TimelineDialog_Next);
                prevText = fromMenu ? getResources().getString(R.string.TimelineDialog_Cancel) : getResources().getString(R.string.TimelineDialog_Back);
                break;
            case 2:
                nextText = getResources().getString(R.string.TimelineDialog_Next);
                prevText = getResources().getString(R.string.TimelineDialog_Back);
                break;
            case 3:
                nextText = fromMenu ? getResources().getString(R.string.TimelineDialog_Save) : getResources().getString(R.string.TimelineDialog_Start);
                prevText = getResources().getString(R.string.TimelineDialog_Back);
                break;

        }
        nextButton.setText(nextText);
        backText.setText(prevText);
    }

    /**
     * Gives a genre or category toggle its icon above the text: unchecked shows the plain icon,
     * and checked shows the icon with the mask drawable layered on top.
     */
    public void styleToggle(ToggleButton toggleButton, Drawable imageResource, String text, boolean checkedFlag) {
        StateListDrawable res = new StateListDrawable();
        Drawable[] layers = {imageResource, ContextCompat.getDrawable(getContext(), R.drawable.mask)};
        LayerDrawable maskedImage = new LayerDrawable(layers);
        // StateListDrawable uses the first state that matches, so the checked state must be added
        // before WILD_CARD, which matches every state and would otherwise always win.
        res.addState(new int[]{android.R.attr.state_checked}, maskedImage);
        res.addState(StateSet.WILD_CARD, imageResource);
        toggleButton.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.toggle_background));


        // setCompoundDrawables uses the drawable's own bounds, so the icon is sized here to 25dp
        // square, converted to pixels for the screen density.
        res.setBounds(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()));
        int iPaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int iPaddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int iCompoundDrawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        toggleButton.setPadding(0, iPaddingTop, 0, iPaddingBottom);
        toggleButton.setCompoundDrawables(null, res, null, null);
        toggleButton.setCompoundDrawablePadding(iCompoundDrawablePadding);
        // Sets the same text for on and off, so toggling does not change the label.
        toggleButton.setTextOff(text);
        toggleButton.setTextOn(text);
        toggleButton.setText(text);
        // A change of checked state fires the listener already attached in onCreateView, so the
        // flag lists are updated through it.
        toggleButton.setChecked(checkedFlag);

        // Size 9 in dip units, which unlike sp does not follow the user's font scale.
        toggleButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
    }

    /**
     * Counts the true entries in a flag list, giving 0 for an empty list; the listeners compare
     * the count with their minimums after each change.
     */
    public Integer countSelected(ArrayList<Boolean> flags) {
        Integer count = 0;
        for (int i = 0; i < flags.size(); i++) {
            if (flags.get(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads fromMenu from the arguments bundle set by newInstance; it must be known before
     * onCreateView picks the first page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromMenu = getArguments().getBoolean("fromMenu", false);
    }

    /**
     * Inflates the layout, binds every option row, button and toggle, attaches the listeners, then
     * shows the starting page and starts the settings load.
     */
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.timeline_setting_dialog2, container);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        descriptionText = (TextView) rootView.findViewById(R.id.description_text);
        pageFlipper = (ViewFlipper) rootView.findViewById(R.id.page_flipper);

        sexOption0Layout = (RelativeLayout) rootView.findViewById(R.id.sex_option_0_layout);
        sexOption0Icon = (ImageView) rootView.findViewById(R.id.sex_option_0_icon);

        sexOption1Layout = (RelativeLayout) rootView.findViewById(R.id.sex_option_1_layout);
        sexOption1Icon = (ImageView) rootView.findViewById(R.id.sex_option_1_icon);

        ageOption0Layout = (RelativeLayout) rootView.findViewById(R.id.age_option_0_layout);
        ageOption0Icon = (ImageView) rootView.findViewById(R.id.age_option_0_icon);

        ageOption1Layout = (RelativeLayout) rootView.findViewById(R.id.age_option_1_layout);
        ageOption1Icon = (ImageView) rootView.findViewById(R.id.age_option_1_icon);

        ageOption2Layout = (RelativeLayout) rootView.findViewById(R.id.age_option_2_layout);
        ageOption2Icon = (ImageView) rootView.findViewById(R.id.age_option_2_icon);

        ageOption3Layout = (RelativeLayout) rootView.findViewById(R.id.age_option_3_layout);
        ageOption3Icon = (ImageView) rootView.findViewById(R.id.age_option_3_icon);

        ageOption4Layout = (RelativeLayout) rootView.findViewById(R.id.age_option_4_layout);
        ageOption4Icon = (ImageView) rootView.findViewById(R.id.age_option_4_icon);

        ageOption5Layout = (RelativeLayout) rootView.findViewById(R.id.age_option_5_layout);
        ageOption5Icon = (ImageView) rootView.findViewById(R.id.age_option_5_icon);

        nextButton = (Button) rootView.findViewById(R.id.next_button);
        backText = (TextView) rootView.findViewById(R.id.back_text);

        // All option rows and both navigation controls share clickListener, which dispatches on
        // view id.
        sexOption0Layout.setOnClickListener(clickListener);
        sexOption1Layout.setOnClickListener(clickListener);
        ageOption0Layout.setOnClickListener(clickListener);
        ageOption1Layout.setOnClickListener(clickListener);
        ageOption2Layout.setOnClickListener(clickListener);
        ageOption3Layout.setOnClickListener(clickListener);
        ageOption4Layout.setOnClickListener(clickListener);
        ageOption5Layout.setOnClickListener(clickListener);

        nextButton.setOnClickListener(clickListener);
        backText.setOnClickListener(clickListener);


        genreToggle1 = (ToggleButton) rootView.findViewById(R.id.genre_toggle1);
        genreToggle2 = (ToggleButton) rootView.findViewById(R.id.genre_toggle2);
        genreToggle3 = (ToggleButton) rootView.findViewById(R.id.genre_toggle3);
        genreToggle4 = (ToggleButton) rootView.findViewById(R.id.genre_toggle4);
        genreToggle5 = (ToggleButton) rootView.findViewById(R.id.genre_toggle5);
        genreToggle6 = (ToggleButton) rootView.findViewById(R.id.genre_toggle6);
        genreToggle7 = (ToggleButton) rootView.findViewById(R.id.genre_toggle7);
        genreToggle8 = (ToggleButton) rootView.findViewById(R.id.genre_toggle8);
        genreToggle9 = (ToggleButton) rootView.findViewById(R.id.genre_toggle9);
        genreToggle10 = (ToggleButton) rootView.findViewById(R.id.genre_toggle10);
        genreToggle11 = (ToggleButton) rootView.findViewById(R.id.genre_toggle11);
        genreToggle12 = (ToggleButton) rootView.findViewById(R.id.genre_toggle12);

        infoToggle1 = (ToggleButton) rootView.findViewById(R.id.info_toggle1);
        infoToggle2 = (ToggleButton) rootView.findViewById(R.id.info_toggle2);
        infoToggle3 = (ToggleButton) rootView.findViewById(R.id.info_toggle3);
        infoToggle4 = (ToggleButton) rootView.findViewById(R.id.info_toggle4);
        infoToggle5 = (ToggleButton) rootView.findViewById(R.id.info_toggle5);
        infoToggle6 = (ToggleButton) rootView.findViewById(R.id.info_toggle6);
        // Listeners are attached before loadSettings, so the checked states set during loading
        // pass through them.
        genreToggle1.setOnCheckedChangeListener(genreChangeListener);
        genreToggle2.setOnCheckedChangeListener(genreChangeListener);
        genreToggle3.setOnCheckedChangeListener(genreChangeListener);
        genreToggle4.setOnCheckedChangeListener(genreChangeListener);
        genreToggle5.setOnCheckedChangeListener(genreChangeListener);
        genreToggle6.setOnCheckedChangeListener(genreChangeListener);
        genreToggle7.setOnCheckedChangeListener(genreChangeListener);
        genreToggle8.setOnCheckedChangeListener(genreChangeListener);
        genreToggle9.setOnCheckedChangeListener(genreChangeListener);
        genreToggle10.setOnCheckedChangeListener(genreChangeListener);
        genreToggle11.setOnCheckedChangeListener(genreChangeListener);
        genreToggle12.setOnCheckedChangeListener(genreChangeListener);
        infoToggle1.setOnCheckedChangeListener(infoChangeListener);
        infoToggle2.setOnCheckedChangeListener(infoChangeListener);
        infoToggle3.setOnCheckedChangeListener(infoChangeListener);
        infoToggle4.setOnCheckedChangeListener(infoChangeListener);
        infoToggle5.setOnCheckedChangeListener(infoChangeListener);
        infoToggle6.setOnCheckedChangeListener(infoChangeListener);


        SystemInfoCache.getInstance();

        // From the menu the dialog opens on page 1 and skips page 0; otherwise it starts on page
        // 0.
        step = fromMenu ? 1 : 0;
        pageFlipper.setDisplayedChild(step);
        updateStepText(step);
        // Called last because its response styles the toggles and option rows bound above; until
        // the response arrives the flags are empty and the toggle listeners make no changes.
        loadSettings();


        return rootView;
    }
}
