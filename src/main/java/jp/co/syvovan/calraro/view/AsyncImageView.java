/*
 * Image view that shows either a remote image loaded through Picasso or a local drawable, chosen
 * on each call by what the given ImageSource returns.
 */
package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.squareup.picasso.Picasso;

import widget.BaseImageView;

public class AsyncImageView extends BaseImageView {
    public interface ImageSource {
        String getUrl();
        Drawable getDrawable();
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(ImageSource source) {
        // A non-null URL takes priority; the drawable is used only when the URL is null, and it
        // may itself be null.
        if (source.getUrl() != null) {
            Picasso.get().load(source.getUrl()).into(this);
        } else {
            setImageDrawable(source.getDrawable());
        }
    }
}
