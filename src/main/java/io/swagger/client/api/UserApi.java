package io.swagger.client.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.swagger.client.model.BonusLifeHistories;
import io.swagger.client.model.CampaignResult;
import io.swagger.client.model.CautionResult;
import io.swagger.client.model.CheerHistories;
import io.swagger.client.model.ExtraBrowseHistories;
import io.swagger.client.model.FavoriteBulkModifyResult;
import io.swagger.client.model.FavoriteModifyResult;
import io.swagger.client.model.Favorites;
import io.swagger.client.model.Gifts;
import io.swagger.client.model.HistoryWorksBulkModifyResult;
import io.swagger.client.model.LoginBonusResult;
import io.swagger.client.model.Messages;
import io.swagger.client.model.MiniGameResult;
import io.swagger.client.model.MiniGameStatusResult;
import io.swagger.client.model.NoticeLifeStoryResult;
import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.ObtainGiftsResult;
import io.swagger.client.model.ObtainPresentsResult;
import io.swagger.client.model.Presents;
import io.swagger.client.model.ReadMessageResult;
import io.swagger.client.model.ShowCampaignLinkResult;
import io.swagger.client.model.TicketHistories;
import io.swagger.client.model.Timeline;
import io.swagger.client.model.User;
import io.swagger.client.model.UserTimelineSetting;
import io.swagger.client.model.UserTimelineSettingResult;
import io.swagger.client.model.WatchCommercialResult;
import io.swagger.client.model.WorkBrowseHistories;
import io.swagger.client.model.WorkUserInfoListResult;
import io.swagger.client.model.Works;

import retrofit2.Call;

