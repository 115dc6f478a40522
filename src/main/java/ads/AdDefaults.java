/*
 * Static defaults. Both test-mode values copy loggingDisabled, so all three are false together,
 * and refreshInterval is 5 × 60 × 1000 = 300000.
 */
package ads;

abstract class AdDefaults {
    final static Boolean loggingDisabled = false;
    final static Boolean testModeDisabled = AdDefaults.loggingDisabled;
    final static Boolean enabledFlag = true;
    final static Orientation defaultAdType = Orientation.AUTO;
    final static Long connectTimeout = 5000L;
    final static Long refreshInterval = 5 * 60 * 1000L;
    final static Boolean defaultTestMode = AdDefaults.testModeDisabled;
}
