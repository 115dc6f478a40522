package io.swagger.client.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.swagger.client.model.BrowseExtraResult;
import io.swagger.client.model.BrowseStoryFinishResult;
import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.CheerCommentResult;
import io.swagger.client.model.CheerComments;
import io.swagger.client.model.CheerResult;
import io.swagger.client.model.CheerStatusResult;
import io.swagger.client.model.EndedRecommendWorks;
import io.swagger.client.model.ExtWorkDetailItem;
import io.swagger.client.model.ExtWorks;
import io.swagger.client.model.PublicScheduleResult;
import io.swagger.client.model.PushWorkResult;
import io.swagger.client.model.ReportCommentResult;
import io.swagger.client.model.WeeklyWorksV2;
import io.swagger.client.model.WorkDetailItem;
import io.swagger.client.model.Works;

import retrofit2.Call;

public interface WorksApi {
    /**
     * 完結作品おすすめ一覧取得
     * 完結した作品ごとのおすすめ作品を取得します。
     * @return Call&lt;EndedRecommendWorks&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/endedRecommendList")
    Call<EndedRecommendWorks> worksEndedRecommendListGet();
    

    /**
     * 英語作品一覧取得
     * 英語版のある作品を取得します。
     * @param unread 未読のある作品のみ (required)
     * @return Call&lt;Works&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/english")
    Call<Works> worksEnglishGet(
        @Query("unread") Boolean unread
    );
    

    /**
     * 無料作品一覧取得
     * 無料で読める話のある作品を取得します。
     * @param limit 取得件数（省略時は全件）
     * @param unread 未読のある作品のみ (required)
     * @return Call&lt;Works&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/freeList")
    Call<Works> worksFreeListGet(
        @Query("limit") Integer limit, 
        @Query("unread") Boolean unread
    );
    

    /**
     * ジャンル別作品一覧取得
     * ジャンルに属する作品を取得します。
     * @param genreId ジャンルＩＤ (required)
     * @param unread 未読のある作品のみ (required)
     * @param sortOrder 並び順（1:新着順 2:人気順） (required)
     * @param osKind ＯＳ種別 (required)
     * @return Call&lt;ExtWorks&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/listGenre")
    Call<ExtWorks> worksListGenreGet(
        @Query("genreId") Integer genreId, 
        @Query("unread") Boolean unread, 
        @Query("sortOrder") Integer sortOrder, 
        @Query("osKind") Integer osKind
    );
    

    /**
     * 先読み作品一覧取得
     * 先読みできる話のある作品を取得します。
     * @param unread 未読のある作品のみ (required)
     * @return Call&lt;Works&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/lookaheadList")
    Call<Works> worksLookaheadListGet(
        @Query("unread") Boolean unread
    );
    

    /**
     * 公開スケジュール取得
     * 指定日に公開される話と先行告知を取得します。
     * @param workId 作品ＩＤ（省略時は全作品）
     * @param date 日付（yyyy-MM-dd） (required)
     * @param workIds 作品ＩＤリスト（カンマ区切り） (required)
     * @return Call&lt;PublicScheduleResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/publicSchedule")
    Call<PublicScheduleResult> worksPublicScheduleGet(
        @Query("workId") Integer workId, 
        @Query("date") String date, 
        @Query("workIds") String workIds
    );
    

    /**
     * 更新通知作品一覧取得
     * 曜日別の更新通知対象作品を取得します。
     * @return Call&lt;PushWorkResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/pushWorks")
    Call<PushWorkResult> worksPushWorksGet();
    

    /**
     * 作品詳細取得（作品コード）
     * 作品コードを元に作品詳細を取得します。
     * @param workCode 作品コード (required)
     * @param userId ユーザーＩＤ (required)
     * @param timeZone タイムゾーン (required)
     * @param withStories 話一覧を含める (required)
     * @return Call&lt;ExtWorkDetailItem&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/queryDetailExt")
    Call<ExtWorkDetailItem> worksQueryDetailExtGet(
        @Query("workCode") String workCode, 
        @Query("userId") String userId, 
        @Query("timeZone") String timeZone, 
        @Query("withStories") Boolean withStories
    );
    

    /**
     * ランキング取得
     * ランキング種別ごとの作品を取得します。
     * @param rankingKind ランキング種別 (required)
     * @param limit 取得件数 (required)
     * @param refresh 再読み込み (required)
     * @param unread 未読のある作品のみ (required)
     * @param page ページ（1から） (required)
     * @return Call&lt;Works&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/ranking")
    Call<Works> worksRankingGet(
        @Query("rankingKind") Integer rankingKind, 
        @Query("limit") Integer limit, 
        @Query("refresh") Boolean refresh, 
        @Query("unread") Boolean unread, 
        @Query("page") Integer page
    );
    

    /**
     * 作品検索
     * 作品名・作者名・よみがなで作品を検索します。
     * @param query 検索文字列 (required)
     * @param unread 未読のある作品のみ (required)
     * @return Call&lt;ExtWorks&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/search")
    Call<ExtWorks> worksSearchGet(
        @Query("query") String query, 
        @Query("unread") Boolean unread
    );
    

    /**
     * 曜日別作品一覧取得
     * 曜日ごとの連載作品を取得します。
     * @param withEnded 完結作品を含める (required)
     * @return Call&lt;WeeklyWorksV2&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/weeklyListV2")
    Call<WeeklyWorksV2> worksWeeklyListV2Get(
        @Query("withEnded") Boolean withEnded
    );
    

    /**
     * 作品詳細取得
     * 作品ＩＤを元に作品詳細を取得します。
     * @param workId 作品ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @param timeZone タイムゾーン (required)
     * @param withStories 話一覧を含める (required)
     * @return Call&lt;WorkDetailItem&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/{workId}")
    Call<WorkDetailItem> worksWorkIdGet(
        @Path("workId") Integer workId, 
        @Query("userId") String userId, 
        @Query("timeZone") String timeZone, 
        @Query("withStories") Boolean withStories
    );
    

    /**
     * 作品詳細取得（拡張）
     * 作品ＩＤを元に作品詳細と関連作品を取得します。
     * @param workId 作品ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @param timeZone タイムゾーン (required)
     * @param withStories 話一覧を含める (required)
     * @return Call&lt;ExtWorkDetailItem&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/{workId}/ext")
    Call<ExtWorkDetailItem> worksWorkIdExtGet(
        @Path("workId") Integer workId, 
        @Query("userId") String userId, 
        @Query("timeZone") String timeZone, 
        @Query("withStories") Boolean withStories
    );
    

    /**
     * 応援状況取得
     * ユーザーが作品を応援できるかを取得します。
     * @param workId 作品ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;CheerStatusResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/{workId}/cheerStatus")
    Call<CheerStatusResult> worksWorkIdCheerStatusGet(
        @Path("workId") Integer workId, 
        @Query("userId") String userId
    );
    

    /**
     * 応援
     * 作品を応援します。
     * @param workId 作品ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @param cheeringKind 応援種別（1:通常 2:ライフ・チケット 3:動画広告） (required)
     * @return Call&lt;CheerResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("works/{workId}/cheers")
    Call<CheerResult> worksWorkIdCheersPost(
        @Path("workId") Integer workId, 
        @Query("userId") String userId, 
        @Query("cheeringKind") Integer cheeringKind
    );
    

    /**
     * おまけ閲覧
     * おまけを閲覧します。ロックされたおまけはチケットを1枚使って解除します。
     * @param workId 作品ＩＤ (required)
     * @param storyId 話ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;BrowseExtraResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("works/{workId}/stories/{storyId}/browseExtras")
    Call<BrowseExtraResult> worksWorkIdStoriesStoryIdBrowseExtrasPost(
        @Path("workId") Integer workId, 
        @Path("storyId") Integer storyId, 
        @Query("userId") String userId
    );
    

    /**
     * 話閲覧
     * 話を閲覧します。閲覧方法に応じてライフ・チケット・ギフトを消費します。
     * @param workId 作品ＩＤ (required)
     * @param storyId 話ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @param browseMethodKind 閲覧方法（1:ライフ 2:チケット 3:無料 7:再読 9:ギフト 10:クリエイティブ） (required)
     * @param timeZone タイムゾーン (required)
     * @param iPhoneX Notchもちiphoneの補正フラグ (required)
     * @return Call&lt;BrowseStoryResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("works/{workId}/stories/{storyId}/browseStory")
    Call<BrowseStoryResult> worksWorkIdStoriesStoryIdBrowseStoryPost(
        @Path("workId") Integer workId, 
        @Path("storyId") Integer storyId, 
        @Query("userId") String userId, 
        @Query("browseMethodKind") Integer browseMethodKind, 
        @Query("timeZone") String timeZone, 
        @Query("iPhoneX") Boolean iPhoneX
    );
    

    /**
     * 話閲覧終了
     * 話の閲覧終了を記録します。
     * @param workId 作品ＩＤ (required)
     * @param storyId 話ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @param browseStoryId 閲覧ＩＤ (required)
     * @return Call&lt;BrowseStoryFinishResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("works/{workId}/stories/{storyId}/browseStoryFinish")
    Call<BrowseStoryFinishResult> worksWorkIdStoriesStoryIdBrowseStoryFinishPost(
        @Path("workId") Integer workId, 
        @Path("storyId") Integer storyId, 
        @Query("userId") String userId, 
        @Query("browseStoryId") Integer browseStoryId
    );
    

    /**
     * 応援コメント一覧取得
     * 話への応援コメントを取得します。
     * @param workId 作品ＩＤ (required)
     * @param storyId 話ＩＤ (required)
     * @param limit 取得件数 (required)
     * @param nextId 次ページＩＤ (required)
     * @param sortOrder 並び順（1:新着順 2:いいね順） (required)
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;CheerComments&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("works/{workId}/stories/{storyId}/comments")
    Call<CheerComments> worksWorkIdStoriesStoryIdCommentsGet(
        @Path("workId") Integer workId, 
        @Path("storyId") Integer storyId, 
        @Query("limit") Integer limit, 
        @Query("nextId") Integer nextId, 
        @Query("sortOrder") Integer sortOrder, 
        @Query("userId") String userId
    );
    

    /**
     * 応援コメント投稿
     * 話へ応援コメントを投稿します。
     * @param workId 作品ＩＤ (required)
     * @param storyId 話ＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @param comment コメント (required)
     * @param useTicket チケットを使って投稿 (required)
     * @return Call&lt;CheerCommentResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("works/{workId}/stories/{storyId}/comments")
    Call<CheerCommentResult> worksWorkIdStoriesStoryIdCommentsPost(
        @Path("workId") Integer workId, 
        @Path("storyId") Integer storyId, 
        @Query("userId") String userId, 
        @Query("comment") String comment, 
        @Query("useTicket") Boolean useTicket
    );
    

    /**
     * 応援コメント通報
     * 応援コメントを通報します。
     * @param workId 作品ＩＤ (required)
     * @param storyId 話ＩＤ (required)
     * @param commentId コメントＩＤ (required)
     * @param userId ユーザーＩＤ (required)
     * @param reportReasonId 通報理由ＩＤ (required)
     * @return Call&lt;ReportCommentResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("works/{workId}/stories/{storyId}/comments/{commentId}/report")
    Call<ReportCommentResult> worksWorkIdStoriesStoryIdCommentsCommentIdReportPost(
        @Path("workId") Integer workId, 
        @Path("storyId") Integer storyId, 
        @Path("commentId") Integer commentId, 
        @Query("userId") String userId, 
        @Query("reportReasonId") Integer reportReasonId
    );
    
}
