/*
 * Turns a JSON ad response into a RewardedAd result delivered through Callback. parse() reads the
 * required vast field and the optional expiredAt, mraidJs and mraidErrorUrl fields; a JSON error
 * is reported straight away as LoadFailed. Otherwise the VAST text goes to VastParser, and the
 * listener decides the outcome. A parse failure that carries no-ad errors becomes a NoAd success,
 * and any other failure becomes LoadFailed. A successful parse that carries no-ad errors is
 * treated as an error; otherwise the result is InStock. Each report passes either a result or an
 * error, with the other argument null.
 */
package net.belvevo.sdk.rewardedad.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import net.belvevo.sdk.rewardedad.BelvevoRewardedAdException;
import net.belvevo.sdk.rewardedad.internal.entity.RewardedAd;
import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.vast.ErrorContainer;
import net.belvevo.sdk.rewardedad.internal.vast.VastAd;
import net.belvevo.sdk.rewardedad.internal.vast.VastParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    @NonNull
    private final VastParser parser;
    @NonNull
    private final JSONObject obj;
    @NonNull
    private final Callback callback;

    public ResponseParser(@NonNull final JSONObject obj, @NonNull ConsoleLogger logger,
                          @NonNull final Callback callback) {
        this.obj = obj;
        this.callback = callback;
        this.parser = new VastParser(logger);
    }

    /**
     * Counts as no-ad only when the value exists and its noAdErrors list is non-empty; a null
     * value or an empty list does not.
     */
    private static boolean isNoAd(@Nullable VastAd value) {
        return value != null && value.noAdErrors != null && value.noAdErrors.size() > 0;
    }

    private void notifyError(@Nullable final String msg, @Nullable final Throwable t) {
        callback.onCompleted(null, new BelvevoRewardedAdException.LoadFailed(msg, t));
    }

    private void notifySuccess(@NonNull final RewardedAd ins) {
        callback.onCompleted(ins, null);
    }

    public void parse() {
        String vast;
        Long expiredAt;
        String mraidJs;
        String mraidErrorUrl;

        try {
            vast = obj.getString("vast");
            // The has() checks make these three fields optional, and a missing key becomes null. A
            // key that is present but cannot be converted still throws JSONException and is
            // handled by the catch below.
            expiredAt = obj.has("expiredAt") ? obj.getLong("expiredAt") : null;
            mraidJs = obj.has("mraidJs") ? obj.getString("mraidJs") : null;
            mraidErrorUrl = obj.has("mraidErrorUrl") ? obj.getString("mraidErrorUrl") : null;
        } catch (JSONException e) {
            notifyError("Response was invalid. Please contact to Belvevo, Inc.", e);
            return;
        }
        // The listener is set before parseVast so that the parse outcome reaches it. It captures
        // the fields read above for use in InStock.
        parser.setListener(new VastParser.Listener() {
            @Override
            public void vastParserFailedToParse(@Nullable VastAd value, ErrorContainer error) {
                // A failure that still carries no-ad errors is reported as a successful NoAd
                // result rather than as an error.
                if (isNoAd(value)) {
                    notifySuccess(new RewardedAd.NoAd(value));
                } else {
                    final String msg = String.format(Locale.ROOT, "Response was invalid. Please contact to Belvevo, Inc. code: %d, message: `%s`",
                            error.errorCode.value, error.message);
                    notifyError(msg, null);
                }
            }

            @Override
            public void vastParserParsedSuccessfully(VastAd value) {
                // A successful parse that still carries no-ad errors is treated as inconsistent
                // and reported as a load error, not as NoAd.
                if (isNoAd(value)) {
                    final String msg = String.format(Locale.ROOT, "Invalid XML and/or parser implements detected. Please contact to Belvevo, Inc. value: %s", value);
                    notifyError(msg, null);
                } else {
                    notifySuccess(new RewardedAd.InStock(value, expiredAt, mraidJs, mraidErrorUrl));
                }
            }
        });
        // parse() returns nothing; the outcome arrives only through the listener above.
        parser.parseVast(vast);
    }

    public interface Callback {
        void onCompleted(@Nullable RewardedAd ins, @Nullable BelvevoRewardedAdException err);
    }
}
