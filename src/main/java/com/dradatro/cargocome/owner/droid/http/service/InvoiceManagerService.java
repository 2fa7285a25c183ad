/*
 * Invoice endpoints: a paged list filtered by invoice status, one invoice's detail by id, and an
 * application for a new invoice.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.ApplyInvoiceBody;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.InvoiceDetailModel;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.InvoiceListModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InvoiceManagerService {
    /**
     * The Java parameter status is sent under the name InvoiceStatus. It is a primitive, so a
     * status value always goes out.
     */
    @GET("invoicemanager/GetInvoiceList")
    Observable<BaseResponse<ListResponse<List<InvoiceListModel>>>> getInvoiceList(@Query("InvoiceStatus") int status, @Query("Skip") int skip, @Query("Count") int count);

    @GET("invoicemanager/GetDetail")
    Observable<BaseResponse<InvoiceDetailModel>> getDetail(@Query("id") String id);

    /**
     * Sends ApplyInvoiceBody as the request body and returns the bare AppResponse.
     */
    @POST("invoicemanager/ApplyInvocie")
    Observable<AppResponse> applyInvocie(@Body ApplyInvoiceBody req);
}
