/*
 * Maps lowercase device-brand keys to the package name of that brand's app store, and fills the
 * map once in a static initializer. The map is a raw HashMap, so values come back as Object and
 * callers must cast them. Two of the keys share one package.
 */
package app.reader.selection;

import java.util.HashMap;

public abstract class StorePackages {
    public static final HashMap storePackages = new HashMap();

    static {
        storePackages.put("xiaomi", "com.xiaomi.market");
        storePackages.put("huawei", "com.huawei.appmarket");
        storePackages.put("oppo", "com.oppo.market");
        storePackages.put("vivo", "com.vivo.appstore");
        storePackages.put("oneplus", "com.oneplus.appstore");
        storePackages.put("meizu", "com.meizu.mstore");
        storePackages.put("samsung", "com.sec.android.app.samsungapps");
        storePackages.put("google", "com.android.vending");
        storePackages.put("pixel", "com.android.vending"); // Pixel设备通常使用Google Play
    }


}
