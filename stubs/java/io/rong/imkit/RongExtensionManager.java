// Stand-in for RongCloud IMKit's RongExtensionManager (io.rong.imkit, not served by any registry):
// keeps the registered extension modules in memory.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public final class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    /** A copy of the registered modules, in registration order. */
    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    synchronized void reset() {
        modules.clear();
        modules.add(new DefaultExtensionModule());
    }
}
