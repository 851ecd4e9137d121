/*
 * Supplies the German wording for the index consultant's progress labels, buttons, error messages,
 * option descriptions and result-table headings as a java.util.ListResourceBundle.
 * ResourceBundle.getBundle selects this class for German locales by the _de suffix on the bundle's
 * base name and creates an instance. On the first key lookup it reads every pair through
 * getContents into a map, and that map serves all later lookups. A key missing here is passed on
 * to the parent bundle, if one exists, and getObject throws MissingResourceException when no
 * bundle in the chain has it. The French bundle in this package lists the same keys in the same
 * order.
 */
package com.sybase.indexConsultant;

import java.util.ListResourceBundle;

/**
 * The class must stay public with an accessible no-argument constructor, here the implicit one,
 * because getBundle creates it reflectively. Its package and its name before _de together form the
 * base name com.sybase.indexConsultant.IndexConsultantResourceBundle. Renaming or moving the class
 * therefore stops German lookups under that base name from finding it. The loader then falls back
 * to a less specific bundle for the same base name, if there is one, and otherwise reports the key
 * or bundle as missing.
 */
public class IndexConsultantResourceBundle_de extends ListResourceBundle
{
  /**
   * Returns the static array itself, not a copy, so every instance of this class shares one set of
   * rows. ListResourceBundle calls this method when it first needs a key and afterwards answers
   * from its own lookup map. Editing the array at run time after that first lookup would therefore
   * not change what an already-loaded bundle returns. Because the field is package-visible, code
   * in this package can also read the rows directly without going through a bundle.
   */
  public Object[][] getContents(){ return contents; }

