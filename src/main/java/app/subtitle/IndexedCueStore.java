/*
 * Stores cue groups in a list sorted by start time, where each group replaces the one before it.
 * At any time only the latest group to have started is shown, and only if it has not ended. An end
 * time of -9223372036854775807L means the group stays until the next one starts. addCue inserts in
 * order and reports whether the new group is now current. The query methods scan the list
 * linearly, and removeCuesBefore trims groups that can no longer be shown.
 */
package app.subtitle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import text.TimedCues;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;

final class IndexedCueStore implements CueStore {

    /**
     * Sorted by startTimeUs ascending; every method here relies on that order.
     */
    private final ArrayList<TimedCues> cues;

    public IndexedCueStore() {
        cues = new ArrayList<>();
    }

    /**
     * Returns the index of the first cue starting after {@code timeUs}, or the number of cues
     * if there is no such cue.
     */
    private int indexAfter(long timeUs) {
        // Linear scan that stops at the first later start. For starts 0, 3 and 8, timeUs 3 gives 2
        // and timeUs 9 gives 3.
        for (int i = 0; i < cues.size(); i++) {
            TimedCues cue = cues.get(i);
            if (timeUs < cue.startTimeUs) {
                return i;
            }
        }
        return cues.size();
    }

    @Override
    public boolean addCue(TimedCues cue, long timeUs) {
        Assertions.checkArgument(cue.startTimeUs != -9223372036854775807L);

        boolean shouldRenderCue = cue.startTimeUs <= timeUs
                && (cue.endTimeUs == -9223372036854775807L || timeUs < cue.endTimeUs);

        for (int i = cues.size() - 1; i >= 0; i--) {
            TimedCues existingCue = cues.get(i);
            // Inserting after the last cue whose start is at or before the new one keeps the list
            // sorted, and cues with equal starts stay in arrival order.
            if (cue.startTimeUs >= existingCue.startTimeUs) {
                cues.add(i + 1, cue);
                return shouldRenderCue;
            }
            // A later-starting cue that has already begun at timeUs supersedes the new cue. For
            // example, an existing start of 5, a new start of 2 and timeUs 6 return false.
            if (existingCue.startTimeUs <= timeUs) {
                shouldRenderCue = false;
            }
        }

        cues.add(0, cue);
        return shouldRenderCue;
    }

    @Override
    public ImmutableList getCuesAt(long timeUs) {
        int index = indexAfter(timeUs);
        if (index == 0) {
            return ImmutableList.of();
        }

        // The group just before the index is the current one. With starts 0 and 4 and timeUs 3,
        // the group at 0 is returned unless its end is 3 or earlier.
        TimedCues cue = cues.get(index - 1);
        if (cue.endTimeUs == -9223372036854775807L || timeUs < cue.endTimeUs) {
            return cue.cues;
        } else {
            return ImmutableList.of();
        }
    }

    @Override
    public long getCueEndTime(long timeUs) {
        if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
            return -9223372036854775807L;
        }

        for (int i = 1; i < cues.size(); i++) {
            long cueStartTimeUs = cues.get(i).startTimeUs;
            // A group starting exactly at timeUs is itself the latest change.
            if (timeUs == cueStartTimeUs) {
                return cueStartTimeUs;
            } else if (timeUs < cueStartTimeUs) {
                // timeUs lies between the previous group's start and this one's. The change is the
                // previous group's start if it is still showing, otherwise its end.
                TimedCues previousCue = cues.get(i - 1);
                if (previousCue.endTimeUs == -9223372036854775807L || previousCue.endTimeUs > timeUs) {
                    return previousCue.startTimeUs;
                } else {
                    return previousCue.endTimeUs;
                }
            }
        }
        TimedCues lastCue = Iterables.getLast(cues);
        if (lastCue.endTimeUs == -9223372036854775807L || timeUs < lastCue.endTimeUs) {
            return lastCue.startTimeUs;
        } else {
            return lastCue.endTimeUs;
        }
    }

    @Override
    public void clear() {
        cues.clear();
    }

    @Override
    public long getNextChangeTime(long timeUs) {
        if (cues.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (timeUs < cues.get(0).startTimeUs) {
            return cues.get(0).startTimeUs;
        }

        for (int i = 1; i < cues.size(); i++) {
            TimedCues cue = cues.get(i);
            if (timeUs < cue.startTimeUs) {
                TimedCues previousCue = cues.get(i - 1);
                if (previousCue.endTimeUs == -9223372036854775807L
                        || previousCue.endTimeUs <= timeUs
                        || previousCue.endTimeUs >= cue.startTimeUs) {
                    // Unless the previous cue ends between timeUs and this cue's start,
                    // the next change is this cue's start.
                    return cue.startTimeUs;
                }
                // Example: group A covers 0 to 4 and B starts at 10. timeUs 2 returns 4, since A
                // ends first; timeUs 5 returns 10.
                return previousCue.endTimeUs;
            }
        }

        TimedCues lastCue = Iterables.getLast(cues);
        // Once past the last start, the only possible change is the last group's own end. An
        // open-ended or already ended group leaves none.
        if (lastCue.endTimeUs == -9223372036854775807L || timeUs >= lastCue.endTimeUs) {
            return Long.MIN_VALUE;
        } else {
            return lastCue.endTimeUs;
        }
    }

    @Override
    public void removeCuesBefore(long timeUs) {
        // Removes every cue whose start is at or before timeUs, except the latest such cue,
        // which may still be displayed.
        int index = indexAfter(timeUs);

        if (index > 1) {
            // Starts 0, 3 and 8 with timeUs 5 give an index of 2, so only the group at 0 is
            // removed and the group at 3 is kept.
            cues.subList(0, index - 1).clear();
        }
    }
}
