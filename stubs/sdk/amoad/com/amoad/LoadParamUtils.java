// Stand-in for the AMoAd SDK's internal LoadParamUtils: the ad count and option a zone's LoadParams ask for.
package com.amoad;

final class LoadParamUtils {

    private LoadParamUtils() {
    }

    /** Mode 0 loads countBase ads; other modes load countBase per level (at least one level). */
    static int computeCount(int mode, int level, int countBase) {
        return mode == 0 ? countBase : countBase * Math.max(level, 1);
    }

    /** Mode 0 keeps optionBase; other modes scale it by level like the count. */
    static int computeOption(int mode, int level, int optionBase) {
        return mode == 0 ? optionBase : optionBase * Math.max(level, 1);
    }
}
