package app.binding

class Migration2To3 : w1.a_2(2, 3) {
    override fun a(database: a2.c_2) {
        // SQLite needs a default to add a NOT NULL column, so existing orders get ''.
        database.l("ALTER TABLE tbOrder ADD COLUMN externDataString TEXT DEFAULT '' NOT NULL")
    }
}
