// Stand-in for the Five SDK's FiveAdErrorCode: the errors the stand-in reports (no fill, wrong state).
package com.five_corp.ad;

public enum FiveAdErrorCode {
    NO_FILL,
    INVALID_STATE
}
