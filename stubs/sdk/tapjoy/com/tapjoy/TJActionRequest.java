// Stand-in for the Tapjoy SDK's TJActionRequest: a purchase or reward request made by placement content (the stand-in's blank content makes none).
package com.tapjoy;

public interface TJActionRequest {
    String getRequestId();

    String getToken();

    void completed();

    void cancelled();
}
