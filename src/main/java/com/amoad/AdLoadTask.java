/*
 * Refreshes a weakly held AdLoadState when the base task calls onLoad. It clears the state's
 * entries, looks up load parameters for the state's key in the config store, and passes a computed
 * count and option to reload.
 */
package com.amoad;

import android.content.Context;

import java.lang.ref.WeakReference;

final class AdLoadTask extends BaseLoadTask {

  /**
   * Weak, so the task does not keep the state alive. If it is unset or cleared, onLoad does
   * nothing.
   */
  WeakReference<AdLoadState> stateRef;

  AdLoadTask(Context context, String zoneId, String webViewId) {
    super(context, zoneId, webViewId);
  }

  @Override
  final void onLoad() {
    if (stateRef != null) {
      AdLoadState state = stateRef.get();
      if (state != null) {
        state.entries.clear();

        LoadParams param = AdConfig.storeOf(state.config.source).find(state.key);
        int count = LoadParamUtils.computeCount(param.mode, param.level, param.countBase);

        // The parameters are looked up again for the option value.
        LoadParams optionParam = AdConfig.storeOf(state.config.source).find(state.key);
        state.reload(count, LoadParamUtils.computeOption(optionParam.mode, optionParam.level, optionParam.optionBase));
      }
    }
  }

  @Override
  final void onCancel() {

  }
}
