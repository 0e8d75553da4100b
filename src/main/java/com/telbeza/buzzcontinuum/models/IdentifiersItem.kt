/*
 * Holds one identifier entry decoded by Gson, with five String fields each bound to the JSON key
 * named in its SerializedName annotation.
 */
package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

data class IdentifiersItem(

	@field:SerializedName("identifier")
	val identifier: String,

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("state")
	val state: String,

	@field:SerializedName("issuer")
	val issuer: String,

	@field:SerializedName("desc")
	val desc: String
)
