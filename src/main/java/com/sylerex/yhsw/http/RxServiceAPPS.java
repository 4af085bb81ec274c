/*
 * Builds Retrofit API objects against HOST. Every createStringApi or createObjectApi call creates
 * a new OkHttpClient and Retrofit. Each client gets a new CookieManger and an interceptor that
 * reads the accessToken header from shared preferences on every request. The string variant parses
 * replies with the scalars converter and the object variant with Gson, and both expose results as
 * RxJava 2 Observables.
 */
package com.sylerex.yhsw.http;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sylerex.yhsw.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxServiceAPPS {



    //基础地址，
    public static final String HOST = "https://app.example/taxapp/api/";

    /**
     * Holds the same value as HOST; both Retrofit builders here read only HOST.
     */
    public static final String BASETESTURL = "https://app.example/taxapp/api/";

    //是否输出日志
    private boolean log = true;
    //最大超时时间，默认是10秒
    private int outTime = 10;
    private Context context;

    /**
     * Defaults to logging on and a 10-second connect timeout.
     */
    public RxServiceAPPS(Context mContext) {

        this(true, mContext);

    }

    /**
     * The boxed Boolean is unboxed when passed on, so a null argument throws NullPointerException.
     */
    public RxServiceAPPS(Boolean isLog, Context mContext) {

        this(isLog, mContext, 10);

    }

    /**
     * outTime is in seconds and only sets the connect timeout.
     */
    public RxServiceAPPS(boolean isLog, Context mContext, int outTime) {

        this.log = isLog;
        this.context = mContext;
        this.outTime = outTime;

    }


    public OkHttpClient getOkHttpClient() {

        OkHttpClient.Builder okBuilder = null;

        if (log) {

            //开启日志拦截器
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC);

            // connectTimeout is set twice and the last call wins: connect waits outTime seconds,
            // while read and write wait 10 s. The BASIC level logs request and response lines
            // only, no headers or bodies.
            okBuilder = new OkHttpClient.Builder().cookieJar(new CookieManger(context))
                                                  .addInterceptor(logging)
                                                  .connectTimeout(10000, TimeUnit.MILLISECONDS)
                                                  .readTimeout(10000, TimeUnit.MILLISECONDS)
                                                  .writeTimeout(10000, TimeUnit.MILLISECONDS)
                                                  .connectTimeout(outTime, TimeUnit.SECONDS);

        } else {

            // Without logging, only the connect timeout is set, so read and write use OkHttp's
            // 10-second defaults.
            okBuilder = new OkHttpClient.Builder().cookieJar(new CookieManger(context)).connectTimeout(outTime, TimeUnit.SECONDS);

        }

        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read at each request, so a newly stored sessionKey takes effect
                // without rebuilding the client; header() replaces any existing accessToken value.
                Request request = chain.request()
                                       .newBuilder()
                                       .header("accessToken", SharedPreferenceUtil.getString(context,"sessionKey"))
                                       .build();

                return chain.proceed(request);
            }
        });

        return okBuilder.build();


    }

    /**
     * Each call builds a new client, so separate API objects share no connection pool or cookie
     * jar instance.
     */
    public Retrofit getStringRetrofit() {

        return new Retrofit.Builder().baseUrl(HOST)
                                                  .client(getOkHttpClient())
                                                  .addConverterFactory(ScalarsConverterFactory.create())
                                                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                                  .build();

    }

    public Retrofit getObjectRetrofit() {

        return new Retrofit.Builder().baseUrl(HOST)
                                                  .client(getOkHttpClient())
                                                  .addConverterFactory(GsonConverterFactory.create())
                                                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                                  .build();

    }

    /**
     * Use this for interfaces whose methods return String or other scalar types.
     */
    public <T> T createStringApi(Class<T> clazz) {
        return getStringRetrofit().create(clazz);
    }


    /**
     * Use this for methods whose replies map to Gson-parsed beans.
     */
    public <T> T createObjectApi(Class<T> clazz) {
        return getObjectRetrofit().create(clazz);
    }

}
