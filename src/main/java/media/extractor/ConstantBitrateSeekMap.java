/*
 * Seek map for a stream of equal-size frames. The constructor derives the frame count from the
 * byte span, and the duration from that count. getSeekPoints turns a time into a frame index, that
 * frame's byte offset and its start time. frameToTimeUs scales a frame number by bitrate over
 * sampleRate, and both the duration and the seek times come from it.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import com.google.android.exoplayer2.util.Util;

final class ConstantBitrateSeekMap implements SeekMap {
    private final int bitrate;
    private final long dataStart;
    private final long durationUs;
    private final StreamHeader header;
    private final long frameCount;

    public ConstantBitrateSeekMap(StreamHeader header, int bitrate, long dataStart, long dataEndPosition) {
        this.header = header;
        this.bitrate = bitrate;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial frame. For example, a span of 1000 bytes with
        // a frameSize of 417 gives 2 frames.
        this.frameCount = (dataEndPosition - dataStart) / header.frameSize;
        this.durationUs = frameToTimeUs(this.frameCount);
    }

    private long frameToTimeUs(long frameNumber) {
        // Example: frame 10 with bitrate 1152 and sampleRate 44100 gives 11520 × 1000000 / 44100,
        // which truncates to 261224 µs.
        return Util.scaleLargeTimestamp(frameNumber * this.bitrate, 1000000L, this.header.sampleRate);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // The bitrate product is computed in long because of 1000000L. Util.constrainValue receives the bounds 0
        // and frameCount - 1.
        long frameNumber = Util.constrainValue((this.header.sampleRate * timeUs) / (this.bitrate * 1000000L), 0L, this.frameCount - 1);
        long frameOffset = frameNumber * this.header.frameSize;
        // Example: sampleRate 44100, bitrate 1152 and timeUs 1000000 give frame 38 (from 38.28).
        // Its start time is 992653 µs, which is before the target, so frame 39 at 1018775 µs is
        // also returned.
        long frameToTimeUs = frameToTimeUs(frameNumber);
        SeekPoint seekPoint = new SeekPoint(frameToTimeUs, this.dataStart + frameOffset);
        // Add the following frame as a second seek point when the target lies past this one
        if (frameToTimeUs < timeUs && frameNumber != this.frameCount - 1) {
            long nextFrameNumber = frameNumber + 1;
            return new SeekPoints(seekPoint, new SeekPoint(frameToTimeUs(nextFrameNumber), this.dataStart + (this.header.frameSize * nextFrameNumber)));
        }
        return new SeekPoints(seekPoint);
    }

    @Override
    public boolean isSeekable() {
        // The map reports itself seekable whatever the frame count.
        return true;
    }
}
