// Stand-in for androidx.core's InputContentInfoCompat as the app's build names it (input.ContentInfo), with
// its impl.
package input;

import inputcompat.ContentInfoImpl;

public final class ContentInfo {
    public final Object impl;

    public ContentInfo(ContentInfoImpl impl) {
        this.impl = impl;
    }
}
