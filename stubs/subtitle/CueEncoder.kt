// Stand-in for media3's CueEncoder as called statically (subtitle.CueEncoder.encode): hands on to the served
// androidx.media3.extractor.text.CueEncoder.
package subtitle

import androidx.media3.common.text.Cue

object CueEncoder {
    @JvmStatic
    fun encode(cues: List<Cue>, durationUs: Long): ByteArray =
        androidx.media3.extractor.text.CueEncoder().encode(cues, durationUs)
}
