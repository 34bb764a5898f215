/*
 * Empty final class with no members and no behaviour.
 */
package com.zalrobex.min.sdk;

public final class Placeholder7 {

}
