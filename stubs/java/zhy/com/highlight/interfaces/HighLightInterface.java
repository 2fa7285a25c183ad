// Stand-in for the guide overlay library's callbacks, which no registry serves: layout ready and overlay tapped.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    interface OnLayoutCallback {
        /**
         * 页面布局完成，可以取到要高亮的 View 的位置
         */
        void onLayouted();
    }

    interface OnClickCallback {
        void onClick();
    }
}
