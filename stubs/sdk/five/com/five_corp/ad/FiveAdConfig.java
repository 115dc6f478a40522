// Stand-in for the Five SDK's FiveAdConfig: app id, ad formats and test flag passed to FiveAd.initialize.
package com.five_corp.ad;

import java.util.EnumSet;

public class FiveAdConfig {
    public final String appId;
    public EnumSet<FiveAdFormat> formats = EnumSet.noneOf(FiveAdFormat.class);
    public boolean isTest = false;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
