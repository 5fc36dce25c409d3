package app.binding

class Migration8To9 : w1.a_2(8, 9) {
    override fun a(database: a2.c_2) {
        // Existing companies get isFixed 0 because the column is NOT NULL.
        database.l("ALTER TABLE tbCompany ADD COLUMN isFixed INTEGER DEFAULT 0 NOT NULL")
    }
}
