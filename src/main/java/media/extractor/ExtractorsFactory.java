/*
 * ExoPlayer extractor factory. The Uri-and-headers overload calls the interface's default method,
 * which in ExoPlayer returns createExtractors(), so both paths yield the default extractor set.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory implements com.google.android.exoplayer2.extractor.ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        // Delegates to DefaultExtractorsFactory; this factory holds no state of its own.
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.ExtractorsFactory.super.createExtractors(uri, map);
    }
}
