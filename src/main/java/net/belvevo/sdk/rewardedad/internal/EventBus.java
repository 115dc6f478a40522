/*
 * Keeps one process-wide registry that maps an observation UUID to the Subscriber receiving that
 * ad playback's events. getInstance creates the shared instance lazily under LOCK, subscribe
 * registers a subscriber under an id, and getSubscriber returns it later, or null if the id was
 * never registered.
 */
package net.belvevo.sdk.rewardedad.internal;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 広告の動画再生中のイベントを中継するための機能を提供するクラスです。
 */
public class EventBus {

    public interface Subscriber {
        // 再生開始した
        void onStarted();

        // リワード対象の視聴完了した（広告終了）
        void onShouldReward();

        // 再生が終了した（広告終了）
        void onClosed(@NonNull Activity corelatedActivity);

        void onOpened();

        void onClicked();

        void onFailedToPlay(String message);
    }

    private static final Object LOCK = new Object();
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static EventBus instance = null;

    @NonNull
    private final Map<UUID, Subscriber> subscribers = new HashMap<>();

    public static EventBus getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new EventBus();
            }
            return instance;
        }
    }

    /**
     * Package-private, so code outside this package reaches the shared instance only through
     * getInstance.
     */
    EventBus() {
    }

    @Nullable
    public Subscriber getSubscriber(@NonNull UUID observationId) {
        return subscribers.get(observationId);
    }

    public void subscribe(@NonNull UUID observationId, @NonNull Subscriber subscriber) {
        // A second subscribe with the same id replaces the earlier subscriber.
        subscribers.put(observationId, subscriber);
    }
}
