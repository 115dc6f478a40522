package io.swagger.client.api;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.swagger.client.model.Banners;
import io.swagger.client.model.BillingItems;
import io.swagger.client.model.CheckVersionResult;
import io.swagger.client.model.ContactResult;
import io.swagger.client.model.ExtHomeInfoResult;
import io.swagger.client.model.HomeInfoResult;
import io.swagger.client.model.HotInfoResult;
import io.swagger.client.model.MyPageAdResult;
import io.swagger.client.model.Notice;
import io.swagger.client.model.NoticeResult;
import io.swagger.client.model.NoticeWithPremiumLoginBonusResult;
import io.swagger.client.model.SystemInfo;
import io.swagger.client.model.SystemText;

import retrofit2.Call;

/**
 * osKind and the other boxed arguments are query parameters. Passing null leaves that parameter
 * out of the URL instead of sending an empty value, even for parameters the doc comments mark as
 * required. systemTextId is the only path value here, and a null one makes Retrofit throw before
 * sending. systemsCheckVersionPost splits the app version into three integers, so version 2.3.1
 * goes out as major=2, minor=3 and revision=1. timeZone is a string in the form the doc comments
 * show, such as "9:00", and Retrofit URL-encodes it. The two POST calls, contact and checkVersion,
 * send no request body, so the mail address, device ID and message text all travel in the query
 * string. Several methods take no arguments and always hit the same URL. Each returned Call can
 * run only once; clone() it to repeat the request.
 */
public interface SystemApi {
    /**
     * バナー情報取得
     * アプリ用のバナーを取得します。
     * @param osKind ＯＳ種別 (required)
     * @return Call&lt;Banners&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/banners")
    Call<Banners> systemsBannersGet(
        @Query("osKind") Integer osKind
    );
    

    /**
     * 支払い項目取得
     * （iOS 以外で）外部決済（クレジットカード等）を行う支払い項目を返します。<br>iOS では本 API は不要です。
     * @param osKind ＯＳ種別 (required)
     * @param userId ユーザーＩＤ (optional)
     * @param timeZone タイムゾーン(例「9:00」) (optional)
     * @return Call&lt;BillingItems&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/billingItems")
    Call<BillingItems> systemsBillingItemsGet(
        @Query("osKind") Integer osKind, 
        @Query("userId") String userId, 
        @Query("timeZone") String timeZone
    );
    

    /**
     * バージョンチェック
     * このＡＰＩは起動時に呼び、アプリとサーバーのバージョンが整合するかチェックする。
     * @param osKind ＯＳ種別 (required)
     * @param major メジャーバージョン(ＡＰＩ互換性を見る) (required)
     * @param minor マイナーバージョン(非互換はないはず) (required)
     * @param revision (リビジョン ※注 major など添字注意) (required)
     * @param userId ユーザＩＤ (required)
     * @param deviceUniqueId デバイス固有ＩＤ (required)
     * @param viewerOrientation Viewer向き (required)
     * @param timeZone タイムゾーン(例「9:00」) (required)
     * @param isForeignLanguageSetting 言語設定（英語が選択されている場合はtrue） (required)
     * @return Call&lt;CheckVersionResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("systems/checkVersion")
    Call<CheckVersionResult> systemsCheckVersionPost(
        @Query("osKind") Integer osKind, 
        @Query("major") Integer major, 
        @Query("minor") Integer minor, 
        @Query("revision") Integer revision, 
        @Query("userId") String userId, 
        @Query("deviceUniqueId") String deviceUniqueId, 
        @Query("viewerOrientation") Integer viewerOrientation, 
        @Query("timeZone") String timeZone, 
        @Query("isForeignLanguageSetting") Boolean isForeignLanguageSetting
    );
    

    /**
     * 問い合わせメール
     * 問い合わせ内容をもとにメールを送信します。
     * @param userId ユーザーＩＤ (required)
     * @param mail メールアドレス (required)
     * @param modelName 機種名 (required)
     * @param osVersion ＯＳバージョン (required)
     * @param appVersion アプリバージョン (required)
     * @param text 問い合わせ本文 (required)
     * @return Call&lt;ContactResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("systems/contact")
    Call<ContactResult> systemsContactPost(
        @Query("userId") String userId, 
        @Query("mail") String mail, 
        @Query("modelName") String modelName, 
        @Query("osVersion") String osVersion, 
        @Query("appVersion") String appVersion, 
        @Query("text") String text
    );
    

    /**
     * ホーム情報取得(第２)
     * アプリ用のホーム情報をすべて取得します。<br>(以下ＡＰＩ個別呼出を置き換えた項目)<br>・作品系情報(ユーザー)<br>・作品系情報(システム)<br>・数種系ランキング・リリース・号
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;ExtHomeInfoResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/extHomeInfo")
    Call<ExtHomeInfoResult> systemsExtHomeInfoGet(
        @Query("userId") String userId
    );
    

    /**
     * ホーム情報取得
     * アプリ用のホーム情報をすべて取得します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;HomeInfoResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/homeInfo")
    Call<HomeInfoResult> systemsHomeInfoGet(
        @Query("userId") String userId
    );
    

    /**
     * Hot情報取得
     * アプリ用のHot情報をすべて取得します。
     * @return Call&lt;HotInfoResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/hotInfo")
    Call<HotInfoResult> systemsHotInfoGet();
    

    /**
     * マイページ広告情報取得
     * マイページの広告情報をすべて取得します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;MyPageAdResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/myPageAd")
    Call<MyPageAdResult> systemsMyPageAdGet(
        @Query("userId") String userId
    );
    

    /**
     * お知らせ取得
     * アプリに表示するお知らせを取得します。
     * @return Call&lt;Notice&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/notice")
    Call<Notice> systemsNoticeGet();
    

    /**
     * お知らせorミニゲーム取得
     * アプリに表示するお知らせorミニゲームを取得します。
     * @return Call&lt;NoticeResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/noticeOrMinigame")
    Call<NoticeResult> systemsNoticeOrMinigameGet();
    

    /**
     * プレミアムログインボーナスつきお知らせ取得
     * アプリ起動時に表示する項目を取得します。
     * @param userId ユーザーＩＤ (required)
     * @return Call&lt;NoticeWithPremiumLoginBonusResult&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/noticeWithPremiumLoginBonus")
    Call<NoticeWithPremiumLoginBonusResult> systemsNoticeWithPremiumLoginBonusGet(
        @Query("userId") String userId
    );
    

    /**
     * システム情報取得
     * システム側の共通情報を提供します。
     * @return Call&lt;SystemInfo&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/systemInfo")
    Call<SystemInfo> systemsSystemInfoGet();
    

    /**
     * システムテキスト取得
     * 表示したい文章をIDで指定し、Htmlの文字列として取得します。
     * @param systemTextId システムテキストID (required)
     * @return Call&lt;SystemText&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @GET("systems/systemTexts/{systemTextId}")
    Call<SystemText> systemsSystemTextsSystemTextIdGet(
        @Path("systemTextId") Integer systemTextId
    );
    
}
