/*
 * Retrofit interface with two generic calls whose endpoint path is passed as method on each call.
 * post sends form-encoded fields plus per-call headers, and get sends query parameters. Both
 * return the raw body for the caller to parse.
 */
package com.pelretec.app.utils;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface API {

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> post(@Path("method") String method, @HeaderMap HashMap<String, String> headerMap, @FieldMap HashMap<String, String> map);


    @GET("{method}")
    Call<ResponseBody> get(@Path("method") String method, @QueryMap HashMap<String, String> getMap);

}
