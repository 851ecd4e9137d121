/*
 * Builds a settings page where the user picks how often to check for updates and which kinds of
 * updates to look for, and keeps those choices in a Preferences node. The constructor lays out
 * five mutually exclusive radio buttons and three check boxes, and registers the page as their
 * item listener. initialize then loads the stored values into the controls, and itemStateChanged
 * writes each later state change straight back under the same keys. validateChanges re-checks all
 * three boxes when none is checked, showHelp creates a help manager on first use, and destroy
 * detaches the listeners and releases that manager.
 */
package welredex.updateService;

import com.sybase.asa.common.SAHelpManager;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class UpdateServiceClientCustomizationPage 
extends JPanel 
implements ItemListener, com.sybase.customization.CustomizationPage
{

    /**
     * The constructor only builds and wires the controls; no preference is read here, so
     * initialize must be called before the page shows the stored values.
     */
    UpdateServiceClientCustomizationPage( UpdateServiceClient.CustomizableUpdateServiceClient customizableUpdateServiceClient )
    {
      
      _customizableUpdateServiceClient = customizableUpdateServiceClient;
      
      // The main panel is a single column: the frequency panel in row 0, the check panel in row 1
      // and a blank spacer label in row 2.
      GridBagLayout mainLayout = new GridBagLayout();
      this.setLayout(mainLayout);
      
      // Putting the five radio buttons in one ButtonGroup makes selecting one deselect the others,
      // which is why itemStateChanged also receives deselection events from these buttons.
      ButtonGroup buttonGroup = new ButtonGroup();
      JPanel frequencyPanel = new JPanel();
      GridBagLayout frequencyLayout = new GridBagLayout();
      frequencyPanel.setLayout(frequencyLayout);
      // Components are added before their constraints are set; GridBagLayout looks constraints up
      // when it lays out the container, so setting them afterwards still takes effect.
      add( frequencyPanel );

      frequencyPanel.add( _onApplicationStartup );
      frequencyPanel.add( _daily );
      frequencyPanel.add( _weekly );
      frequencyPanel.add( _monthly );
      frequencyPanel.add( _never );

      JPanel checkPanel = new JPanel();
      GridBagLayout checkLayout = new GridBagLayout();
      checkPanel.setLayout(checkLayout);
      add( checkPanel );

      checkPanel.add( _expressBugFix );
      checkPanel.add( _maintenanceRelease );
      checkPanel.add( _otherInformation );

      // The spacer holds a single space so it is a real component that can absorb the leftover
      // height below the two panels.
      JLabel spacerLabel = new JLabel(" ");
      this.add( spacerLabel );
      
      frequencyPanel.setBorder( BorderFactory.createTitledBorder( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_WHEN_TO_CHECK" ) ) );
      // Listeners are attached here, before initialize runs, so any selection change made by
      // initialize also reaches itemStateChanged, which stores the same value back.
      _onApplicationStartup.addItemListener( this );
      buttonGroup.add( _onApplicationStartup );
      _onApplicationStartup.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_ON_APPLICATION_STARTUP" ) );
      _daily.addItemListener( this );
      buttonGroup.add( _daily );
      _daily.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_DAILY" ) );
      _weekly.addItemListener( this );
      buttonGroup.add( _weekly );
      _weekly.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_WEEKLY" ) );
      _monthly.addItemListener( this );
      buttonGroup.add( _monthly );
      _monthly.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_MONTHLY" ) );
      _never.addItemListener( this );
      buttonGroup.add( _never );
      _never.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_NEVER" ) );

      checkPanel.setBorder( BorderFactory.createTitledBorder( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_WHAT_TO_CHECK_FOR" ) ) );

      _expressBugFix.addItemListener( this );
      _expressBugFix.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_EXPRESS_BUG_FIX" ) );
      _maintenanceRelease.addItemListener( this );
      _maintenanceRelease.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_MAINTENANCE_RELEASE" ) );
      _otherInformation.addItemListener( this );
      _otherInformation.setText( UpdateServiceClient.getI18NMessage( "CUSTOMIZER_OTHER_INFORMATION" ) );

      // weightx 1.0 with HORIZONTAL fill stretches the frequency panel across the full page width,
      // and the 5-pixel insets leave a margin on every side.
      GridBagConstraints frequencyPanelConstraints = new GridBagConstraints();
      frequencyPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
      frequencyPanelConstraints.gridx = 0;
      frequencyPanelConstraints.gridy = 0;
      frequencyPanelConstraints.insets = new Insets(5, 5, 5, 5);
      frequencyPanelConstraints.weightx = 1.0D;
      mainLayout.setConstraints(frequencyPanel, frequencyPanelConstraints);

      // The radio buttons fill column 0 of the frequency panel at rows 0 to 4, left-anchored with
      // a 5-pixel left inset.
      GridBagConstraints onApplicationStartupConstraints = new GridBagConstraints();
      onApplicationStartupConstraints.anchor = GridBagConstraints.WEST;
      onApplicationStartupConstraints.fill = GridBagConstraints.HORIZONTAL;
      onApplicationStartupConstraints.gridx = 0;
      onApplicationStartupConstraints.gridy = 0;
      onApplicationStartupConstraints.insets = new Insets( 0, 5, 0, 0 );
      frequencyLayout.setConstraints(_onApplicationStartup, onApplicationStartupConstraints);

      GridBagConstraints dailyConstraints = new GridBagConstraints();
      dailyConstraints.anchor = GridBagConstraints.WEST;
      dailyConstraints.fill = GridBagConstraints.HORIZONTAL;
      dailyConstraints.gridx = 0;
      dailyConstraints.gridy = 1;
      dailyConstraints.insets = new Insets( 0, 5, 0, 0 );
      // GridBagLayout gives a column the largest weightx among its cells, so this single weight of
      // 1 on the daily button lets the whole column widen with the panel.
      dailyConstraints.weightx = 1;
      frequencyLayout.setConstraints(_daily, dailyConstraints);

      GridBagConstraints weeklyConstraints = new GridBagConstraints();
      weeklyConstraints.anchor = GridBagConstraints.WEST;
      weeklyConstraints.fill = GridBagConstraints.HORIZONTAL;
      weeklyConstraints.gridx = 0;
      weeklyConstraints.gridy = 2;
      weeklyConstraints.insets = new Insets( 0, 5, 0, 0 );
      frequencyLayout.setConstraints(_weekly, weeklyConstraints);

      GridBagConstraints monthlyConstraints = new GridBagConstraints();
      monthlyConstraints.anchor = GridBagConstraints.WEST;
      monthlyConstraints.fill = GridBagConstraints.HORIZONTAL;
      monthlyConstraints.gridx = 0;
      monthlyConstraints.gridy = 3;
      monthlyConstraints.insets = new Insets( 0, 5, 0, 0 );
      frequencyLayout.setConstraints(_monthly, monthlyConstraints);

      GridBagConstraints neverConstraints = new GridBagConstraints();
      neverConstraints.anchor = GridBagConstraints.WEST;
      neverConstraints.fill = GridBagConstraints.HORIZONTAL;
      neverConstraints.gridx = 0;
      neverConstraints.gridy = 4;
      neverConstraints.insets = new Insets( 0, 5, 0, 0 );
      frequencyLayout.setConstraints(_never, neverConstraints);

      // Same settings as the frequency panel, one row lower.
      GridBagConstraints checkPanelConstraints = new GridBagConstraints();
      checkPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
      checkPanelConstraints.gridx = 0;
      checkPanelConstraints.gridy = 1;
      checkPanelConstraints.insets = new Insets(5, 5, 5, 5);
      checkPanelConstraints.weightx = 1.0D;
      mainLayout.setConstraints(checkPanel, checkPanelConstraints);

      GridBagConstraints expressBugFixConstraints = new GridBagConstraints();
      expressBugFixConstraints.anchor = GridBagConstraints.WEST;
      expressBugFixConstraints.fill = GridBagConstraints.HORIZONTAL;
      expressBugFixConstraints.gridx = 0;
      expressBugFixConstraints.gridy = 0;
      // The check boxes get a 10-pixel left inset, twice that of the radio buttons above.
      expressBugFixConstraints.insets = new Insets(0, 10, 0, 0);
      checkLayout.setConstraints(_expressBugFix, expressBugFixConstraints);

      GridBagConstraints maintenanceReleaseConstraints = new GridBagConstraints();
      maintenanceReleaseConstraints.anchor = GridBagConstraints.WEST;
      maintenanceReleaseConstraints.fill = GridBagConstraints.HORIZONTAL;
      maintenanceReleaseConstraints.gridx = 0;
      maintenanceReleaseConstraints.gridy = 1;
      maintenanceReleaseConstraints.insets = new Insets(0, 10, 0, 0);
      checkLayout.setConstraints(_maintenanceRelease, maintenanceReleaseConstraints);

      GridBagConstraints otherInformationConstraints = new GridBagConstraints();
      otherInformationConstraints.anchor = GridBagConstraints.WEST;
      otherInformationConstraints.fill = GridBagConstraints.HORIZONTAL;
      otherInformationConstraints.gridx = 0;
      otherInformationConstraints.gridy = 2;
      otherInformationConstraints.insets = new Insets(0, 10, 0, 0);
      // As with the daily button, this one weightx lets the single column of the check panel
      // stretch.
      otherInformationConstraints.weightx = 1.0D;
      checkLayout.setConstraints(_otherInformation, otherInformationConstraints);

      // Only this row has a vertical weight, so all extra height goes to the spacer and the two
      // titled panels stay packed at the top of the page.
      GridBagConstraints spacerConstraints = new GridBagConstraints();
      spacerConstraints.fill = GridBagConstraints.BOTH;
      spacerConstraints.gridx = 0;
      spacerConstraints.gridy = 2;
      spacerConstraints.weightx = 1.0D;
      spacerConstraints.weighty = 1.0D;
      mainLayout.setConstraints(spacerLabel, spacerConstraints);
    }

    /**
     * Reads the stored frequency and the three check-box flags and selects the matching controls;
     * a missing frequency falls back to DAILY and each missing flag to true.
     */
    public void initialize()
    {
      Preferences preferences = _customizableUpdateServiceClient.getPreferences();

      //
      // Initialize controls from the stored preferences...
      //
      switch( preferences.getInt( "frequency", UpdateServiceClient.DAILY ) )
      {
      // A stored frequency that matches none of the five constants reaches default, which leaves
      // every radio button as it was.
      case UpdateServiceClient.ON_STARTUP: _onApplicationStartup.setSelected(true);
        break;
      case UpdateServiceClient.DAILY: _daily.setSelected(true);
        break;
      case UpdateServiceClient.WEEKLY: _weekly.setSelected(true);
        break;
      case UpdateServiceClient.MONTHLY: _monthly.setSelected(true);
        break;
      // NEVER falls through into default, which only breaks, so the missing break changes
      // nothing.
      case UpdateServiceClient.NEVER: _never.setSelected(true);
      default: break;
      }
      // These keys must match the ones written in itemStateChanged, or saved choices will not come
      // back the next time the page is initialized.
      _expressBugFix.setSelected( preferences.getBoolean( "expressBugFix", true ) );
      _maintenanceRelease.setSelected( preferences.getBoolean( "maintenanceRelease", true ) );
      _otherInformation.setSelected( preferences.getBoolean( "information", true ) );
      
    }

    /**
     * Never rejects a change: the method always returns true, but first makes sure at least one
     * kind of update is checked.
     */
    public boolean validateChanges()
    {
      // Example: if the user clears all three boxes, all three are checked again, and each
      // setSelected call fires itemStateChanged, so the three preferences are stored as true as
      // well.
      if( !_expressBugFix.isSelected() && !_maintenanceRelease.isSelected() && !_otherInformation.isSelected() )
      {
        _expressBugFix.setSelected(true);
        _maintenanceRelease.setSelected(true);
        _otherInformation.setSelected(true);
      }
      return true;
    }

    /**
     * The title text comes from the CUSTOMIZER_TITLE message.
     */
    public String getTitle()
    {
      return UpdateServiceClient.getI18NMessage( "CUSTOMIZER_TITLE" );
    }

    /**
     * Undoes the listener registration made in the constructor, so later state changes on these
     * controls no longer touch the preferences.
     */
    public void destroy()
    {
      _onApplicationStartup.removeItemListener(this);
      _daily.removeItemListener(this);
      _weekly.removeItemListener(this);
      _monthly.removeItemListener(this);
      _never.removeItemListener(this);
      _expressBugFix.removeItemListener(this);
      _maintenanceRelease.removeItemListener(this);
      _otherInformation.removeItemListener(this);

      // _helpManager is static, so releasing it here also drops it for any other page of this
      // class; setting it to null lets the next showHelp build a fresh one.
      if( _helpManager != null )
      {
        _helpManager.releaseResources();
        _helpManager = null;
      }
      
    }

    /**
     * Creates the help manager lazily on first use and keeps it in the shared static field for
     * later calls.
     */
    public void showHelp()
    {
      if( _helpManager == null )
      {
        // Long.toString(12L) passes the string "12" as the third argument.
        _helpManager = new SAHelpManager( UpdateServiceClient._helpFolder,
                                          "sqlanywhere_",
                                          Long.toString(12L) );
      }
      // windowForComponent finds the window that holds this page so the help is shown for it; it
      // yields null when the page is not inside a window.
      _helpManager.showHelpIndex( "HELP_UPDATE_SERVICE_CLIENT_CUSTOMIZATION", SwingUtilities.windowForComponent( this ) );
    }

    /**
     * The panel itself is the page's user interface, so the caller is handed this object.
     */
    public java.awt.Component getComponent()
    {
      return this;
    }
    
    /**
     * Maps each control to its preference key by comparing the event source by identity; a source
     * that is none of the eight controls changes nothing.
     */
    public void itemStateChanged(java.awt.event.ItemEvent event)
    {
      Preferences preferences = _customizableUpdateServiceClient.getPreferences();
      
      if( event.getSource() == _onApplicationStartup )
      {
        // The previously chosen button's deselection event also lands in its branch; this
        // isSelected guard stops that event from writing the old button's frequency, so only the
        // newly chosen one is stored.
        if( _onApplicationStartup.isSelected() )
          preferences.putInt( "frequency", UpdateServiceClient.ON_STARTUP );
      }
      else
      if( event.getSource() == _daily )
      {
        if( _daily.isSelected() )
          preferences.putInt( "frequency", UpdateServiceClient.DAILY );
      }
      else
      if( event.getSource() == _weekly )
      {
        if( _weekly.isSelected() )
          preferences.putInt( "frequency", UpdateServiceClient.WEEKLY );
      }
      else
      if( event.getSource() == _monthly )
      {
        if( _monthly.isSelected() )
          preferences.putInt( "frequency", UpdateServiceClient.MONTHLY );
      }
      else
      if( event.getSource() == _never )
      {
        if( _never.isSelected() )
          preferences.putInt( "frequency", UpdateServiceClient.NEVER );
      }
      else
      if( event.getSource() == _expressBugFix )
      {
          // Check boxes are independent of each other, so both checking and clearing are stored as
          // the box's current state.
          preferences.putBoolean( "expressBugFix", _expressBugFix.isSelected() );
      }
      else
      if( event.getSource() == _maintenanceRelease )
      {
          preferences.putBoolean( "maintenanceRelease", _maintenanceRelease.isSelected() );
      }
      else
      if( event.getSource() == _otherInformation )
      {
          preferences.putBoolean( "information", _otherInformation.isSelected() );
      }
    }

    /**
     * The five frequency buttons; initialize and itemStateChanged map each one to one
     * UpdateServiceClient frequency constant.
     */
    SybRadioButton _onApplicationStartup = new SybRadioButton();
    SybRadioButton _daily = new SybRadioButton();
    SybRadioButton _weekly = new SybRadioButton();
    SybRadioButton _monthly = new SybRadioButton();
    SybRadioButton _never = new SybRadioButton();
    /**
     * The three update-kind check boxes, stored under expressBugFix, maintenanceRelease and
     * information.
     */
    SybCheckBox _expressBugFix = new SybCheckBox();
    SybCheckBox _maintenanceRelease = new SybCheckBox();
    SybCheckBox _otherInformation = new SybCheckBox();
    /**
     * Source of the Preferences node; it is asked for the node again on every read and write
     * instead of the node being kept in a field.
     */
    private UpdateServiceClient.CustomizableUpdateServiceClient _customizableUpdateServiceClient;
    /**
     * Shared by all instances and created only when help is first requested.
     */
    private static SAHelpManager _helpManager = null;
}
