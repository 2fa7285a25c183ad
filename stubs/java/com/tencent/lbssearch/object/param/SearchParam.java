// Stands in for the Tencent place-search request (web service not reachable here): keyword, city region, category filter and page.
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public final String keyword;
    public final Region region;
    public String filter;
    public int pageIndex;
    public int pageSize = 10;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    /**
     * 形如 "category=美食,酒店"
     */
    public SearchParam filter(String filter) {
        this.filter = filter;
        return this;
    }

    /**
     * 从 0 起的页号
     */
    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public static class Region {
        public final String city;
        public boolean autoExtend = true;

        public Region(String city) {
            this.city = city;
        }

        /**
         * 区域内无结果时是否扩大到全部
         */
        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