public interface UserApi {
    /**
     * キャンペーン受取
     * キャンペーンコードの入力があった場合、キャンペーンを実際に受取を行います。
     * @param userId ユーザーＩＤ (required)
     * @param campaignCode キャンペーンコード (required)
     * @return Call&lt;CampaignResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/campaign")
    Call<CampaignResult> usersUserIdCampaignPost(
        @Path("userId") String userId, 
        @Query("campaignCode") String campaignCode
    );
    

    /**
     * 警告取得
     * 対象ユーザの状態（利用停止など）を取得します。
     * @param userId ユーザーＩＤ (required)
     * @param cautionKind 警告種別コード (required)
     * @return Call&lt;CautionResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/caution")
    Call<CautionResult> usersUserIdCautionPost(
        @Path("userId") String userId, 
        @Query("cautionKind") Integer cautionKind
    );
    

    /**
     * お気に入り作品一括更新
     * お気に入り設定を一括で変更します。<br>複数作品のお気に入り追加・解除を一括で改定したい場合に使用します。
     * @param userId ユーザーＩＤ (required)
     * @param workIds 作品ＩＤリスト（カンマ区切り） (required)
     * @param enabled 状態（有効・無効） (required)
     * @return Call&lt;FavoriteBulkModifyResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("users/{userId}/favoriteWorks/bulkModify")
    Call<FavoriteBulkModifyResult> usersUserIdFavoriteWorksBulkModifyPut(
        @Path("userId") String userId, 
        @Query("workIds") String workIds, 
        @Query("enabled") Boolean enabled
    );
    
    /**
     * お気に入り作品一覧取得
     * ユーザがお気に入りにしている作品情報を取得します。
     * @param userId ユーザーＩＤ (required)
     * @param sortOrder タイムラインの逆順(新しい順に出力) (required)
     * @return Call&lt;Favorites&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/favoriteWorks")
    Call<Favorites> usersUserIdFavoriteWorksGet(
        @Path("userId") String userId, 
        @Query("sortOrder") Integer sortOrder
    );
    

    /**
     * お気に入り作品情報変更
     * お気に入り設定を変更します。<br>作品をお気に入り追加・解除した際に呼び出します。
     * @param userId ユーザーＩＤ (required)
     * @param workId 作品ＩＤ (required)
     * @param enabled 状態（有効・無効） (required)
     * @return Call&lt;FavoriteModifyResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("users/{userId}/favoriteWorks/{workId}/modify")
    Call<FavoriteModifyResult> usersUserIdFavoriteWorksWorkIdModifyPut(
        @Path("userId") String userId, 
        @Path("workId") Integer workId, 
        @Query("enabled") Boolean enabled
    );
    
    /**
     * ユーザー情報取得
     * ユーザＩＤを元に関連情報を取得します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;User&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}")
    Call<User> usersUserIdGet(
        @Path("userId") String userId
    );
    

    /**
     * ユーザへのプレゼント一覧測
     * 付与されるプレゼントの一覧測を出します。※プレゼントコードおよびIDの確認用
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;Gifts&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/gifts")
    Call<Gifts> usersUserIdGiftsGet(
        @Path("userId") String userId
    );
    

    /**
     * プレゼント受取
     * 入力されたプレゼントの受け取りを実施します。
     * @param userId ユーザーＩＤ (required)
     * @param giftId プレゼントＩＤ (required)
     * @return Call&lt;ObtainGiftsResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/gifts/{giftId}/obtainment")
    Call<ObtainGiftsResult> usersUserIdGiftsGiftIdObtainmentPost(
        @Path("userId") String userId, 
        @Path("giftId") Integer giftId
    );
    

    /**
     * Cheer履歴取得(新)
     * 
     * @param userId  (required)
     * @return Call&lt;CheerHistories&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/historyCheers")
    Call<CheerHistories> usersUserIdHistoryCheersGet(
        @Path("userId") String userId
    );
    

    /**
     * 限定おまけ閲覧履歴取得
     * 限定おまけの閲覧済み履歴を取得します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;ExtraBrowseHistories&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/historyExtras")
    Call<ExtraBrowseHistories> usersUserIdHistoryExtrasGet(
        @Path("userId") String userId
    );
    

    /**
     * 命取得履歴
     * 命の取得履歴を取得します。
     * @param userId ユーザーＩＤ (required)
     * @param limit 1リクエストで取得するレコード数 (required)
     * @param nextId 次ページ取得時に指定するId(timeline.next) (required)
     * @return Call&lt;BonusLifeHistories&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/historyLives")
    Call<BonusLifeHistories> usersUserIdHistoryLivesGet(
        @Path("userId") String userId, 
        @Query("limit") Integer limit, 
        @Query("nextId") Integer nextId
    );
    

    /**
     * Ticket取得履歴
     * Ticketの取得履歴を取得します。
     * @param userId ユーザーＩＤ (required)
     * @param limit 1リクエストで取得するレコード数 (required)
     * @param nextId 次ページ取得時に指定するId(timeline.next) (required)
     * @return Call&lt;TicketHistories&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/historyTickets")
    Call<TicketHistories> usersUserIdHistoryTicketsGet(
        @Path("userId") String userId, 
        @Query("limit") Integer limit, 
        @Query("nextId") Integer nextId
    );
    

    /**
     * 履歴作品一括更新
     * 履歴設定を一括で変更します。<br>複数作品の履歴追加・解除を一括で改定したい場合に使用します。
     * @param userId ユーザーＩＤ (required)
     * @param workIds 作品ＩＤリスト（カンマ区切り） (required)
     * @param enabled 状態（有効・無効） (required)
     * @return Call&lt;HistoryWorksBulkModifyResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("users/{userId}/historyWorks/bulkModify")
    Call<HistoryWorksBulkModifyResult> usersUserIdHistoryWorksBulkModifyPut(
        @Path("userId") String userId, 
        @Query("workIds") String workIds, 
        @Query("enabled") Boolean enabled
    );
    

    /**
     * 閲覧履歴取得
     * ユーザが閲覧した作品一覧を取得します。<br>これはタイムライン等で行っていた申請と別の形で残します。
     * @param userId ユーザーＩＤ (required)
     * @param description 概要取得 (required)
     * @return Call&lt;WorkBrowseHistories&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/historyWorks")
    Call<WorkBrowseHistories> usersUserIdHistoryWorksGet(
        @Path("userId") String userId, 
        @Query("description") Boolean description
    );
    

    /**
     * メッセージ取得
     * ユーザーのメッセージを取得します。
     * @param userId ユーザーＩＤ (required)
     * @param unread 未読フラグ (required)
     * @return Call&lt;Messages&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/messages")
    Call<Messages> usersUserIdMessagesGet(
        @Path("userId") String userId, 
        @Query("unread") Boolean unread
    );
    

    /**
     * ミニゲーム実施
     * ミニゲームを実施します。
     * @param userId ユーザーＩＤ (required)
     * @param miniGameId ミニゲームＩＤ (required)
     * @param timeZone タイムゾーン(例「9:00」) (required)
     * @param iPhoneX Notchもちiphoneの補正フラグ (required)
     * @return Call&lt;MiniGameResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/miniGame")
    Call<MiniGameResult> usersUserIdMiniGamePost(
        @Path("userId") String userId, 
        @Query("miniGameId") Integer miniGameId, 
        @Query("timeZone") String timeZone, 
        @Query("iPhoneX") Boolean iPhoneX
    );
    

    /**
     * ミニゲームステータス取得
     * ミニゲームの実施状況を取得します。
     * @param userId ユーザーＩＤ (required)
     * @param miniGameId ミニゲームＩＤ (required)
     * @param timeZone タイムゾーン(例「9:00」) (required)
     * @param iPhoneX Notchもちiphoneの補正フラグ (required)
     * @return Call&lt;MiniGameStatusResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/miniGameStatus")
    Call<MiniGameStatusResult> usersUserIdMiniGameStatusGet(
        @Path("userId") String userId, 
        @Query("miniGameId") Integer miniGameId, 
        @Query("timeZone") String timeZone, 
        @Query("iPhoneX") Boolean iPhoneX
    );
    

    /**
     * 未受取プレゼントお知らせ用取得
     * 未受取のプレゼントの有無を取得します。①起動時②未読詳細無効化時に呼び出します。
     * @param userId ユーザーＩＤ (required)
     * @param latestGiftId 未受取プレゼントＩＤ (required)
     * @return Call&lt;Gifts&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/noticeGift")
    Call<Gifts> usersUserIdNoticeGiftGet(
        @Path("userId") String userId, 
        @Query("latestGiftId") Integer latestGiftId
    );
    

    /**
     * ライフストーリー未読お知らせ取得
     * ライフストーリーに未読あるかどうかのお知らせ用です。土台の行で呼び出します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;NoticeLifeStoryResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/noticeLifeStory")
    Call<NoticeLifeStoryResult> usersUserIdNoticeLifeStoryGet(
        @Path("userId") String userId
    );
    

    /**
     * 支払い回数取得
     * 決済情報を元にサーバーの回数を取得します。
     * @param userId ユーザーＩＤ (required)
     * @param osKind OS種別コード (required)
     * @param receipt 支払い情報 (required)
     * @return Call&lt;ObtainBillingItemResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/obtainBillingItem")
    Call<ObtainBillingItemResult> usersUserIdObtainBillingItemPost(
        @Path("userId") String userId, 
        @Query("osKind") Integer osKind, 
        @Query("receipt") String receipt
    );
    

    /**
     * ログインボーナス受取
     * ログインボーナスの受け取りを実施します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;LoginBonusResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/obtainmentLoginBonus")
    Call<LoginBonusResult> usersUserIdObtainmentLoginBonusPost(
        @Path("userId") String userId
    );
    

    /**
     * ユーザへのプレゼント一覧測(チケット不要)
     * 付与されるプレゼントの一覧測を出します。※プレゼントコードおよびIDの確認用
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;Presents&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/presents")
    Call<Presents> usersUserIdPresentsGet(
        @Path("userId") String userId
    );
    

    /**
     * プレゼント受取(チケット不要)
     * 未受取のプレゼントを受け取ります。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;ObtainPresentsResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/presents/obtainment")
    Call<ObtainPresentsResult> usersUserIdPresentsObtainmentPost(
        @Path("userId") String userId
    );
    

    /**
     * メッセージ既読
     * ユーザーのメッセージを既読にします。
     * @param userId ユーザーＩＤ (required)
     * @param messageId メッセージＩＤ (required)
     * @return Call&lt;ReadMessageResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/readMessage")
    Call<ReadMessageResult> usersUserIdReadMessagePost(
        @Path("userId") String userId, 
        @Query("messageId") Integer messageId
    );
    

    /**
     * タイムライン設定取得
     * ユーザーの選択したタイムライン設定を取得します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;UserTimelineSetting&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/settings/timeline")
    Call<UserTimelineSetting> usersUserIdSettingsTimelineGet(
        @Path("userId") String userId
    );
    

    /**
     * タイムライン設定変更
     * ユーザーの選択したタイムライン設定を変更します。
     * @param userId ユーザーＩＤ (required)
     * @param genres ジャンル (required)
     * @param infoCategories お知らせ区分 (required)
     * @param sex 性別 (required)
     * @param age 年齢 (required)
     * @return Call&lt;UserTimelineSettingResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("users/{userId}/settings/timeline")
    Call<UserTimelineSettingResult> usersUserIdSettingsTimelinePut(
        @Path("userId") String userId, 
        @Query("genres") String genres, 
        @Query("infoCategories") String infoCategories, 
        @Query("sex") Integer sex, 
        @Query("age") Integer age
    );
    

    /**
     * キャンペーンリンク表示
     * リンクを押されたときログ保存を行います。本呼び出しでキャンペーン情報URLを呼び出します。
     * @param userId ユーザーＩＤ (required)
     * @param campaignLinkCode キャンペーンリンク対象コード (required)
     * @return Call&lt;ShowCampaignLinkResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/showCampaignLink")
    Call<ShowCampaignLinkResult> usersUserIdShowCampaignLinkPost(
        @Path("userId") String userId, 
        @Query("campaignLinkCode") String campaignLinkCode
    );
    

    /**
     * タイムライン取得
     * ユーザに合わせたタイムラインを返します。
     * @param userId ユーザーＩＤ (required)
     * @param timelineKind タイムライン種別コード (required)
     * @param limit 1リクエストで取得するレコード数 (required)
     * @param nextId 次ページ取得時に指定するId(timeline.next) (required)
     * @return Call&lt;Timeline&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/timeline")
    Call<Timeline> usersUserIdTimelineGet(
        @Path("userId") String userId, 
        @Query("timelineKind") Integer timelineKind, 
        @Query("limit") Integer limit, 
        @Query("nextId") Integer nextId
    );
    

    /**
     * ユーザのお気に入り最新状態を取得
     * お気に入り作品を更新した状態の作品情報を取得します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;Works&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/updateFavorites")
    Call<Works> usersUserIdUpdateFavoritesGet(
        @Path("userId") String userId
    );
    

    /**
     * 広告視聴
     * 広告の再生に呼び出す処理です。（広告視聴報酬等の処理を行う）
     * @param userId ユーザーＩＤ (required)
     * @param cmKind 広告種別コード (required)
     * @param workId 作品ＩＤ (required)
     * @return Call&lt;WatchCommercialResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("users/{userId}/watchCommercial")
    Call<WatchCommercialResult> usersUserIdWatchCommercialPost(
        @Path("userId") String userId, 
        @Query("cmKind") Integer cmKind, 
        @Query("workId") Integer workId
    );
    

    /**
     * 作品ユーザー情報一覧取得
     * 作品と履歴、お気に入り、命などの状況をセットで返します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;WorkUserInfoListResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("users/{userId}/workUserInfoList")
    Call<WorkUserInfoListResult> usersUserIdWorkUserInfoListGet(
        @Path("userId") String userId
    );
    
}
