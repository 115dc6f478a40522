/*
 * Holds one user's recommendation parameters in memory, fetches them from the recommends API, and
 * falls back to a set of all 5.0 values when the call fails. loadParams answers through the
 * callback on every path, right away on a hit or later from Retrofit's callback; updateParams
 * edits the held object locally without sending anything.
 */
package app.calraro.support;

import android.content.Context;

import api.ApiClient;

import io.swagger.client.model.RecommendParamResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendParamCache {
    private RecommendParamResult params = null;

    private RecommendParamResult buildDefaultParams(String userId) {
        RecommendParamResult params = new RecommendParamResult();
        params.setUserId(userId);
        float defaultParam = 5.0f;
        params.setParam1(defaultParam);
        params.setParam2(defaultParam);
        params.setParam3(defaultParam);
        params.setParam4(defaultParam);
        params.setParam5(defaultParam);
        params.setParam6(defaultParam);
        params.setParam7(defaultParam);
        params.setParam8(defaultParam);
        params.setParam9(defaultParam);
        params.setParam10(defaultParam);
        params.isDefaultParam(true);
        return params;
    }

    public void loadParams(Context context, String userId, RecommendParamCallback handler) {
        // The held result is not keyed by userId, so it is returned even when a different userId
        // is passed.
        if (params != null) {
            handler.onParamsLoaded(params);
        } else {
            Call<RecommendParamResult> call = ApiClient.getInstance(context).getRecommendsApi().recommendsRecommendParamGet(userId);
            call.enqueue(new Callback<RecommendParamResult>() {
                @Override
                public void onFailure(Call<RecommendParamResult> call, Throwable t) {
                    // Fallback values are not stored, so the next loadParams call tries the
                    // network again; the same holds for the non-2xx branch below.
                    handler.onParamsLoaded(buildDefaultParams(userId));
                }

                @Override
                public void onResponse(Call<RecommendParamResult> call, Response<RecommendParamResult> response) {
                    if (!response.isSuccessful()) {
                        handler.onParamsLoaded(buildDefaultParams(userId));

                    } else {
                        // A successful response with an empty body stores null, so the handler
                        // receives null now and the next load fetches again.
                        params = response.body();
                        handler.onParamsLoaded(params);
                    }
                }
            });
        }
    }

    public void updateParams(String userId, float param1, float param2, float param3, float param4, float param5, float param6, float param7, float param8, float param9, float param10) {
        if (params == null) {
            // Without a prior load, updates start from the defaults, so the held object keeps
            // isDefaultParam true and later loadParams calls return it without fetching.
            params = buildDefaultParams(userId);
        }
        params.setParam1(param1);
        params.setParam2(param2);
        params.setParam3(param3);
        params.setParam4(param4);
        params.setParam5(param5);
        params.setParam6(param6);
        params.setParam7(param7);
        params.setParam8(param8);
        params.setParam9(param9);
        params.setParam10(param10);
    }

    public interface RecommendParamCallback {
        void onParamsLoaded(RecommendParamResult params);
    }
}
