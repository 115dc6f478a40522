/*
 * Shows one zoomable drawable as a pager page. The drawable id comes from the arguments, a tap
 * posts an ImageTapEvent on EventBus, and double taps go to the zoom listener from
 * PhotoPageFragment. It needs to be built through newInstance, because onCreateView reads the
 * image id from the arguments.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import event.ImageTapEvent;
import app.story.PhotoPageFragment;

import jp.co.syvovan.calraro.R;

import androidx.core.content.res.ResourcesCompat;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class OfferWallImageFragment extends BaseFragment {

    private int offerWallPageIndex;
    private PhotoView photoView;

    /**
     * OfferWallImageFragmentを作成します。
     *
     * @param imageId  表示する画像のドローナブルID
     * @param position ページポジション
     */

    public static OfferWallImageFragment newInstance(int imageId, int position) {
        // Both values travel in the arguments bundle, so they are restored with the fragment; the
        // keys must match the ones read in onCreate and onCreateView.
        OfferWallImageFragment fragment = new OfferWallImageFragment();
        Bundle args = new Bundle();
        args.putInt("OFFER_WALL_PAGE_INDEX", position);
        args.putInt("image_id", imageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            offerWallPageIndex = getArguments().getInt("OFFER_WALL_PAGE_INDEX");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_offer_wall_image, container, false);
        // No null check on the arguments here, unlike onCreate, so a fragment built without
        // newInstance cannot create its view.
        int imageId = getArguments().getInt("image_id");
        photoView = (PhotoView) root.findViewById(R.id.offer_wall_image);
        Drawable drawable = ResourcesCompat.getDrawable(getActivity().getResources(), imageId, null);
        photoView.setImageDrawable(drawable);

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ImageTapEvent());
            }
        });
        // Zoom is limited to a scale between 1x and 2x.
        photoView.setMinimumScale(1.0F);
        photoView.setMaximumScale(2.0F);
        // The double-tap listener needs the PhotoViewAttacher behind the view, hence the cast.
        photoView.setOnDoubleTapListener(new PhotoPageFragment.DoubleTapZoomListener((PhotoViewAttacher) photoView.getIPhotoViewImplementation()));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
