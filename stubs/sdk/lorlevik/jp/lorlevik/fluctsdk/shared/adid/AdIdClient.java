// Stand-in for the Lorlevik (fluct) SDK's AdIdClient: only its result types (Result, Succeed) and the Callback that receives them.
package jp.lorlevik.fluctsdk.shared.adid;

public final class AdIdClient {

    private AdIdClient() {
    }

    /** Receives the outcome of an advertising-id request. */
    public interface Callback {
        void onResult(Result result);
    }

    /** The outcome of an advertising-id request. */
    public abstract static class Result {
        Result() {
        }
    }

    /** The advertising id was read. */
    public static final class Succeed extends Result {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Succeed(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
