/*
 * Create, read, list, edit and delete for invoice titles. Add and edit both send a full
 * InvoiceTitleModel as the body.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.invoicetitle.InvoiceTitleModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface InvoiceTitleService {

    /**
     * Deletion is a PUT that carries only the id in the query, so its request body is empty.
     */
    @PUT("invoicetitle/Delete")
    Observable<AppResponse> delete(@Query("id") String id);

    @GET("invoicetitle/GetDetail")
    Observable<BaseResponse<InvoiceTitleModel>> getDetail(@Query("id") String id);

    /**
     * isDefault is a boxed Boolean, so null omits IsDefault from the query, while true or false is
     * sent as that text.
     */
    @GET("invoicetitle/GetList")
    Observable<BaseResponse<ListResponse<List<InvoiceTitleModel>>>> getList(@Query("IsDefault") Boolean isDefault, @Query("Skip") int skip, @Query("Count") int count);

    @POST("invoicetitle/Add")
    Observable<AppResponse> add(@Body InvoiceTitleModel addInvoiceTitleBody);

    @PUT("invoicetitle/Edit")
    Observable<AppResponse> edit(@Body InvoiceTitleModel editInvoiceTitleBody);

}
