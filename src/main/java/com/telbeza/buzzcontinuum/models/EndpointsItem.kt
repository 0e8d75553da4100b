/*
 * Carries one endpoint record decoded by Gson. Each @field:SerializedName puts its JSON key on the
 * backing field, which Gson reads by reflection, so snake_case keys such as address_1 map to
 * camelCase properties.
 */
package com.telbeza.buzzcontinuum.models

import com.google.gson.annotations.SerializedName

/**
 * All 18 properties are String. Changing a SerializedName value changes which JSON key fills that
 * property, while renaming only the Kotlin property does not.
 */
data class EndpointsItem(

    @field:SerializedName("endpointType")
    val endpointType: String,

    @field:SerializedName("address_type")
    val addressType: String,

    @field:SerializedName("city")
    val city: String,

    @field:SerializedName("use")
    val use: String,

    @field:SerializedName("address_1")
    val address1: String,

    @field:SerializedName("contentOtherDescription")
    val contentOtherDescription: String,

    @field:SerializedName("contentTypeDescription")
    val contentTypeDescription: String,

    @field:SerializedName("endpointTypeDescription")
    val endpointTypeDescription: String,

    @field:SerializedName("country_code")
    val countryCode: String,

    @field:SerializedName("endpoint")
    val endpoint: String,

    @field:SerializedName("affiliationName")
    val affiliationName: String,

    @field:SerializedName("affiliation")
    val affiliation: String,

    @field:SerializedName("country_name")
    val countryName: String,

    @field:SerializedName("useDescription")
    val useDescription: String,

    @field:SerializedName("state")
    val state: String,

    @field:SerializedName("postal_code")
    val postalCode: String,

    @field:SerializedName("contentType")
    val contentType: String,

    @field:SerializedName("endpointDescription")
    val endpointDescription: String
)
