// Stand-in for RongCloud's TextMessage (io.rong.message, not served by any registry), written
// from its callers (the app's chat plugins).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A text message.
 */
public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getSummary() {
        return content == null ? "" : content;
    }
}
