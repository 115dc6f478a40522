package text;

import com.google.android.exoplayer2.text.Subtitle;

/**
 * Parses subtitle data into a {@link Subtitle}. A parser may carry state from one call to the
 * next; reset clears it.
 */
public interface SubtitleParser {
    Subtitle parse(byte[] data, int offset, int length);

    void reset();
}
