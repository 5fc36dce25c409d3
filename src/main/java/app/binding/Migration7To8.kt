package app.binding

class Migration7To8 : w1.a_2(7, 8) {
    override fun a(database: a2.c_2) {
        // The rename keeps the stored values, which stay readable under the new name.
        database.l("ALTER TABLE tbOrder RENAME COLUMN deliveryExtraCost TO customerAdditionalCost")
    }
}
