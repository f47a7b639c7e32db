/*
 * Sorts ItemFile objects by sort key in descending order: the arguments are swapped before
 * compareValues, so larger keys come first and null keys go last.
 */
package app.recovery;

import com.elnetra.featuremain.data.ItemFile;

import java.util.Comparator;

public final class ItemFileComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ItemFile) obj2).getSortKey(), ((ItemFile) obj).getSortKey());
    }
}
