/*
 * Accepts its broadcast and returns without reading the context or intent.
 */
package jp.co.syvovan.calraro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginBonusBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
