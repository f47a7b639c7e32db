// Stand-in for media3's LoadEventInfo (media.source.LoadData): what was loaded, and how many bytes.
package media.source;

public final class LoadData {
    public final String uri;
    public final long bytesLoaded;

    public LoadData(String uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
