package text;

import com.google.android.exoplayer2.text.Cue;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A group of cues with the time they start and how long they last, in microseconds.
 * -9223372036854775807L marks an unknown start or duration; the end is then unknown as well.
 */
public final class TimedCues {
    public final ImmutableList<Cue> cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public TimedCues(List<Cue> cues, long startTimeUs, long durationUs) {
        this.cues = ImmutableList.copyOf(cues);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endTimeUs = (startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L)
                ? -9223372036854775807L
                : startTimeUs + durationUs;
    }
}
