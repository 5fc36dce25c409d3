package app.binding

class Migration6To7 : w1.a_2(6, 7) {
    override fun a(database: a2.c_2) {
        // Existing orders get driverId 0 because the column is NOT NULL.
        database.l("ALTER TABLE tbOrder ADD COLUMN driverId INTEGER DEFAULT 0 NOT NULL")
    }
}
