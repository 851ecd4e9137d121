/*
 * Implements a single modeless Find dialog that searches the cells of a NullAwareTable. create()
 * shows the shared instance, while find() and findNextImpl() pick a start cell and record the wrap
 * point. findFrom() then walks the cells one at a time through valueMatches(), selects and scrolls
 * to the first hit, and moves the dialog off it with repositionDialog(). Search options, recent
 * strings and window bounds live in static fields so they outlast each instance. loadSettings()
 * fills them from a one-line file once, and close() tears the instance down and writes them back
 * through saveSettings().
 */
package com.sybase.resultSetTable;

import com.sybase.util.DialogUtils;
import com.sybase.util.MRUComboBox;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.UIUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Listens to its own buttons and the Escape binding, to edits in the search text and to option
 * toggles (both of which mark the next Find as a new search), to window closing, and to the table
 * leaving its window, which closes the dialog.
 */
class FindDialog extends JDialog implements ActionListener,
    AncestorListener, DocumentListener, ItemListener, WindowListener {
  /**
   * Action command of the Escape key binding; actionPerformed matches on it to close the dialog.
   */
  private static final String ESCAPE_KEY_COMMAND = "EscapeKey";

  //
  // Find dialog settings
  //
  private static String _settingsFileName = null;
  /**
   * Bounds of the last closed dialog, reused by create(); null until a dialog has closed or bounds
   * were loaded from the settings file.
   */
  private static Rectangle _position = null;
  /**
   * Recent search strings as returned by MRUComboBox.getMRUList(), handed to the next combo box
   * and written to the settings file.
   */
  private static String _previousSearchStrings = null;
  /**
   * The one dialog instance, or null; close() clears it so the next create() builds a new one.
   */
  private static FindDialog _theDialog = null;
  /**
   * Makes create() read the settings file only on its first call.
   */
  private static boolean _loadSettings = true;
  private static ResultSetTableResourcesBase _bundle = null;

  /**
   * Table being searched; close() sets it to null.
   */
  private NullAwareTable _table = null;
  private MRUComboBox _findWhat = null;
  private SybCheckBox _matchCase = null;
  private SybCheckBox _matchWholeWord = null;
  private SybCheckBox _searchUp = null;
  private SybCheckBox _useRegularExpressions = null;

  private SybButton _find = null;
  private SybButton _close = null;

  //
  // State used for wrapping and reporting that the search is complete
  // when it wraps around to the initial point.
  //
  private int _initialColumn = -1;
  /**
   * Wrap point: the cell where the current search pass started, -1 when unset. findFrom stops when
   * it steps back onto it.
   */
  private int _initialRow = -1;
  /**
   * Cell of the last hit, -1 when none; find() compares it with the selection to tell whether the
   * user moved away.
   */
  private int _lastSearchHitRow = -1;
  private int _lastSearchHitColumn = -1;
  /**
   * Set by any text edit or option change, so the next Find records a new wrap point.
   */
  private boolean _isNewSearch = true;
  /**
   * Whether the current pass has hit anything; it chooses between the two completion messages.
   */
  private boolean _wasAnythingFound = false;

  //
  // Find dialog settings
  //
  private static String _lastSearchText = null;
  /**
   * Options of the last search, kept for Find Next and the settings file and used as the initial
   * check box states.
   */
  private static boolean _lastMatchCase = false;
  private static boolean _lastMatchWholeWord = false;
  private static boolean _lastSearchUp = false;
  private static boolean _lastUseRegularExpressions = false;

  /**
   * Shows the shared dialog, loading the settings first on the first call. An existing instance is
   * reused as is and keeps the table it was built with. Saved bounds are applied and passed to
   * UIUtils.ensureWindowIsVisible; otherwise the dialog is centred on the parent window.
   */
  static void create(Window parentWindow, NullAwareTable table) {
    if (_loadSettings) {
      _loadSettings = false;
      loadSettings();
    }
    if (_theDialog == null) {
      _theDialog = new FindDialog(parentWindow, table);
    }
    if (_position != null) {
      _theDialog.setBounds(_position);
      UIUtils.ensureWindowIsVisible(_theDialog);
    } else {
      _theDialog.setLocationRelativeTo(parentWindow);
    }
    _theDialog.setVisible(true);
  }

  /**
   * True only when the dialog exists, is shown and is the active window.
   */
  static boolean isDialogActive() {
    return _theDialog != null && _theDialog.isVisible() && _theDialog.isActive();
  }

  /**
   * Builds the form in a nine-row GridBag: label and combo box on rows 0 and 1, the four option
   * check boxes on rows 2 to 5 spanning all three columns, then glue plus Find and Close on row 6.
   * The check boxes start from the last used options.
   */
  private FindDialog(Window parentWindow, NullAwareTable table) {
    super(parentWindow, ModalityType.MODELESS);
    _table = table;
    _table.addAncestorListener(this);
    if (_bundle == null) {
      _bundle = ResultSetTableResourcesBase.getBundle();
    }
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // Seeded with the recent strings so the drop-down lists earlier searches; the editor's
    // document listener keeps the Find button state in step with the text.
    _findWhat = new MRUComboBox(_previousSearchStrings);
    ((JTextComponent) _findWhat.getEditor().getEditorComponent()).getDocument().
      addDocumentListener(this);
    SybLabel findWhat = new SybLabel(_bundle.getString("FIND_WHAT"));
    findWhat.setLabelFor(_findWhat);
    panel.add(findWhat, new GridBagConstraints
      (0, 0, 3, 1, 0, 0, GridBagConstraints.WEST,
       GridBagConstraints.HORIZONTAL, new Insets (0, 0, 2, 0), 0, 0));
    panel.add(_findWhat, new GridBagConstraints
      (0, 1, 3, 1, 1, 0, GridBagConstraints.WEST,
       GridBagConstraints.HORIZONTAL, new Insets (0, 0, 10, 0), 0, 0));
    _matchCase = new SybCheckBox(_bundle.getString("MATCH_CASE"));
    _matchCase.setSelected(_lastMatchCase);
    _matchCase.addItemListener(this);
    panel.add
      (_matchCase, new GridBagConstraints (0, 2, 3, 1, 1, 0,
       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
       new Insets (0, 0, 0, 0), 0, 0));
    _matchWholeWord = new SybCheckBox(_bundle.getString("MATCH_WHOLE_WORD"));
    _matchWholeWord.setSelected(_lastMatchWholeWord);
    _matchWholeWord.addItemListener(this);
    panel.add
      (_matchWholeWord, new GridBagConstraints (0, 3, 3, 1, 1, 0,
       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
       new Insets (0, 0, 0, 0), 0, 0));
    _searchUp = new SybCheckBox(_bundle.getString("SEARCH_UP"));
    _searchUp.setSelected(_lastSearchUp);
    _searchUp.addItemListener(this);
    panel.add
      (_searchUp, new GridBagConstraints (0, 4, 3, 1, 1, 0,
       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
       new Insets (0, 0, 0, 0), 0, 0));
    _useRegularExpressions = new SybCheckBox
      (_bundle.getString("USE_REGULAR_EXPRESSIONS"));
    _useRegularExpressions.setSelected(_lastUseRegularExpressions);
    _useRegularExpressions.addItemListener(this);
    panel.add
      (_useRegularExpressions, new GridBagConstraints (0, 5, 3, 1, 1, 0,
       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
       new Insets (0, 0, 0, 0), 0, 0));

    // Weighted glue in column 0 takes the spare width, which pushes Find and Close to the right
    // edge.
    panel.add(Box.createHorizontalGlue(),
              new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.HORIZONTAL,
                                     new Insets(5, 0, 0, 0), 0, 0));
    _find = new SybButton(_bundle.getString("FIND"));
    _find.addActionListener(this);
    panel.add(_find,
              new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets(5, 0, 0, 5), 0, 0));
    _close = new SybButton(_bundle.getString("CLOSE"));
    _close.addActionListener(this);
    panel.add(_close,
              new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets(5, 0, 0, 0), 0, 0));
    // Row 7 takes any extra height, so the controls stay at the top when the dialog is made
    // taller.
    panel.add(Box.createVerticalGlue(),
              new GridBagConstraints(0, 7, 3, 1, 0.0, 1.0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.VERTICAL,
                                     new Insets(0, 0, 0, 0), 0, 0));
    // A 400-pixel strut across all columns sets the least width; pack() and setMinimumSize below
    // keep it as the minimum.
    panel.add
      (Box.createHorizontalStrut(400),
       new GridBagConstraints(0, 8, 3, 1, 1.0, 0.0,
                              GridBagConstraints.WEST,
                              GridBagConstraints.HORIZONTAL,
                              new Insets(0, 0, 0, 0), 0, 0));

    DialogUtils.makeComponentsSameWidth(new JComponent[] { _find, _close });
    getContentPane().add(panel);
    // Enter in the text field triggers Find.
    getRootPane().setDefaultButton(_find);
    setTitle(_bundle.getString("FIND_IN_RESULTS"));
    // Escape anywhere in the dialog reaches actionPerformed with ESCAPE_KEY_COMMAND.
    getRootPane().registerKeyboardAction(this, ESCAPE_KEY_COMMAND,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
      JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    // Preselects the most recent entry (the combo box has already shown it, so no document event
    // follows) and sets the Find button's enabled state from the text.
    if (_findWhat.getItemCount() > 0) {
      _findWhat.setSelectedIndex(0);
    }
    documentUpdate();
    pack();
    setMinimumSize(getPreferredSize());
    addWindowListener(this);
    // Closing from the title bar goes through windowClosing to close(), so the bounds and settings
    // are saved and the listeners dropped.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  }


  //
  // Find Next
  //



  static boolean canFindNext() {
    // True once a search text is known, either from a search in this run or from the settings
    // file.
    return _lastSearchText != null;
  }

  /**
   * Runs Find Next on the table. With no dialog open, a hidden one is built for the table's
   * window, used once and closed again, which also saves the settings. The new dialog's check
   * boxes start from the last options, so the earlier search is repeated.
   */
  static void findNext(NullAwareTable table) {
    boolean closeWhenDone = false;
    if (_theDialog == null) {
      Window window = SwingUtilities.getWindowAncestor(table);
      _theDialog = new FindDialog(window, table);
      closeWhenDone = true;
    }
    _theDialog.findNextImpl();
    if (closeWhenDone) {
      _theDialog.close();
    }
  }

  /**
   * Find Next path. Unlike find(), it leaves the new-search state untouched and keeps the wrap
   * start point the last find() recorded; where none was recorded (a dialog built just for Find
   * Next), the current cell is the start point.
   */
  private void findNextImpl() {
    // Starts from the selected cell, or from row or column 0 where nothing is selected.
    int col = _table.getSelectedColumn();
    int row = _table.getSelectedRow();
    if (row == -1) {
      row = 0;
    }
    if (col == -1) {
      col = 0;
    }
    // The row bound always ends up as getActualRowCount(), since a differing getRowCount() is
    // replaced by it.
    int rows = _table.getRowCount();
    int actualRows = _table.getActualRowCount();
    if (rows != actualRows) {
      rows = actualRows;
    }
    int cols = _table.getColumnCount();
    // Only a fresh dialog lacks a wrap point; it takes the current cell, so the pass ends back
    // here.
    if (_initialRow == -1) {
      _initialRow = row;
      _initialColumn = col;
      _wasAnythingFound = false;
    }
    findFrom(_lastSearchText, row, col, rows, cols);
  }


  //
  // Find
  //



  private void find() {
    // The selection fallback and row bound work as in findNextImpl.
    String searchText = _findWhat.getStringValue();
    int col = _table.getSelectedColumn();
    int row = _table.getSelectedRow();
    if (row == -1) {
      row = 0;
    }
    if (col == -1) {
      col = 0;
    }
    int rows = _table.getRowCount();
    int actualRows = _table.getActualRowCount();
    if (rows != actualRows) {
      rows = actualRows;
    }
    int cols = _table.getColumnCount();

    // The _initialRow, _initialColumn are the save-points so we can tell
    // the user, "The search is complete" when the search loops around
    // and returns to that point.
    if (!_isNewSearch) {
      // Moving away from the last search hit?
      if ((_lastSearchHitRow != -1 && _lastSearchHitRow != row) ||
          (_lastSearchHitColumn != -1 && _lastSearchHitColumn != col)) {
        // Example: after a hit at (4,2), a selection now at (7,2) makes this a new search that
        // starts from (7,2). While the selection stays on the hit, each Find continues the pass
        // toward the old wrap point.
        _isNewSearch = true;
      }
    }
    // The start cell itself is never tested. findFrom steps off it first and stops when it returns to
    // it.
    if (_isNewSearch) {
      // Resets the pass: a new wrap point, and a cleared found flag for the completion message.
      _initialRow = row;
      _initialColumn = col;
      _wasAnythingFound = false;
      _isNewSearch = false;
    }

    findFrom(searchText, row, col, rows, cols);
  }




  //
  // Find - second part
  //
  private void findFrom(String searchText, int row, int col, int rows, int cols) {
    // The options are read from the check boxes at call time, so Find Next uses the current
    // toggles.
    boolean matchCase = _matchCase.isSelected();
    boolean matchWholeWord = _matchWholeWord.isSelected();
    boolean searchUp = _searchUp.isSelected();
    boolean useRegularExpressions = _useRegularExpressions.isSelected();

    // Stays true only when the loop ends by reaching the wrap point, which reports completion.
    boolean showSearchCompleteMessage = true;
    for (;;) {
      // Steps one cell in reading order, or backwards when searching up, wrapping across row ends
      // and between the last and first rows. Example with 3 rows and 4 columns going down from
      // (1,3): the column becomes 4, so it resets to 0 and the row to 2. Going up from (0,0) gives
      // column 3 and row -1, which wraps to row 2.
      col += (searchUp ? -1 : 1);
      if (col < 0) {
        col = cols - 1;
        --row;
        if (row == -1) {
          row = rows - 1;
        }
      }
      else if (col == cols) {
        col = 0;
        ++row;
        if (row == rows) {
          row = 0;
        }
      }

      // Back at the starting cell: the whole table has been searched
      if (row == _initialRow && col == _initialColumn) {
        break;
      }
      // A non-matching cell continues the loop; a match or a bad expression falls through to the
      // break below.
      Object cellValue = _table.getValueAt(row, col);
      try {
        if (!valueMatches(cellValue, searchText, matchCase, matchWholeWord,
            useRegularExpressions)) {
          continue;
        }
        // Selects only the hit cell and scrolls it into view; the hit is recorded so find() can
        // tell whether the user moved.
        _table.setColumnSelectionInterval(col, col);
        _table.setRowSelectionInterval(row, row);
        _table.scrollRectToVisible(_table.getCellRect(row, col, true));
        _lastSearchHitRow = row;
        _lastSearchHitColumn = col;
        _wasAnythingFound = true;
        // Moves the dialog if it now covers the hit.
        repositionDialog(row, col);
      }
      catch (PatternSyntaxException e) {
        // An invalid expression is reported and stops the search without a completion message.
        SybOptionPane.showMessageDialog(
          this, _bundle.getFormatted("BAD_REGEXP", e.getLocalizedMessage()),
          getTitle(), JOptionPane.ERROR_MESSAGE);
      }
      showSearchCompleteMessage = false;
      break;
    }
    // Example: a pass with two hits followed by a Find that circles back shows the completed
    // message; a pass with no hit shows the nothing-found message.
    if (showSearchCompleteMessage) {
      String message;
      if (_wasAnythingFound) {
        message = _bundle.getString("SEARCH_HAS_COMPLETED");
      }
      else {
        message = _bundle.getString("SEARCH_HAS_COMPLETED_NOTHING_FOUND");
      }
      SybOptionPane.showMessageDialog(this, message, getTitle(),
        JOptionPane.INFORMATION_MESSAGE);
    }

    //
    // Remember the settings for Find Next, whether or not
    // the search succeeded.
    //
    _lastSearchText = searchText;
    _lastMatchCase = matchCase;
    _lastMatchWholeWord = matchWholeWord;
    _lastSearchUp = searchUp;
    _lastUseRegularExpressions = useRegularExpressions;
  }

  /**
   * Turns the cell into text and tests it. Null cells never match. LongValue cells are tested on
   * their truncated value, with byte arrays rendered by BinaryCellEditor.blobToString; any other
   * object uses toString().
   */
  private boolean valueMatches(
      Object cellValue, String searchText,
      boolean matchCase, boolean matchWholeWord,
      boolean useRegularExpressions) throws PatternSyntaxException {
    if (cellValue == null) {
      return false;
    }

    String haystackText;
    if (cellValue instanceof String) {
      haystackText = (String) cellValue;
    }
    else if (cellValue instanceof LongValue) {
      LongValue longValue = (LongValue) cellValue;
      Object value = longValue.getTruncatedValue();
      if (value instanceof byte[]) {
        byte[] bytes = (byte[]) value;
        haystackText =
          BinaryCellEditor.blobToString(bytes, bytes.length);
      }
      else {
        haystackText = value.toString();
      }
    }
    else {
      haystackText = cellValue.toString();
    }
    boolean matches = false;
    // Expression mode ignores the whole-word option.
    if (useRegularExpressions) {
      // The expression may match any part of the cell text, ignoring case unless matchCase is
      // set. An invalid pattern throws PatternSyntaxException to the caller.
      matches = Pattern.compile(searchText, matchCase ? 0 : Pattern.CASE_INSENSITIVE).matcher(haystackText).find();
    }
    else if (matchWholeWord) {
      // Whole word compares the entire cell text with the search text, so "abc" matches a cell
      // "ABC" without match case but does not match "abc def".
      if (matchCase) {
        matches = searchText.equals(haystackText);
      }
      else {
        matches = searchText.equalsIgnoreCase(haystackText);
      }
    }
    else {
      if (matchCase) {
        matches = haystackText.indexOf(searchText) != -1;
      }
      else {
        // Without match case, both sides are lowercased before the substring test.
        String lowerHaystackText = haystackText.toLowerCase();
        String lowerSearchText = searchText.toLowerCase();
        matches = lowerHaystackText.indexOf(lowerSearchText) != -1;
      }
    }
    return matches;
  }


  /**
   * Converts the hit cell's rectangle to screen coordinates and, if any of its four corners lies
   * inside the dialog, shifts the dialog off it. The dialog's diagonals split it into top, bottom,
   * left and right triangles, and the triangle holding the cell's centre picks the direction of
   * the move.
   */
  private void repositionDialog(int row, int col) {
    int dialogSpacing = 5;
    Rectangle cellRect = _table.getCellRect(row, col, true);
    Point pt = new Point(cellRect.x, cellRect.y);
    SwingUtilities.convertPointToScreen(pt, _table);
    cellRect.x = pt.x;
    cellRect.y = pt.y;
    Rectangle dialogRect = getBounds();
    if (dialogRect.contains(cellRect.x, cellRect.y) ||
        dialogRect.contains(cellRect.x + cellRect.width, cellRect.y) ||
        dialogRect.contains(cellRect.x, cellRect.y + cellRect.height) ||
        dialogRect.contains(cellRect.x + cellRect.width,
                            cellRect.y + cellRect.height)) {
      // Cell centre, used to choose the triangle.
      pt.x = cellRect.x + cellRect.width / 2;
      pt.y = cellRect.y + cellRect.height / 2;
      int dx = 0;
      int dy = 0;
      Polygon poly = new Polygon
        (new int[] {
           dialogRect.x,
           dialogRect.x + dialogRect.width,
           dialogRect.x + dialogRect.width / 2
         },
         new int[] {
           dialogRect.y,
           dialogRect.y,
           dialogRect.y + dialogRect.height / 2 }, 3);
      // Top triangle: the dialog moves down so its top sits 5 pixels below the cell. Example: a
      // dialog top of 100 and a cell top of 110 with height 20 give dy 35, so the new top is 135.
      if (poly.contains(pt)) {
        // 1st quadrant: top
        dy = cellRect.y - dialogRect.y + cellRect.height + dialogSpacing;
      }
      else {
        poly = new Polygon
          (new int[] {
             dialogRect.x,
             dialogRect.x + dialogRect.width / 2,
             dialogRect.x + dialogRect.width
           },
           new int[] {
             dialogRect.y + dialogRect.height,
             dialogRect.y + dialogRect.height / 2,
             dialogRect.y + dialogRect.height }, 3);
        // Bottom triangle: the dialog moves up so its bottom is 5 pixels above the cell.
        if (poly.contains(pt)) {
          // 2nd quadrant: bottom
          dy = -(dialogRect.y + dialogRect.height - cellRect.y +
            dialogSpacing);
        }
        else {
          poly = new Polygon
            (new int[] {
               dialogRect.x,
               dialogRect.x + dialogRect.width / 2,
               dialogRect.x },
             new int[] {
               dialogRect.y,
               dialogRect.y + dialogRect.height / 2,
               dialogRect.y + dialogRect.height }, 3);
          // Left triangle: the dialog moves right past the cell's right edge. Otherwise it moves
          // left so it ends 5 pixels before the cell.
          if (poly.contains(pt)) {
            // 3rd quadrant: left
            dx = cellRect.x - dialogRect.x + cellRect.width + dialogSpacing;
          }
          else {
            // 4th quadrant: right
            dx = -(dialogRect.x + dialogRect.width - cellRect.x + dialogSpacing);
          }
        }
      }
      dialogRect.x += dx;
      dialogRect.y += dy;
      // The new bounds are passed to UIUtils.ensureWindowIsVisible, as in create().
      setBounds(dialogRect);
      UIUtils.ensureWindowIsVisible(this);
    }
  }


  //
  // Closing and closed
  //
  static void closeIfOpen() {
    // Does nothing when no dialog exists.
    if (_theDialog != null) {
      _theDialog.close();
    }
  }

  /**
   * Tears the instance down. It records its bounds and recent strings in the static fields,
   * detaches every listener it added, releases its components, clears the shared instance and
   * writes the settings file. The bounds and MRU list must be read before the fields are nulled,
   * and saveSettings runs last so it sees them. Afterwards the fields are null, so create() builds
   * a new instance.
   */
  void close() {
    _position = getBounds();
    setVisible(false);
    removeWindowListener(this);
    _previousSearchStrings = _findWhat.getMRUList();
    ((JTextComponent) _findWhat.getEditor().getEditorComponent()).getDocument().
      removeDocumentListener(this);
    _find.removeActionListener(this);
    _close.removeActionListener(this);
    getRootPane().setDefaultButton(null);
    _table.removeAncestorListener(this);
    _table = null;
    _find = null;
    _findWhat = null;
    _close = null;
    _matchCase.removeItemListener(this);
    _matchCase = null;
    _matchWholeWord.removeItemListener(this);
    _matchWholeWord = null;
    _searchUp.removeItemListener(this);
    _searchUp = null;
    _useRegularExpressions.removeItemListener(this);
    _useRegularExpressions = null;

    DialogUtils.removeComponents(this);

    _theDialog = null;
    saveSettings();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Close, Find and the Escape binding are told apart by source first, then by action command.
    Object source = e.getSource();
    if (source == _close) {
      close();
    }
    else if (source == _find) {
      find();
    }
    else {
      String actionCommand = e.getActionCommand();
      if (actionCommand != null && actionCommand.equals(ESCAPE_KEY_COMMAND)) {
        close();
      }
    }
  }


  //
  // WindowListener
  //

  @Override
  public void windowActivated(WindowEvent e) {
  }

  @Override
  public void windowOpened(WindowEvent e) {
  }

  @Override
  public void windowClosing(WindowEvent e) {
    close();
  }

  @Override
  public void windowDeactivated(WindowEvent e) {
  }

  @Override
  public void windowDeiconified(WindowEvent e) {
  }

  @Override
  public void windowIconified(WindowEvent e) {
  }

  @Override
  public void windowClosed(WindowEvent e) {
  }

  //
  // DocumentListener
  //

  @Override
  public void changedUpdate(DocumentEvent e) {
    // Each edit re-evaluates the Find button and marks a new search.
    documentUpdate();
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    documentUpdate();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    documentUpdate();
  }

  private void documentUpdate() {
    // Find is enabled only for non-empty text.
    _find.setEnabled(!_findWhat.getStringValue().isEmpty());
    _isNewSearch = true;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    // Changing any option starts a new pass on the next Find.
    _isNewSearch = true;
  }

  //
  // AncestorListener
  //

  @Override
  public void ancestorAdded(AncestorEvent e) {
  }

  @Override
  public void ancestorMoved(AncestorEvent e) {
  }

  @Override
  public void ancestorRemoved(AncestorEvent e) {
    // The table leaving its window hierarchy closes the dialog, which also drops the dialog's
    // reference to the table.
    close();
  }


  // Save state to file

  private static final int WINDOW_VERSION = 12;

  // Find dialog settings
  private static final String SETTINGS_FILENAME_BASE = ".rstfind";

  // Settings file format: one tab-separated line of
  // _previousSearchStrings
  // _lastSearchText
  // _lastMatchCase
  // _lastMatchWholeWord
  // _lastSearchUp
  // _lastUseRegularExpressions
  // _position (bounds, x, y, width, height)

  private static final String TAB = "\t";


  /**
   * Builds the path from the user configuration directory, the .rstfind base and WINDOW_VERSION,
   * giving a file name of .rstfind12.
   */
  private static String getSettingsFileName() {
    StringBuilder fileName = new StringBuilder();
    fileName.append (Platform.getUserConfigurationDirectory(null)).append(File.separator);
    fileName.append(SETTINGS_FILENAME_BASE);
    fileName.append(Integer.toString (WINDOW_VERSION));
    return fileName.toString();
  }

  /**
   * Writes the ten fields as one UTF-8 line, with flags written as 1 or 0. Tabs are removed from
   * the two strings so they cannot split the line into extra fields. Write errors are ignored.
   * _position must be set, which close() does just before calling this.
   */
  private static void saveSettings() {
    StringBuilder line = new StringBuilder();
    line.append (stripTab(_previousSearchStrings));
    line.append(TAB);
    line.append (stripTab(_lastSearchText));
    line.append(TAB);
    line.append(_lastMatchCase ? '1' : '0');
    line.append(TAB);
    line.append(_lastMatchWholeWord ? '1' : '0');
    line.append(TAB);
    line.append(_lastSearchUp ? '1' : '0');
    line.append(TAB);
    line.append(_lastUseRegularExpressions ? '1' : '0');
    line.append(TAB);
    line.append(_position.x);
    line.append(TAB);
    line.append(_position.y);
    line.append(TAB);
    line.append(_position.width);
    line.append(TAB);
    line.append(_position.height);

    // The path is computed once and cached.
    if (_settingsFileName == null) {
      _settingsFileName = getSettingsFileName();
    }

    OutputStreamWriter writer = null;
    try {
      writer =
        new OutputStreamWriter
          (new FileOutputStream(_settingsFileName), "UTF-8");
      writer.write(line.toString());
    }
    catch (IOException e) {
    }
    finally {
      if (writer != null) {
        try { writer.close(); } catch (IOException e) { }
      }
    }
  }

  /**
   * Reads the first line of the settings file into the static fields. A missing file leaves the
   * defaults; any other read error returns at once.
   */
  private static void loadSettings() {
    BufferedReader reader = null;
    String line = null;

    if (_settingsFileName == null) {
      _settingsFileName = getSettingsFileName();
    }
    try {
      reader =
        new BufferedReader
          (new InputStreamReader(new FileInputStream(_settingsFileName),
           "UTF-8"));
      line = reader.readLine();
    }
    // No file. Fine.
    catch (FileNotFoundException e) {
    }
    catch (IOException e) {
      return;
    }
    finally {
      if (reader != null) {
        try { reader.close(); } catch (IOException e) { }
      }
    }
    // An empty or absent line leaves the defaults.
    if (line == null || line.isEmpty()) {
      return;
    }
    StringTokenizer tokenizer = new StringTokenizer(line, TAB);
    // The loop only gives break a target. A line without exactly ten tab-separated tokens is
    // skipped entirely; otherwise the fields are read in the order saveSettings writes them.
    for (;;) {
      if (tokenizer.countTokens() != 10) {
        break;
      }
      _previousSearchStrings = tokenizer.nextToken();
      _lastSearchText = tokenizer.nextToken();
      _lastMatchCase = tokenizer.nextToken().equals("1");
      _lastMatchWholeWord = tokenizer.nextToken().equals("1");
      _lastSearchUp = tokenizer.nextToken().equals("1");
      _lastUseRegularExpressions = tokenizer.nextToken().equals("1");
      // A bad number leaves _position unchanged, while the text and options above stay loaded.
      try {
        _position = new Rectangle
          (Integer.parseInt(tokenizer.nextToken()),
           Integer.parseInt(tokenizer.nextToken()),
           Integer.parseInt(tokenizer.nextToken()),
           Integer.parseInt(tokenizer.nextToken()));
      }
      catch (NumberFormatException e) {
        // Ignore a malformed position
      }
      break;
    }
  }

  /**
   * Copy string and remove all tabs; null gives an empty string.
   */
  private static String stripTab(String s) {
    if (s == null) {
      return "";
    }
    // Returns the string itself when it has no tab. Otherwise it copies the text before the first
    // tab and every non-tab character after it, so a, tab, b, tab gives "ab".
    int tabNdx = s.indexOf('\t');
    if (tabNdx == -1) {
      return s;
    }
    StringBuilder buf = new StringBuilder(s.length());
    if (tabNdx > 0) {
      buf.append(s.substring(0, tabNdx));
    }
    for (int ndx = tabNdx + 1; ndx < s.length(); ++ndx) {
      char ch = s.charAt(ndx);
      if (ch != '\t') {
        buf.append(ch);
      }
    }
    return buf.toString();
  }
}
