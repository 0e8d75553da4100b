/*
 * Describes one result record as Gson builds it from JSON, with the address, taxonomy, identifier,
 * skyscape and basic blocks mapped to their own model classes.
 */
package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

/**
 * Only taxonomies is declared nullable; for the List<Any> fields Gson fills elements with generic
 * maps, lists, strings or doubles, and both epoch values stay strings.
 */
data class ResultsItem(

	@field:SerializedName("number")
	val number: String,

	@field:SerializedName("addresses")
	val addresses: List<AddressesItem>,

	@field:SerializedName("endpoints")
	val endpoints: List<Any>,

	@field:SerializedName("taxonomies")
	val taxonomies: List<TaxonomiesItem>?,

	@field:SerializedName("enumeration_type")
	val enumerationType: String,

	@field:SerializedName("identifiers")
	val identifiers: List<IdentifiersItem>,

	@field:SerializedName("practiceLocations")
	val practiceLocations: List<Any>,

	@field:SerializedName("last_updated_epoch")
	val lastUpdatedEpoch: String,

	@field:SerializedName("other_names")
	val otherNames: List<Any>,

	@field:SerializedName("skyscape")
	val skyscape: Skyscape,

	@field:SerializedName("basic")
	val basic: Basic,

	@field:SerializedName("created_epoch")
	val createdEpoch: String
)
