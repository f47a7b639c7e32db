// Stand-in for media3's CuesWithTiming under the name subtitle.TimedCues: it is the served class.
package subtitle

typealias TimedCues = androidx.media3.extractor.text.CuesWithTiming
