/*
 * The constants carry no durations; the length of each window is not defined here.
 */
package filter

/** How far back the screenshot remover's list reaches; Custom keeps the range already stored. */
enum class TimeFilter {
    All,
    Week,
    Month,
    HalfYear,
    Custom,
}
