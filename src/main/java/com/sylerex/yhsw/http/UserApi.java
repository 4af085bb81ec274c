package com.sylerex.yhsw.http;

import com.sylerex.yhsw.userinfor.data.ArticleBean;
import com.sylerex.yhsw.userinfor.data.MyFollowBean;
import com.sylerex.yhsw.userinfor.data.MyFollowCircleBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the user's own data. Paths have no leading slash, so they resolve under
 * the base URL's path. Methods returning Observable<String> or Call<String> must come from
 * createStringApi; methods returning beans from createObjectApi.
 */
public interface UserApi {

    /**
     * A user's profile; "uid" names the user, without it the logged-in user.
     */
    @GET("user/getMyInfo")
    Observable<String> getMyInfo(@QueryMap Map<String, Object> params);

    /**
     * Sends "nickName".
     */
    @POST("user/changeName")
    Observable<String> changeName(@QueryMap Map<String, Object> params);

    /**
     * Sends "description".
     */
    @POST("user/changeDescription")
    Observable<String> changeDescription(@QueryMap Map<String, Object> params);

    /**
     * The body is {"originName": company name}.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/changeOriginName")
    Observable<String> changeOriginName(@Body RequestBody body);

    /**
     * Sends "uid", the user to follow.
     */
    @POST("user/follow")
    Observable<String> follow(@QueryMap Map<String, Object> params);

    /**
     * Sends "uid", the user to stop following.
     */
    @POST("user/unfollow")
    Observable<String> unfollow(@QueryMap Map<String, Object> params);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/getMyFollowCircle")
    Observable<MyFollowCircleBean> getMyFollowCircle(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/myArticleList")
    Observable<ArticleBean> myArticleList(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/myCollectionArticleList")
    Observable<ArticleBean> myCollectionArticleList(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/myCollectionPostsList")
    Observable<ArticleBean> myCollectionPostsList(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/myPostsList")
    Observable<ArticleBean> myPostsList(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/myFansList")
    Observable<MyFollowBean> myFansList(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/myFollowList")
    Observable<MyFollowBean> myFollowList(@Body RequestBody body);

    /**
     * Uploads one file as a multipart form; the reply's "data" is the stored file's address.
     */
    @Multipart
    @POST("user/upload")
    Call<String> upload(@Part MultipartBody.Part file);
}
