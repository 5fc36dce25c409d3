/*
 * Fetches the boilerplate list from baseApi with fixed et and pr arguments.
 */
package app.localdb.coroutine

class InitBoilerplateDataLambda(val manager: LocalDBManager) {

    suspend operator fun invoke() = manager.baseApi.getBoilerplateList(
        et = 0,
        pr = "wda_StandardTextList2"
    )
}
