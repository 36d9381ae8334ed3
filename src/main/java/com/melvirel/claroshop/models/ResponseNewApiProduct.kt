/*
 * Wraps a list of ItemNewApiPorduct under data, defaulting to an empty list.
 */
package com.melvirel.claroshop.models

data class ResponseNewApiProduct (
    val data: List<ItemNewApiPorduct> = listOf()
)
