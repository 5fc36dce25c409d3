// Stand-in for the truetime library (com.instacart.truetime), which is not served here: only the
// exception the app's own NTP client (app/time/TimeSyncer) throws when an NTP answer is not to be trusted.
package com.instacart.truetime

import java.io.IOException
import java.util.Locale

class InvalidNtpServerResponseException : IOException {

    constructor(detailMessage: String) : super(detailMessage)

    /** detailMessage is a format taking the property, the actual and the expected value. */
    constructor(detailMessage: String, property: String, actualValue: Float, expectedValue: Float) :
        super(String.format(Locale.getDefault(), detailMessage, property, actualValue, expectedValue))
}
