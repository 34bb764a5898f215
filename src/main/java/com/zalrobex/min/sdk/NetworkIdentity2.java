/*
 * Read access to a network label, quality and level, defaulting to ScoreParser.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface NetworkIdentity2 {
    ScoreParser DEFAULT_IDENTITY = ScoreParser.INSTANCE;
    public String getLabel();
    public int getQuality();
    public int getLevel();
}
