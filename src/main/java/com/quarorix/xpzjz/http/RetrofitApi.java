/*
 * Builds a Retrofit client for the app's server whose three calls each post a form of string pairs
 * and return an RxJava Observable of the JSON answer, which Gson parses.
 */
package com.quarorix.xpzjz.http;

import com.quarorix.xpzjz.bean.LoginResponse;
import com.quarorix.xpzjz.bean.ProtocolResponse;
import com.quarorix.xpzjz.bean.UserOpen;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server. BASE_URL is static but not final, like Constant's fields.
 */
public class RetrofitApi {

    /**
     * Read only when init runs, so changing it, as the tests do, affects only clients built
     * afterwards.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static Api init() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public interface Api {
        /**
         * Each map entry becomes one form field, and paths are resolved against BASE_URL, which
         * Retrofit requires to end with a slash.
         */
        @FormUrlEncoded
        @POST("api/protocol")
        Observable<ProtocolResponse> getProtocol(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/login")
        Observable<LoginResponse> requestLoginValidation(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/userOpen")
        Observable<UserOpen> userOpen(@FieldMap Map<String, String> map);
    }
}
