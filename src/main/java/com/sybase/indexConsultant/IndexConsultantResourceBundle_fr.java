/*
 * Supplies the French wording for the same index consultant labels, messages and table headings
 * that the German bundle covers, as a java.util.ListResourceBundle. ResourceBundle.getBundle picks
 * it for French locales through the _fr suffix. The bundle pulls the pairs from getContents once,
 * on its first lookup, and answers every later key request from that cached map. Keys not present
 * fall through to a parent bundle when one exists. Values here contain accented letters such as é
 * and è, so the source must be compiled with the encoding it was saved in, or the text shown to
 * users comes out garbled.
 */
package com.sybase.indexConsultant;

import java.util.ListResourceBundle;

/**
 * Kept public with the implicit public no-argument constructor because getBundle instantiates the
 * class reflectively. For a locale such as fr_FR, the loader builds candidate names from the base
 * name com.sybase.indexConsultant.IndexConsultantResourceBundle. It tries
 * IndexConsultantResourceBundle_fr_FR first, then this class, then the base name alone, so this
 * class answers for French regardless of country. Changing the package or the _fr suffix breaks
 * that match, and French users then receive whatever a less specific bundle supplies, or a
 * MissingResourceException when nothing does.
 */
public class IndexConsultantResourceBundle_fr extends ListResourceBundle
{
  /**
   * Hands back the shared static array directly, with no row copied or checked here. Any
   * validation of the pairs happens only inside ListResourceBundle when it first builds its lookup
   * map from them. A row with a null element therefore fails at the first lookup, not when the
   * class is loaded. The returned array and its rows are mutable, so any caller holding it can
   * alter what a bundle built later in the same run would load.
   */
  public Object[][] getContents(){ return contents; }

