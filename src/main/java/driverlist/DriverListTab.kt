package driverlist

/**
 * The tab of the drivers-around sheet: NONE collapses the sheet, DRIVERS lists the drivers around,
 * ORDERS lists the orders of the chosen driver.
 */
enum class DriverListTab {
    NONE,
    DRIVERS,
    ORDERS,
}
