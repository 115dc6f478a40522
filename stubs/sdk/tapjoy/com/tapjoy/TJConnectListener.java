// Stand-in for the Tapjoy SDK's TJConnectListener: result of Tapjoy.connect / limitedConnect.
package com.tapjoy;

public abstract class TJConnectListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailure() {
    }

    public void onConnectFailure(int code, String message) {
        onConnectFailure();
    }
}
