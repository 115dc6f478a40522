/*
 * Defines the unchecked exception hierarchy for rewarded ad errors: an abstract base plus one
 * nested subclass per error, each returning a fixed negative code from getCode. Callers can branch
 * on the subclass type or on the code constant. Subclasses offer only some constructors:
 * LoadFailed accepts a message, a cause or both, while NoAds, NotAvailable, Expired and
 * AlreadyUsed declare none.
 */
package net.belvevo.sdk.rewardedad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BelvevoRewardedAdException extends RuntimeException {

    /**
     * ERROR_UNKNOWN is -1, and the other codes run one apart from -1000 down to -1008.
     */
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_TIMEDOUT = -1000;
    public static final int ERROR_OFFLINE = -1001;
    public static final int ERROR_LOAD_FAILED = -1002;
    // 動画広告の対象広告がない
    public static final int ERROR_NO_ADS = -1003;
    public static final int ERROR_NOT_AVAILABLE = -1004;
    // 動画広告の再生に失敗
    public static final int ERROR_PLAY_FAILED = -1005;
    // すでに有効期限の切れた広告
    public static final int ERROR_EXPIRED = -1006;
    // すでに再生された広告
    public static final int ERROR_ALREADY_USED = -1007;
    // その他
    public static final int ERROR_OTHER = -1008;

    /**
     * With CLASS retention the annotation is kept in the class file but cannot be read through
     * reflection at runtime. It declares no list of allowed values, so it marks rather than checks
     * which ints getCode returns.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface BelvevoRewardedAdErrorCode {}

    /**
     * Each nested subclass returns one of the constants above.
     */
    @BelvevoRewardedAdErrorCode
    public abstract int getCode();

    protected BelvevoRewardedAdException() {
        super();
    }

    protected BelvevoRewardedAdException(@NonNull String message) {
        super(message);
    }

    protected BelvevoRewardedAdException(@NonNull Throwable cause) {
        super(cause);
    }

    protected BelvevoRewardedAdException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    /**
     * Unknown and Timedout can only be built with a cause; there is no constructor that takes just
     * a message.
     */
    public static class Unknown extends BelvevoRewardedAdException {
        public Unknown(@NonNull Throwable cause) {
            super(cause);
        }

        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_UNKNOWN;
        }
    }

    public static class Timedout extends BelvevoRewardedAdException {
        public Timedout(@NonNull Throwable cause) {
            super(cause);
        }

        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_TIMEDOUT;
        }
    }

    /**
     * The no-argument form leaves both message and cause null.
     */
    public static class Offline extends BelvevoRewardedAdException {
        public Offline() {
            super();
        }

        public Offline(@NonNull Throwable cause) {
            super(cause);
        }

        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_OFFLINE;
        }
    }

    public static class LoadFailed extends BelvevoRewardedAdException {
        public LoadFailed(@NonNull String message) {
            super(message);
        }

        public LoadFailed(@NonNull Throwable cause) {
            super(cause);
        }

        public LoadFailed(@Nullable String message, @Nullable Throwable cause) {
            super(message, cause);
        }

        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_LOAD_FAILED;
        }
    }

    /**
     * Subclasses with no declared constructor get the implicit public no-argument one, so
     * getMessage and getCause return null for them.
     */
    public static class NoAds extends BelvevoRewardedAdException {
        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_NO_ADS;
        }
    }

    public static class NotAvailable extends BelvevoRewardedAdException {
        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_NOT_AVAILABLE;
        }
    }

    public static class PlayFailed extends BelvevoRewardedAdException {
        public PlayFailed(@NonNull String message) {
            super(message);
        }

        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_PLAY_FAILED;
        }
    }

    public static class Expired extends BelvevoRewardedAdException {
        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_EXPIRED;
        }
    }

    public static class AlreadyUsed extends BelvevoRewardedAdException {
        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_ALREADY_USED;
        }
    }

    /**
     * Other always carries a message and never a cause.
     */
    public static class Other extends BelvevoRewardedAdException {
        public Other(@NonNull String message) {
            super(message);
        }

        @BelvevoRewardedAdErrorCode
        @Override
        public int getCode() {
            return ERROR_OTHER;
        }
    }
}
