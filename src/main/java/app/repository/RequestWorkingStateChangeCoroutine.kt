/*
 * Asks mainApi to set the driver's working state to the given code.
 */
package app.repository

suspend fun MainRepository.requestWorkingStateChange(stateCode: Int) = mainApi.updateWorkingState(
    0,
    modelCode = "wda_Driver_StateChange",
    stateCode = stateCode
)