  /**
   * Each row pairs a key with its French text, and the keys mirror the German table, so a lookup
   * made under either locale finds an entry. The escaped apostrophe in the two DBA permission
   * messages yields the same character as a plain apostrophe. OVERWRITE_FILE keeps {0} for the
   * substituted argument. If that value is formatted with java.text.MessageFormat, a single
   * apostrophe added to it would begin quoted text and would need doubling. The last row's key is
   * the compile-time constant ICHelpManager.ONLINE_HELP_IS_NOT_INSTALLED, so it always equals that
   * constant's text. The trailing comma after it is legal in Java array initializers and adds no
   * row.
   */
  static final Object[][] contents =
  {
    // work in progress indicator labels
    {"GOT_NEW_MASTER_ID",         "Nouvel ID de master :"},                    // @item
    {"GENERATING_INDEXES",        "Génération d'index candidats"},             // @item
    {"GENERATING_STRUCTURES",     "Génération de structures d'instance"},      // @item
    {"GETTING_PHASE_ONE",         "Obtention de structures de phase 1"},       // @item
    {"FOLDING_INDEXES",           "Index disparus"},     // @item
    {"SUBSUMING_INDEXES",         "Subsomption des index associés"},        // @item
    {"GENERATING_NEW_PHASE",      "Génération de la nouvelle phase intermédiaire"},    // @item
    {"ELIM_DUP",                  "Elimination des doublons"},        // @item
    {"ACCOUNTING_FOR_UPDATES",    "Représentant les mises à jour de données"}, // @item
    {"TRIMMING_EXCESS",           "Elagage des index superflus"},     // @item
    {"GENERATING_SUMMARY",        "Génération de la phase de résumé"}, // @item
    {"WRITING_REPORT",            "Création du rapport"},  // @item
    {"GETTING_CONFIGURATIONS",    "Obtention des configurations"},  // @item 
    {"GETTING_CONFIGURATION",     "Obtention des configurations pour une requête unique"}, // @item 
    {"GETTING_VIRT_INDEXES",      "Obtention des index virtuels"},  // @item
    {"GETTING_VIRT_INDEX",        "Obtention de l'index virtuel"},   // @item
    {"ACCOUNTING_FOR_UPDATE",     "Représentant les requêtes de mise à jour pour une requête unique"}, // @item

    {"INDEX_PHYSICAL",            "PHYSIQUE"},       // @item
    {"INDEX_VIRTUAL",             "VIRTUEL"},       // @item

    {"DBA_PERMISSION_REQUIRED",   "Vous devez disposer des droits DBA pour exécuter l\'assistant de paramétrage d'index."},       // @item
    {"DBA_PERMISSION_REQUIRED_11","Vous devez disposer des droits DBA ou PROFILE pour exécuter l\'assistant de paramétrage d'index."},       // @item
    {"TITLE",  "Assistant de paramétrage d'index"},           // @item

    {"OK",  "OK"},                                            // @item
    {"CANCEL","Annuler"},                                       // @item
    {"HELP", "Aide"},                                        // @item
    {"NEXT", "&Suivant >"},                                     // @item
    {"BACK", "< &Précédent"},                                     // @item
    {"CLOSE", "Fermer"},                                    // @item
    {"YES", "Oui"},                                       // @item
    {"NO", "Non"},                                          // @item

    {"ERROR_ONLY_SEL_UPD_DEL_ALLOWED", "Une instruction SELECT, UPDATE ou DELETE n'a pas pu être détectée par l'assistant de paramétrage d'index. Veuillez écrire une seule instruction sans commentaires dans le volet \"Instructions SQL\" avant de réexécuter l'assistant de paramétrage d'index."}, // @item
    {"ERROR_ONLY_SINGLE_QUERY_ALLOWED", "L'assistant de paramétrage d'index ne peut analyser correctement qu'une seule requête SQL à la fois. Veuillez vous assurer que le volet \"Instructions SQL \" ne contienne qu'une seule instruction."}, // @item
    {"ERROR_WHILE_TUNING", "Une erreur s'est produite lors de l'optimisation. "}, // @item
    {"ERROR_NO_RESULTS", "Aucun résultat d'index n'est disponible. Aucun résumé n'est généré."}, // @item
    {"ERROR_QUERIES_DISCARDED", "La requête n'a pas pu être analysée en raison d'erreurs de l'analyseur/de l'optimiseur. Assurez-vous que le volet \"Instructions SQL\" ne contient qu'une seule instruction et qu'elle est correcte. Les fonctions suivantes ne sont pas gérées : plan, graphical_plan, explanation."}, // @item
    {"WARNING_INDEX_WIZARD", "Avertissement de l'assistant de paramétrage d'index"}, // @item
    {"ERROR_INDEX_WIZARD", "Erreur de l'assistant de paramétrage d'index"},  // @item
    {"ERROR_PLAN_OBTAINABLE", "Erreur : impossible d'obtenir le plan."}, // @item
    {"ERROR_INDEX_TABLES_NOT_FOUND", "Impossible de trouver les tables nécessaires à l'exécution de l'assistant de paramétrage d'index. Mettez la base de données à jour avant de poursuivre."}, // @item
    {"ERROR_COULD_NOT_SAVE", "Impossible d'enregistrer la requête.\n"}, // @item

    // Index Consultant Options Page .
    {"CLUSTERED_DESCRIPTION",  "Les index clusterisés peuvent nettement améliorer les performances de certains types de balayage d'index mais requièrent la réorganisation des tables pour fonctionner ; cette opération augmentera la durée de mise en oeuvre des index recommandés."}, // @item
    {"RECOMMEND_CLUSTERED_INDEX",  "&Recommander les index clusterisés"}, // @item
    {"KEEP_2ND_INDEX_DESCRIPTION",  "Vous pouvez choisir de conserver les index secondaires existants. Cette option permet de s'assurer que les index utilisés par d'autres requêtes ne seront pas supprimés."}, // @item
    {"KEEP_2ND_INDEX",  "&Conserver les index secondaires existants"}, // @item
    {"LIMIT_INDEX_SIZE_DESCRIPTION",  "Vous pouvez limiter la taille des index pris en compte. Une limite inférieure ralentit le paramétrage des index. Elle réduit également l'optimisation potentielle des performances par l'assistant. Cette limite n'inclut pas les index physiques, clés et contraintes qui existent déjà dans la base de données."}, // @item
    {"LIMIT_INDEX_SIZE_TO",  "&Limiter la taille des index recommandés"}, // @item
    {"MEGABYTES",  "&méga-octets"},                                           // @item
    {"MEGABYTES_CURRENT",  "méga-octets"},                                // @item
    {"PERCENT_OF_TABLE",  "% des pages de &table courantes"}, // @item
    {"PERCENT_OF_TABLE_CURRENT",  "% des pages de table courantes"}, // @item
    {"CURRENT_SIZE_OF_INDEX",  "Taille courante des index physiques"},              // @item

    // index consultant result page 1
    {"TUNING_RESULTS",  "Les résultats de l'analyse de paramétrage des index sont les suivants"},        // @item
    {"SUMMARY",  "Résumé"},                              // @item
    {"VIRTUAL_INDEXES",  "Index recommandés"},                           // @item
    {"UPDATES",  "Mises à jour"},                                // @item
    {"UNUSED",  "Index inutilisés"},                                 // @item

    // index consultant result page 2
    {"PLAN_VIEW",  "Option d'affichage du plan :"},                // @item
    {"SHOW_PLAN_WITH_INDEX",  "Afficher le &plan"},                    // @item
    {"SHOW_PLAN_WITHOUT_INDEX",  "&Afficher le plan"},                // @item
    {"WITHOUT_VIRTUAL_INDEX",  "sans index virtuel"},              // @item
    {"WITH_VIRTUAL_INDEX",  "avec index virtuel"},                   // @item

    // index consultant results page 3
    {"ID",  "ID"},                                              // @item
    {"ATTRIBUTE",  "Attribut"},                              // @item
    {"VALUE",  "Valeur"},                                  // @item

    //index summary
    {"TOTAL_RECOMMENDED_INDEXES",  "Nombre total d'index recommandés"}, // @item
    {"SPACE_REQUIREMENTS",  "Taille d'index supplémentaire requise (pages)"},  // @item
    {"MAINTENANCE_COSTS",  "Coût total de maintenance de tous les index recommandés"},         // @item
    {"TOTAL_BENEFITS",  "Avantages totaux des index recommandés"},     // @item

    // index summary details
    {"RI_CREATOR",  "Créateur"},                                // @item
    {"RI_TABLE",  "Table"},                                 // @item
    {"RI_COLUMNS",  "Colonnes"},                                // @item
    {"RI_CLUSTERED",  "Clusterisé"},                            // @item
    {"RI_TYPES",  "Type"},                                    // @item
    {"RI_PAGES",  "Pages"},                                   // @item
    {"RI_RELATIVE_BENEFIT", "Avantage relatif"},              // @item
    {"RI_TOTAL_BENEFIT",  "Avantage total"},                    // @item
    {"RI_UPDATE_COST",  "Coût de mise à jour"},                    // @item
    {"RI_TOTAL_COST_BENEFIT",  "Avantages des coûts totaux"},  // @item

    // index unused
    {"UI_TABLE",  "Table"},                              // @item
    {"UI_SECONDARY_INDEX",  "Index secondaire"},       // @item

    // index update
    {"U_QUERY_TYPE",  "Type de requête"},                   // @item
    {"U_ROWS_AFFECT",  "Lignes concernées estimées"},     // @item
    {"U_TABLES",  "Tables"},                             // @item
    {"U_COLUMNS",  "Colonnes"},                            // @item

    {"PRESENT_SRCRIPT",  "Script fondé sur les résultats du paramétrage d'index"},    // @item
    {"USE_SCRIPT",  "E&xécuter le script"},                  // @item
    {"WARNING_BEFORE_ADDING_SCIRPT",  "Vous n'avez pas encore attribué de nom descriptif à vos index. Voulez-vous continuer ?"}, // @item
    {"SAVE_SCRIPT",  "&Enregistrer..."},                    // @item

 // files and directories
    {"SAVE_QUERY",  "Enregistrer la requête"},                   // @item
    {"OVERWRITE_FILE", "Etes-vous sûr de vouloir remplacer {0}?"}, // @item
    {"SCRIPT_PREVIOUSLY_EXECUTED",  "Ce script a déjà été exécuté. Etes-vous sûr de vouloir l'exécuter de nouveau ?"},    // @item
    // plan viewer
    {"PLAN_VIEWER",  "Fenêtre d'affichage du plan"},                 // @item
    {"WORKING",  "Traitement en cours..."},                      // @item
    {"LOADING_PLAN",  "Chargement du plan en cours - veuillez patienter..."}, // @item
    {"REMOVE_VIRT_INDEX",  "&Supprimer l'index virtuel"},      // @item
    {"SHOW_VIRT_INDEX",  "&Afficher l'index virtuel"},          // @item

    // Open window
    {"SQL_FILE_DESCRIPTION",  "Instructions SQL"},           // @item
    
    {ICHelpManager.ONLINE_HELP_IS_NOT_INSTALLED,"L'aide en ligne n'est pas installée."},

  };

}
