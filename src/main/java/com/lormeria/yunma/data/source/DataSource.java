/*
 * Declares the asynchronous data operations the app calls. Each takes its inputs plus a
 * GetDataCallback that later receives either the typed result or a failure message, instead of
 * returning a value.
 */
package com.lormeria.yunma.data.source;

import com.lormeria.yunma.data.entity.BaseResult;
import com.lormeria.yunma.data.entity.Manager;
import com.lormeria.yunma.data.entity.ReportPriceObj;
import com.lormeria.yunma.data.entity.ReportSaleObj;
import com.google.gson.JsonObject;

import java.io.File;

public interface DataSource {
    
    /**
     * In RemoteSingleton the failure text is either a code and a message joined by a colon or a
     * throwable's message, which may be null.
     */
    interface GetDataCallback<T> {
        void onSuccess(T t);

        void onFailed(String message);
    }

    void getQnToken(GetDataCallback<String> data);

    void changePic(String pic, GetDataCallback<Object> callback);

    void login(JsonObject object, GetDataCallback<Manager> callback);

    void loginOut(GetDataCallback<Object> callback);

    void findEvalRecord(JsonObject object, GetDataCallback<ReportPriceObj> callback);

    void findReceiptRecord(JsonObject object, GetDataCallback<ReportSaleObj> callback);

    void help(String type, GetDataCallback<Object> callback);

    void uploadFile(File file, GetDataCallback<BaseResult<Object>> callback);

    void appFlush(GetDataCallback<Manager> callback);
}
