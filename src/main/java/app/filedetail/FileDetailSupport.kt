/*
 * Holds shared flags that tell screens their cached media or trashed-file lists are stale, plus
 * small helpers for ad readiness and reading LiveData.
 */
package app.filedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A one-off result: Pending until it happens, then Success or Failure until it is reset. */
enum class SingleEvent { Pending, Success, Failure }

/** What happened to a trashed file. */
enum class Outcome { Restore }

/** Marks the cached media lists stale, so their screens load them again. */
object MediaFile {
    @Volatile
    var isDirty = false
        private set

    fun markDirty() {
        isDirty = true
    }
}

/** Marks the cached trashed-file lists stale, with what happened to a file of theirs. */
object TrashedFile {
    @Volatile
    var dirtyBy: Outcome? = null
        private set

    fun markDirty(outcome: Outcome) {
        dirtyBy = outcome
    }
}

/** The ad modules' readiness; never set up. */
object ModuleHelper {
    val setupAdmob = MutableLiveData(false)
    val setupPair = MutableLiveData(false)
}

/**
 * Throws IllegalStateException while the LiveData holds no value.
 */
fun <T> LiveData<T>.getNonNullValue(): T = checkNotNull(value)

/** The build's ad placement keys. */
object BuildConfig {
    const val INTER_BW_FILE_DETAIL = "inter_bw_file_detail"
}
