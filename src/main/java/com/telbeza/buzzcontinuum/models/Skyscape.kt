/*
 * Holds a record's skyscape block as plain strings, each bound through @field:SerializedName so
 * Gson matches the JSON key on the backing field.
 */
package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

data class Skyscape(

	@field:SerializedName("specialty")
	val specialty: String,

	@field:SerializedName("credentials")
	val credentials: String,

	@field:SerializedName("graduation_year")
	val graduationYear: String,

	@field:SerializedName("DEA_registration_number")
	val dEARegistrationNumber: String,

	@field:SerializedName("email")
	val email: String
)
