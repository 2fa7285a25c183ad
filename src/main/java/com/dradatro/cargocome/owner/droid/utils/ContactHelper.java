/*
 * Static helpers for a friend list. One sorts a copy by Friend's natural order, one collects the
 * distinct first letters of sortLetters in list order, and one filters the list by keyword.
 * Building the letter list from the sorted result gives the letters in sorted order.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.text.TextUtils;

import com.dradatro.cargocome.owner.droid.model.friend.Friend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 好友列表的排序、字母索引和搜索。依赖 Friend 的 sortLetters 和 pinyinName，调用前要先填好。
 */
public class ContactHelper {

    /**
     * 按 sortLetters 排序（见 Friend.compareTo），同一字母的好友排在一起
     */
    public static List<Friend> setupContactInfoList(List<Friend> list) {
        // Sorts a copy, so the caller's list keeps its order.
        List<Friend> result = new ArrayList<>(list);
        Collections.sort(result);
        return result;
    }

    /**
     * 已排序列表中出现的首字母，按出现顺序，不重复
     */
    public static List<String> setupLetterIndexList(List<Friend> list) {
        List<String> letters = new ArrayList<>();
        for (Friend friend : list) {
            if (TextUtils.isEmpty(friend.sortLetters)) {
                continue;
            }
            // Only the first character of sortLetters counts; friends with empty sortLetters were
            // skipped above and add no letter.
            String letter = String.valueOf(friend.sortLetters.charAt(0));
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        return letters;
    }

    /**
     * 按名字、拼音首字母（不分大小写）或手机号搜索；关键字为空时返回整个列表
     */
    public static List<Friend> contactsFilter(String keyword, List<Friend> list) {
        if (TextUtils.isEmpty(keyword)) {
            // Returns the given list object itself, not a copy.
            return list;
        }
        // Only pinyinName is matched case-insensitively; name and phone must contain the keyword
        // as typed, e.g. "zs" matches a pinyinName of "ZS" but matches a name only if the name
        // contains "zs".
        String upper = keyword.toUpperCase(Locale.ROOT);
        List<Friend> result = new ArrayList<>();
        for (Friend friend : list) {
            if ((friend.name != null && friend.name.contains(keyword))
                    || (friend.pinyinName != null && friend.pinyinName.toUpperCase(Locale.ROOT).contains(upper))
                    || (friend.phone != null && friend.phone.contains(keyword))) {
                result.add(friend);
            }
        }
        return result;
    }
}
