/*
 * Builds an ad request: buildRequest starts from a base HttpRequest and adds parameters for the
 * media IDs, device and app properties, and the supported MIME list. It then adds any targeting
 * fields through addTargeting and wraps the finished request with the advertising-ID result in an
 * AdRequestTask. Subclasses pass in the base request and call buildRequest. The DeviceInfo given
 * at construction is the only state the methods share.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.SupportedMime;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.targeting.CustomKvStringifier;

public abstract class AdRequestBuilder {

    /**
     * Supplies every device parameter in buildRequest. The getters that take a Context are called
     * again on each build, using the context passed to that call.
     */
    protected final DeviceInfo deviceInfo;

    public AdRequestBuilder(final DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    protected AdRequestTask buildRequest(@NonNull final Context context,
                                         @NonNull final HttpRequest baseRequest,
                                         @NonNull final MediaId mediaId,
                                         @Nullable final LorlevikAdRequestTargeting targeting,
                                         @NonNull final AdIdClient.Result advertisingId) {
        // Each addParam key pairs with one value. mediaId gives G and u, SupportedMime gives
        // mimes, and DeviceInfo gives all the rest.
        final HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder(baseRequest)
                .addParam("G", mediaId.getGroupId())
                .addParam("u", mediaId.getUnitId())
                .addParam("os", deviceInfo.getOs())
                .addParam("sv", deviceInfo.getSdkVersion())
                .addParam("osv", deviceInfo.getOsVersion())
                .addParam("dm", deviceInfo.getDeviceModel())
                .addParam("bundle", deviceInfo.getBundleId(context))
                .addParam("ns", deviceInfo.getNetworkType(context))
                .addParam("loc", deviceInfo.getLocale())
                .addParam("make", deviceInfo.getMake())
                .addParam("hwv", deviceInfo.getHardwareVersion())
                .addParam("apv", deviceInfo.getAppVersion(context))
                .addParam("mcc", deviceInfo.getMcc(context))
                .addParam("mnc", deviceInfo.getMnc(context))
                .addParam("lorlevik_uid", deviceInfo.getLorlevikUid(context))
                .addParam("mimes", SupportedMime.getDlvParam());

        // Targeting is optional. With null, the request carries only the media and device
        // parameters above.
        if (targeting != null) {
            addTargeting(requestBuilder, targeting);
        }

        return new AdRequestTask(
                context,
                requestBuilder.build(),
                advertisingId
        );
    }

    /**
     * Adds only the fields that are present: yob and ppid when non-null, gender only when it is
     * MALE or FEMALE, and kv only when CustomKvStringifier returns a non-null string. For example,
     * a targeting with a year of birth and no gender adds yob alone.
     */
    void addTargeting(@NonNull final HttpRequest.HttpRequestBuilder builder, @NonNull final LorlevikAdRequestTargeting targeting) {
        if (targeting.getYOB() != null) {
            builder.addParam("yob", targeting.getYOB());
        }
        if (isValidGender(targeting.getGender())) {
            builder.addParam("gender", targeting.getGender().getVal());
        }
        if (targeting.getPublisherProvidedId() != null) {
            builder.addParam("ppid", targeting.getPublisherProvidedId());
        }
        final String kv = new CustomKvStringifier(targeting).stringify();
        if (kv != null) {
            builder.addParam("kv", kv);
        }
    }
    
    /**
     * Every other value, null included, is rejected, so addTargeting never calls getVal on a null
     * gender.
     */
    public static boolean isValidGender(@Nullable final LorlevikAdRequestTargeting.LorlevikGender gender) {
        return gender == LorlevikAdRequestTargeting.LorlevikGender.MALE || gender == LorlevikAdRequestTargeting.LorlevikGender.FEMALE;
    }
}
