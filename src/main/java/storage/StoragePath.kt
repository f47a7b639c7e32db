package storage

/** A storage category row, as the click on it (DispatchAction kind 6) reads its type. */
typealias StoragePath = app.model.VolumeStorageItem
