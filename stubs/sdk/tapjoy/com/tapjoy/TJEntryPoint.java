// Stand-in for the Tapjoy SDK's TJEntryPoint: where in the app a placement's content is requested from.
package com.tapjoy;

public enum TJEntryPoint {
    ENTRY_POINT_INIT,
    ENTRY_POINT_MAIN_MENU,
    ENTRY_POINT_STORE
}
