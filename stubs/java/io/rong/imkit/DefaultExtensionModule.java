// Stand-in for RongCloud IMKit's DefaultExtensionModule (io.rong.imkit, not served by any
// registry): the module RongIM.init registers; the app's MyExtensionModule extends it.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    /**
     * A new list each call, which the caller may change. The stand-in has no built-in plugins
     * (no picture picker or location), so it starts empty.
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
