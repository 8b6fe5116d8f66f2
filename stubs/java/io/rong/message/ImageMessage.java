// Stand-in for RongCloud's ImageMessage (io.rong.message, not served by any registry).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * An image message. The stand-in shows only its summary, so the thumbnail and full image
 * (local files) it is made from are not kept.
 */
public class ImageMessage extends MessageContent {

    private ImageMessage() {
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage();
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
