/*
 * Shows one notice's image, fitted inside the page, and turns a tap on it into a
 * NoticeSelectedEvent on the default EventBus that carries that notice. The notice travels as a
 * Parcelable in the arguments, so the page can be rebuilt with the same notice after recreation.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.calraro.support.AsyncImageItem;

import event.NoticeSelectedEvent;

import io.swagger.client.model.Notice;

import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of the notice pager: the notice image. A tap posts NoticeSelectedEvent.
 */
public class NoticeFragment extends Fragment {
    private static final String ARG_NOTICE = "notice";

    public static NoticeFragment newInstance(Notice notice) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NOTICE, notice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The notice is final so the click listener can capture it. It reads the argument that
        // newInstance stored.
        final Notice notice = getArguments().getParcelable(ARG_NOTICE);
        AsyncImageView imageView = new AsyncImageView(getContext(), null);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setSource(new AsyncImageItem(getContext(), notice.getImageUrl(), null));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every subscriber registered on the default bus receives the same notice object
                // this page was built from.
                EventBus.getDefault().post(new NoticeSelectedEvent(notice));
            }
        });
        return imageView;
    }
}
