/*
 * Builds Retrofit API instances on an OkHttp client that has a CookieManger cookie jar and a
 * connect timeout. The base URL comes from the system property "yhsw.host" when it is set,
 * otherwise from a fixed default. The string variant uses the scalars converter for raw String
 * bodies, the object variant uses Gson, and both add the RxJava2 adapter so methods may return
 * Observable as well as Call. Each createStringApi or createObjectApi call builds a new client and
 * Retrofit instance, so separate APIs share no connection pool.
 */
package com.sylerex.yhsw.http;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxService {

    /**
     * Retrofit requires the base URL to end with "/", so a value supplied through the property
     * must end with a slash. HOST reads the same property with the same fallback and is not used
     * in this class.
     */
    public static final String BASETESTURL = System.getProperty("yhsw.host", "http://192.168.1.170:8080/ganhelife/");

    public static final String HOST = System.getProperty("yhsw.host", "http://192.168.1.170:8080/ganhelife/");
    private boolean log = true;
    private int outTime = 10;  //超时时间
    private Context context;

    /**
     * @param log     是否开启调试
     * @param context 用于储存保存cookie
     * @param outTime 超时时间
     */
    public RxService(boolean log, Context context, int outTime) {
        // outTime is in seconds and limits only the connect phase; read and write timeouts keep
        // OkHttp's defaults.
        this.log = log;
        this.context = context;
        this.outTime = outTime;
    }

    public RxService(Context context) {
        // Defaults: logging on and a 10-second connect timeout.
        this(true, context);
    }

    public RxService(Boolean log, Context context) {
        this(log, context, 10);
    }

    public OkHttpClient getOkHttpClient() {
        if (log) {
            //日志显示级别
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
            //新建log拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(level);
            return new OkHttpClient.Builder()
                    .cookieJar(new CookieManger(context))
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(outTime, TimeUnit.SECONDS)
                    .build();
        } else {
            return new OkHttpClient.Builder()
                    .cookieJar(new CookieManger(context))
                    .connectTimeout(outTime, TimeUnit.SECONDS)
                    .build();
        }
    }

    public Retrofit getStringRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASETESTURL)//配置服务器路径
                .client(getOkHttpClient())//配置网络访问
                .addConverterFactory(ScalarsConverterFactory.create())//配置转化库
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create())//配置回调库，采用RxJava
                .build();
    }

    public Retrofit getObjectRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASETESTURL)//配置服务器路径
                .client(getOkHttpClient())//配置网络访问
                .addConverterFactory(GsonConverterFactory.create())//配置转化库
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create())//配置回调库，采用RxJava
                .build();
    }

    /**
     * Builds a fresh client and Retrofit on every call; keep the result instead of calling this
     * per request.
     */
    public <T> T createStringApi(Class<T> clazz) {
        return getStringRetrofit().create(clazz);
    }

    public <T> T createObjectApi(Class<T> clazz) {
        return getObjectRetrofit().create(clazz);
    }
}
