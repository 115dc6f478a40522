// Stand-in for the Five SDK's FiveAdFormat: the ad formats named in FiveAdConfig.formats.
package com.five_corp.ad;

public enum FiveAdFormat {
    W320_H180,
    CUSTOM_LAYOUT,
    VIDEO_REWARD
}
