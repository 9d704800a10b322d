/*
 * Implements DataSource over HTTP with Retrofit, OkHttp, Gson and RxJava 1. A lazily created
 * single instance builds one Retrofit client in its constructor. Each operation creates a
 * SourceAPI proxy from it, runs the request on the io scheduler and delivers the parsed BaseResult
 * on the Android main thread. The OkHttp interceptor reads MyApplication.token at send time and
 * attaches it as a header to every request. Success handlers map each BaseResult to the callback
 * by its status code, and network or conversion errors reach onFailed through the error action.
 */
package com.lormeria.yunma.data.source.remote;

import com.lormeria.yunma.MyApplication;
import com.lormeria.yunma.data.entity.BaseResult;
import com.lormeria.yunma.data.entity.Manager;
import com.lormeria.yunma.data.entity.ReportPriceObj;
import com.lormeria.yunma.data.entity.ReportSaleObj;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.util.L;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 透出需要的方法
 */

public class RemoteSingleton implements DataSource {
    private final String TAG = RemoteSingleton.class.getSimpleName();
    /**
     * Volatile so that a thread reading INSTANCE sees the fully constructed object.
     */
    private volatile static RemoteSingleton INSTANCE;
    /**
     * Built once in the constructor and used by every operation except help.
     */
    private Retrofit retrofit;
    /**
     * Read only by help.
     */
    private Retrofit retrofit_help;
    /**
     * Holds the client built by initClient; the same client backs retrofit.
     */
    private OkHttpClient okHttpClient;
    private Retrofit retrofit_sanyi;
    private String json;
    /**
     * Default base URL, used when the system property yunma.server.url is unset. Retrofit requires
     * a base URL ending in a slash, which this one has, so the relative paths in SourceAPI append
     * after tool/.
     */
    private final String urlStr = "http://203.0.113.4:8601/tool/";
    /**
     * Connect timeout in seconds; the read timeout is set separately to 30 seconds in initClient.
     */
    private final int TIMEOUT_CONNECTION = 50;


    /**
     * The base URL is read only here, so changing the yunma.server.url property afterwards has no
     * effect on this instance. Gson turns JSON bodies into BaseResult objects, and the RxJava
     * adapter lets SourceAPI methods return Observables.
     */
    private RemoteSingleton() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yunma.server.url", urlStr))
                .client(initClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Every call takes the class lock before checking INSTANCE, so at most one RemoteSingleton is
     * constructed and every caller receives that same object.
     */
    public static RemoteSingleton getINSTANCE() {
        synchronized (RemoteSingleton.class) {
            if (INSTANCE == null) {
                synchronized (RemoteSingleton.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new RemoteSingleton();
                    }
                }
            }
            return INSTANCE;
        }
    }

