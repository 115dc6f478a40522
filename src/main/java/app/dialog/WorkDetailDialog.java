/*
 * Shows one work's cover, title, author, up to two genre names, catch phrase and description, all
 * taken from an ExtWorkItem in the arguments. Its buttons read the first story, share, add a
 * favorite or close. Read and share post EventBus events for other components and then dismiss.
 * Read also sends a feedback record to the recommends API unless isGenre was set. Favorite calls
 * the users API; on success it may show a confirmation, stores the returned user on the
 * application and dismisses. The window width is set to 70% of the screen once the activity
 * exists.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import event.BrowseShowEvent;
import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import api.ApiClient;

import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.FavoriteModifyResult;
import io.swagger.client.model.RecommendFeedbackResult;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkItem;

import app.calraro.support.AsyncImageItem;
import app.calraro.support.SystemInfoCache;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.helper.DialogHelper;

public class WorkDetailDialog extends BaseDialogFragment {
    private TextView titleView;
    private TextView authorView;
    private TextView catchPhraseView;
    private TextView descriptionView;
    private Button readFirstButton;
    private Button shareButton;
    private Button favoriteButton;
    private Button closeButton;

    private AsyncImageView coverImage;

    /**
     * Filled from the arguments in onCreateView. The click listener and toggleFavorite rely on
     * these fields, so they are valid only after the view has been created.
     */
    private ExtWorkItem workItem;
    private String userId;
    private boolean isGenre;

    /**
     * Stores the work as a Parcelable together with the user id and genre flag, under the keys
     * that onCreateView reads.
     */
    public static WorkDetailDialog newInstance(
            ExtWorkItem item, String userId, boolean isGenre) {
        WorkDetailDialog dialog = new WorkDetailDialog();
        Bundle args = new Bundle();
        args.putParcelable("ExtWorkItem", item);
        args.putString("UserID", userId);
        args.putBoolean("IsGenre", isGenre);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * By this point getDialog() has a window whose attributes can be changed. The width is
     * truncated to an int: a 1080 px wide screen gives 756 px. The height keeps its default.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.7);
        dialog.getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate view
        View view = inflater.inflate(R.layout.dialog_work_detail, container);

        // bind view
        coverImage = view.findViewById(R.id.coverImage);
        titleView = view.findViewById(R.id.titleView);
        authorView = view.findViewById(R.id.authorView);
        catchPhraseView = view.findViewById(R.id.catchPhraseView);
        descriptionView = view.findViewById(R.id.descriptionView);
        readFirstButton = view.findViewById(R.id.btnReadFirst);
        shareButton = view.findViewById(R.id.btnShare);
        favoriteButton = view.findViewById(R.id.btnFavorite);
        closeButton = view.findViewById(R.id.btnClose);

        readFirstButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        favoriteButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        // load arguments
        workItem = getArguments().getParcelable("ExtWorkItem");
        userId = getArguments().getString("UserID");
        isGenre = getArguments().getBoolean("IsGenre");

        // initialize view
        WorkItem work = workItem.getWorkItem();
        StoryItem firstStory = workItem.getFirstStoryItem();

        // first story button text
        if (firstStory != null) {
            readFirstButton.setText(
                    String.format(
                            getString(R.string.zip_dlg_read_first_count),
                            workItem.getFirstStoryItem().getStoryNumber()));
        } else {
            view.findViewById(R.id.layoutButtons).setVisibility(View.GONE);
        }

        // genre string
        SystemInfoCache sicache = SystemInfoCache.getInstance();
        String genreName = "";
        if (sicache.isLoaded()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < Math.min(2, work.getWorkGenres().size()); i++) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(sicache.getGenreName(work.getWorkGenres().get(i)));
            }
            genreName = sb.toString();
        }

        // load image
        if (work.getBannerLargeImageUrl() != null) {
            coverImage.setSource(new AsyncImageItem(getContext(), work.getBannerLargeImageUrl(), null));
        }

        // populate work info
        titleView.setText(work.getWorkName());
        // Puts the author name and the genre label with its names on two lines, split by "\n".
        authorView.setText(
                work.getAuthorName()
                        + "\n"
                        + getString(R.string.dlg_zip_detail_zip_genre_categories)
                        + genreName);

        catchPhraseView.setText(work.getCatchPhrase());
        descriptionView.setText(work.getDescription());

        return view;
    }

    /**
     * Field initializers run while the object is constructed, so this listener already exists when
     * onCreateView attaches it, even though it is declared below that method.
     */
    private View.OnClickListener clickListener =
            (view) -> {
                switch (view.getId()) {
                    case R.id.btnReadFirst:
                        // The feedback call is fire-and-forget. Both callbacks are empty, so a
                        // failure is ignored and does not delay the navigation event below.
                        if (!isGenre) {
                            // speak to server
                            ApiClient.getInstance(getContext()).getRecommendsApi()
                                    .recommendsFeedbackPost(
                                            userId,
                                            workItem.getWorkItem().getWorkCode(),
                                            "READ_FIRST_STORY")
                                    .enqueue(
                                            new retrofit2.Callback<RecommendFeedbackResult>() {
                                                @Override
                                                public void onFailure(
                                                        retrofit2.Call<RecommendFeedbackResult> call, Throwable t) {}

                                                @Override
                                                public void onResponse(
                                                        retrofit2.Call<RecommendFeedbackResult> call, retrofit2.Response<RecommendFeedbackResult> response) {}
                                            });
                        }

                        // Posted without waiting for the feedback response, carrying the work id,
                        // the first story and the code 3. The dialog then closes.
                        EventBus.getDefault()
                                .post(
                                        new BrowseShowEvent(
                                                null,
                                                workItem.getWorkItem().getWorkId(),
                                                workItem.getFirstStoryItem(),
                                                3));
                        dismiss();
                        break;
                    case R.id.btnShare:
                        // The share text depends on isGenre. After sharing, a WorkClickEvent is
                        // posted and the dialog closes.
                        DialogHelper.share(
                                getContext(),
                                workItem.getWorkItem().getWorkName(),
                                getString(isGenre ? R.string.dlg_genre_share : R.string.dlg_zip_detail_share));

                        EventBus.getDefault().post(new WorkClickEvent(workItem.getWorkItem()));
                        dismiss();
                        break;
                    case R.id.btnFavorite:
                        // The dialog stays open until the favorite response arrives.
                        toggleFavorite();
                        break;
                    case R.id.btnClose:
                        dismiss();
                        break;
                }
            };

    /**
     * Always sends true as the flag and never reads the current favorite state, so each tap makes
     * the same request.
     */
    private void toggleFavorite() {
        ApiClient.getInstance(getContext()).getUsersApi()
                .usersUserIdFavoriteWorksWorkIdModifyPut(userId, workItem.getWorkItem().getWorkId(), true)
                .enqueue(
                        new retrofit2.Callback<FavoriteModifyResult>() {
                            @Override
                            public void onFailure(retrofit2.Call<FavoriteModifyResult> call, Throwable t) {
                                handleFailure(t);
                            }

                            @Override
                            public void onResponse(
                                    retrofit2.Call<FavoriteModifyResult> call,
                                    retrofit2.Response<FavoriteModifyResult> response) {
                                // The answer can arrive after the dialog has detached (the
                                // screen turned or left); it then has nothing to show or close.
                                if (getActivity() == null) {
                                    return;
                                }
                                // The confirmation appears only when favorite and enabled are both
                                // non-null and enabled is true; the null checks guard against
                                // unboxing a null Boolean. The user is saved and the dialog
                                // dismissed on any success, even without a confirmation. body() is
                                // assumed non-null on success.
                                if (response.isSuccessful()) {
                                    if (response.body().getFavorite() != null
                                            && response.body().getFavorite().getEnabled() != null
                                            && response.body().getFavorite().getEnabled()) {
                                        DialogHelper.showFavoriteAdded(getActivity(), workItem.getWorkItem().getWorkName());
                                    }
                                    saveUser(response.body().getUser());
                                    dismiss();
                                } else {
                                    // A non-success status passes the error body to
                                    // handleErrorResponse and leaves the dialog open.
                                    handleErrorResponse(response.errorBody());
                                }
                            }
                        });
    }

    /**
     * Checks attachment itself, so a caller need not, and then stores the user on the
     * MangaApplication instance.
     */
    private void saveUser(User fdata) {
        if (getActivity() == null) {
            // not attached to an activity
            return;
        }
        ((MangaApplication) getActivity().getApplication()).setUser(fdata);
    }
}
