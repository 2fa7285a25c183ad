/*
 * One chat search hit: content, source and its text, id, type, url, title and search.
 */
package com.dradatro.cargocome.owner.droid.model.msg;

/**
 * IM聊天搜索
 */
public class ChatSearchModel {

    public String content;
    public int friendFrom;
    public String friendFromStr;
    public String id;
    public int type;
    public String url;
    public String title;
    public int search;
}
