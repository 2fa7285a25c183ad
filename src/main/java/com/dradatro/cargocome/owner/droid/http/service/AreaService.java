/*
 * Lookups for a province, city and county cascade: provinces first, then a province code selects
 * its cities, then a city code selects its counties.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.area.PcdItemModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AreaService {

    @GET("area/GetProvince")
    Observable<BaseResponse<ListResponse<List<PcdItemModel>>>> getProvince();

    /**
     * The code is placed in the URL path, so Retrofit throws an exception on a null value instead
     * of sending the request.
     */
    @GET("area/city/{provincecode}")
    Observable<BaseResponse<ListResponse<List<PcdItemModel>>>> getCity(@Path("provincecode") String provincecode);

    @GET("area/county/{citycode}")
    Observable<BaseResponse<ListResponse<List<PcdItemModel>>>> getCounty(@Path("citycode") String citycode);
}
