// Stand-in for the AMoAd SDK's AdResult: outcome of an AMoAd load.
package com.amoad;

public enum AdResult {
    Success,
    Empty,
    Failure
}
