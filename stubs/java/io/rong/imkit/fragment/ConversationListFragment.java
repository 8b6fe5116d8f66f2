// Stand-in for RongCloud IMKit's ConversationListFragment (io.rong.imkit, not served by any
// registry): a support Fragment (usable as <fragment android:name=...> in a layout) that lists the
// conversations the RongIM stand-in recorded, with plain Android views.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * One row per conversation, most recent first: the user's name (from the user-info cache or
 * provider, else the conversation's title) and the last message's summary; a tap opens the
 * conversation (RongIM.startConversation). setUri chooses the types shown: with a Uri, a type is listed when the Uri names it (e.g. "private"); its value only
 * says whether its rows are aggregated, which this stand-in never does. Without a Uri, all are. "暂无会话" shows when none is listed.
 */
public class ConversationListFragment extends Fragment {

    private Uri uri;
    private final List<Conversation> shown = new ArrayList<>();
    private ListView listView;
    private TextView emptyView;
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable observer = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ConversationListFragment() {
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Conversation c = shown.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), titleOf(c));
            }
        });
        emptyView = new TextView(inflater.getContext());
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        RongIM.getInstance().addConversationObserver(observer);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeConversationObserver(observer);
        listView = null;
        emptyView = null;
        super.onDestroyView();
    }

    private void refresh() {
        shown.clear();
        for (Conversation c : RongIM.getInstance().getConversationList()) {
            if (uri == null || uri.getQueryParameter(c.getConversationType().getName()) != null) {
                shown.add(c);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The user's name (from the user-info cache or provider), else the conversation's title. */
    private static String titleOf(Conversation c) {
        UserInfo info = c.getConversationType() == Conversation.ConversationType.PRIVATE
                ? RongIM.getInstance().getUserInfo(c.getTargetId()) : null;
        return info != null && c.getTargetId().equals(info.getUserId())
                && info.getName() != null && info.getName().length() > 0
                ? info.getName() : c.getConversationTitle();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                TextView title = new TextView(parent.getContext());
                title.setTextSize(16);
                title.setTextColor(0xFF333333);
                row.addView(title);
                TextView summary = new TextView(parent.getContext());
                summary.setTextSize(13);
                summary.setTextColor(0xFF999999);
                row.addView(summary);
            }
            Conversation c = shown.get(position);
            ((TextView) row.getChildAt(0)).setText(titleOf(c));
            ((TextView) row.getChildAt(1)).setText(c.getLatestMessage() != null
                    && c.getLatestMessage().getContent() != null
                    ? c.getLatestMessage().getContent().getSummary() : "");
            return row;
        }
    }
}
