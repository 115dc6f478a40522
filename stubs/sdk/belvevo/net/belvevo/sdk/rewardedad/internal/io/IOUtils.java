// Stand-in for the Belvevo SDK's internal IOUtils: closeQuietly only.
package net.belvevo.sdk.rewardedad.internal.io;

import java.io.Closeable;
import java.io.IOException;

final class IOUtils {

    private IOUtils() {
    }

    /** Closes closeable if it is not null, ignoring an IOException. */
    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