  /**
   * Each row is a two-element key/value pair, and ListResourceBundle throws NullPointerException
   * while loading if either element is null. If a key appeared twice, the later row would replace
   * the earlier one in the lookup map. Every value is a String, which getString needs because it
   * casts the stored Object. Keys are matched exactly and case-sensitively, so spellings such as
   * PRESENT_SRCRIPT must match the callers' keys as they stand. SHOW_PLAN_WITH_INDEX and
   * SHOW_PLAN_WITHOUT_INDEX differ only in where the ampersand sits. MEGABYTES and
   * MEGABYTES_CURRENT differ only by the ampersand, so the words alone do not tell either pair
   * apart.
   */
  static final Object[][] contents =
  {
    // work in progress indicator labels
    {"GOT_NEW_MASTER_ID",         "Neue Master-ID erhalten"},                                // @item
    {"GENERATING_INDEXES",        "Mögliche Indizes werden erzeugt"},                        // @item
    {"GENERATING_STRUCTURES",     "Instanzenstrukturen werden erzeugt"},                     // @item
    {"GETTING_PHASE_ONE",         "Strukturen der Phase 1 werden abgerufen"},                // @item
    {"FOLDING_INDEXES",           "Indizes werden gefaltet"},                                // @item
    {"SUBSUMING_INDEXES",         "Zusammenhängende Indizes werden einander untergeordnet"},  // @item
    {"GENERATING_NEW_PHASE",      "Neue Zwischenphase wird erzeugt"},                        // @item
    {"ELIM_DUP",                  "Duplikate werden eliminiert"},                            // @item
    {"ACCOUNTING_FOR_UPDATES",    "Datenaktualisierungen werden berücksichtigt"},            // @item
    {"TRIMMING_EXCESS",           "Indexüberhänge werden gekürzt"},                          // @item
    {"GENERATING_SUMMARY",        "Zusammenfassungsphase wird erzeugt"},                     // @item
    {"WRITING_REPORT",            "Bericht wird geschrieben"},                               // @item
    {"GETTING_CONFIGURATIONS",    "Konfigurationen werden abgerufen"},                       // @item
    {"GETTING_CONFIGURATION",     "Konfiguration für einmalige Abfrage wird abgerufen"},      // @item
    {"GETTING_VIRT_INDEXES",      "Virtuelle Indizes werden abgerufen"},                      // @item
    {"GETTING_VIRT_INDEX",        "Virtueller Index wird abgerufen"},                        // @item
    {"ACCOUNTING_FOR_UPDATE",     "Aktualisierungsabfragen für einmalige Abfrage wird berücksichtigt"}, // @item
    
    {"INDEX_PHYSICAL",            "PHYSISCH"},     // @item
    {"INDEX_VIRTUAL",             "VIRTUELL"},    // @item

    
    {"DBA_PERMISSION_REQUIRED",   "Sie brauchen die DBA-Berechtigung, um den Indexberater auszuführen"}, // @item
    {"DBA_PERMISSION_REQUIRED_11","Sie müssen die DBA- oder PROFILE-Berechtigung besitzen, um den Indexberater auszuführen"}, // @item    

    {"TITLE",  "Indexberater"}, // @item

    {"OK",  "OK"},                      // @item
    {"CANCEL","Abbrechen"},              // @item
    {"HELP", "Hilfe"},                // @item
    {"NEXT", "&Weiter >"},              // @item
    {"BACK", "< &Zurück"},                // @item
    {"CLOSE", "Schließen"},            // @item
    {"YES", "Ja"},                          // @item
    {"NO", "Nein"},                          // @item
    
    {"ERROR_ONLY_SEL_UPD_DEL_ALLOWED", "Es konnte keine SELECT-, UPDATE- oder DELETE-Anweisung vom Indexberater gefunden werden. Geben Sie eine einzige Anweisung ohne Kommentare im Ausschnitt \"SQL-Anweisungen\" ein, bevor Sie den Indexberater nochmals ausführen."}, // @item
    {"ERROR_ONLY_SINGLE_QUERY_ALLOWED",  "Der Indexberater kann jeweils nur eine SQL-Abfrage gleichzeitig analysieren. Achten Sie darauf, dass der Ausschnitt \"SQL-Anweisungen\" nur eine Anweisung enthält."}, // @item
    {"ERROR_WHILE_TUNING","Beim Optimieren ist ein Fehler aufgetreten "},               // @item
    {"ERROR_NO_RESULTS", "Keine Indexergebnisse verfügbar. Übersicht wird nicht erstellt."},            // @item
    {"ERROR_QUERIES_DISCARDED", "Die Abfrage konnte aufgrund von Fehlern der syntaktischen Analyse oder des Optimierers nicht abgeschlossen werden. Achten Sie darauf, dass der Fensterausschnitt \"SQL-Anweisung\"nur eine Anweisung enthält, und prüfen Sie, ob diese Anweisung fehlerlos ist. Die folgenden Funktionen werden nicht unterstützt: plan, graphical_plan, explanation."}, // @item
    {"WARNING_INDEX_WIZARD", "Warnung des Indexberaters"},   // @item
    {"ERROR_INDEX_WIZARD", "Fehlermeldung des Indexberaters"},   // @item
    {"ERROR_PLAN_OBTAINABLE", "Fehler: Plan konnte nicht bezogen werden."}, // @item
    {"ERROR_INDEX_TABLES_NOT_FOUND", "Die für das Ausführen des Indexberaters erforderlichen Tabellen wurden nicht gefunden. Aktualisieren Sie die Datenbank, bevor Sie fortsetzen."},
    {"ERROR_COULD_NOT_SAVE", "Abfrage konnte nicht gespeichert werden\n"}, // @item

    // Index Consultant Options Page 1
    {"CLUSTERED_DESCRIPTION",  "Clustered-Indizes können die Performance bestimmter Arten von Index-Scans stark verbessern, benötigen aber eine Tabellenreorganisation, um wirksam zu sein. Dadurch verlängert sich die erforderliche Zeit für die Umsetzung der empfohlenen Indizes."}, // @item
    {"RECOMMEND_CLUSTERED_INDEX",  "&Clustered-Indizes empfehlen"},    // @item
    {"KEEP_2ND_INDEX_DESCRIPTION",  "Sie können entscheiden, bestehende Sekundärindizes beizubehalten. Wenn Sie diese Option wählen, stellen Sie sicher, dass von anderen Abfragen benutzte Indizes nicht entfernt werden."}, // @item
    {"KEEP_2ND_INDEX",  "&Bestehende Sekundärindizes beibehalten"},             // @item
    {"LIMIT_INDEX_SIZE_DESCRIPTION",  "Sie können die Größe der herangezogenen Indizes begrenzen. Ein niedriges Limit verlängert in der Regel die Arbeitszeit des Indexoptimierers. Niedrige Limits reduzieren auch die potenzielle Performancesteigerung durch den Indexberater. Diese Einschränkung bezieht sich aber nicht auf physische Indizes, Schlüssel und Integritätsregeln, die in der Datenbank bereits existieren."}, // @item
    {"LIMIT_INDEX_SIZE_TO",  "&Größe der empfohlenen Indizes beschränken auf"},  // @item
    {"MEGABYTES",  "&Megabyte"},              // @item
    {"MEGABYTES_CURRENT",  "Megabyte"},              // @item
    {"PERCENT_OF_TABLE",  "% der a&ktuellen Tabellenseiten"}, // @item
    {"PERCENT_OF_TABLE_CURRENT",  "% der aktuellen Tabellenseiten"}, // @item
    {"CURRENT_SIZE_OF_INDEX",  "Aktuelle Größe der physischen Indizes"},     // @item

    // index consultant result page 1
    {"TUNING_RESULTS",  "Ergebnisse der Indexoptimierungsanalyse"}, // @item
    {"SUMMARY",  "Zusammenfassung"}, // @item
    {"VIRTUAL_INDEXES",  "Empfohlene Indizes"}, // @item
    {"UPDATES",  "Aktualisierungen"}, // @item
    {"UNUSED",  "Nicht benutzte Indizes"}, // @item

    // index consultant result page 2
    {"PLAN_VIEW",  "Option für die Planansicht:"}, // @item
    {"SHOW_PLAN_WITH_INDEX",  "&Plan anzeigen"},               // @item
    {"SHOW_PLAN_WITHOUT_INDEX",  "P&lan anzeigen"},          // @item
    {"WITHOUT_VIRTUAL_INDEX",  "ohne virtuellen Index"}, // @item
    {"WITH_VIRTUAL_INDEX",  "mit virtuellem Index"},   // @item

    // index consultant results page 3
    {"ID",  "ID"}, // @item
    {"ATTRIBUTE",  "Attribut"}, // @item
    {"VALUE",  "Wert"}, // @item

    //index summary
    {"TOTAL_RECOMMENDED_INDEXES",  "Gesamtanzahl der empfohlenen Indizes"},
    {"SPACE_REQUIREMENTS",  "Zusätzlicher Speicherbedarf für die Indizes (Seiten)"}, // @item
    {"MAINTENANCE_COSTS",  "Gesamtwartungskosten aller empfohlenen Indizes"}, // @item
    {"TOTAL_BENEFITS",  "Gesamtvorteil der empfohlenen Indizes"}, // @item

    // index summary details
    {"RI_CREATOR",  "Ersteller"}, // @item
    {"RI_TABLE",  "Tabelle"}, // @item
    {"RI_COLUMNS",  "Spalten"}, // @item
    {"RI_CLUSTERED",  "Clustered"}, // @item
    {"RI_TYPES",  "Typ"}, // @item
    {"RI_PAGES",  "Seiten"}, // @item
    {"RI_RELATIVE_BENEFIT", "Relativer Vorteil"}, // @item
    {"RI_TOTAL_BENEFIT",  "Gesamtvorteil"}, // @item
    {"RI_UPDATE_COST",  "Aktualisierungskosten"}, // @item
    {"RI_TOTAL_COST_BENEFIT",  "Kostenvorteile insgesamt"},  // @item

    // index unused
    {"UI_TABLE",  "Tabelle"}, // @item
    {"UI_SECONDARY_INDEX",  "Sekundärindex"},       // @item

    // index update
    {"U_QUERY_TYPE",  "Abfragetyp"}, // @item
    {"U_ROWS_AFFECT",  "Geschätzte Anzahl betroffener Zeilen"},     // @item
    {"U_TABLES",  "Tabellen"},             // @item
    {"U_COLUMNS",  "Spalten"},            // @item

    {"PRESENT_SRCRIPT",  "Skript basiert auf den Ergebnissen der Indexoptimierung"},           // @item
    {"USE_SCRIPT",  "S&kript ausführen"},                  // @item
    {"WARNING_BEFORE_ADDING_SCIRPT",  "Sie haben Ihren Indizes keine sinnvollen Namen gegeben. Wollen Sie dennoch fortsetzen?"}, // @item
    {"SAVE_SCRIPT",  "&Speichern..."},               // @item

    // files and directories
    {"SAVE_QUERY",  "Abfrage speichern"},               // @item
    {"OVERWRITE_FILE", "Wollen Sie {0} wirklich überschreiben?"}, // @item
    {"SCRIPT_PREVIOUSLY_EXECUTED",  "Dieses Skript wurde bereits ausgeführt. Wollen Sie es wirklich nochmals ausführen?"},    // @item
    // plan viewer
    {"PLAN_VIEWER",  "Plananzeige"},            // @item
    {"WORKING",  "Vorgang läuft..."},                   // @item
    {"LOADING_PLAN",  "Plan wird geladen - bitte warten"},        // @item
    {"REMOVE_VIRT_INDEX",  "&Virtuellen Index entfernen"},  // @item
    {"SHOW_VIRT_INDEX",  "&Virtuellen Index anzeigen"},   // @item


    // Open window
    {"SQL_FILE_DESCRIPTION",  "SQL-Anweisungen"},              // @item

    {ICHelpManager.ONLINE_HELP_IS_NOT_INSTALLED,"Online-Hilfe ist nicht installiert."},
  };

}
