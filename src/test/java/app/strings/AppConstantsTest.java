/*
 * Checks in a Robolectric sandbox that AppConstants takes its title from the app's string
 * resources and builds its base URL from AppConfig's API base URL.
 */
package app.strings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import jp.co.syvovan.calraro.AppConfig;
import jp.co.syvovan.calraro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "stubs.appconstantstest")
/** A sandbox of its own (instrumentedPackages): AppConstants keeps the first base URL it reads in a sandbox. */
public class AppConstantsTest {

    @Test
    public void readsTitleFromResourcesAndAppendsSlashToBaseUrl() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_title), AppConstants.getTitle(context));
        // The expected value adds exactly one slash to whatever AppConfig returns, so a configured
        // base that already ends in "/" would have to come back ending in "//".
        assertEquals(AppConfig.getApiBaseUrl() + "/", AppConstants.getBaseUrl());
    }
}
