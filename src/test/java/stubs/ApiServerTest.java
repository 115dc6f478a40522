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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiClient;
import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.CampaignResult;
import io.swagger.client.model.CheerCommentResult;
import io.swagger.client.model.CheerComments;
import io.swagger.client.model.CheerHistoryItem;
import io.swagger.client.model.CheerResult;
import io.swagger.client.model.CheckVersionResult;
import io.swagger.client.model.Error;
import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.ExtWorks;
import io.swagger.client.model.FavoriteModifyResult;
import io.swagger.client.model.GiftItem;
import io.swagger.client.model.HistoryWorksBulkModifyResult;
import io.swagger.client.model.MiniGameResult;
import io.swagger.client.model.ObtainGiftsResult;
import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.ObtainPresentsResult;
import io.swagger.client.model.TimelineSetting;
import io.swagger.client.model.TransitionCancelResult;
import io.swagger.client.model.TransitionExecuteResult;
import io.swagger.client.model.TransitionIssueResult;
import io.swagger.client.model.User;
import io.swagger.client.model.WatchCommercialResult;
import io.swagger.client.model.WorkItem;
import io.swagger.client.model.Works;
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

    /** The sandbox keeps the first base URL, so every later test's server takes the first one's port. */
    private static int port;

    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = ApiServer.start(port, Paths.get("stubs/server/data"));
        port = server.getPort();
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

    /** Registers a new user on this device and makes the client speak as that user. */
    private static User register(ApiClient client, String deviceId) throws IOException {
        Response<User> registered = client.getAccountApi().registerPost(2, false, null, null, deviceId).execute();
        assertTrue(registered.isSuccessful());
        client.setAuthToken(registered.headers().get("X-API-Token"));
        return registered.body();
    }

    private static List<Integer> workIds(Works works) {
        List<Integer> ids = new ArrayList<>();
        for (WorkItem item : works.getWorkItems()) ids.add(item.getWorkId());
        return ids;
    }

    private static List<Integer> workIds(ExtWorks works) {
        List<Integer> ids = new ArrayList<>();
        for (ExtWorkItem item : works.getExtWorkItems()) ids.add(item.getWorkItem().getWorkId());
        return ids;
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

    @Test
    public void favoritesAreAddedListedAndRemovedAndReadWorksEnterTheHistory() throws IOException {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        String userId = register(client, "device-fav").getUserId();

        assertTrue(workIds(client.getUsersApi().usersUserIdFavoriteWorksGet(userId, 0).execute().body().getFavoriteWorks()).isEmpty());
        FavoriteModifyResult added = client.getUsersApi().usersUserIdFavoriteWorksWorkIdModifyPut(userId, 3, true).execute().body();
        assertEquals(3, (int) added.getFavorite().getWorkId());
        assertTrue(added.getFavorite().getEnabled());
        assertTrue(client.getUsersApi().usersUserIdFavoriteWorksWorkIdModifyPut(userId, 1, true).execute().isSuccessful());

        // sortOrder 1 lists the latest added first; the recommendations leave out the favourites.
        assertEquals(Arrays.asList(3, 1), workIds(client.getUsersApi().usersUserIdFavoriteWorksGet(userId, 0).execute().body().getFavoriteWorks()));
        assertEquals(Arrays.asList(1, 3), workIds(client.getUsersApi().usersUserIdFavoriteWorksGet(userId, 1).execute().body().getFavoriteWorks()));
        assertEquals(Arrays.asList(2), workIds(client.getUsersApi().usersUserIdFavoriteWorksGet(userId, 0).execute().body().getRecommendWorks()));

        assertFalse(client.getUsersApi().usersUserIdFavoriteWorksWorkIdModifyPut(userId, 3, false).execute().body().getFavorite().getEnabled());
        assertEquals(Arrays.asList(1), workIds(client.getUsersApi().usersUserIdFavoriteWorksGet(userId, 0).execute().body().getFavoriteWorks()));
        Response<FavoriteModifyResult> unknown = client.getUsersApi().usersUserIdFavoriteWorksWorkIdModifyPut(userId, 99, true).execute();
        assertEquals(404, unknown.code());
        assertEquals(-2001, errorCode(unknown));

        // Reading a free first story (kind 3) puts its work in the history; description lists the latest first.
        assertTrue(workIds(client.getUsersApi().usersUserIdHistoryWorksGet(userId, false).execute().body().getHistoryWorks()).isEmpty());
        assertTrue(client.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryPost(1, 101, userId, 3, "Asia/Tokyo", false).execute().isSuccessful());
        assertTrue(client.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryPost(2, 201, userId, 3, "Asia/Tokyo", false).execute().isSuccessful());
        assertEquals(Arrays.asList(1, 2), workIds(client.getUsersApi().usersUserIdHistoryWorksGet(userId, false).execute().body().getHistoryWorks()));
        assertEquals(Arrays.asList(2, 1), workIds(client.getUsersApi().usersUserIdHistoryWorksGet(userId, true).execute().body().getHistoryWorks()));

        HistoryWorksBulkModifyResult removed = client.getUsersApi().usersUserIdHistoryWorksBulkModifyPut(userId, "1", false).execute().body();
        assertEquals(Arrays.asList(2), workIds(removed.getHistoryWorks()));
        assertEquals(Arrays.asList(2), workIds(client.getUsersApi().usersUserIdHistoryWorksGet(userId, false).execute().body().getHistoryWorks()));
    }

    @Test
    public void transitionCodeMovesTheAccountOnceAndACancelledCodeIsRefused() throws IOException {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        Response<User> registeredA = client.getAccountApi().registerPost(2, false, null, null, "device-a").execute();
        String userA = registeredA.body().getUserId();
        String oldToken = registeredA.headers().get("X-API-Token");
        client.setAuthToken(oldToken);
        Response<TransitionIssueResult> issued = client.getTransitionsApi().transitionsIssuePost(userA, "a@example.com").execute();
        assertTrue(issued.isSuccessful());
        String code = issued.body().getTransitionCode();
        assertNotNull(code);

        // A second device executes the code and becomes user A with a token of its own.
        String userB = register(client, "device-b").getUserId();
        Response<TransitionExecuteResult> executed = client.getTransitionsApi().transitionsTransitionCodeExecutionPost(code, userB, "device-b").execute();
        assertTrue(executed.isSuccessful());
        assertEquals(userA, executed.body().getUser().getUserId());
        String newToken = executed.headers().get("X-API-Token");
        assertNotNull(newToken);

        // The old device's token ends; the new one serves user A.
        client.setAuthToken(oldToken);
        assertEquals(401, client.getUsersApi().usersUserIdGet(userA).execute().code());
        client.setAuthToken(newToken);
        assertEquals(userA, client.getUsersApi().usersUserIdGet(userA).execute().body().getUserId());

        // A used code is refused.
        Response<TransitionExecuteResult> again = client.getTransitionsApi().transitionsTransitionCodeExecutionPost(code, userA, "device-b").execute();
        assertFalse(again.isSuccessful());
        assertEquals(-2008, errorCode(again));

        // A cancelled code can be neither executed nor cancelled again.
        String second = client.getTransitionsApi().transitionsIssuePost(userA, "a@example.com").execute().body().getTransitionCode();
        Response<TransitionCancelResult> cancelled = client.getTransitionsApi().transitionsTransitionCodeCancellationPost(second, userA).execute();
        assertTrue(cancelled.isSuccessful());
        assertEquals(second, cancelled.body().getTransitionCode());
        Response<TransitionCancelResult> cancelAgain = client.getTransitionsApi().transitionsTransitionCodeCancellationPost(second, userA).execute();
        assertEquals(-2009, errorCode(cancelAgain));
        String userC = register(client, "device-c").getUserId();
        Response<TransitionExecuteResult> refused = client.getTransitionsApi().transitionsTransitionCodeExecutionPost(second, userC, "device-c").execute();
        assertFalse(refused.isSuccessful());
        assertEquals(-2008, errorCode(refused));
    }

    @Test
    public void checkVersionRefusesVersionsBelowTheMinimumAndSearchFiltersByQuery() throws IOException {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        String userId = register(client, "device-ver").getUserId();

        // The data set's minimum is 1.0.0, the manifest's versionName.
        CheckVersionResult current = client.getSystemsApi().systemsCheckVersionPost(2, 1, 0, 0, userId, "device-ver", 0, "Asia/Tokyo", false).execute().body();
        assertTrue(current.getResult());
        assertEquals(1, (int) current.getRequireVersion().getMajor());
        assertEquals(userId, current.getUser().getUserId());
        assertFalse(client.getSystemsApi().systemsCheckVersionPost(2, 0, 9, 9, userId, "device-ver", 0, "Asia/Tokyo", false).execute().body().getResult());
        assertTrue(client.getSystemsApi().systemsCheckVersionPost(2, 1, 0, 1, userId, "device-ver", 0, "Asia/Tokyo", false).execute().body().getResult());

        // Work name, kana and author name are searched, case-insensitively.
        assertEquals(Arrays.asList(2), workIds(client.getWorksApi().worksSearchGet("green", false).execute().body()));
        assertEquals(Arrays.asList(3), workIds(client.getWorksApi().worksSearchGet("ぶるー", false).execute().body()));
        assertEquals(Arrays.asList(1), workIds(client.getWorksApi().worksSearchGet("Mori", false).execute().body()));
        assertTrue(workIds(client.getWorksApi().worksSearchGet("nothing-like-this", false).execute().body()).isEmpty());
    }

    @Test
    public void giftsAreObtainedOnceAndACampaignCodeGivesItsRewardOnce() throws IOException {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        String userA = register(client, "device-gift-a").getUserId();

        // The data set's one gift waits, then is obtained with its number of gifts; a second obtainment is refused.
        GiftItem waiting = client.getUsersApi().usersUserIdGiftsGet(userA).execute().body().getItems().get(0);
        assertEquals(0, (int) waiting.getGiftStatus());
        ObtainGiftsResult obtained = client.getUsersApi().usersUserIdGiftsGiftIdObtainmentPost(userA, waiting.getGiftId()).execute().body();
        assertEquals(1, (int) obtained.getGiftItem().getGiftStatus());
        assertEquals(2, (int) obtained.getGiftItem().getNumberOfGifts());
        assertEquals(1, (int) client.getUsersApi().usersUserIdGiftsGet(userA).execute().body().getItems().get(0).getGiftStatus());
        Response<ObtainGiftsResult> again = client.getUsersApi().usersUserIdGiftsGiftIdObtainmentPost(userA, waiting.getGiftId()).execute();
        assertFalse(again.isSuccessful());
        assertEquals(-2031, errorCode(again));
        assertTrue(client.getUsersApi().usersUserIdPresentsObtainmentPost(userA).execute().body().getItems().isEmpty());

        // Another user obtains every waiting present at once; then the gift is gone for them too.
        String userB = register(client, "device-gift-b").getUserId();
        ObtainPresentsResult presents = client.getUsersApi().usersUserIdPresentsObtainmentPost(userB).execute().body();
        assertEquals(1, presents.getItems().size());
        assertEquals(1, (int) presents.getItems().get(0).getGiftStatus());
        assertEquals(-2031, errorCode(client.getUsersApi().usersUserIdGiftsGiftIdObtainmentPost(userB, waiting.getGiftId()).execute()));

        // WELCOME adds a bonus life and a free ticket, once; an unknown code is refused.
        CampaignResult campaign = client.getUsersApi().usersUserIdCampaignPost(userB, "WELCOME").execute().body();
        assertEquals("WELCOME", campaign.getCampaignCode());
        User user = client.getUsersApi().usersUserIdGet(userB).execute().body();
        assertEquals(2, (int) user.getBonusLife());
        assertEquals(2, (int) user.getFreeTickets());
        assertEquals(-2006, errorCode(client.getUsersApi().usersUserIdCampaignPost(userB, "WELCOME").execute()));
        assertEquals(-2005, errorCode(client.getUsersApi().usersUserIdCampaignPost(userB, "NO-SUCH-CODE").execute()));
        assertEquals(2, (int) client.getUsersApi().usersUserIdGet(userB).execute().body().getFreeTickets());
    }

    @Test
    public void cheersAndCommentsArePostedReadBackAndAReportedCommentIsHiddenFromOthers() throws IOException {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        Response<User> registeredA = client.getAccountApi().registerPost(2, false, null, null, "device-cheer-a").execute();
        String userA = registeredA.body().getUserId();
        String tokenA = registeredA.headers().get("X-API-Token");
        client.setAuthToken(tokenA);

        // A cheer (kind 1) counts once per cool-down.
        CheerResult cheer = client.getWorksApi().worksWorkIdCheersPost(1, userA, 1).execute().body();
        assertEquals(1, (int) cheer.getWorkId());
        assertTrue(cheer.getRemainingTimeSeconds() > 0);
        assertEquals(-2016, errorCode(client.getWorksApi().worksWorkIdCheersPost(1, userA, 1).execute()));

        // A comment needs the story opened, and is posted once.
        assertEquals(-2014, errorCode(client.getWorksApi().worksWorkIdStoriesStoryIdCommentsPost(1, 101, userA, "Great start", false).execute()));
        assertTrue(client.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryPost(1, 101, userA, 3, "Asia/Tokyo", false).execute().isSuccessful());
        CheerCommentResult posted = client.getWorksApi().worksWorkIdStoriesStoryIdCommentsPost(1, 101, userA, "Great start", false).execute().body();
        assertEquals(1, (int) posted.getNumberOfComments());
        assertEquals(-2015, errorCode(client.getWorksApi().worksWorkIdStoriesStoryIdCommentsPost(1, 101, userA, "Again", false).execute()));

        // The history lists the comment (kind 4) first, then the cheer (kind 1).
        List<CheerHistoryItem> histories = client.getUsersApi().usersUserIdHistoryCheersGet(userA).execute().body().getHistories();
        assertEquals(2, histories.size());
        assertEquals(4, (int) histories.get(0).getCheerKind());
        assertEquals("Great start", histories.get(0).getComment());
        assertEquals(1, (int) histories.get(1).getCheerKind());

        // Another user reads the comment and reports it; it is then hidden from others, not from its author.
        String userB = register(client, "device-cheer-b").getUserId();
        CheerComments comments = client.getWorksApi().worksWorkIdStoriesStoryIdCommentsGet(1, 101, null, null, 1, userB).execute().body();
        assertEquals(1, comments.getComments().size());
        assertEquals("Great start", comments.getComments().get(0).getComment());
        int commentId = comments.getComments().get(0).getCommentId();
        assertEquals(2, (int) client.getWorksApi().worksWorkIdStoriesStoryIdCommentsCommentIdReportPost(1, 101, commentId, userB, 2).execute().body().getReportReasonId());
        assertTrue(client.getWorksApi().worksWorkIdStoriesStoryIdCommentsGet(1, 101, null, null, 1, userB).execute().body().getComments().isEmpty());
        client.setAuthToken(tokenA);
        assertEquals(1, client.getWorksApi().worksWorkIdStoriesStoryIdCommentsGet(1, 101, null, null, 1, userA).execute().body().getComments().size());
    }

    @Test
    public void miniGameAndCommercialGrantTheirRewardsWithinLimitsAndTheTimelineSettingIsStored() throws IOException {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        String userId = register(client, "device-game").getUserId();

        // Three plays a day; the lives won are added to the bonus life (1 at registration).
        int won = 0;
        for (int play = 1; play <= 3; play++) {
            MiniGameResult result = client.getUsersApi().usersUserIdMiniGamePost(userId, 3, "Asia/Tokyo", false).execute().body();
            assertEquals(play, (int) result.getPlayCount());
            won += result.getBonusLife();
        }
        assertEquals(-2007, errorCode(client.getUsersApi().usersUserIdMiniGamePost(userId, 3, "Asia/Tokyo", false).execute()));
        assertEquals(-2023, errorCode(client.getUsersApi().usersUserIdMiniGamePost(userId, 1, "Asia/Tokyo", false).execute()));
        assertEquals(1 + won, (int) client.getUsersApi().usersUserIdGet(userId).execute().body().getBonusLife());

        // A commercial (kind 1) gives a free ticket once per work and day.
        WatchCommercialResult watched = client.getUsersApi().usersUserIdWatchCommercialPost(userId, 1, 2).execute().body();
        assertEquals(2, (int) watched.getUser().getFreeTickets());
        assertEquals(-2028, errorCode(client.getUsersApi().usersUserIdWatchCommercialPost(userId, 1, 2).execute()));
        assertEquals(2, (int) client.getUsersApi().usersUserIdGet(userId).execute().body().getFreeTickets());

        // The timeline setting is stored and read back.
        assertTrue(client.getUsersApi().usersUserIdSettingsTimelineGet(userId).execute().body().getSetting().getGenres().isEmpty());
        assertTrue(client.getUsersApi().usersUserIdSettingsTimelinePut(userId, "1,3", "2", 1, 3).execute().isSuccessful());
        TimelineSetting setting = client.getUsersApi().usersUserIdSettingsTimelineGet(userId).execute().body().getSetting();
        assertEquals(Arrays.asList(1, 3), setting.getGenres());
        assertEquals(Arrays.asList(2), setting.getInfoCategories());
        assertEquals(1, (int) setting.getSex());
        assertEquals(3, (int) setting.getAge());
        assertFalse(client.getUsersApi().usersUserIdSettingsTimelinePut(userId, "99", "", 0, 0).execute().isSuccessful());
        assertEquals(Arrays.asList(1, 3), client.getUsersApi().usersUserIdSettingsTimelineGet(userId).execute().body().getSetting().getGenres());
    }
}
