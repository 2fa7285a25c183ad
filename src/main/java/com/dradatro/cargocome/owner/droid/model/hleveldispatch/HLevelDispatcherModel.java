/*
 * Holds one dispatcher list entry as sent by the server, plus localIsSelected, a flag set only on
 * the client and flipped by toggle.
 */
package com.dradatro.cargocome.owner.droid.model.hleveldispatch;

public class HLevelDispatcherModel {
    public long id;

    public String phone;
    public long hLevelDispatcherId;
    public String realName;
    public String identificationCode;
    public String tximhLevelDispatcherId;
    public int ranking;
    public double score;
    public String status;
    public String dispatchSuccessRate;
    public int dispatchCount;
    public String cooperateCount;
    public String tximCarId;
    public boolean isCooperate;

    /**
     * 本地是否选中
     */
    public boolean localIsSelected;

    /**
     * Flips the selection flag; calling it twice restores the original value.
     */
    public void toggle() {
        localIsSelected = !localIsSelected;
    }

}
