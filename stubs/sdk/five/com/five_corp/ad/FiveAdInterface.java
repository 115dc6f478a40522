// Stand-in for the Five SDK's FiveAdInterface: what every Five ad (custom layout, video reward) offers.
package com.five_corp.ad;

public interface FiveAdInterface {
    void setLoadListener(FiveAdLoadListener listener);

    void loadAdAsync();

    String getSlotId();
}
