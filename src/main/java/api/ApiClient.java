package api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import java.io.File;
import java.lang.reflect.Type;

import app.calraro.support.CredentialStore;
import app.calraro.support.Credentials;
import app.strings.AppConstants;

import io.swagger.client.GsonCustomConverterFactory;
import io.swagger.client.api.ArticleApi;
import io.swagger.client.api.RecommendApi;
import io.swagger.client.api.RegisterApi;
import io.swagger.client.api.SystemApi;
import io.swagger.client.api.TransitionApi;
import io.swagger.client.api.UserApi;
import io.swagger.client.api.WorksApi;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * The one client of the REST server. Requests go to {@link AppConstants#getBaseUrl()} and carry
 * the user's token in the X-API-Token header once one is known (set after register or a
 * transition, or read back from the {@link CredentialStore}). Each getter's flag says whether a
 * response may come from the HTTP cache; without it the server is always asked.
 */
public class ApiClient {

    public static final String TOKEN_HEADER = "X-API-Token";

    /**
     * Every API of the server in one Retrofit service, for callers that mix them.
     */
    public interface Services extends ArticleApi, RecommendApi, RegisterApi, SystemApi, TransitionApi, UserApi, WorksApi {
    }

    private static ApiClient instance;

    private volatile String authToken;
    private final Services network;
    private final Services cached;

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
        }
        return instance;
    }

    private ApiClient(Context context) {
        Credentials credentials = CredentialStore.getInstance(context).load();
        if (credentials != null) {
            authToken = credentials.getToken();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "api"), 10L * 1024 * 1024))
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = authToken;
                    if (token != null) {
                        request.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // The uncached service asks the server every time; the cache may still store the answer.
        OkHttpClient noCache = client.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK).build()))
                .build();

        cached = create(client);
        network = create(noCache);
    }

    private static Services create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConstants.getBaseUrl())
                .client(client)
                // Callbacks run on the main thread, as Retrofit does on a device.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonCustomConverterFactory.create(createGson()))
                .build()
                .create(Services.class);
    }

    /**
     * The server's JSON: model field names from their annotations, date-times in ISO 8601.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                .create();
    }

    public void setAuthToken(String token) {
        authToken = token;
    }

    public Services getApi() {
        return network;
    }

    public Services getApi(boolean useCache) {
        return useCache ? cached : network;
    }

    public UserApi getUsersApi() {
        return network;
    }

    public UserApi getUsersApi(boolean useCache) {
        return getApi(useCache);
    }

    public SystemApi getSystemsApi() {
        return network;
    }

    public SystemApi getSystemsApi(boolean useCache) {
        return getApi(useCache);
    }

    public WorksApi getWorksApi() {
        return network;
    }

    public WorksApi getWorksApi(boolean useCache) {
        return getApi(useCache);
    }

    public RecommendApi getRecommendsApi() {
        return network;
    }

    public TransitionApi getTransitionsApi() {
        return network;
    }

    public RegisterApi getAccountApi() {
        return network;
    }

    private static class DateTimeAdapter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(ISODateTimeFormat.dateTime().print(src));
        }

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(json.getAsString());
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
