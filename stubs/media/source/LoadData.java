// Stand-in for media3's LoadEventInfo (media.source.LoadData).
package media.source;

public final class LoadData {
}
