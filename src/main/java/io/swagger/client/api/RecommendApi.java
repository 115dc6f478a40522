package io.swagger.client.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.swagger.client.model.ExtWorks;
import io.swagger.client.model.RecommendFeedbackResult;
import io.swagger.client.model.RecommendParamResult;

import retrofit2.Call;

/**
 * recommendsFeedbackPost sends no body; all three values go in the query string. In
 * recommendsRecommendWorksGet every optional argument may be null, and Retrofit then leaves that
 * parameter out of the URL entirely, so pass null rather than a placeholder such as 0 to mean
 * unset. Float values are written in their Java text form, for example 0.5f becomes param1=0.5.
 * operationHistories is a single string, so any list must be joined before the call.
 */
public interface RecommendApi {
    /**
     * おすすめ作品フィードバック
     * 作品に対して「気になる」「読んだ」の情報を設定します。
     * @param userId ユーザID (required)
     * @param workCode 作品コード (required)
     * @param recommendFeedbackKind フィードバック種別コード (required)
     * @return Call&lt;RecommendFeedbackResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("recommends/feedback")
    Call<RecommendFeedbackResult> recommendsFeedbackPost(
        @Query("userId") String userId, 
        @Query("workCode") String workCode, 
        @Query("recommendFeedbackKind") String recommendFeedbackKind
    );
    

    /**
     * おすすめ作品パラメータ取得
     *  ユーザに紐づくおすすめ作品のパラメータを返します。
     * @param userId ユーザID (required)
     * @return Call&lt;RecommendParamResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("recommends/recommendParam")
    Call<RecommendParamResult> recommendsRecommendParamGet(
        @Query("userId") String userId
    );
    

    /**
     * おすすめ作品取得
     * ユーザ属性からおすすめしたい作品情報を返します。
     * @param userId ユーザID (required)
     * @param unread 未読フラグ (optional)
     * @param param1 リコメンドパラメータ(読みたい、シェア、おまけフラグ、シェア率) (optional)
     * @param param2 リコメンドパラメータ(読みたい、シェア、おまけフラグ、読了率) (optional)
     * @param param3 リコメンドパラメータ(読みたい、シェア、おまけフラグ、読みたい率) (optional)
     * @param param4 リコメンドパラメータ(読みたい、シェア、おまけフラグ、おまけ率) (optional)
     * @param param5 リコメンドパラメータ(エンジニアフラグ、シェア率、読了率、読みたい率) (optional)
     * @param param6 リコメンドパラメータ(エンジニアフラグ、シェア率、読了率、おまけ率) (optional)
     * @param param7 リコメンドパラメータ(フォロワー数、シェア率) (optional)
     * @param param8 リコメンドパラメータ(フォロワー数、読了率) (optional)
     * @param param9 リコメンドパラメータ(フォロワー数、読みたい率) (optional)
     * @param param10 リコメンドパラメータ(フォロワー数、おまけ率) (optional)
     * @param operationHistories リコメンドに活用してほしい作品操作コード (optional)
     * @return Call&lt;ExtWorks&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("recommends/recommendWorks")
    Call<ExtWorks> recommendsRecommendWorksGet(
        @Query("userId") String userId, 
        @Query("unread") Boolean unread, 
        @Query("param1") Float param1, 
        @Query("param2") Float param2, 
        @Query("param3") Float param3, 
        @Query("param4") Float param4, 
        @Query("param5") Float param5, 
        @Query("param6") Float param6, 
        @Query("param7") Float param7, 
        @Query("param8") Float param8, 
        @Query("param9") Float param9, 
        @Query("param10") Float param10, 
        @Query("operationHistories") String operationHistories
    );
    
}
