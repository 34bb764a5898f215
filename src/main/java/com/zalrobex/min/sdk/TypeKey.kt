/*
 * Equals another TypeKey exactly when both wrap equal targets; toString shows that target.
 */
package com.zalrobex.min.sdk

class TypeKey(
    val target: IntProvider
) : SdkUtils4() {

    override fun equals(other: Any?): Boolean {
        return other is TypeKey && other.target == this.target
    }

    override fun toString(): String {
        return TypeKey::class.java.simpleName + " -> $target"
    }
}
