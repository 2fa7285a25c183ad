// Stand-in for the Tencent IM SDK search parameters: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageSearchParam {
    List<String> keywordList = new ArrayList<>();
    int searchCount = 10;
    String searchCursor = "";
    long searchTimePosition;
    long searchTimePeriod;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    /**
     * Conversations per page.
     */
    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    /**
     * "" for the first page, then the cursor the last result gave.
     */
    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }

    /**
     * Seconds; messages up to this time. 0 means now.
     */
    public void setSearchTimePosition(long searchTimePosition) {
        this.searchTimePosition = searchTimePosition;
    }

    /**
     * Seconds back from the position. 0 means no limit.
     */
    public void setSearchTimePeriod(long searchTimePeriod) {
        this.searchTimePeriod = searchTimePeriod;
    }
}
