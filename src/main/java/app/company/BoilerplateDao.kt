/*
 * Room access to per-driver company rows. Writes replace rows on the (companyId, driverId) key.
 * The blocking reads return a snapshot list, and the Flow queries emit again whenever tbCompany
 * changes.
 */
package app.company

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * tbCompany, the companies stored per driver (LocalDatabase.pageDao, implemented by
 * CompanyDaoImpl).
 */
@Dao
interface BoilerplateDao {
    /**
     * With REPLACE, inserting a company the driver already has overwrites the whole row,
     * isOrderVisible and isFixed included, with the passed values. The result is the SQLite row
     * id.
     */
    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCompany(company: CallSettingItem): Long

    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCompanies(companies: ArrayList<CallSettingItem>)

    /**
     * Only that driver's rows are removed; other drivers' companies stay.
     */
    @WorkerThread
    @Query("DELETE FROM tbCompany WHERE driverId = :driverId")
    fun deleteCompaniesByDriver(driverId: Long)

    @WorkerThread
    @Query("SELECT * FROM tbCompany WHERE driverId = :driverId ORDER BY companyName ASC")
    fun getCompaniesByDriver(driverId: Long): ArrayList<CallSettingItem>

    /** Companies whose share flag lacks bit 8. */
    @Query("SELECT * FROM tbCompany WHERE driverId = :driverId AND 0 >= (shareConfigFlag & 8) ORDER BY companyName ASC")
    fun observeUnsharedCompanies(driverId: Long): Flow<List<CallSettingItem>>

    /**
     * Emits null while the driver has no row for that company. driverID still matches the driverId
     * column because SQLite column names are case-insensitive.
     */
    @Query("SELECT * FROM tbCompany WHERE companyId = :companyId AND driverID = :driverId")
    fun observeCompany(companyId: Long, driverId: Long): Flow<CallSettingItem?>

    /**
     * isOrderVisible is an Int flag, so only rows holding exactly 1 are returned.
     */
    @Query("SELECT companyId FROM tbCompany WHERE driverId = :driverId AND isOrderVisible = 1")
    fun observeVisibleCompanyIds(driverId: Long): Flow<List<Long>>
}
