package com.sybase.util;

import javax.swing.JOptionPane;

/**
 * The option pane the components use for their messages and questions.
 */
public class SybOptionPane extends JOptionPane
{
}
