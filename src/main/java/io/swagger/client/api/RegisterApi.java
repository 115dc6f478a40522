package io.swagger.client.api;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.swagger.client.model.User;

import retrofit2.Call;

/**
 * All five values travel as query parameters and no body is sent. A null value is omitted from the
 * URL, and a Boolean is written as true or false.
 */
public interface RegisterApi {
    /**
     * ユーザ登録
     * ユーザ登録を実際に行います。
     * @param osKind ＯＳ種別 (required)
     * @param reInstall 再インストール (required)
     * @param reInstallReason 再インストール理由 (required)
     * @param oldUserId 旧ユーザＩＤ(再インストールのみ) (required)
     * @param deviceUniqueId デバイス固有ＩＤ
     * @return Call&lt;User&gt;
     */
    
    @Headers({
        "Content-Type:application/json"
    })
    @POST("register")
    Call<User> registerPost(
        @Query("osKind") Integer osKind, 
        @Query("reInstall") Boolean reInstall, 
        @Query("reInstallReason") String reInstallReason, 
        @Query("oldUserId") String oldUserId, 
        @Query("deviceUniqueId") String deviceUniqueId
    );
    
}
