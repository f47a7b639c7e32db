package app.model

import com.elnetra.featuremain.data.AlbumFile

/** The album state once the albums of the album flow are found. */
data class LoadedAlbums(val albums: List<AlbumFile>)
