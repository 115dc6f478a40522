/*
 * Collects device, app and advertising-identifier data into a request URL for the native ad
 * endpoint. The constructor gathers every value at once, mostly from SystemInfoUtil, and stores
 * each already percent-encoded, so build only joins them into fixed query parameters. A builder is
 * therefore a snapshot: values that change after construction, such as network type, do not show
 * up in later build calls.
 */
package net.belvevo.nativead;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import net.belvevo.internal.common.Platform;
import net.belvevo.internal.model.AdvertisingId;
import net.belvevo.internal.util.ClientHints;
import net.belvevo.internal.util.SystemInfoUtil;

class NativeApiURLBuilder {

    private final String frameIdEncoded;
    private final String advertisingIdEncoded;
    private final String latEncoded;
    private final String userAgentEncoded;
    private final String langEncoded;
    private final String sdkVersionEncoded;
    private final String appVersionEncoded;
    private final String modelEncoded;
    private final String mobileCountryCodeEncoded;
    private final String mobileNetworkCodeEncoded;
    private final String networkTypeEncoded;
    private final String platformEncoded;
    private final String platformVersionEncoded;
    private final String bridgeVersionEncoded;
    private final String clientHintsModel;
    private final String clientHintsPlatformVersion;

    NativeApiURLBuilder(Context context, String frameId, AdvertisingId advertisingId, Platform platform, String platformVersion, String bridgeVersion) throws UnsupportedEncodingException {
        frameIdEncoded = encode(frameId);
        // advertisingId itself must be non-null, while a null id inside it is encoded as an empty
        // string.
        advertisingIdEncoded = encode(advertisingId.getAdvertisingId());
        // Not passed through encode: the flag is sent as the literal 1 or 0.
        latEncoded = advertisingId.isLimitAdTrackingEnabled() ? "1" : "0";
        userAgentEncoded = encode(SystemInfoUtil.getUserAgent(context));
        langEncoded = encode(SystemInfoUtil.getLocale());
        sdkVersionEncoded = encode(SystemInfoUtil.getSDKVersionName());
        appVersionEncoded = encode(SystemInfoUtil.getVersionName(context));
        modelEncoded = encode(SystemInfoUtil.getModel());
        mobileCountryCodeEncoded = encode(SystemInfoUtil.getMcc(context));
        mobileNetworkCodeEncoded = encode(SystemInfoUtil.getMnc(context));
        networkTypeEncoded = encode(SystemInfoUtil.getNetworkType(context));
        platformEncoded = encode(platform.getName());
        platformVersionEncoded = encode(platformVersion);
        bridgeVersionEncoded = encode(bridgeVersion);
        // The client hint model and platform version are sent as chm and chpv, apart from the
        // model and pver values.
        ClientHints clientHints = SystemInfoUtil.getClientHints(context);
        clientHintsModel = encode(clientHints.getModel());
        clientHintsPlatformVersion = encode(clientHints.getPlatformVersion());
    }

    /**
     * URLEncoder uses form encoding, which turns spaces into '+', so replacing '+' with %20 gives
     * plain percent-encoding; a literal plus in the input is already %2B and stays as it is.
     * Example: "Pixel 7" becomes Pixel%207. Null becomes an empty string, so the parameter is
     * still sent with no value.
     */
    private String encode(String content) throws UnsupportedEncodingException {
        if (content != null) {
            return URLEncoder.encode(content, "UTF-8")
                    .replace("+", "%20");
        }

        return "";
    }

    /**
     * Values are inserted as stored, with no further encoding, in a fixed parameter order; a null
     * input shows up as an empty parameter such as &mcc=.
     */
    URL build() throws MalformedURLException {
        return new URL("https://sh.belvevo.net/ga/native/v1?frameid=" + frameIdEncoded +
                "&ida=" + advertisingIdEncoded +
                "&lat=" + latEncoded +
                "&ua=" + userAgentEncoded +
                "&lang=" + langEncoded +
                "&sver=" + sdkVersionEncoded +
                "&aver=" + appVersionEncoded +
                "&model=" + modelEncoded +
                "&mcc=" + mobileCountryCodeEncoded +
                "&mnc=" + mobileNetworkCodeEncoded +
                "&nt=" + networkTypeEncoded +
                "&pt=" + platformEncoded +
                "&pver=" + platformVersionEncoded +
                "&bver=" + bridgeVersionEncoded +
                "&chm=" + clientHintsModel +
                "&chpv=" + clientHintsPlatformVersion);
    }
}
