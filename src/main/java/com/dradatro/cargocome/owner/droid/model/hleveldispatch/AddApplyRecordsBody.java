/*
 * Request body listing the dispatcher ids to apply to for one shipper order.
 */
package com.dradatro.cargocome.owner.droid.model.hleveldispatch;

import java.util.List;

public class AddApplyRecordsBody {
    public List<Long> hLevelDispatcherIds;
    public String shipperOrderId;
}
