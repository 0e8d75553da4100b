package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

/**
 * One address of a provider. Gson leaves absent keys null.
 */
data class AddressesItem(

	@field:SerializedName("city")
	val city: String,

	@field:SerializedName("state")
	val state: String
)
