package com.sybase.dbdiagram;

import java.util.ListResourceBundle;

/**
 * The base of the diagram's resource tables; each locale's table supplies getContents.
 */
public abstract class DBDiagramResourcesBase extends ListResourceBundle
{
}
