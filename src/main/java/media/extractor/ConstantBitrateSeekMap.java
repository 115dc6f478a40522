package media.extractor;

import L2.B_2;
import L2.C_2;

import t3.O_2;

final class ConstantBitrateSeekMap implements B_2 {
    private final int bitrate;
    private final long dataStart;
    private final long durationUs;
    private final StreamHeader header;
    private final long frameCount;

    public ConstantBitrateSeekMap(StreamHeader header, int bitrate, long dataStart, long dataEndPosition) {
        this.header = header;
        this.bitrate = bitrate;
        this.dataStart = dataStart;
        // Integer division drops a partial trailing frame: 1000 data bytes with 400-byte frames
        // gives 2. A zero frameSize throws ArithmeticException.
        this.frameCount = (dataEndPosition - dataStart) / header.frameSize;
        this.durationUs = frameToTimeUs(this.frameCount);
    }

    private long frameToTimeUs(long frameNumber) {
        return O_2.C0(frameNumber * this.bitrate, 1000000L, this.header.sampleRate);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public a_2 getSeekPoints(long timeUs) {
        // The bitrate product is computed in long because of 1000000L. O_2.q receives the bounds 0
        // and frameCount - 1.
        long frameNumber = O_2.q((this.header.sampleRate * timeUs) / (this.bitrate * 1000000L), 0L, this.frameCount - 1);
        // The offset is relative to dataStart: frame 3 with 400-byte frames starts 1200 bytes in.
        long frameOffset = frameNumber * this.header.frameSize;
        long frameToTimeUs = frameToTimeUs(frameNumber);
        C_2 seekPoint = new C_2(frameToTimeUs, this.dataStart + frameOffset);
        // Add the following frame as a second seek point when the target lies past this one
        if (frameToTimeUs < timeUs && frameNumber != this.frameCount - 1) {
            long nextFrameNumber = frameNumber + 1;
            return new a_2(seekPoint, new C_2(frameToTimeUs(nextFrameNumber), this.dataStart + (this.header.frameSize * nextFrameNumber)));
        }
        return new a_2(seekPoint);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
