package com.telbeza.buzzcontinuum.places

import java.io.Serializable

/**
 * Coordinates of a place in degrees; Gson fills it from geometry.location of a Places search result.
 */
class PlaceLocation(val lat: Double, val lng: Double) : Serializable
