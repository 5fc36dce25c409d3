package safety

/**
 * Asks the safety-and-health screen to open its date picker (the training completion date).
 */
class ShowDatePickerEvent
