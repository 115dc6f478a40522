/*
 * Shows one banner image for a BannerItem that is passed through the fragment arguments.
 * newInstance parcels the banner into the arguments, and onCreate reads it back, so the system can
 * restore it when it re-creates the fragment. Each tap posts a BannerClickEvent on the default
 * EventBus. When the banner names a linked work, the tap also opens a dialog with that name and a
 * forward message.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.calraro.support.AsyncImageItem;

import event.BannerClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.BannerItem;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import app.helper.DialogHelper;

public class BannerFragment extends Fragment {
    private static final String ARG_BANNER_ITEM = "ARG_BANNER_ITEM";

    private BannerItem banner;

    /**
     * Use this factory instead of the constructor, because the banner must travel in the arguments
     * to survive re-creation by the framework.
     */
    public static BannerFragment newInstance(BannerItem banner) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BANNER_ITEM, banner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            banner = getArguments().getParcelable(ARG_BANNER_ITEM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.layout_slider_image, container, false);
        AsyncImageView sliderImage = rootview.findViewById(R.id.layout_slider_image_item);
        // The image is loaded from the banner's URL by the AsyncImageView rather than decoded
        // here.
        sliderImage.setSource(new AsyncImageItem(getContext(), banner.getBannerImageUrl(), null));
        sliderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the link check, so subscribers see every tap,
                // including taps on banners without a linked work.
                EventBus.getDefault().post(new BannerClickEvent(banner));
                // The dialog opens only when a linked work name exists; otherwise the tap only
                // produces the event.
                if (banner.getLinkWorkName() != null) {
                    DialogHelper.showDialog(getContext(),
                            banner.getLinkWorkName(),
                            getString(R.string.tabs_link_forward_message)
                    );
                }
            }
        });
        return rootview;
    }

}
