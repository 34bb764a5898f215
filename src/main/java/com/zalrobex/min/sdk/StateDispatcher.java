/*
 * Static helpers for ProcessImportance2. fromCode returns the first constant whose code equals the
 * argument and falls back to Unknown when none matches. notifyListeners records a new current
 * value, then calls each registered observer with it.
 */
package com.zalrobex.min.sdk;


import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class StateDispatcher
{

    public static ProcessImportance2 fromCode(int i)
    {
        ProcessImportance2 found = null;
        for (ProcessImportance2 processimportance2 : ProcessImportance2.values())
        {
            if (processimportance2.getCode() == i)
            {
                found = processimportance2;
                break;
            }
        }
        if (found == null)
        {
            return ProcessImportance2.Unknown;
        }
        return found;
    }

    public static void notifyListeners(ProcessImportance2 processimportance2)
    {
        processimportance2.getClass();
        ProcessImportance2.setCurrent(processimportance2);
        // The current value is set before observers run, so an observer that reads it sees the new
        // state.
        for (Iterator iterator = ProcessImportance2.getObservers().iterator(); iterator.hasNext(); ((Function1)iterator.next()).invoke(processimportance2)) { }
    }
}
