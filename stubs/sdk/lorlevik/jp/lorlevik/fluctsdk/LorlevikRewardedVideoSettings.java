// Stand-in for the Lorlevik (fluct) SDK's LorlevikRewardedVideoSettings: which ad networks the rewarded-video mediation may use, plus test and debug mode, passed to the adapter in a Parcelable.
package jp.lorlevik.fluctsdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nine ad-network on/off flags plus test and debug mode; they are set through Builder,
 * where all start false, and are fixed once build runs. Across a Parcel the eleven flags travel as
 * one boolean array: writeToParcel writes them in field order, and the Parcel constructor reads
 * them back by index 0 to 10. Both lists must therefore keep the same order and length, since
 * readBooleanArray rejects an array of another size. Only test and debug mode have getters.
 */
public final class LorlevikRewardedVideoSettings implements Parcelable {

    private final boolean appLovinActive;
    private final boolean unityAdsActive;
    private final boolean amoadActive;
    private final boolean tapjoyActive;
    private final boolean adColonyActive;
    private final boolean lorlevikActive;
    private final boolean maioActive;
    private final boolean nendActive;
    private final boolean fiveActive;
    private final boolean testMode;
    private final boolean debugMode;

    private LorlevikRewardedVideoSettings(Builder builder) {
        this.appLovinActive = builder.appLovinActive;
        this.unityAdsActive = builder.unityAdsActive;
        this.amoadActive = builder.amoadActive;
        this.tapjoyActive = builder.tapjoyActive;
        this.adColonyActive = builder.adColonyActive;
        this.lorlevikActive = builder.lorlevikActive;
        this.maioActive = builder.maioActive;
        this.nendActive = builder.nendActive;
        this.fiveActive = builder.fiveActive;
        this.testMode = builder.testMode;
        this.debugMode = builder.debugMode;
    }

    private LorlevikRewardedVideoSettings(Parcel in) {
        boolean[] flags = new boolean[11];
        in.readBooleanArray(flags);
        this.appLovinActive = flags[0];
        this.unityAdsActive = flags[1];
        this.amoadActive = flags[2];
        this.tapjoyActive = flags[3];
        this.adColonyActive = flags[4];
        this.lorlevikActive = flags[5];
        this.maioActive = flags[6];
        this.nendActive = flags[7];
        this.fiveActive = flags[8];
        this.testMode = flags[9];
        this.debugMode = flags[10];
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] {appLovinActive, unityAdsActive, amoadActive, tapjoyActive,
                adColonyActive, lorlevikActive, maioActive, nendActive, fiveActive, testMode, debugMode});
    }

    public static final Creator<LorlevikRewardedVideoSettings> CREATOR = new Creator<LorlevikRewardedVideoSettings>() {
        @Override
        public LorlevikRewardedVideoSettings createFromParcel(Parcel in) {
            return new LorlevikRewardedVideoSettings(in);
        }

        @Override
        public LorlevikRewardedVideoSettings[] newArray(int size) {
            return new LorlevikRewardedVideoSettings[size];
        }
    };

    /** Every network starts off; test and debug mode start off. */
    public static final class Builder {
        private boolean appLovinActive;
        private boolean unityAdsActive;
        private boolean amoadActive;
        private boolean tapjoyActive;
        private boolean adColonyActive;
        private boolean lorlevikActive;
        private boolean maioActive;
        private boolean nendActive;
        private boolean fiveActive;
        private boolean testMode;
        private boolean debugMode;

        public Builder appLovinActiveStatus(boolean active) {
            this.appLovinActive = active;
            return this;
        }

        public Builder unityAdsActiveStatus(boolean active) {
            this.unityAdsActive = active;
            return this;
        }

        public Builder amoadActiveStatus(boolean active) {
            this.amoadActive = active;
            return this;
        }

        public Builder tapjoyActiveStatus(boolean active) {
            this.tapjoyActive = active;
            return this;
        }

        public Builder adColonyActiveStatus(boolean active) {
            this.adColonyActive = active;
            return this;
        }

        public Builder lorlevikActiveStatus(boolean active) {
            this.lorlevikActive = active;
            return this;
        }

        public Builder maioActiveStatus(boolean active) {
            this.maioActive = active;
            return this;
        }

        public Builder nendActiveStatus(boolean active) {
            this.nendActive = active;
            return this;
        }

        public Builder fiveActiveStatus(boolean active) {
            this.fiveActive = active;
            return this;
        }

        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public LorlevikRewardedVideoSettings build() {
            return new LorlevikRewardedVideoSettings(this);
        }
    }
}
