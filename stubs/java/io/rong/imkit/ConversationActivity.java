// Stand-in for the conversation screen that RongCloud IMKit opens for
// rong://<package>/conversation/<type>?targetId=...&title=... (io.rong.imkit, not served by any
// registry): the plainest Activity hosting a ConversationFragment.
package io.rong.imkit;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a conversation Uri there is nothing to show.
        if (getIntent().getData() == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ConversationFragment()).commitNow();
        }
    }
}
