package app.binding

class Migration5To6 : w1.a_2(5, 6) {
    override fun a(database: a2.c_2) {
        // Existing orders get isAbandonedOrder 0 because the column is NOT NULL.
        database.l("ALTER TABLE tbOrder ADD COLUMN isAbandonedOrder INTEGER DEFAULT 0 NOT NULL")
    }
}
