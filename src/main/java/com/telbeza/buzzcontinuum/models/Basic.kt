package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

/**
 * The provider's name and enumeration record. Gson fills the fields directly, so an absent key
 * leaves its String null.
 */
data class Basic(

	@field:SerializedName("first_name")
	val firstName: String,

	@field:SerializedName("last_name")
	val lastName: String,

	@field:SerializedName("credential")
	val credential: String,

	@field:SerializedName("enumeration_date")
	val enumerationDate: String,

	@field:SerializedName("last_updated")
	val lastUpdated: String
)
