/*
 * Defines one ApiFeature named moduleinstall with number 7 and exposes it in a one-element array.
 */
package app.barcode;

import app.feature.ApiFeature;

public abstract class ModuleInstallFeatures {
    public static final ApiFeature[] FEATURES;
    public static final ApiFeature MODULE_INSTALL_FEATURE = new ApiFeature("moduleinstall", 7L);

    static {
        FEATURES = new ApiFeature[]{MODULE_INSTALL_FEATURE};
    }
}
