/*
 * Forwards every DataSource request unchanged to the DataSource supplied when the single shared
 * instance is first created, so callers hold one repository while the network work lives in the
 * wrapped source. Each method passes its arguments and callback straight through and returns at
 * once. Results arrive later through the callback, on whatever thread the wrapped source uses.
 */
package com.lormeria.yunma.data.source;

import com.lormeria.yunma.data.entity.BaseResult;
import com.lormeria.yunma.data.entity.Manager;
import com.lormeria.yunma.data.entity.ReportPriceObj;
import com.lormeria.yunma.data.entity.ReportSaleObj;
import com.lormeria.yunma.data.source.remote.RemoteSingleton;
import com.google.gson.JsonObject;

import java.io.File;

public class DataRepository implements DataSource {

    /**
     * Set on the first getINSTANCE call and never replaced afterwards.
     */
    private static DataRepository INSTANCE = null;
    private final DataSource remoteDS;

    private DataRepository(DataSource remoteDS) {
        this.remoteDS = remoteDS;
    }

    /**
     * Only the first call's argument is used. Later calls return the existing instance even when
     * they pass a different source, so the wrapped source cannot be swapped once created.
     */
    public static synchronized DataRepository getINSTANCE(DataSource remoteDS) {
        if (INSTANCE == null) {
            synchronized (RemoteSingleton.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(remoteDS);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getQnToken(GetDataCallback<String> callback) {
        remoteDS.getQnToken(callback);
    }

    @Override
    public void changePic(String pic, GetDataCallback<Object> callback) {
        remoteDS.changePic(pic, callback);
    }

    @Override
    public void login(JsonObject object, GetDataCallback<Manager> callback) {
        remoteDS.login(object, callback);
    }

    @Override
    public void loginOut(GetDataCallback<Object> callback) {
        remoteDS.loginOut(callback);
    }

    @Override
    public void findEvalRecord(JsonObject object, GetDataCallback<ReportPriceObj> callback) {
        remoteDS.findEvalRecord(object, callback);
    }

    @Override
    public void findReceiptRecord(JsonObject object, GetDataCallback<ReportSaleObj> callback) {
        remoteDS.findReceiptRecord(object, callback);
    }

    @Override
    public void help(String type, GetDataCallback<Object> callback) {
        remoteDS.help(type,callback);
    }

    @Override
    public void uploadFile(File file, GetDataCallback<BaseResult<Object>> callback) {
        remoteDS.uploadFile(file,callback);
    }

    @Override
    public void appFlush(GetDataCallback<Manager> callback) {
        remoteDS.appFlush(callback);
    }
}
