/*
 * Builds the album list for the view model's current filters. It copies currentItems and turns
 * timeFilter into an inclusive start..end window in epoch milliseconds. It keeps the items whose
 * dateModified falls inside that window, sorts them with the comparator for sortType, then drops
 * those that itemFilter.isSpace rejects by size. The result is appended to the caller's items
 * list, flat for Date and Name sorts and grouped under AlbumHeader rows for the rest.
 */
package app.welneza

import com.elnetra.featuremain.data.AlbumHeader
import com.elnetra.featuremain.data.FormatOfFile
import com.elnetra.featuremain.data.ItemFile
import filter.SortType
import filter.TimeFilter

suspend fun AlbumDetailViewModel.filterAlbum(
    items: ArrayList<ItemFile>,
) {
    val itemsAll = currentItems.toMutableList()
    val timeFilter = timeFilter
    val sortType = sortType

    // Start and end begin as the view model's stored range. Custom leaves them as they are; every
    // other branch overwrites both.
    var startTime = startTime
    var endTime = endTime
    val currentTime = System.currentTimeMillis()
    val list = ArrayList<ItemFile>()
    when (timeFilter) {
        TimeFilter.All -> {
            list.clear()
            list.addAll(itemsAll)
            startTime = 0L
            endTime = currentTime
        }

        TimeFilter.Week -> {
            // 604800000 ms is 7 × 24 × 3600 × 1000, so a file modified eight days ago falls
            // outside the Week window.
            startTime = currentTime - 604800000L
            endTime = currentTime
        }

        TimeFilter.Month -> {
            // 2592000000 ms is 30 days of 86400000 ms each.
            startTime = currentTime - 2592000000L
            endTime = currentTime
        }

        TimeFilter.HalfYear -> {
            // 15552000000 ms is 180 days of 86400000 ms each.
            startTime = currentTime - 15552000000L
            endTime = currentTime
        }

        // Keeps the stored start and end of the range
        TimeFilter.Custom -> Unit

        else -> {
            list.clear()
            list.addAll(itemsAll)
            startTime = 0L
            endTime = currentTime
        }
    }
    val currentList: List<ItemFile>
    when {
        sortType == SortType.Date -> {
            currentList =
                itemsAll
                    .filter {
                        val time = it.dateModified
                        // The range is inclusive at both ends, so a file stamped exactly at
                        // startTime or endTime is kept.
                        time in startTime..endTime
                    }.sortedWith(DateComparator()).toMutableList()
        }

        sortType == SortType.Name -> {
            currentList =
                itemsAll
                    .filter {
                        val time = it.dateModified
                        time in startTime..endTime
                    }.sortedWith(NameComparator()).toMutableList()
        }

        sortType == SortType.Size -> {
            currentList =
                itemsAll
                    .filter {
                        val time = it.dateModified
                        time in startTime..endTime
                    }.sortedWith(SizeComparator()).toMutableList()
        }

        sortType == SortType.Type -> {
            currentList =
                itemsAll
                    .filter {
                        val time = it.dateModified
                        time in startTime..endTime
                    }.sortedWith(TypeComparator()).toMutableList()
        }

        else -> {
            currentList =
                itemsAll
                    .filter {
                        val time = it.dateModified
                        time in startTime..endTime
                    }.sortedWith(FallbackComparator()).toMutableList()
        }
    }
    val filterList =
        currentList.filter {
            itemFilter.isSpace(it.size)
        }
    // The caller's list is appended to and never cleared here.
    if (this.sortType == SortType.Date || this.sortType == SortType.Name) {
        items.addAll(filterList)
    } else {
        // Tạo header và các item con
        filterList.map { it.displayName }
            .toSet()
            .forEachIndexed { index, headerName ->
                val header: ItemFile =
                    AlbumHeader(headerName, headerName, headerName, FormatOfFile.Unknown.extension)
                // toSet keeps first-seen order, so headers follow the sorted order and only the
                // first group starts expanded. For names [a, b, a], items gains [header a, a, a,
                // header b, b].
                header.isExpand = index == 0
                val childItems = filterList.filter { it.displayName == headerName }
                // Kiểm tra trạng thái chọn của nhóm item con
                val allSelected = childItems.all { it.isSelected }
                // childItems is never empty, because each header name was taken from filterList.
                // So the header is selected exactly when every child in its group is.
                header.isSelected = allSelected
                items.add(header)
                items.addAll(childItems)
            }
    }
}
