package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import api.ApiClient;
import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.Error;
import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.User;
import jp.co.syvovan.calraro.AppConfig;
import retrofit2.Response;
import stubs.server.ApiServer;

/**
 * Drives the stand-in API server through the app's own ApiClient. AppConstants reads the base URL
 * once per class loader, so this class asks for a sandbox of its own (the instrumented package
 * named here exists only to make the sandbox's configuration differ from the other tests').
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "stubs.apiservertest")
public class ApiServerTest {

    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = ApiServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(AppConfig.API_BASE_URL_PROPERTY);
    }

    private static int errorCode(Response<?> response) throws IOException {
        return ApiClient.createGson().fromJson(response.errorBody().string(), Error.class).getCode();
    }

    @Test
    public void registeredUserSpendsLivesUntilRefusedAndBillingStaysUnpaid() throws IOException {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());

        Response<User> registered = client.getAccountApi().registerPost(2, false, null, null, "device-1").execute();
        assertTrue(registered.isSuccessful());
        String token = registered.headers().get("X-API-Token");
        assertNotNull(token);
        String userId = registered.body().getUserId();

        // Without the token the user is not served.
        Response<User> anonymous = client.getUsersApi().usersUserIdGet(userId).execute();
        assertEquals(401, anonymous.code());
        assertEquals(-1001, errorCode(anonymous));

        client.setAuthToken(token);
        User user = client.getUsersApi().usersUserIdGet(userId).execute().body();
        assertEquals(1, (int) user.getDailyLife());
        assertEquals(1, (int) user.getBonusLife());
        assertEquals(1, (int) user.getFreeTickets());

        // Life (kind 1): the daily life goes first, then the bonus life.
        Response<BrowseStoryResult> first = client.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryPost(1, 102, userId, 1, "Asia/Tokyo", false).execute();
        assertTrue(first.isSuccessful());
        assertFalse(first.body().getContent().getContentUrls().isEmpty());
        assertEquals(0, (int) first.body().getUser().getDailyLife());
        assertEquals(1, (int) first.body().getUser().getBonusLife());
        Response<BrowseStoryResult> second = client.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryPost(1, 103, userId, 1, "Asia/Tokyo", false).execute();
        assertTrue(second.isSuccessful());

        // No life left: refused, and nothing else is spent.
        Response<BrowseStoryResult> refused = client.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryPost(3, 302, userId, 1, "Asia/Tokyo", false).execute();
        assertFalse(refused.isSuccessful());
        assertEquals(-2011, errorCode(refused));
        user = client.getUsersApi().usersUserIdGet(userId).execute().body();
        assertEquals(0, (int) user.getDailyLife() + user.getBonusLife());
        assertEquals(1, (int) user.getFreeTickets());

        // A receipt the server cannot verify buys nothing.
        String receipt = Base64.encodeToString(
                "{\"json\":\"{\\\"productId\\\":\\\"ticket_10\\\",\\\"purchaseToken\\\":\\\"t1\\\"}\",\"signature\":\"c2lnbmF0dXJl\"}"
                        .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Response<ObtainBillingItemResult> purchase = client.getUsersApi().usersUserIdObtainBillingItemPost(userId, 2, receipt).execute();
        assertFalse(purchase.isSuccessful());
        assertEquals(-3001, errorCode(purchase));
        assertEquals(0, (int) client.getUsersApi().usersUserIdGet(userId).execute().body().getPaidTickets());
    }
}
