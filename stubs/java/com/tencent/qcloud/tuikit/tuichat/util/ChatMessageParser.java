// Stand-in for TUIKit's ChatMessageParser: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import java.nio.charset.StandardCharsets;

public class ChatMessageParser {

    /**
     * A custom message whose JSON data names a registered "businessID" is read into that bean;
     * anything else becomes a plain TUIMessageBean that shows as text.
     */
    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        TUIMessageBean bean = null;
        if (v2TIMMessage.getCustomElem() != null && v2TIMMessage.getCustomElem().getData() != null) {
            String data = new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8);
            Class<? extends TUIMessageBean> beanClass = TUIChatConfigs.getCustomBeanClass(getBusinessID(data));
            if (beanClass != null) {
                try {
                    bean = new Gson().fromJson(data, beanClass);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bean == null) {
            // Text, image and other standard messages all end up as a plain TUIMessageBean in this
            // stub, whereas TUIKit's parser reads each element type into its own bean class.
            bean = new TUIMessageBean();
        }
        bean.setCommonAttribute(v2TIMMessage);
        return bean;
    }

    public static String getBusinessID(String data) {
        try {
            JsonElement element = JsonParser.parseString(data);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("businessID") && object.get("businessID").isJsonPrimitive()) {
                    return object.get("businessID").getAsString();
                }
            }
        } catch (RuntimeException e) {
            // 不是 JSON 的自定义消息
        }
        return null;
    }
}
