// Stand-in for the Five SDK's FiveAdVideoRewardEventListener: events of a full-screen reward video.
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
    void onReward(FiveAdVideoReward ad);

    void onViewError(FiveAdVideoReward ad, FiveAdErrorCode errorCode);

    default void onClick(FiveAdVideoReward ad) {
    }

    default void onFullScreenClose(FiveAdVideoReward ad) {
    }

    default void onFullScreenOpen(FiveAdVideoReward ad) {
    }

    default void onImpression(FiveAdVideoReward ad) {
    }

    default void onPause(FiveAdVideoReward ad) {
    }

    default void onPlay(FiveAdVideoReward ad) {
    }

    default void onViewThrough(FiveAdVideoReward ad) {
    }
}
