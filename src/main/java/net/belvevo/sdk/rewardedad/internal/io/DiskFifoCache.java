/*
 * Keeps content as files named by key in one existing directory, and uses each file's modification
 * time as its recency stamp, refreshed on every read or repeated write. Each new file queues a
 * trim on a background thread. The trim deletes files untouched for over a day, then walks from
 * newest to oldest and deletes whatever lies beyond the byte limit.
 */
package net.belvevo.sdk.rewardedad.internal.io;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DiskFifoCache {

    /**
     * One thread shared by all instances, so trims from different caches run one after another.
     */
    private static final ExecutorService sExecutorService = Executors.newSingleThreadExecutor();

    private final File mDirectory;
    private final long mMaxSize;
    /**
     * Queued after each new file; it holds this cache's monitor while trimming.
     */
    private final Callable<Void> mCleanupCallable = new Callable<Void>() {
        public Void call() {
            synchronized (DiskFifoCache.this) {
                DiskFifoCache.this.trimToSize();
                return null;
            }
        }
    };

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, one day of age since the last touch.
     */
    private static final int LIFE_SPAN = 1000 * 60 * 60 * 24; // sec * min * hour * days
    /**
     * The whole key must be 1 to 120 lowercase letters, digits, underscores or hyphens, so keys
     * such as "../x" or "a.mp4" are rejected.
     */
    private static final Pattern VALID_KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");

    public DiskFifoCache(File dir, long size) {
        if (!dir.exists()) {
            throw new IllegalArgumentException("cache directory doesn't exist: " + dir.getName());
        }
        mDirectory = dir;
        mMaxSize = size;
    }

    static ExecutorService getExecutorService() {
        return sExecutorService;
    }

    private void touch(@NonNull File file) {
        if (file.exists() && file.isFile()) {
            file.setLastModified(System.currentTimeMillis());
        }
    }

    public void clearAllCache() {
        for (File file : mDirectory.listFiles()) {
            // Stops at the first file that can't be deleted; files deleted before it stay gone.
            if (!file.delete()) {
                throw new IllegalStateException("can't delete cache files: " + file.getName());
            }
        }
    }

    @Nullable
    public File getWithTouch(String key) {
        File file = new File(mDirectory, key);
        if (!file.exists()) {
            return null;
        }
        touch(file);
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return null;
        }
    }

    public void putWithTouch(String key, InputStream is) throws IOException {
        validateKey(key);
        File file = new File(mDirectory, key);
        // An existing entry is only touched: the stream is not read and the old contents stay.
        if (file.exists()) {
            touch(file);
            return;
        }

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            byte buf[] = new byte[8192];
            int length = -1;
            while ((length = is.read(buf)) != -1) {
                os.write(buf, 0, length);
            }
        } catch (IOException e) {
            // Closes the stream so the partial file can be deleted, then rethrows without queuing
            // a trim.
            IOUtils.closeQuietly(os);
            file.delete();
            throw e;
        } finally {
            IOUtils.closeQuietly(os);
        }
        // The new file is newest, so the trim counts it first; it survives unless it alone exceeds
        // the limit.
        sExecutorService.submit(mCleanupCallable);
    }

    public void remove(String key) {
        File file = new File(mDirectory, key);
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("can't delete cache file: " + file.getName());
        }
    }

    void trimToSize() {
        List<File> fileList = Arrays.asList(mDirectory.listFiles());
        Collections.sort(fileList, new Comparator<File>() {
            public int compare(File file1, File file2) {
                if (file1.lastModified() < file2.lastModified()) {
                    return 1;
                } else if (file1.lastModified() == file2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        long currentSize = 0;
        for (File file : fileList) {
            long diff = System.currentTimeMillis() - file.lastModified();
            // Expired files are deleted and not counted toward the size.
            if (diff > LIFE_SPAN) {
                if (!file.delete()) {
                    throw new IllegalStateException("can't delete outdated cache files");
                }
                continue;
            }
            // A file deleted below still counts, so once the limit is passed every older file goes
            // too. Example: with a limit of 100 and sizes 60, 50, 30 from newest to oldest, the
            // totals are 60 (kept), 110 (deleted) and 140 (deleted).
            currentSize += file.length();
            if (mMaxSize < currentSize) {
                if (!file.delete()) {
                    throw new IllegalStateException("can't delete excessive cache files");
                }
            }

        }
    }

    void validateKey(String key) {
        Matcher matcher = VALID_KEY_PATTERN.matcher(key);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("invalid key for DiskFifoCache: " + key);
        }
    }
}
