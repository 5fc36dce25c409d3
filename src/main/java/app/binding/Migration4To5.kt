package app.binding

class Migration4To5 : w1.a_2(4, 5) {
    override fun a(database: a2.c_2) {
        // Only indexes are added and no row data changes. IF NOT EXISTS keeps a rerun from
        // failing.
        database.l("CREATE INDEX IF NOT EXISTS index_tbOrder_bindOrderId ON tbOrder(bindOrderId)")
        database.l("CREATE INDEX IF NOT EXISTS index_tbOrder_companyId ON tbOrder (companyId)")
        database.l("CREATE INDEX IF NOT EXISTS index_tbOrder_obtainCompanyId ON tbOrder (obtainCompanyId)")
        database.l("CREATE INDEX IF NOT EXISTS index_tbOrder_orderState ON tbOrder (orderState)")
    }
}
