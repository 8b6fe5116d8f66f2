// Stand-in for the YunBa push SDK (io.yunba.android, not served by any registry): the callback of
// YunBaManager's calls.
package io.yunba.android.manager;

import java.util.List;

/**
 * Told on the main thread how a YunBaManager call ended.
 */
public interface YunBaListener {
    /**
     * @param topics subscribe/unsubscribe: the topics the call was about; getTopicList: every
     *               topic subscribed now; publish: the one topic.
     */
    void onSuccess(List<String> topics);

    void onFailure(String errorMessage);
}
