/*
 * Delivers logged events to the server as one JSON POST per distinct endpoint. sendEvents groups
 * events by endpoint, and for each group sendEndpointEvents joins their JSON strings into one
 * array. It then builds a POST carrying a JSON content type and the cached user agent, and
 * executes it with a fresh client from the provider. Each group yields a LogSendResult pairing the
 * response, which is null after an IOException, with that group's events; isServerAvailable
 * interprets such a response.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.logevent.ILogEvent;

/**
 * LogEventをサーバに送信する.
 * @param <T> LogEventの型
 */
public class LogEventSender<T extends ILogEvent> {

    @NonNull
    private final Context appContext;

    @NonNull
    private final LogWriter logWriter;

    @NonNull
    private final HttpClientProvider clientProvider;

    /**
     * @param applicationContext {@link Context#getApplicationContext()}
     */
    public LogEventSender(@NonNull Context applicationContext,
                          @NonNull LogWriter logWriter) {
        // Default provider hands out a new client, with the timeout set in createClient, for every
        // endpoint request.
        this(applicationContext, logWriter, new HttpClientProvider() {
            @NonNull
            @Override
            public HttpClient2 createClient() {
                return LogEventSender.createClient();
            }
        });
    }

    /**
     * endpoint毎に分けて送信する。
     * @param events エンドポイントとイベントが詰まってるリスト
     */
    @NonNull
    public List<LogSendResult> sendEvents(@NonNull List<T> events) {

        // Groups by endpoint string while keeping input order within a group: events to A, B, A
        // form group A with two events and group B with one.
        Map<String, List<T>> endpointMap = new HashMap<>();

        for (T event : events) {
            final String endpoint = event.getEndpoint();
            if (!endpointMap.containsKey(endpoint)) {
                endpointMap.put(endpoint, new LinkedList<T>());
            }

            endpointMap.get(endpoint).add(event);
        }

        List<LogSendResult> sendResults = new LinkedList<>();

        // The key set is copied before iterating; result order follows HashMap iteration rather
        // than input order, and an empty input sends nothing and returns an empty list.
        for (String endpoint : new ArrayList<>(endpointMap.keySet())) {
            final List<T> endpointEvents = endpointMap.get(endpoint);
            LogSendResult result = sendEndpointEvents(endpoint, endpointEvents);
            sendResults.add(result);
        }

        return sendResults;
    }

    LogEventSender(@NonNull Context applicationContext,
                   @NonNull LogWriter logWriter,
                   @NonNull HttpClientProvider clientProvider) {
        // Keeps the application context even when given an Activity, so the sender does not hold
        // the caller's context.
        this.appContext = applicationContext.getApplicationContext();
        this.logWriter = logWriter;
        this.clientProvider = clientProvider;
    }

    /**
     * {@link LogEventSender#sendEvents(List)} 成功時のメッセージを表す
     */
    @NonNull
    public static String formatSuccessMessage(int eventNum, @NonNull String endpoint) {
        return String.format(Locale.ROOT, "Succeeded to send %d LogEvents to %s", eventNum, endpoint);
    }

    /**
     * LogEvent挿入時のメッセージを表す
     */
    @NonNull
    public static String formatInsertedMessage(@NonNull ILogEvent event) {
        return String.format(Locale.ROOT, "inserted %s, %s", event, event.getJsonString());
    }

    @NonNull
    private LogSendResult sendEndpointEvents(@NonNull String endpoint, @NonNull List<T> events) {
        // Re-checks each event's endpoint; a mismatch is logged and left out of the body but still
        // appears in the returned result's events.
        List<String> jsonStrings = new LinkedList<>();
        for (T event : events) {
            final String eventEndpoint = event.getEndpoint();
            if (endpoint.equals(eventEndpoint)) {
                jsonStrings.add(event.getJsonString());
            } else {
                logWriter.warn("LogEventSender", String.format(Locale.ROOT, "Internal error: Endpoint \"%s\" not \"%s\". Skipped.", eventEndpoint, endpoint));
            }
        }

        // Passing appContext lets buildRequest fill the user-agent cache before the agent is read.
        final HttpRequest request = buildRequest(appContext, endpoint, joinJsonArray(jsonStrings));
        final HttpResponse response = sendRequest(request, clientProvider.createClient());
        return new LogSendResult(response, events);
    }

    @NonNull
    private static HttpClient2 createClient() {
        HttpClient2 client = new HttpClient2();
        client.setTimeout(10000);
        return client;
    }

    @Nullable
    private static HttpResponse sendRequest(@NonNull HttpRequest request, @NonNull HttpClient2 client) {
        // Only IOException is caught and turned into a null response; other exceptions from
        // execute propagate out of sendEvents.
        HttpResponse response = null;
        try {
            response = client.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * True for any received status except 503 and 504, including 4xx and 500; false when there is
     * no response at all.
     */
    public static boolean isServerAvailable(@Nullable HttpResponse response) {
        return response != null &&
                response.getStatusCode() != 503 &&
                response.getStatusCode() != 504;
    }

    @NonNull
    public static HttpRequest buildRequest(@Nullable Context context, @NonNull String url, @NonNull String json) {
        // A null context skips initialisation, so the request carries whatever agent is cached or
        // the SDK default.
        if (null != context) {
            SdkUtils.initUserAgent(context);
        }
        return buildPostRequest(SdkUtils.getUserAgent(), url, json);
    }

    @NonNull
    public static HttpRequest buildPostRequest(@NonNull String userAgent, @NonNull String url, @NonNull String json) {
        return new HttpRequest.HttpRequestBuilder(url)
                .setMethod(HttpMethod.POST)
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", userAgent)
                .setBody(json).build();
    }

    @NonNull
    private static String joinJsonArray(@NonNull List<String> jsonStrings) {
        // Joins already-serialised JSON objects without validating them: "{a}" and "{b}" become
        // [{a},{b}], and an empty list becomes [].
        StringBuilder jsonArray = new StringBuilder();
        jsonArray.append("[");

        boolean first = true;
        for (String jsonString : jsonStrings) {
            if(first){ // "jsonString," は駄目
                first = false;
            }else{
                jsonArray.append(",");
            }
            jsonArray.append(jsonString);
        }

        jsonArray.append("]");
        return jsonArray.toString();
    }

    /**
     * DI用のインターフェース。HttpClient2を生成する。
     */
    interface HttpClientProvider {

        @NonNull
        HttpClient2 createClient();

    }

}
