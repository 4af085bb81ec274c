/*
 * Declares Retrofit endpoints as paths relative to the base URL, with some paths exposed both as a
 * Call and as an Observable. String results need the scalars converter (getStringRetrofit) and
 * MyData needs Gson (getObjectRetrofit). The form-encoded methods send each map entry as a
 * separate form field.
 */
package com.sylerex.yhsw.http;

import com.sylerex.yhsw.MyData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 测试的Retrofit开发流程
 */
public interface MyApi {


    /**
     * The body is sent exactly as built by the caller; the headers declare JSON for both the
     * request and the expected reply.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("map/loadArea.do")
    Observable<String> getPointList(@Body RequestBody body);
    /**
     * Same path as login; this variant returns the raw reply text as a Call.
     */
    @FormUrlEncoded
    @POST("0a953068ff01781ce22c0822c075018c")
    Call<String> loginStr(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("0a953068ff01781ce22c0822c075018c")
    Observable<MyData> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("hello/testName")
    Call<String> zhuche(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("hello/testName")
    Observable<String> todo(@FieldMap Map<String, String> map);

}
