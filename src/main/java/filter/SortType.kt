/*
 * The constants carry no data; their declared order fixes each ordinal.
 */
package filter

/** The orders the screenshot remover offers. Date and Name give a flat list; the others group under headers. */
enum class SortType {
    Date,
    Name,
    Size,
    Type,
}
