/*
 * Serves a URL and a placeholder drawable as an AsyncImageView image source; getDrawable returns
 * the placeholder given at construction, since nothing here replaces it.
 */
package app.calraro.support;

import android.content.Context;
import android.graphics.drawable.Drawable;

import jp.co.syvovan.calraro.view.AsyncImageView;

public class AsyncImageItem implements AsyncImageView.ImageSource {
    private Context context;
    private String url;
    private Drawable drawable;

    public AsyncImageItem(Context context, String url, Drawable placeholder) {
        this.context = context;
        this.url = url;
        this.drawable = placeholder;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
    @Override
    public String getUrl() {
        return this.url;
    }
}
