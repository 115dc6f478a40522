package jp.co.syvovan.calraro;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The app as Robolectric's tests host it (robolectric.properties): Android creates the manifest's
 * content providers before Application.onCreate, Robolectric's tests create none. This creates them
 * first, highest initOrder first, so FirebaseInitProvider sets up the default FirebaseApp that
 * MangaApplication.onCreate uses. Each test gets a new application, so the previous one's FirebaseApp
 * is dropped first.
 */
public class ProvidersFirstApplication extends MangaApplication {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> -p.initOrder));
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
