// Stands in for RongCloud's provider manager (SDK not served here): picks the row provider for an item; its index is the view type.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> mProviders = new ArrayList<>();

    public void addProvider(IViewProvider<T> provider) {
        mProviders.add(provider);
    }

    /**
     * 第一个认领该条目的 provider 的下标，没有则 -1
     */
    public int getProviderIndex(T item) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return -1;
    }

    public IViewProvider<T> getProvider(int index) {
        return mProviders.get(index);
    }
}
