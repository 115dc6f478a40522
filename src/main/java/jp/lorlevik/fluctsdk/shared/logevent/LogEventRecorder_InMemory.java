/*
 * Buffers log events in memory and sends them in batches. addEvent hands each event to a cached
 * thread pool, where it is copied into an ImmutableLogEvent, enqueued on the debouncer and logged.
 * The debouncer is built with a delay of 20000 and a bundle cap of 10, and it passes batches to
 * callback, which runs tryRequest. The events tryRequest reports as failed go back to the
 * debouncer. Every collaborator comes from IDependencies, so the package-private three-argument
 * constructor can replace them.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import results.SendOutcome;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.lorlevik.fluctsdk.internal.obfuscated.HttpResponse;
import jp.lorlevik.fluctsdk.internal.obfuscated.LogEventSender;
import jp.lorlevik.fluctsdk.shared.LogWriter;

import debounce.LogEventDebouncer;

/**
 * LogEvent をメモリに貯める
 */
@SuppressWarnings("WeakerAccess")
class LogEventRecorder_InMemory extends LogEventRecorder {
    interface IDependencies {
        @NonNull
        LogEventSender<ImmutableLogEvent> newLogEventSender(@NonNull Context context, @NonNull LogWriter logcat);

        @NonNull
        LogEventDebouncer newLogger(long logDelay, @NonNull LogEventDebouncer.DebounceCallback cb, int maximumBundleSize);

        @NonNull
        String retrieveEndpoint(@NonNull URL url);
    }

    private static final String TAG = "LogEventRecorder_InMemory";

    /**
     * This object must exist before the constructor body runs, because the constructor hands it to
     * newLogger; field initializers guarantee that.
     */
    final LogEventDebouncer.DebounceCallback callback = new LogEventDebouncer.DebounceCallback() {
        @Override
        @NonNull
        public List<ImmutableLogEvent> debounced(@NonNull List<ImmutableLogEvent> events) {
            return tryRequest(events);
        }
    };

    @NonNull
    private final Context applicationContext;
    @NonNull
    private final LogWriter logcat;
    @NonNull
    private final LogEventDebouncer logger;
    @NonNull
    private final IDependencies deps;

    /* package */ LogEventRecorder_InMemory(@NonNull Context context,
                                             @NonNull LogWriter logcat) {
        this(context, logcat, new IDependencies() {

            @Override
            @NonNull
            public LogEventSender<ImmutableLogEvent> newLogEventSender(@NonNull Context context, @NonNull LogWriter logcat) {
                return new LogEventSender<>(context, logcat);
            }

            @Override
            @NonNull
            public LogEventDebouncer newLogger(long logDelay, @NonNull LogEventDebouncer.DebounceCallback cb, int maximumBundleSize) {
                return new LogEventDebouncer(logDelay, cb, maximumBundleSize);
            }

            @Override
            @NonNull
            public String retrieveEndpoint(@NonNull URL url) {
                // Removes the query string, so success logs show only scheme, host and path; a URL
                // ending in ?a=1 comes back without that suffix.
                return Uri.parse(url.toString()).buildUpon().clearQuery().build().toString();
            }
        });
    }

    @NonNull
    private List<ImmutableLogEvent> tryRequest(@NonNull List<ImmutableLogEvent> events) {
        LogEventSender<ImmutableLogEvent> sender = deps.newLogEventSender(applicationContext, logcat);
        List<ImmutableLogEvent> failedEvents = new LinkedList<>();

        // Each outcome pairs one response with the events it carried and is judged on its own, so
        // part of a batch can succeed while the rest is collected as failed.
        for (SendOutcome result : sender.sendEvents(events)) {
            if (!LogEventSender.isServerAvailable((HttpResponse) result.response)) {
                logcat.warn(TAG, "failed to send LogEvents");
                failedEvents.addAll((Collection) result.events);
                continue;
            }

            String endpoint = deps.retrieveEndpoint(((HttpResponse) result.response).getRequest().getUrl());
            String message = LogEventSender.formatSuccessMessage(((List) result.events).size(), endpoint);

            logcat.debug(TAG, message);
        }

        // Empty when every outcome passed isServerAvailable.
        return failedEvents;
    }

    @Override
    public void addEvent(LogEvent mutable) {
        warmer.execute(new Runnable() {
            @Override
            public void run() {
                // The copy is made on the pool thread, and only that copy is queued and logged.
                ImmutableLogEvent event = mutable.copyAsImmutable();

                logger.enqueue(event);

                String message = LogEventSender.formatInsertedMessage(event);
                logcat.debug(TAG, message);
            }
        });
    }

    /**
     * A cached pool reuses idle threads or starts new ones, so addEvent returns without waiting
     * for the enqueue.
     */
    private final ExecutorService warmer = Executors.newCachedThreadPool();

    /* package */ LogEventRecorder_InMemory(@NonNull Context applicationContext,
                                             @NonNull LogWriter logcat,
                                             @NonNull IDependencies dependencies) {
        // Keeps the application-wide context rather than the one passed in, so no shorter-lived
        // context such as an Activity is held.
        this.applicationContext = applicationContext.getApplicationContext();
        this.logcat = logcat;
        logger = dependencies.newLogger(20000L,
                this.callback, 10);
        deps = dependencies;
    }
}
