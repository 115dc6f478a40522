package media.extractor;

/**
 * The format of a constant-bitrate stream that {@link ConstantBitrateSeekMap} seeks in: the sample
 * rate in Hz and the size in bytes of one frame.
 */
final class StreamHeader {
    final int sampleRate;
    final int frameSize;

    StreamHeader(int sampleRate, int frameSize) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
    }
}
