/*
 * Holds an argument's name, direction and related state variable as a data class, so equality and
 * hashing cover all three.
 */
package com.zalrobex.min.sdk

data class UpnpArgument(val name: String, val direction: String, val relatedStateVariable: String)
