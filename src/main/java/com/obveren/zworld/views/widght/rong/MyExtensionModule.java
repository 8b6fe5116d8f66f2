/*
 * An extension module that replaces RongCloud's default chat input plugins with the app's own. The
 * four plugin instances are created once in the constructor and reused on every call, so
 * per-plugin state survives between conversations. getPluginModules empties the list the parent
 * returns and refills it according to the stored is_agent flag.
 */
package com.obveren.zworld.views.widght.rong;

import android.util.Log;

import com.tumblr.remember.Remember;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    private List<IPluginModule> pluginModules;
    private MyPicturePlugin myPicturePlugin;
    private MyTaxationPlugin myTaxationPlugin;
    private MyBusinessCardPlugin myBusinessCardPlugin;
    private MyHousePlugin myHousePlugin;

    public MyExtensionModule() {
        myPicturePlugin = new MyPicturePlugin();
        myTaxationPlugin = new MyTaxationPlugin();
        myBusinessCardPlugin = new MyBusinessCardPlugin();
        myHousePlugin = new MyHousePlugin();
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

        pluginModules = super.getPluginModules(conversationType);
        // Clearing removes every default plugin from the parent's list; that same list object is
        // then refilled and returned.
        pluginModules.clear();
        //经纪人显示全部插件，其他用户只显示图片选择
        boolean is_agent = Remember.getBoolean("is_agent", false);
        if (is_agent){
            Log.e("==========","pluginModules正常经纪人");
            pluginModules.add(myPicturePlugin);
            pluginModules.add(myTaxationPlugin);
            pluginModules.add(myBusinessCardPlugin);
            pluginModules.add(myHousePlugin);
        }else{
            pluginModules.add(myPicturePlugin);
        }
        return pluginModules;
    }
}
