/*
 * Stores cues sorted by start time, where overlapping cues are shown together. Each cue is active
 * from its start up to, but not including, its end. getCuesAt collects every active cue, orders
 * them with cueOrder and joins their cue lists into one. getCueEndTime and getNextChangeTime work
 * out the latest change at or before a time and the first change after it from all starts and
 * ends. removeCuesBefore drops cues that ended before a time.
 */
package app.subtitle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import text.TimedCues;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.List;

final class SortedCueStore implements CueStore {

    // By start time, then longest duration first.
    private static final Ordering<TimedCues> cueOrder =
            Ordering.<Long>natural().onResultOf((TimedCues cue) -> cue.startTimeUs)
                    .compound(Ordering.<Long>natural().reverse().onResultOf((TimedCues cue) -> cue.durationUs));

    private final List<TimedCues> cues;

    public SortedCueStore() {
        cues = new ArrayList<>();
    }

    @Override
    public boolean addCue(TimedCues cue, long timeUs) {
        // Every cue needs both a start and a duration, since the methods below compare with each
        // cue's end.
        Assertions.checkArgument(cue.startTimeUs != -9223372036854775807L);
        Assertions.checkArgument(cue.durationUs != -9223372036854775807L);

        boolean shouldRenderCue = cue.startTimeUs <= timeUs && timeUs < cue.endTimeUs;
        for (int i = cues.size() - 1; i >= 0; i--) {
            TimedCues previousCue = cues.get(i);

            // Unlike the indexed store, a later cue does not hide this one, so the result depends
            // only on the cue's own span. Equal starts keep arrival order.
            if (cue.startTimeUs >= previousCue.startTimeUs) {
                cues.add(i + 1, cue);
                return shouldRenderCue;
            }
        }
        cues.add(0, cue);
        return shouldRenderCue;
    }

    @Override
    public ImmutableList getCuesAt(long timeUs) {
        if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
            return ImmutableList.of();
        }

        List<TimedCues> currentCues = new ArrayList<>();
        for (int i = 0; i < cues.size(); i++) {
            TimedCues currentCue = cues.get(i);
            if (timeUs >= currentCue.startTimeUs && timeUs < currentCue.endTimeUs) {
                currentCues.add(currentCue);
            }
            // The list is sorted by start, so once one cue starts after timeUs no later cue can be
            // active.
            if (timeUs < currentCue.startTimeUs) {
                break;
            }
        }

        // Sorting is applied only to the active cues. The start order of the list alone does not
        // set the order in which the cue lists are joined.
        ImmutableList<TimedCues> sortedCues = ImmutableList.sortedCopyOf(cueOrder, currentCues);
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < sortedCues.size(); i++) {
            builder.addAll(sortedCues.get(i).cues);
        }
        return builder.build();
    }

    @Override
    public long getCueEndTime(long timeUs) {
        if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
            return -9223372036854775807L;
        }

        // The result is the greatest of the ends already passed and the starts of cues still
        // active. With cues 0 to 5 and 3 to 10 at timeUs 7, the ends give 5 and the start 3 does
        // not raise it, so 5 is returned.
        long cueEndTime = cues.get(0).startTimeUs;
        for (int i = 0; i < cues.size(); i++) {
            long currentCueStartTime = cues.get(i).startTimeUs;
            long currentCueEndTime = cues.get(i).endTimeUs;

            if (currentCueEndTime <= timeUs) {
                cueEndTime = Math.max(cueEndTime, currentCueEndTime);
            } else {
                // An unfinished cue that has not started yet, and every cue after it, lies after
                // timeUs.
                if (currentCueStartTime > timeUs) {
                    break;
                }
                cueEndTime = Math.max(cueEndTime, currentCueStartTime);
            }
        }
        return cueEndTime;
    }

    @Override
    public void clear() {
        cues.clear();
    }

    @Override
    public long getNextChangeTime(long timeUs) {
        // The sentinel here means nothing has been found yet; the return maps it to
        // Long.MIN_VALUE.
        long nextChangeTime = -9223372036854775807L;
        for (int i = 0; i < cues.size(); i++) {
            long currentCueStartTime = cues.get(i).startTimeUs;
            long currentCueEndTime = cues.get(i).endTimeUs;

            if (timeUs >= currentCueStartTime) {
                if (timeUs < currentCueEndTime) {
                    nextChangeTime =
                            nextChangeTime == -9223372036854775807L
                                    ? currentCueEndTime
                                    : Math.min(nextChangeTime, currentCueEndTime);
                }
            } else {
                nextChangeTime =
                        nextChangeTime == -9223372036854775807L
                                ? currentCueStartTime
                                : Math.min(nextChangeTime, currentCueStartTime);
                // Only the first future start matters, because later starts are larger. With cues
                // 0 to 5, 3 to 10 and 8 to 12 at timeUs 4, the active ends give 5, start 8 is
                // larger, and 5 is returned.
                break;
            }
        }
        return nextChangeTime != -9223372036854775807L ? nextChangeTime : Long.MIN_VALUE;
    }

    @Override
    public void removeCuesBefore(long timeUs) {
        for (int i = 0; i < cues.size(); i++) {
            long currentCueStartTime = cues.get(i).startTimeUs;
            long currentCueEndTime = cues.get(i).endTimeUs;

            // Both comparisons are strict, so a cue ending exactly at timeUs is kept. At timeUs 5,
            // a cue from 0 to 5 stays and a cue from 0 to 4 is removed.
            if (timeUs > currentCueStartTime && timeUs > currentCueEndTime) {
                cues.remove(i);
                // Steps back so the element shifted into slot i is checked next.
                i--;
            } else if (timeUs < currentCueStartTime) {
                break;
            }
        }
    }
}
