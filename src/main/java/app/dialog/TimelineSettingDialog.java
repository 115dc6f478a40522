/*
 * Lets the user pick one of two genre toggles and one of six info toggles, then sends the choice
 * to the users API together with the genre and info-category lists already in the stored setting.
 * Each group acts as a single-choice group: checking a toggle locks it and unchecks the others.
 * The save button stays enabled only while both groups have a checked toggle. The checked
 * positions become the 1-based notificationType and updateFrequency values. A successful response
 * sends 152 and dismisses; failures go to the shared error handlers.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import io.swagger.client.StringUtil;
import io.swagger.client.model.TimelineSetting;
import io.swagger.client.model.UserTimelineSetting;
import io.swagger.client.model.UserTimelineSettingResult;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.RecommendHelpActivity;

import api.ApiClient;

public class TimelineSettingDialog extends BaseDialogFragment {
    /**
     * Read from the arguments in onCreateView. On save it supplies the user id and the genre and
     * category lists.
     */
    UserTimelineSetting timelineSetting;

    // widgets
    private Button cancelButton;
    private Button saveButton;
    private ImageButton helpButton;

    private ToggleButton genreToggle1;
    private ToggleButton genreToggle2;

    /**
     * Built in onCreateView. The check listeners and updateSaveEnabled loop over these arrays, so
     * they must exist before any toggle fires.
     */
    private ToggleButton[] genreToggles;

    private ToggleButton infoToggle1;
    private ToggleButton infoToggle2;
    private ToggleButton infoToggle3;
    private ToggleButton infoToggle4;
    private ToggleButton infoToggle5;
    private ToggleButton infoToggle6;

    private ToggleButton[] infoToggles;

    /**
     * Events for unchecking return early. A toggle therefore turns off only when another one in
     * its group is checked, and disabling the checked toggle stops the user from unchecking it
     * directly. Example: with genreToggle1 checked and locked, tapping genreToggle2 re-enables and
     * unchecks toggle 1, then locks toggle 2. The setChecked(false) call re-enters this listener
     * with isChecked false, which returns at once.
     */
    private CompoundButton.OnCheckedChangeListener genreCheckListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // keep only the checked button selected and locked
                    if (!isChecked) return;

                    for (ToggleButton button : genreToggles) {
                        if (button == buttonView) {
                            button.setEnabled(false);
                        } else {
                            button.setEnabled(true);
                            button.setChecked(false);
                        }
                    }

                    updateSaveEnabled();
                }
            };

    /**
     * Same single-choice rule for the six info toggles, then the save button state is recomputed.
     */
    private CompoundButton.OnCheckedChangeListener infoCheckListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // keep only the checked button selected and locked
                    if (!isChecked) return;

                    for (ToggleButton button : infoToggles) {
                        if (button == buttonView) {
                            button.setEnabled(false);
                        } else {
                            button.setEnabled(true);
                            button.setChecked(false);
                        }
                    }

                    updateSaveEnabled();
                }
            };

    /**
     * Close sends 151 and dismisses. Save only starts the request, and the dialog stays open until
     * the response arrives. Help opens RecommendHelpActivity without closing the dialog.
     */
    private View.OnClickListener clickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnClose:
                            sendResult(151);
                            dismiss();
                            break;
                        case R.id.btnSave:
                            saveTimelineSettings();
                            break;
                        case R.id.btnHelp:
                            Intent intent =
                                    new Intent(TimelineSettingDialog.this.getActivity(), RecommendHelpActivity.class);
                            TimelineSettingDialog.this.startActivity(intent);
                            break;
                    }
                }
            };

    /**
     * The setting is stored as a Parcelable under "TimelineSetting", the key that onCreateView
     * reads.
     */
    public static TimelineSettingDialog newInstance(UserTimelineSetting setting) {
        TimelineSettingDialog dialog = new TimelineSettingDialog();
        Bundle args = new Bundle();
        args.putParcelable("TimelineSetting", setting);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate view
        View view = inflater.inflate(R.layout.dialog_timeline_setting, container);

        // load arguments
        timelineSetting = getArguments().getParcelable("TimelineSetting");

        // bind view
        cancelButton = view.findViewById(R.id.btnClose);
        saveButton = view.findViewById(R.id.btnSave);
        helpButton = view.findViewById(R.id.btnHelp);

        genreToggle1 = view.findViewById(R.id.genreToggle1);
        genreToggle2 = view.findViewById(R.id.genreToggle2);
        genreToggles = new ToggleButton[] {genreToggle1, genreToggle2};

        infoToggle1 = view.findViewById(R.id.infoToggle1);
        infoToggle2 = view.findViewById(R.id.infoToggle2);
        infoToggle3 = view.findViewById(R.id.infoToggle3);
        infoToggle4 = view.findViewById(R.id.infoToggle4);
        infoToggle5 = view.findViewById(R.id.infoToggle5);
        infoToggle6 = view.findViewById(R.id.infoToggle6);
        infoToggles =
                new ToggleButton[] {
                        infoToggle1,
                        infoToggle2,
                        infoToggle3,
                        infoToggle4,
                        infoToggle5,
                        infoToggle6
                };

        // The listeners are attached only after both arrays are built, because the listeners read
        // them.
        for (ToggleButton button : genreToggles) {
            button.setOnCheckedChangeListener(genreCheckListener);
        }
        for (ToggleButton button : infoToggles) {
            button.setOnCheckedChangeListener(infoCheckListener);
        }

        // set events
        helpButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);

        // initialize view
        updateSaveEnabled();

        return view;
    }

    /**
     * The genre and info-category lists are copied from the stored setting unchanged: each
     * element's toString goes into an array joined with commas. For example, two genres whose
     * strings are "a" and "b" become "a,b". Only notificationType and updateFrequency come from
     * the toggles.
     */
    private void saveTimelineSettings() {
        // build argument
        TimelineSetting setting = timelineSetting.getSetting();

        String[] genres = new String[setting.getGenres().size()];
        String[] infoCategories = new String[setting.getInfoCategories().size()];
        // These stay 0 only if a group has no checked toggle. updateSaveEnabled keeps the save
        // button disabled in that case.
        int notificationType = 0;
        int updateFrequency = 0;

        for (int i = 0; i < setting.getGenres().size(); i++) {
            genres[i] = setting.getGenres().get(i).toString();
        }
        for (int i = 0; i < setting.getInfoCategories().size(); i++) {
            infoCategories[i] = setting.getInfoCategories().get(i).toString();
        }

        // 1-based index of the checked button, 0 when none is checked
        for (int i = 0; i < genreToggles.length; i++) {
            if (genreToggles[i].isChecked()) {
                notificationType = i + 1;
                break;
            }
        }
        // The position of the checked info toggle becomes updateFrequency. For example,
        // infoToggle3 is at i = 2, so it sends 3.
        for (int i = 0; i < infoToggles.length; i++) {
            if (infoToggles[i].isChecked()) {
                updateFrequency = i + 1;
                break;
            }
        }

        ApiClient.getInstance(getContext()).getUsersApi()
                .usersUserIdSettingsTimelinePut(
                        timelineSetting.getUserId(),
                        StringUtil.join(genres, ","),
                        StringUtil.join(infoCategories, ","),
                        notificationType,
                        updateFrequency)
                .enqueue(
                        new retrofit2.Callback<UserTimelineSettingResult>() {
                            @Override
                            public void onFailure(retrofit2.Call<UserTimelineSettingResult> call, Throwable t) {
                                handleFailure(t);
                            }

                            @Override
                            public void onResponse(retrofit2.Call<UserTimelineSettingResult> call, retrofit2.Response<UserTimelineSettingResult> response) {
                                // Success sends 152 and closes with dismissAllowingStateLoss. The
                                // response can arrive after the fragment state has been saved,
                                // when a plain dismiss would throw IllegalStateException. A
                                // non-success response passes its error body to
                                // handleErrorResponse.
                                if (response.isSuccessful()) {
                                    sendResult(152);
                                    dismissAllowingStateLoss();
                                } else {
                                    handleErrorResponse(response.errorBody());
                                }
                            }
                        });
    }

    /**
     * ORs the checked state of each group separately. Save is enabled only when both groups have a
     * checked toggle, and it is drawn at half opacity otherwise. It is called at the end of
     * onCreateView so the initial state matches the toggles as inflated.
     */
    private void updateSaveEnabled() {
        boolean isGenreChecked = false;
        boolean isInfoChecked = false;

        for (ToggleButton button : genreToggles) {
            isGenreChecked |= button.isChecked();
        }
        for (ToggleButton button : infoToggles) {
            isInfoChecked |= button.isChecked();
        }

        saveButton.setEnabled(isGenreChecked && isInfoChecked);
        saveButton.setAlpha(saveButton.isEnabled() ? 1.0f : 0.5f);
    }
}
