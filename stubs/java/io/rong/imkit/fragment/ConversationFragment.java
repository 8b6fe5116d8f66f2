// Stand-in for RongCloud IMKit's ConversationFragment (io.rong.imkit, not served by any registry):
// one conversation with plain Android views, for ConversationActivity.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Reads the conversation from its activity's Uri (type as the last path segment, targetId and
 * title as query parameters) and shows the title, the summaries of the conversation's messages
 * (oldest first, refreshed whenever RongIM's conversations change) and the plugin board: a
 * RongExtension set to this fragment and the conversation. A plugin's screen result reaches the
 * plugin through RongExtension.startActivityForPluginResult, not through this fragment.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private final Runnable observer = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ConversationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.PRIVATE;
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equals(uri.getLastPathSegment())) {
                conversationType = type;
            }
        }
        targetId = uri.getQueryParameter("targetId");
        String title = uri.getQueryParameter("title");

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(inflater.getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF333333);
        titleView.setText(title != null && title.length() > 0 ? title : targetId);
        root.addView(titleView);
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        RongExtension extension = new RongExtension(inflater.getContext());
        extension.setPadding(pad, pad, pad, pad);
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        root.addView(extension);
        RongIM.getInstance().addConversationObserver(observer);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeConversationObserver(observer);
        adapter = null;
        super.onDestroyView();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (Message message : RongIM.getInstance().getMessages(conversationType, targetId)) {
            adapter.add(message.getContent() != null ? message.getContent().getSummary() : "");
        }
    }
}
