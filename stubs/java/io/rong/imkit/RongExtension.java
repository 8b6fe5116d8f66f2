// Stand-in for RongCloud IMKit's RongExtension (io.rong.imkit, not served by any registry): the
// chat input bar's plugin board, with plain Android views.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * setConversation shows one button per plugin that the registered extension modules give for
 * the conversation's type (icon above title); a tap calls the plugin's onClick with the fragment
 * set by setFragment and this extension. A plugin may start a screen with
 * startActivityForPluginResult; its result goes to that plugin's onActivityResult.
 */
public class RongExtension extends LinearLayout {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    private final List<IPluginModule> plugins = new ArrayList<>();

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) {
                plugins.addAll(list);
            }
        }
        removeAllViews();
        for (final IPluginModule plugin : plugins) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(plugin.obtainTitle(getContext()));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Starts intent from the host activity (of the fragment set, else this view's context) and
     * hands its result to plugin.onActivityResult(requestCode, ...). requestCode must fit in 16
     * bits.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        FragmentActivity activity = fragment != null ? fragment.getActivity()
                : (getContext() instanceof FragmentActivity ? (FragmentActivity) getContext() : null);
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        PluginResultFragment helper = new PluginResultFragment();
        helper.plugin = plugin;
        manager.beginTransaction().add(helper, "RongExtension.PluginResult." + requestCode).commitNow();
        helper.startActivityForResult(intent, requestCode);
    }

    /**
     * A fragment without a view that waits for one plugin's screen result, hands it on and goes.
     */
    public static class PluginResultFragment extends Fragment {
        IPluginModule plugin;

        public PluginResultFragment() {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (plugin != null) {
                plugin.onActivityResult(requestCode, resultCode, data);
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}
