package com.sybase.storedProcedureParameterTable;

import java.util.ListResourceBundle;

/**
 * The base of the parameter table's message tables, keyed by the numeric strings "1" to "15";
 * each locale's table supplies getContents.
 */
public abstract class MessagesBase extends ListResourceBundle
{
}
