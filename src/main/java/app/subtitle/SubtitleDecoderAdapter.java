/*
 * Adapts a SubtitleParser to SimpleSubtitleDecoder: each decode call resets the parser when asked
 * to, then parses the first size bytes of the input buffer.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import text.SubtitleParser;

final class SubtitleDecoderAdapter extends SimpleSubtitleDecoder {

    private final SubtitleParser decoder;

    public SubtitleDecoderAdapter(String name, SubtitleParser decoder) {
        super(name);
        this.decoder = decoder;
    }

    @Override
    protected Subtitle decode(byte[] inputData, int size, boolean reset) {
        if (reset) {
            decoder.reset();
        }
        return decoder.parse(inputData, 0, size);
    }
}
