package app.subtitle;

import com.google.common.collect.ImmutableList;

import text.TimedCues;

/**
 * Holds timed cues and answers what to show at a given time. SortedCueStore lets cues overlap and
 * merges them. IndexedCueStore shows only the latest-started cue. The two "none" results differ:
 * -9223372036854775807L is not Long.MIN_VALUE.
 */
interface CueStore {

    /**
     * Adds a cue.
     *
     * @param cue The cue to add.
     * @param timeUs The current time, in microseconds.
     * @return Whether the cue should be displayed.
     */
    boolean addCue(TimedCues cue, long timeUs);

    /**
     * Gets displayable cues at the specified time.
     *
     * @param timeUs The specified time, in microseconds.
     * @return An {@link ImmutableList} of displayable cues at the specified time.
     */
    ImmutableList getCuesAt(long timeUs);

    /**
     * Gets the latest time at or before the specified time at which the displayable cues changed.
     *
     * @param timeUs The specified time, in microseconds.
     * @return The latest change time, or {@code -9223372036854775807L} if no cue starts at or
     *     before {@code timeUs}.
     */
    long getCueEndTime(long timeUs);

    /** Clears all cues. */
    void clear();

    /**
     * Gets the next time after the specified time at which the set of displayable cues will change.
     *
     * @param timeUs The specified time, in microseconds.
     * @return The next change time, or {@link Long#MIN_VALUE} if there is no such change time.
     */
    long getNextChangeTime(long timeUs);

    /**
     * Discards cues that are no longer needed at the specified time.
     *
     * @param timeUs The specified time, in microseconds.
     */
    void removeCuesBefore(long timeUs);
}
