/*
 * Holds an action name and its ordered arguments, compared by value.
 */
package com.zalrobex.min.sdk

data class UpnpAction(val name: String, val arguments: List<Any?>)
