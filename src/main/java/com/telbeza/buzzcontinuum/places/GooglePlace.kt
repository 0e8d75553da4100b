package com.telbeza.buzzcontinuum.places

import java.io.Serializable

/**
 * Place Object from Google Maps Json Document
*/
class GooglePlace(val name: String, val vicinity: String, val geometry: Geometry): Serializable
