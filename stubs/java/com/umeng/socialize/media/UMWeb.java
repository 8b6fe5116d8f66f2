// Stand-in for Umeng share's UMWeb (com.umeng.socialize, not served by any registry): a shared
// web link. There is no share platform to hand its title, thumbnail and description to, so they
// are taken and not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
