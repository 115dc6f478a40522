package media.extractor;

import L2.l_2;
import L2.q_2;
import L2.r_2;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory implements r_2 {
    @Override
    public final l_2[] createExtractors() {
        // Delegates to ExtractorRegistry; this factory holds no state of its own.
        return ExtractorRegistry.createExtractors();
    }

    @Override
    public l_2[] createExtractors(Uri uri, Map map) {
        return q_2.a(this, uri, map);
    }
}
