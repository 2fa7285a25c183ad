// Stand-in for TUIKit's TUIChatConfigs: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.config;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom messages by the "businessID" of their JSON data: the bean the data is read into and the
 * holder that shows it. A later registration of the same id replaces the earlier one.
 */
public class TUIChatConfigs {
    private static final Map<String, Class<? extends TUIMessageBean>> sBeanClasses = new HashMap<>();
    private static final Map<String, Class<? extends MessageContentHolder>> sHolderClasses = new HashMap<>();

    public static synchronized void registerCustomMessage(String businessID, Class<? extends TUIMessageBean> beanClass,
                                                          Class<? extends MessageContentHolder> holderClass) {
        sBeanClasses.put(businessID, beanClass);
        sHolderClasses.put(businessID, holderClass);
    }

    public static synchronized Class<? extends TUIMessageBean> getCustomBeanClass(String businessID) {
        return sBeanClasses.get(businessID);
    }

    public static synchronized Class<? extends MessageContentHolder> getCustomHolderClass(String businessID) {
        return sHolderClasses.get(businessID);
    }
}
