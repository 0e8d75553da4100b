/*
 * Maps one entry of the taxonomies array; primary is its only non-string field and is read as a
 * JSON boolean.
 */
package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

/**
 * Keys such as taxonomy_group are matched through the annotations, not the Kotlin names.
 */
data class TaxonomiesItem(

	@field:SerializedName("license")
	val license: String,

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("state")
	val state: String,

	@field:SerializedName("taxonomy_group")
	val taxonomyGroup: String,

	@field:SerializedName("desc")
	val desc: String,

	@field:SerializedName("primary")
	val primary: Boolean
)
