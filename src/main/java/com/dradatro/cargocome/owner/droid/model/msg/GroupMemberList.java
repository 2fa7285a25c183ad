/*
 * Wraps a list of group members; each Member joins a member's ids, names and card with its group's
 * id, name and display type.
 */
package com.dradatro.cargocome.owner.droid.model.msg;

import java.util.List;

public class GroupMemberList {

    public List<Member> groupMembers;

    public static class Member {

        public int groupMemberTinyID;
        public String groupID;
        public String groupName;    //群组名称
        public String groupType;    //0 不显示 其他的显示
        public String groupMemberUserID;
        public String groupMemberNameCard;
        public String groupMemberUserName;
    }
}
