/*
 * Holds one friend-list entry and orders entries by sortLetters. Entries starting with "↑" come
 * first, entries starting with "#" come last, and all others use plain string order.
 */
package com.dradatro.cargocome.owner.droid.model.friend;

import java.io.Serializable;

// 好友列表item model
public class Friend implements Comparable<Friend>, Serializable {
    public String id;
    public String friendRelationId;

    public String carCode;
    public String name;
    public String phone;
    public String tximUserId;

    /**
     * 是否为真实用户
     */
    public boolean isReal;
    /**
     * 是否为我的好友
     */
    public boolean isMyFriend;
    /**
     * 来源 0、注册时的新增 1、手动录入（司机不存在时）2、手动录入（司机存在时）3、手动录入 用户是本人时
     */
    public int friendFrom;
    public String friendFromStr;

    public String headUrl;

    /**
     *全拼的首字母 用于排序
     */
    public String sortLetters;

    /**
     * 全拼
     */
    public String pinyinName;

    /**
     * Both sortLetters must be non-null, since startsWith is called on each. The "↑" checks run
     * before the "#" checks, so an entry whose sortLetters starts with "↑" always ranks above one
     * that starts with "#".
     */
    @Override
    public int compareTo(Friend o) {
        String sortLetters1 = this.sortLetters;
        String sortLetters2 = o.sortLetters;

        if (sortLetters1.startsWith("↑")) {//我的好友
            return sortLetters2.startsWith("↑") ? 0 : -1;
        }
        if (sortLetters2.startsWith("↑")) {
            return 1;
        }

        // Example: "#" against "A" returns 1, so "#" sorts after letters. Two "#" entries compare
        // as equal, so a stable sort keeps them in their input order.
        if (sortLetters1.startsWith("#")) { // 它的name不是全拼或者字母
            return sortLetters2.startsWith("#") ? 0 : 1;
        }
        if (sortLetters2.startsWith("#")) {
            return -1;
        }
        return sortLetters1.compareTo(sortLetters2);
    }
}
