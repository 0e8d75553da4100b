/*
 * Gson response pairing result_count with a nullable results list that callers must null-check.
 */
package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

data class HealthProviderModel(

	@field:SerializedName("result_count")
	val resultCount: Int,

	@field:SerializedName("results")
	val results: List<ResultsItem>?
)
