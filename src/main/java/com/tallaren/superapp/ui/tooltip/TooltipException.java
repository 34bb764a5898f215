/*
 * Unchecked exception for tooltip errors, with a default message when none is given.
 */
package com.tallaren.superapp.ui.tooltip;

public class TooltipException extends RuntimeException
{

    public TooltipException(String detailMessage) {
        super(detailMessage);
    }

    public TooltipException()
    {
        super("TooltipException");
    }

}
