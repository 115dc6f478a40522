/*
 * Shows one page image in a zoomable PhotoView that can be zoomed between 1x and 2x. newInstance
 * stores the page index and URL as arguments. onCreate reads them and registers on EventBus, and
 * onCreateView wires tap and double-tap handling and asks PageImageLoader to load the page.
 * Bitmaps arrive as ContentUpdatedEvent and are applied only when the event's page index matches
 * this fragment. A page change resets zoom on every other page, and taps on the photo are
 * rebroadcast as ImageTapEvent.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

import event.ContentUpdatedEvent;
import event.ImageTapEvent;
import app.events.PageChangedEvent;
import app.ui.BaseFragment;
import jp.co.syvovan.calraro.R;

public class PhotoPageFragment extends BaseFragment {

    private static final String ARG_PAGE_INDEX = "ARG_PAGE_INDEX";
    private static final String ARG_CONTENT_URL = "ARG_CONTENT_URL";

    private int pageIndex;
    private String contentUrl;
    private PhotoView photoView;

    /**
     * The values go into arguments rather than fields because arguments survive fragment
     * recreation, and onCreate reads them back.
     */
    public static PhotoPageFragment newInstance(int pageIndex, String contentUrl) {
        PhotoPageFragment fragment = new PhotoPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_CONTENT_URL, contentUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageIndex = getArguments().getInt(ARG_PAGE_INDEX);
            contentUrl = getArguments().getString(ARG_CONTENT_URL);
        }
        // Registration lasts from here to onDestroy, across any number of view recreations.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_page, container, false);
        photoView = view.findViewById(R.id.photoView);

        photoView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                EventBus.getDefault().post(new ImageTapEvent());
            }
        });
        // DoubleTapZoomListener reads these bounds to toggle between the two scales.
        photoView.setMinimumScale(1);
        photoView.setMaximumScale(2);
        // The cast assumes PhotoView's implementation is a PhotoViewAttacher, whose listener
        // getters the custom listener uses. GestureDetector sends onSingleTapConfirmed to this
        // same listener, so it must also dispatch photo taps itself.
        photoView.setOnDoubleTapListener(new DoubleTapZoomListener((uk.co.senab.photoview.PhotoViewAttacher) photoView.getIPhotoViewImplementation()));

        PageImageLoader.getInstance(view.getContext()).load(contentUrl, pageIndex);

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView(){
        // Releasing the bitmap and listeners lets the old view and image be collected while the
        // fragment instance lives on.
        photoView.setImageBitmap(null);
        photoView.setOnPhotoTapListener(null);
        photoView.setOnDoubleTapListener(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChangedEvent(PageChangedEvent e){
        // Only the pages not being shown reset, so a page the user returns to starts unzoomed.
        if(pageIndex != e.pageIndex){
            // ページ変更があったら、自身をイメージを拡大率１に戻す
            photoView.setScale(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateContentEvent(ContentUpdatedEvent e){
        // Every page fragment receives each content event; only the one with the matching index
        // applies the bitmap.
        if (pageIndex != e.image.getPageIndex()) {
            return;
        }
        Bitmap bitmap = e.image.getBitmap();
        photoView.setImageBitmap(bitmap);
    }

    /**
     * Toggles zoom on double tap and turns single taps into photo-relative coordinates for the
     * attacher's photo tap listener. It is needed because setting a double-tap listener replaces
     * the attacher's own single-tap handling.
     */
    public static class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {
        private uk.co.senab.photoview.PhotoViewAttacher photoView;
        public DoubleTapZoomListener(uk.co.senab.photoview.PhotoViewAttacher photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(photoView == null){
                return false;
            }
            ImageView imageView = photoView.getImageView();
            if (photoView.getOnPhotoTapListener() != null) {
                final RectF rect = photoView.getDisplayRect();

                if (null != rect) {
                    final float x = e.getX(), y = e.getY();

                    // Check to see if the user tapped on the photo
                    if (rect.contains(x, y)) {
                        // Normalises the tap to the 0..1 range within the displayed image. For
                        // example, with rect left 100, width 400 and a tap at x 300, xResult is
                        // (300-100)/400 = 0.5.
                        float xResult = (x - rect.left) / rect.width();
                        float yResult = (y - rect.top) / rect.height();

                        photoView.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                        return true;
                    }
                }
            }
            // 画像の外をタップ、または xResultを取得できなかったときはこっち。
            if (photoView.getOnViewTapListener() != null) {
                // Taps outside the image, or made when there is no photo tap listener or display
                // rect, go to the view tap listener with raw view coordinates and are reported as
                // unhandled.
                photoView.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            if(photoView == null){
                return false;
            }
            // An ArrayIndexOutOfBoundsException from the scale change is swallowed, and the double
            // tap is still reported as consumed.
            try {
                float scale = photoView.getScale();
                float x = ev.getX();
                float y = ev.getY();

                // Any scale below the maximum jumps to the maximum, centred on the tap; at the
                // maximum it returns to the minimum. With bounds 1 and 2, a scale of 1.5 goes to
                // 2, and 2 goes back to 1.
                if (scale < photoView.getMaximumScale()) {
                    photoView.setScale(photoView.getMaximumScale(), x, y, true);
                } else {
                    photoView.setScale(photoView.getMinimumScale(), x, y, true);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }
}
