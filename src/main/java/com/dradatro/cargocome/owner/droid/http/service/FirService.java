/*
 * Two calls to caller-supplied absolute URLs: an update check that adds a token query value, and a
 * raw download.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.fir.FirRsp;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FirService {

    @GET
    Observable<FirRsp> update(@Url String url, @Query("api_token") String token);

    @GET
    Observable<ResponseBody> download(@Url String url);
}
