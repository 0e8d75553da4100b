/*
 * Serializable wrapper holding a place's coordinates, nested inside GooglePlace's geometry.
 */
package com.telbeza.buzzcontinuum.places

import java.io.Serializable

class Geometry(
        val location: PlaceLocation) : Serializable
