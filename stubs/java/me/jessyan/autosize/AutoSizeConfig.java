// Stand-in for the screen-size adaptation library's settings, which no registry serves: holds what the app sets.
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /**
     * These values are only stored here; the real library uses them to rescale screen density.
     */
    private boolean mBaseOnWidth = true;
    private float mPrivateFontScale;
    private int mDesignWidthInDp;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setPrivateFontScale(float privateFontScale) {
        mPrivateFontScale = privateFontScale;
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }
}
