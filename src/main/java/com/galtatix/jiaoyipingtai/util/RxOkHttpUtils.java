/*
 * The app's HTTP calls with OkHttp, as Observables of the reply text: the call runs on an I/O
 * thread and the reply comes back on the main thread. The scheme, host and port of every address
 * are replaced by those of the one server setting (ApiUrls.server), so the code's fixed addresses
 * reach the server on this machine. A reply with code 401 (the token was replaced by a login
 * elsewhere) is also told to the screens as MessageFaceEvent 401.
 */
package com.galtatix.jiaoyipingtai.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.helper.ApiUrls;

import com.galtatix.jiaoyipingtai.bean.MessageFaceEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RxOkHttpUtils {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static OkHttpClient client;
    private static Handler mainHandler;

    public static void initialize(Context context) {
        client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Observable<String> post(String url, String json) {
        return post(url, json, null);
    }

    public static Observable<String> post(String url, String json, Map<?, ?> headers) {
        return call(new Request.Builder().url(local(url).build()).post(RequestBody.create(json, JSON)), headers);
    }

    public static Observable<String> postTxt(String url, String text, String userKey, Map<?, ?> headers) {
        return call(new Request.Builder().url(local(url).build()).header("userKey", userKey).post(RequestBody.create(text, TEXT)), headers);
    }

    public static Observable<String> get(String url, Map<String, String> params) {
        HttpUrl.Builder builder = local(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return call(new Request.Builder().url(builder.build()).get(), null);
    }

    private static HttpUrl.Builder local(String url) {
        HttpUrl server = HttpUrl.get(ApiUrls.server());
        return HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port());
    }

    private static Observable<String> call(Request.Builder request, Map<?, ?> headers) {
        if (headers != null) {
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                request.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(request.build()).execute()) {
                String reply = response.body().string();
                if (reply.startsWith("{") && "401".equals(new JSONObject(reply).optString("code"))) {
                    EventBus.getDefault().post(new MessageFaceEvent(401));
                }
                return reply;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(mainHandler::post));
    }
}
