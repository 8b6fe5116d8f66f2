// Stand-in for RongCloud IMKit's IExtensionModule (io.rong.imkit, not served by any registry): a
// module registered with RongExtensionManager that gives the input bar its plugins.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
