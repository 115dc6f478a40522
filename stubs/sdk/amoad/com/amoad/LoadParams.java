// Stand-in for the AMoAd SDK's internal LoadParams: how many ads a zone loads (mode, level, countBase) and its option (optionBase).
package com.amoad;

final class LoadParams {

    /** 0 = fixed: the count and option are the bases; otherwise they scale with level. */
    final int mode;
    final int level;
    final int countBase;
    final int optionBase;

    LoadParams(int mode, int level, int countBase, int optionBase) {
        this.mode = mode;
        this.level = level;
        this.countBase = countBase;
        this.optionBase = optionBase;
    }
}