    /**
     * Stores the client in okHttpClient as well as returning it. The interceptor runs on every
     * request before it is sent, and retryOnConnectionFailure lets OkHttp retry on connection
     * problems without the caller seeing it.
     */
    private OkHttpClient initClient() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        L.i("intercept: " + request.url().url().toString());
                        // Requests are immutable, so a modified copy is built and sent in place of
                        // the original.
                        Request.Builder builder = request.newBuilder();
                        // A null or empty token adds no header, so requests made before a token
                        // exists go out without one.
                        if (MyApplication.token != null && !MyApplication.token.equals("")) {
                            builder.addHeader("token", MyApplication.token);
                        }
                        request = builder.build();
                        return chain.proceed(request);
                    }
                })
                .retryOnConnectionFailure(true)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .build();
        return okHttpClient;
    }

    /**
     * Subscribing starts the request. The method returns at once, and the callback fires later on
     * the main thread. On code 200 the data string goes to onSuccess. Any other code yields
     * onFailed with the code and message joined by a colon; for example, code 500 with message
     * "error" gives "500:error".
     */
    @Override
    public void getQnToken(final GetDataCallback<String> callback) {
        try {
            L.i("返回```````````````````````````");
            // A new proxy is created on each call; it shares the client and converters of
            // retrofit.
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.getQnToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<String>>() {
                        @Override
                        public void call(BaseResult<String> result) {
                            L.i("返回信息getQnToken===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Network failures and JSON conversion errors arrive here. getMessage
                            // may be null, and that null is what onFailed then receives.
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while setting up the request are caught here. The callback is
            // then never invoked, so the caller gets neither onSuccess nor onFailed.
            L.i("Exception.getQnToken..." + e.toString());
        }
    }

    /**
     * Sends pic as a query parameter on a GET. Success and failure are mapped as in getQnToken,
     * with the result data passed on as an untyped Object.
     */
    @Override
    public void changePic(String pic, final GetDataCallback<Object> callback) {
        try {
            L.i("返回```````````````````````````");
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.changePic(pic)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息changePic===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception.changePic..." + e.toString());
        }
    }

    /**
     * Posts the JsonObject as the JSON request body and, on code 200, hands the Manager from the
     * result data to onSuccess. The token header is added only if MyApplication.token is already
     * set, so a login sent before any token exists carries no header.
     */
    @Override
    public void login(JsonObject object, final GetDataCallback<Manager> callback) {
        try {
            L.i("返回```````````````````````````");
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.login(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Manager>>() {
                        @Override
                        public void call(BaseResult<Manager> result) {
                            L.i("返回信息login===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception...." + e.toString());
        }
    }

    /**
     * Uses the same code-200 mapping. This method does not clear MyApplication.token, so the
     * interceptor keeps sending whatever value that field holds.
     */
    @Override
    public void loginOut(final GetDataCallback<Object> callback) {
        try {
            L.i("返回```````````````````````````");
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.loginOut()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息loginOut===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception.loginOut..." + e.toString());
        }
    }

    /**
     * Posts the caller-built filter JsonObject unchecked and delivers a ReportPriceObj on code
     * 200.
     */
    @Override
    public void findEvalRecord(JsonObject object, final GetDataCallback<ReportPriceObj> callback) {
        try {
            L.i("返回``findEvalRecord`````````````````````````");
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.findEvalRecord(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ReportPriceObj>>() {
                        @Override
                        public void call(BaseResult<ReportPriceObj> result) {
                            L.i("返回信息findEvalRecord===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception.findEvalRecord..." + e.toString());
        }
    }

    /**
     * Same flow as findEvalRecord, but the result on code 200 is a ReportSaleObj.
     */
    @Override
    public void findReceiptRecord(JsonObject object, final GetDataCallback<ReportSaleObj> callback) {
        try {
            L.i("返回``findReceiptRecord`````````````````````````");
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.findReceiptRecord(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ReportSaleObj>>() {
                        @Override
                        public void call(BaseResult<ReportSaleObj> result) {
                            L.i("返回信息findReceiptRecord===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception.findReceiptRecord..." + e.toString());
        }
    }

    /**
     * Unlike the other operations, this one builds its proxy from retrofit_help and uses a
     * different success code and failure text.
     */
    @Override
    public void help(String type, final GetDataCallback<Object> callback) {
        try {
            SourceAPI sourceAPI = retrofit_help
                    .create(SourceAPI.class);
            sourceAPI.help(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("返回信息。cmdResponse。。help。。" + result.toString());
                            // Code 1 means success here, so a reply with code 200 is reported as a
                            // failure.
                            if (result.getCode() == 1) {
                                callback.onSuccess(result.getData());
                            } else {
                                // The failure text joins the code with getRspCode rather than
                                // getMessage, giving "code:rspCode".
                                callback.onFailed(result.getCode() + ":" + result.getRspCode());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..help.." + e.toString());
        }
    }

    /**
     * Wraps the file as the multipart form field named file, keeps its own file name, and posts it
     * to common/appUpload.
     */
    @Override
    public void uploadFile(File file, final GetDataCallback<BaseResult<Object>> callback) {
        // The body is built before the try, so an exception here, such as a null file, propagates
        // to the caller instead of being caught below.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        L.i("开始上传图片---------------------------------------");
        try {
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.uploadFile(part).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Object>>() {
                        @Override
                        public void call(BaseResult<Object> result) {
                            L.i("result upload -----"+result);
                            if (result.getCode()==200) {
                                // On code 200 the whole BaseResult is passed to onSuccess, not
                                // just its data, so callers read its fields themselves.
                                callback.onSuccess(result);
                            } else {
                                // A failure passes only the message, without the code prefix the
                                // other operations add.
                                callback.onFailed(result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            L.i("throwable:" + throwable.getMessage());
                            callback.onFailed(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..upload..." + e.toString());
        }
    }

    /**
     * Posts with no body and, on code 200, delivers a Manager, the same result type as login.
     */
    @Override
    public void appFlush(final GetDataCallback<Manager> callback) {
        try {
            L.i("返回``appFlush`````````````````````````");
            SourceAPI sourceAPI = retrofit
                    .create(SourceAPI.class);
            sourceAPI.appFlush()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Manager>>() {
                        @Override
                        public void call(BaseResult<Manager> result) {
                            L.i("appFlush===" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode() + ":" + result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception.appFlush..." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception.appFlush..." + e.toString());
        }
    }
}
