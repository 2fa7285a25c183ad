/*
 * Pairs a list of group ids with a list of keywords.
 */
package com.dradatro.cargocome.owner.droid.model.msg;

import java.util.List;

public class SearchGroupMemberReq {

    public List<String> groupIdList;
    public List<String> keywords;
}
