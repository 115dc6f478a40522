// Stand-in for the Five SDK's FiveAdCustomLayoutEventListener: events of an in-line custom layout ad.
package com.five_corp.ad;

public interface FiveAdCustomLayoutEventListener {
    void onViewError(FiveAdCustomLayout ad, FiveAdErrorCode errorCode);

    default void onClick(FiveAdCustomLayout ad) {
    }

    default void onRemove(FiveAdCustomLayout ad) {
    }

    default void onImpression(FiveAdCustomLayout ad) {
    }

    default void onPlay(FiveAdCustomLayout ad) {
    }

    default void onPause(FiveAdCustomLayout ad) {
    }

    default void onViewThrough(FiveAdCustomLayout ad) {
    }
}
