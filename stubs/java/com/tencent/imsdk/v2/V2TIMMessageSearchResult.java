// Stand-in for the Tencent IM SDK search result: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchResult {
    private final List<V2TIMMessageSearchResultItem> items;
    private final String searchCursor;

    V2TIMMessageSearchResult(List<V2TIMMessageSearchResultItem> items, String searchCursor) {
        this.items = items;
        this.searchCursor = searchCursor;
    }

    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() {
        return items;
    }

    /**
     * "" when there is no further page.
     */
    public String getSearchCursor() {
        return searchCursor;
    }
}
