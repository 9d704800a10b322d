/*
 * Declares the HTTP endpoints as Retrofit methods. Each relative path is appended to the base URL
 * chosen in RemoteSingleton. Each method returns an RxJava Observable that sends the request only
 * when subscribed and emits one parsed BaseResult. @Query values go into the URL, @Body
 * JsonObjects are serialized as JSON by the Gson converter, and the multipart upload sends one
 * file part.
 */
package com.lormeria.yunma.data.source.remote;

import com.lormeria.yunma.data.entity.BaseResult;
import com.lormeria.yunma.data.entity.Manager;
import com.lormeria.yunma.data.entity.ReportPriceObj;
import com.lormeria.yunma.data.entity.ReportSaleObj;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * RemoteSingleton calls the v1/run/help endpoint through retrofit_help; every other method here
 * goes through retrofit.
 */
public interface SourceAPI {
    //点对点请求
    @GET("v1/run/help")
    Observable<BaseResult<Object>> help(@Query("type") String type);

    //上传图片
    @Multipart
    @POST("common/appUpload")
    Observable<BaseResult<Object>> uploadFile(@Part MultipartBody.Part file);
    //获取凭证值
    @GET("common/getQnToken")
    Observable<BaseResult<String>> getQnToken();
    //换头像
    @GET("toolLogin/changePic")
    Observable<BaseResult<Object>> changePic(@Query("pic") String pic);
    //登录
    @POST("toolLogin/login")
    Observable<BaseResult<Manager>> login(@Body JsonObject object);
    //退出
    @GET("toolLogin/loginOut")
    Observable<BaseResult<Object>> loginOut();
    //获取信息
    @POST("user/appFlush")
    Observable<BaseResult<Manager>> appFlush();

    //记录估价记录
    @POST("evaluationTool/findEvalRecord")
    Observable<BaseResult<ReportPriceObj>> findEvalRecord(@Body JsonObject object);
    //记录开单记录
    @POST("salesReceiptTool/findReceiptRecord")
    Observable<BaseResult<ReportSaleObj>> findReceiptRecord(@Body JsonObject object);
}
