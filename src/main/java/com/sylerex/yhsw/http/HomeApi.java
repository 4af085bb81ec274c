/*
 * Declares the app's server endpoints for Retrofit, and each method returns an RxJava Observable
 * that sends the call when subscribed. GET methods turn a Map into query parameters, while POST
 * methods take a prebuilt RequestBody and declare JSON content and accept types. The return type
 * decides which Retrofit factory can build a method: String results need the scalars converter
 * (createStringApi), and bean results need Gson (createObjectApi). All paths are relative to the
 * base URL of the Retrofit instance that creates the interface.
 */
package com.sylerex.yhsw.http;

import com.sylerex.yhsw.Login.data.queryAllBean;
import com.sylerex.yhsw.db.BaseBean;
import com.sylerex.yhsw.db.HomeAuthentic;
import com.sylerex.yhsw.db.MassigeListBean;
import com.sylerex.yhsw.db.NoReadCountBean;
import com.sylerex.yhsw.home.Data.FindFriendBean;
import com.sylerex.yhsw.home.Data.HomeALLHeadBean;
import com.sylerex.yhsw.home.Data.HomeHeadBean;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.home.Data.HotUsersWithChannelBean;
import com.sylerex.yhsw.home.Data.HotWordBean;
import com.sylerex.yhsw.home.Data.InformationListBean;
import com.sylerex.yhsw.home.Data.SystemMessageBean;
import com.sylerex.yhsw.home.Data.VideodraftDetailBean;
import com.sylerex.yhsw.home.Data.queryByChannelIdPageBean;
import com.sylerex.yhsw.userinfor.data.ComplainInfoBean;
import com.sylerex.yhsw.userinfor.data.FlowDetailsBean;
import com.sylerex.yhsw.userinfor.data.MyComplainListBean;
import com.sylerex.yhsw.userinfor.data.VersionBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HomeApi {

    @GET("appVersion/homePage/getVersion")
    Observable<VersionBean> getVersion(@QueryMap Map<String, Object> params );

    /**
     * The caller builds the JSON body; the header annotation applies to this method only, so each
     * POST repeats it.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("userComplain/getMyComplainList")
    Observable<MyComplainListBean> getMyComplainList(@Body RequestBody map );



    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("sysMessage/searchWithKeyWord")
    Observable<MassigeListBean> searchWithKeyWord(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("sysMessage/getSysMessage")
    Observable<MassigeListBean> getSysMessage(@Body RequestBody map);

    /**
     * Returns the raw response text, so it works only through the scalars converter.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ygzProduceComment/comment")
    Observable<String> comment(@Body RequestBody map);

    /**
     * A GET that changes server state: it marks all messages read and returns the raw text.
     */
    @GET("sysMessage/readAllMessage")
    Observable<String> readAllMessage(@QueryMap Map<String, Object> params );


    @GET("sysMessage/noReadCount")
    Observable<NoReadCountBean> noReadCount(@QueryMap Map<String, Object> params );

    /**
     * Sends the edited channel choices and gets the channel list back in the same bean as
     * getIndexList.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("userLikeChannel/editLikeChannel")
    Observable<HomeHeadBean>  editLikeChannel(@Body RequestBody map);



    @GET("systemMessage/queryById")
    Observable<SystemMessageBean> getSystemMessage(@QueryMap Map<String, Object> params );

    @GET("userComplain/getComplainInfo")
    Observable<ComplainInfoBean>getComplainInfo(@QueryMap Map<String, Object> params);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("account/homePage/findFriend")
    Observable<FindFriendBean>findFriend(@Body RequestBody map);


    /**
     * Uses the same path as getIndexListAll, but parses the reply into a different bean.
     */
    @GET("articleChannel/homePage/queryAll")
    Observable<queryAllBean>queryAll(@QueryMap Map<String, Object> params);

    @GET("userLikeChannel/queryMyLikeChannel")
    Observable<queryAllBean>queryMyLikeChannel(@QueryMap Map<String, Object> params);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ygzArticle/myArticle")
    Observable<HomeListBean>myArticle(@Body RequestBody map);


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("userChannel/userChannelEdit")
    Observable<HomeHeadBean>userChannelEdit(@Body RequestBody map);

    /**
     * The reply comes back as plain text, so create this through the string API.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("file/fileVerification")
    Observable<String>fileVerification(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ygzIdea/queryMyIdeaList")
    Observable<HomeListBean>queryMyIdeaList(@Body RequestBody map);



    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("produceCollection/myCollectionList")
    Observable<HomeListBean>myCollectionList(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ygzDraft/myDraft")
    Observable<HomeListBean>myDraft(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ygzDraft/saveVideoDraft")
    Observable<String>saveVideoDraft(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("blackList/addBlack")
    Observable<String>addBlack(@Body RequestBody map);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("blackList/myBlackList")
    Observable<FindFriendBean>myBlackList(@Body RequestBody map);

    /**
     * The reply is wrapped in BaseBean with the item type as its generic parameter.
     */
    @GET("api/expert")
    Observable<BaseBean<HomeAuthentic>>getHomeAuthenticList(@QueryMap Map<String, Object> params);

    @GET("api/v1/app/archives")
    Observable<BaseBean<InformationListBean>>getInformationList(@QueryMap Map<String, Object> params);




    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("home/homePage/channelProduceList")
    Observable<HomeListBean>channelProduceList(@Body RequestBody map);


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("userFocus/myFollowList")
    Observable<FindFriendBean>myFollowList(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("userFocus/myFansList")
    Observable<FindFriendBean>myFansList(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("home/homePage/myProduceList")
    Observable<HomeListBean>myProduceList(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("video/myVideoList")
    Observable<HomeListBean>myVideoList(@Body RequestBody map);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("home/homePage/searchArticle")
    Observable<HomeListBean>searchArticle(@Body RequestBody map);


    /**
     * Despite the method name, this posts to video/updateVideo and returns the raw text.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("video/updateVideo")
    Observable<String>addVideo(@Body RequestBody map);


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("blackList/deleteBlack")
    Observable<String>deleteBlack(@Body RequestBody map);

    /**
     * GET with the target given in params; the reply is raw text, so use the string API.
     */
    @GET("userFocus/focus")
    Observable<String>Focus(@QueryMap Map<String, Object> params);

    /**
     * The payload is typed as Object, so only the BaseBean wrapper fields are meaningful to
     * callers.
     */
    @GET("ygzDraft/deleteDraft")
    Observable<BaseBean<Object>>deleteDraft(@QueryMap Map<String, Object> params);

    @GET("home/deleteProduce")
    Observable<BaseBean<Object>>deleteProduce(@QueryMap Map<String, Object> params);



    @GET("userFocus/unfocus")
    Observable<String>unfocus(@QueryMap Map<String, Object> params);



    /**
     * Parses a channel list into HomeALLHeadBean, the same bean as getIndexListAll.
     */
    @GET("articleChannel/homePage/getVideoList")
    Observable<HomeALLHeadBean>getVideoList(@QueryMap Map<String, Object> params );


    @GET("home/homePage/produceDataStatistics")
    Observable<FlowDetailsBean>produceDataStatistics(@QueryMap Map<String, Object> params );

    @GET("home/homePage/produceDetail")
    Observable<VideodraftDetailBean>produceDetail(@QueryMap Map<String, Object> params );

    @GET("ygzDraft/draftDetail")
    Observable<VideodraftDetailBean>draftDetail(@QueryMap Map<String, Object> params );

    @GET("articleChannel/homePage/getIndexList")
    Observable<HomeHeadBean>getIndexList(@QueryMap Map<String, Object> params );

    /**
     * The same endpoint as queryAll, parsed into HomeALLHeadBean instead of queryAllBean.
     */
    @GET("articleChannel/homePage/queryAll")
    Observable<HomeALLHeadBean>getIndexListAll(@QueryMap Map<String, Object> params );

    @GET("home/homePage/top10HotUsersWithChannel")
    Observable<HotUsersWithChannelBean>top10HotUsersWithChannel(@QueryMap Map<String, Object> params );


    /**
     * Takes a JSON search body and returns results in the shared list bean HomeListBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("home/homePage/searchProduce")
    Observable<HomeListBean>searchProduce(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("ygzSearchHistory/homePage/getHotWord")
    Observable<HotWordBean>getHotWord(@Body RequestBody body);

    /**
     * VideoFragment sends channelId plus a nested page object with pageNo and pageSize here and
     * reads code and data.results.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("video/homePage/queryByChannelIdPage")
    Observable<queryByChannelIdPageBean>queryByChannelIdPage(@Body RequestBody body);


    /**
     * Returns a raw string, so it must be created with createStringApi, as VideoFragment does.
     */
    @GET("video/homePage/queryByRecommend")
    Observable<String>queryByRecommend(@QueryMap Map<String, Object> params);






}
