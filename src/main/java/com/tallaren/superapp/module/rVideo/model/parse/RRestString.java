/*
 * Result type with no fields of its own, only its base type.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

public class RRestString extends RAbsResultData {
}
