/*
 * Merges two flags with OR, used to join the purchase flows.
 */
package com.example.anime

class OrCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean) = first || second

}
