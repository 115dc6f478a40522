/*
 * Prepares Open Measurement sessions for ads after a one-time initialisation. initialize activates
 * the measurement library through the delegate, then starts an OmidSession over a bundled raw
 * resource. On success that session stores its content in customReferenceData, and each path
 * reports through the callback. Both session factories call ensureInitialized, which throws
 * IllegalStateException until activation holds and that content is present. So initialize must
 * finish successfully before either factory is used, except for native ads without verifications.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.R;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.omsdk.LorlevikOpenMeasurement;
import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;

/**
 * OM SDK操作用のフロントクラス
 */
public class OpenMeasurementManager {

    /**
     * Seam over the static activation, session, parsing and context-creation calls; the public
     * constructor supplies an implementation that forwards to them.
     */
    interface OpenMeasurementDelegate {

        boolean isActivated();

        void activate(@NonNull Context context);

        @NonNull
        OmidSession createSessionWrapper(@NonNull Context context,
                                         int rawResId, @NonNull OmidSession.OmidSessionCallback callback);

        @NonNull
        List<AdVerification> getVerifications(@NonNull VastAd vastAd);

        @NonNull
        OmAdSessionContext createAdSessionContext(@NonNull OmPartner omPartner, @NonNull String customReferenceData, @NonNull List<OmVerificationScript> verificationScripts);
    }

    /**
     * Null until an OmidSession succeeds; it doubles as the initialised flag read by initialize
     * and ensureInitialized, and it is the reference data passed to every session.
     */
    @Nullable
    String customReferenceData = null;

    @NonNull
    private final OpenMeasurementDelegate delegate;

    @NonNull
    private final Context context;

    @NonNull
    private final OmPartner partner;

    private final LorlevikOpenMeasurement.Callback callback;

    public OpenMeasurementManager(@NonNull Context context,
                                  @NonNull final LorlevikOpenMeasurement.Callback callback) {
        this(new OpenMeasurementDelegate() {
            @Override
            public boolean isActivated() {
                return OmidHelper.isActive();
            }

            @Override
            public void activate(@NonNull Context context) {
                OmidHelper.activate(context);
            }

            @NonNull
            @Override
            public OmidSession createSessionWrapper(@NonNull Context context, int rawResId, @NonNull OmidSession.OmidSessionCallback callback) {
                return new OmidSession(context, rawResId, callback);
            }

            @NonNull
            @Override
            public List<AdVerification> getVerifications(@NonNull VastAd vastAd) {
                return new AdVerificationParser(vastAd).parse();
            }

            @NonNull
            @Override
            public OmAdSessionContext createAdSessionContext(@NonNull OmPartner omPartner, @NonNull String customReferenceData, @NonNull List<OmVerificationScript> verificationScripts) {
                return OmAdSessionContext.createNative(
                        omPartner,
                        customReferenceData,
                        verificationScripts,
                        null,
                        null
                );
            }
        }, context, OmPartner.create("Fluctjp", "9.13.7"), callback);
    }

    @NonNull
    public LorlevikOpenMeasurement.WebViewDisplayAdSession createWebViewDisplaySession() {
        ensureInitialized();
        // ensureInitialized above throws IllegalStateException before any session object is built
        // if initialisation has not succeeded.
        return new LorlevikOpenMeasurement.WebViewDisplayAdSession(partner, customReferenceData);
    }

    public void initialize() {
        // When already initialised, success is reported straight away without activating again or
        // reloading the resource.
        if (delegate.isActivated() && customReferenceData != null) {
            callback.onInitializeResult(null);
            return;
        }

        try {
            delegate.activate(context);
        } catch (IllegalArgumentException e) {
            callback.onInitializeResult(new IllegalArgumentException(e));
            return;
        }

        // Activation can return without error yet leave the library inactive, which is reported as
        // a failure before any session starts.
        if (!delegate.isActivated()) {
            callback.onInitializeResult(new IllegalStateException("Activation failed."));
            return;
        }

        // Errors are wrapped in IllegalStateException; on success the content is stored before
        // success is reported, so code run from the callback already passes ensureInitialized.
        OmidSession session = delegate.createSessionWrapper(context, R.raw.fluctsdk_omsdk_v1_1_5_0, new OmidSession.OmidSessionCallback() {
            @Override
            public void onResult(@NonNull OmidSession.OmidSessionResult result) {
                if (result instanceof OmidSession.OmidSessionResult.OmidSessionError) {
                    OmidSession.OmidSessionResult.OmidSessionError error = (OmidSession.OmidSessionResult.OmidSessionError) result;
                    callback.onInitializeResult(new IllegalStateException(error.error));
                } else {
                    OmidSession.OmidSessionResult.OmidSessionSuccess success = (OmidSession.OmidSessionResult.OmidSessionSuccess) result;
                    OpenMeasurementManager.this.customReferenceData = success.content;
                    callback.onInitializeResult(null);
                }
            }
        });

        // The callback above is only invoked by the session, which is started here.
        session.start();
    }

    @Nullable
    public LorlevikOpenMeasurement.NativeAdSession createNativeAdSession(@NonNull VastAd vastAd, @NonNull AdEventTracker adEventTracker) {
        // Verifications are parsed before the initialisation check, so an ad without any returns
        // null even when the manager is not initialised.
        List<AdVerification> adVerifications = delegate.getVerifications(vastAd);

        if (adVerifications.size() < 1) {
            return null;
        }

        ensureInitialized();
        List<OmVerificationScript> verificationScripts = new ArrayList<>();
        List<String> jsResourceUrlList = new ArrayList<>();

        for (int i = 0; i < adVerifications.size(); i++) {
            AdVerification adVerification = adVerifications.get(i);

            // Non-executable verifications are not measured: their tracking URLs are sent at once
            // with basic macros plus the verification's reason, while executable ones become
            // scripts whose tracking URLs go to the session.
            if (adVerification.isNotExecutable()) {
                MacroKeyValue keyValue = new MacroKeyValue();
                MacroKeyValue.mergeBasic(keyValue);
                MacroKeyValue.mergeAdVerification(keyValue, adVerification.getReason());
                adEventTracker.sendTrackingEvents(adVerification.getTrackingUrls(), keyValue);
            } else {
                verificationScripts.add(adVerification.toVerificationScript());
                jsResourceUrlList.addAll(adVerification.getTrackingUrls());
            }
        }

        // If every verification was non-executable, the context is still created, with an empty
        // script list.
        OmAdSessionContext omAdSessionContext = delegate.createAdSessionContext(partner, customReferenceData, verificationScripts);
        return new LorlevikOpenMeasurement.NativeAdSession(omAdSessionContext, jsResourceUrlList);
    }

    OpenMeasurementManager(@NonNull OpenMeasurementDelegate openMeasurementDelegate,
                           @NonNull Context applicationContext,
                           @NonNull OmPartner omPartner,
                           @NonNull LorlevikOpenMeasurement.Callback callback) {
        this.delegate = openMeasurementDelegate;
        this.context = applicationContext;
        this.partner = omPartner;
        this.callback = callback;
    }

    private void ensureInitialized() {
        // Both conditions are required: an active library is not enough unless this instance has
        // also stored its content.
        if (!delegate.isActivated() || customReferenceData == null) {
            throw new IllegalStateException("Not initialized.");
        }
    }
}
