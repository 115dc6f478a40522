/*
 * Shows a custom dialog for one work with an image, a title and message area, and OK, action and
 * close buttons. onCreateView reads the image URL and WorkInfo from the arguments and caches every
 * view in fields. showMessage can later switch the dialog into an error state. OK and close both
 * dismiss. The action button posts a WorkInfoActionEvent with the WorkInfo through EventBus and
 * leaves the dialog open.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.event.WorkInfoActionEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.WorkInfo;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.calraro.support.AsyncImageItem;

public class WorkInfoDialog extends BaseDialogFragment {
    private AsyncImageView imageView;
    private TextView titleText;
    private TextView messageText;
    private Button okButton;
    private Button actionButton;
    private Button closeButton;
    private LinearLayout contentLayout;
    private LinearLayout errorLayout;
    /**
     * Restored in onCreateView and sent with the action event, so it is null until the view has
     * been created.
     */
    private WorkInfo workInfo;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.closeButton:
                // Both ids fall through to the same dismiss.
                case R.id.buttonOk:
                    dismiss();
                    break;

                case R.id.buttonAction:
                    // Does not dismiss; the dialog stays open after posting.
                    EventBus.getDefault().post(new WorkInfoActionEvent(workInfo));
                    break;
            }
        }
    };

    public static WorkInfoDialog newInstance(String imageUrl, WorkInfo workInfo) {
        WorkInfoDialog fragment = new WorkInfoDialog();
        Bundle args = new Bundle();
        args.putString("mImageUrl", imageUrl);
        args.putParcelable("mWorkInfo", workInfo);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Depends on the view fields assigned in onCreateView, so it must be called only after the
     * view exists; earlier calls hit null fields. It hides the content and both action buttons and
     * shows the error layout, so only the close button remains to dismiss.
     */
    public void showMessage(String msg) {
        // Calls getActivity(), so the fragment must also be attached.
        titleText.setText(getActivity().getString(R.string.dialog_work_info_title));
        messageText.setText(msg);
        okButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.dialog_work_info, container);
        String imageUrl = getArguments().getString("mImageUrl", null);
        workInfo = getArguments().getParcelable("mWorkInfo");

        imageView = fragmentView.findViewById(R.id.imageView);
        // With no URL, the image view gets no source.
        if (imageUrl != null) {
            imageView.setSource(new AsyncImageItem(imageView.getContext(), imageUrl, null));
        }

        titleText = fragmentView.findViewById(R.id.textTitle);
        messageText = fragmentView.findViewById(R.id.textMessage);
        okButton = fragmentView.findViewById(R.id.buttonOk);
        actionButton = fragmentView.findViewById(R.id.buttonAction);
        closeButton = fragmentView.findViewById(R.id.closeButton);
        contentLayout = fragmentView.findViewById(R.id.layoutContent);
        errorLayout = fragmentView.findViewById(R.id.layoutError);

        okButton.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        return fragmentView;
    }
}
