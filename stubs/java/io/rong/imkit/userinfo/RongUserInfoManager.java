// Stands in for RongCloud's user info cache (SDK not served here): names and avatars by user id, asking the app's provider on a miss and telling observers of each refresh.
package io.rong.imkit.userinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> mCache = new HashMap<>();
    private final List<UserDataObserver> mObservers = new ArrayList<>();
    private UserInfoProvider mProvider;
    private boolean mCacheUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        mProvider = provider;
        mCacheUserInfo = isCacheUserInfo;
    }

    /**
     * 先查缓存；没有时问 provider（它可异步取到后 refreshUserInfoCache）
     */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = mCache.get(userId);
        if (info == null && mProvider != null) {
            info = mProvider.getUserInfo(userId);
            if (info != null && mCacheUserInfo) {
                mCache.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            mCache.put(userInfo.getUserId(), userInfo);
            for (UserDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onUserUpdate(userInfo);
            }
        }
    }

    public void addUserDataObserver(UserDataObserver observer) {
        mObservers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        mObservers.remove(observer);
    }

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
