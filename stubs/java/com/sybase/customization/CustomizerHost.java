/*
 * Stand-in for the console's options framework (the host program, not part of this project):
 * the options dialog that holds the pages. The project uses none of its members.
 */
package com.sybase.customization;

public interface CustomizerHost
{
}
