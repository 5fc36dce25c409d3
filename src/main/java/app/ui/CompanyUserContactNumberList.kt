/*
 * Wraps a mutable list of AdminContact entries in one data object.
 */
package app.ui

import app.notice.AdminContact

data class CompanyUserContactNumberList(
    val list: ArrayList<AdminContact>
)
