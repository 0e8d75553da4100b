package com.telbeza.buzzcontinuum.places

import java.util.ArrayList

/**
 * Parsed response of a Google Places search.
 */
class FindPlaceResponse {

    val results = ArrayList<GooglePlace>()
    val status = ""

    /**
     * Only the status string decides success; the results list is not checked.
     */
    fun isSuccess(): Boolean {
        return status == "OK"
    }

    fun isZeroResults(): Boolean {
        return status == "ZERO_RESULTS"
    }
}
