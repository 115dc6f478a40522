/*
 * Retrofit declarations that fetch one announcement article, either by numeric id placed in the
 * path or by a code sent as the articleCode query parameter.
 */
package io.swagger.client.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.swagger.client.model.ArticleItem;

import retrofit2.Call;

/**
 * Each method only builds a Call; nothing is sent until it is executed or enqueued.
 */
public interface ArticleApi {
    /**
     * 告知系モーダルを取得
     * 
     * @param articleId 告知ID (required)
     * @return Call&lt;ArticleItem&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("articles/{articleId}")
    Call<ArticleItem> articlesArticleIdGet(
        @Path("articleId") Integer articleId
    );
    

    /**
     * 告知系モーダルを取得(モーダルIDで検索)
     * 
     * @param articleCode 告知モーダルコード (required)
     * @return Call&lt;ArticleItem&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("articles/queryArticle")
    Call<ArticleItem> articlesQueryArticleGet(
        @Query("articleCode") String articleCode
    );
    
}
