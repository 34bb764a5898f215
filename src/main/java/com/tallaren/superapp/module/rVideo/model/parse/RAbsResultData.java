/*
 * Empty serializable base type shared by the rVideo result classes.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import java.io.Serializable;

public class RAbsResultData implements Serializable {
}
