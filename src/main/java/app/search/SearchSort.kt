/*
 * Four sort choices that carry no code or label.
 */
package app.search

enum class SearchSort {
    NONE, DISTANCE, SORT, COMPANY
}
