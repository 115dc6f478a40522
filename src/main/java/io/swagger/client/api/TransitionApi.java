package io.swagger.client.api;

import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.swagger.client.model.TransitionCancelResult;
import io.swagger.client.model.TransitionExecuteResult;
import io.swagger.client.model.TransitionIssueResult;

import retrofit2.Call;

/**
 * transitionCode goes into the path, URL-encoded by Retrofit, and a null code throws before
 * anything is sent. A null userId or deviceUniqueId is instead dropped from the query. Issue,
 * cancel and execute all send no body, only URL values. Each returned Call runs once; clone() it
 * to repeat the request.
 */
public interface TransitionApi {
    /**
     * 引き継ぎ発行
     * 引き継ぎコードを発行します。
     * @param userId ユーザーＩＤ (required)
     * @param mail メールアドレス (required)
     * @return Call&lt;TransitionIssueResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("transitions/issue")
    Call<TransitionIssueResult> transitionsIssuePost(
        @Query("userId") String userId, 
        @Query("mail") String mail
    );
    

    /**
     * 引き継ぎキャンセル
     * 本API実行時、実行された引き継ぎコードは無効になります。
     * @param transitionCode 引き継ぎコード (required)
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;TransitionCancelResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("transitions/{transitionCode}/cancellation")
    Call<TransitionCancelResult> transitionsTransitionCodeCancellationPost(
        @Path("transitionCode") String transitionCode, 
        @Query("userId") String userId
    );
    

    /**
     * 引き継ぎ実行
     * 本API実行後、引き継ぎ先の端末へ引き継がれます。
     * @param transitionCode 引き継ぎコード (required)
     * @param userId ユーザーＩＤ (required)
     * @param deviceUniqueId デバイス固有ＩＤ (required)
     * @return Call&lt;TransitionExecuteResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("transitions/{transitionCode}/execution")
    Call<TransitionExecuteResult> transitionsTransitionCodeExecutionPost(
        @Path("transitionCode") String transitionCode, 
        @Query("userId") String userId, 
        @Query("deviceUniqueId") String deviceUniqueId
    );
    
}
