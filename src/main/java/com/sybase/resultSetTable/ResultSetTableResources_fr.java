/*
 * Supplies the French text for the result-set table's user interface as a fixed table of key/value
 * pairs. It holds one static two-dimensional array and returns it from getContents, which
 * overrides a method declared by ResultSetTableResourcesBase, so this class adds data and no
 * behaviour of its own. The _fr suffix on the class name matches the naming that
 * java.util.ResourceBundle uses to find a locale-specific class for French. Nothing is modified
 * after class initialisation, so no call order is required.
 */
package com.sybase.resultSetTable;

/**
 * The class declares no constructor, so it gets the implicit public no-argument constructor. A
 * loader that creates bundle classes by name through reflection needs both that constructor and
 * the public class modifier; ResourceBundle.getBundle creates classes this way. The only member
 * this class supplies beyond the inherited ones is the getContents override.
 */
public class ResultSetTableResources_fr extends ResultSetTableResourcesBase
{

    static final Object _contents[][] = {
        {
            "COPY_CAPTION", "Copie"
        },
        {
            "Copy Data", "&Copier les donn\351es"
        },
        {
            "CHART_SELECTION", "G&raphique..."
        },
        {
            "GENERATE", "&G\351n\351rer"
        },
        {
            "Edit", "Modifi&er la ligne"
        },
        {
            "Insert", "&Ajouter une ligne"
        },
        {
            "Delete", "&Supprimer la ligne"
        },
        {
            "SIZE_COLUMNS_TO_DATA", "&Dimensionner les colonnes selon les donn\351es"
        },
        {
            "SIZE_COLUMNS_TO_WINDOW", "Dimensionner les colonnes selon la &fen\352tre"
        },
        {
            "COPY_CELLS", "&Cellules"
        },
        {
            "COPY_ROW", "&Lignes"
        },
        {
            "COPY_COLUMN", "C&olonnes"
        },
        {
            "GENERATE_INSERT", "Instruction &INSERT"
        },
        {
            "GENERATE_DELETE", "Instruction &DELETE"
        },
        {
            "GENERATE_UPDATE", "Instruction &UPDATE"
        },
        {
            "Update", "Mettre \340 jo&ur"
        },
        {
            "Cancel", "A&nnuler"
        },
        {
            "DataType", "Type de donn\351es :"
        },
        {
            "AllowsNulls", "Autorise les valeurs NULL :"
        },
        {
            "Default", "Par d\351faut :"
        },
        {
            "Yes", "Oui"
        },
        {
            "No", "Non"
        },
        {
            "Unknown", "Inconnu"
        },
        {
            "OK", "OK"
        },
        {
            "CancelButton", "Annuler"
        },
        {
            "ChangeButton", "Modifier"
        },
        {
            "FILE_DISPLAY_STRING", "(Fichier : {0})"
        },
        {
            "IMAGE_DISPLAY_STRING", "(IMAGE)"
        },
        {
            "TimeEditorTime", "&Heure"
        },
        {
            "TimeEditorNull", "Valeur &NULL"
        },
        {
            "TimeEditorDefault", "&Par d\351faut"
        },
        {
            "TimestampEditorTimestamp", "&Estampille"
        },
        {
            "TimestampEditorTime", "&Heure :"
        },
        {
            "TimestampEditorDate", "D&ate :"
        },
        {
            "TimestampEditorNull", "Valeur &NULL"
        },
        {
            "TimestampEditorDefault", "&Par d\351faut"
        },
        {
            "CHART_DIALOG_TITLE", "R\351sultats du graphique"
        },
        {
            "CHART_TYPE_LABEL", "&Type de graphique : "
        },
        {
            "SERIES_PANEL_TITLE", "S\351ries"
        },
        {
            "X_AXIS_LABEL", "A&xe des X : "
        },
        {
            "CHKBX_GRID_LINES", "&Grille"
        },
        {
            "CHART_CLOSE_BUTTON", "Fermer"
        },
        {
            "CHART_NAME_AREA", "En aires"
        },
        {
            "CHART_NAME_LINE", "En lignes"
        },
        {
            "CHART_NAME_SCATTER_PLOT", "De dispersion"
        },
        {
            "SIZE_LABEL", "Taille :"
        },
        {
            "ENCODING_LABEL", "Codage :"
        },
        {
            "IMAGE_TYPE_LABEL", "Format d'image :"
        },
        {
            "IMAGE_DIMENSIONS_LABEL", "Dimensions :"
        },
        {
            "IMAGE_TOO_BIG_MESSAGE", "Aper\347u non disponible : l'image est trop grande."
        },
        {
            "IMAGE_INVALID_MESSAGE", "Aper\347u indisponible : image incorrecte."
        },
        {
            "FORMAT_BUTTON", "&Format"
        },
        {
            "COPY_TO_CLIPBOARD_BUTTON", "&Copier"
        },
        {
            "SAVE_TO_FILE_BUTTON", "Enregi&strer dans un fichier"
        },
        {
            "SAVE_IMAGE_BUTTON", "Enregistrer l'ima&ge"
        },
        {
            "SAVE_IMAGE_DIALOG_TITLE", "Enregistrer l'image"
        },
        {
            "VIEWER_SAVE_IMAGE_TOOLTIP", "Enregistrer l'image ({0})"
        },
        {
            "VIEWER_SRS_LABEL", "Syst\350me de &r\351f\351rence spatiale :"
        },
        {
            "VIEWER_ZOOM_OUT_TOOLTIP", "Zoom arri\350re ({0})"
        },
        {
            "VIEWER_ZOOM_IN_TOOLTIP", "Zoom avant ({0})"
        },
        {
            "VIEWER_RESET_VIEW_TOOLTIP", "R\351initialiser l'affichage ({0})"
        },
        {
            "OPEN_KML_BUTTON", "Ouvrir dans une visionneuse &KML"
        },
        {
            "OPEN_IN_BROWSER_BUTTON", "&Ouvrir dans un navigateur"
        },
        {
            "BINARY_TRUNCATION_WARNING", "Cette valeur est trop longue pour s\u2019afficher. Seuls les {0} premiers octets sont affich\351s."
        },
        {
            "TEXT_TRUNCATION_WARNING", "Cette valeur est trop longue pour s\u2019afficher. Seuls les {0} premiers caract\350res sont affich\351s."
        },
        {
            "GENERAL_TRUNCATION_WARNING", "Cette valeur est trop longue pour s'afficher."
        },
        {
            "GENERAL_LOADING_MESSAGE", "Chargement en cours..."
        },
        {
            "SVG_LOADING_MESSAGE", "Chargement du document en cours..."
        },
        {
            "SVG_RENDERING_MESSAGE", "Rendu en cours..."
        },
        {
            "WORD_WRAP", "&Retour \340 la ligne"
        },
        {
            "TEXT_TAB", "Texte"
        },
        {
            "HTML_PREVIEW_TAB", "Aper\347u HTML"
        },
        {
            "SPATIAL_PREVIEW_TAB", "Aper\347u spatial"
        },
        {
            "SVG_PREVIEW_TAB", "Aper\347u SVG"
        },
        {
            "XML_TAB", "XML"
        },
        {
            "XML_OUTLINE_TAB", "Arbre XML"
        },
        {
            "IMAGE_PREVIEW_TAB", "Aper\347u de l'image"
        },
        {
            "BINARY_TAB", "Binaire"
        },
        {
            "LOADING_IMAGE_LABEL", "Cr\351ation de l'aper\347u..."
        },
        {
            "TEXT_LENGTH_INDICATOR", "{0} caract\350res"
        },
        {
            "TRUNCATED_TEXT_LENGTH_INDICATOR", "{0} premiers caract\350res"
        },
        {
            "NEED_FULL_VALUE", "La valeur ne peut pas s'afficher car elle n'est pas disponible dans son int\351gralit\351."
        },
        {
            "PREVIOUS_ROW", "Ligne &pr\351c\351dente"
        },
        {
            "NEXT_ROW", "Lig&ne suivante"
        },
        {
            "OPEN_BUTTON", "Ouvrir"
        },
        {
            "OPEN_DIALOG_TITLE", "Ouvrir"
        },
        {
            "SAVE_BUTTON", "Enregistrer"
        },
        {
            "SAVE_DIALOG_TITLE", "Enregistrer"
        },
        {
            "UPDATE_BUTTON", "&Mettre \340 jour"
        },
        {
            "FILE_DIALOG_ENCODING_LABEL", "&Codage :"
        },
        {
            "SYSTEM_DEFAULT_ENCODING", "Valeur syst\350me par d\351faut"
        },
        {
            "USE_XML_ENCODING", "D\351termin\351 automatiquement \340 partir du XML"
        },
        {
            "SELECT_TEXT_FORMAT_TITLE", "S\351lectionner le format des nouvelles lignes"
        },
        {
            "SELECT_TEXT_FORMAT_LABEL", "S\351lectionnez le format \340 appliquer aux nouvelles lignes du texte :"
        },
        {
            "WINDOWS_NEWLINE_FORMAT", "Format &Windows (retour chariot et saut de ligne)"
        },
        {
            "UNIX_NEWLINE_FORMAT", "Format &Unix (saut de ligne)"
        },
        {
            "MAC_NEWLINE_FORMAT", "Format &Macintosh (retour chariot)"
        },
        {
            "SELECT_FILE_FORMAT_TITLE", "Convertir le format de nouvelle ligne"
        },
        {
            "SELECT_FILE_FORMAT_LABEL", "Le format de nouvelle ligne du fichier que vous souhaitez charger est peut-\352tre diff\351rent de celui du texte de la base de donn\351es.\nVous pouvez convertir le fichier dans un autre format afin de garantir la coh\351rence avec le reste de la base.\nS\351lectionnez une option :"
        },
        {
            "PRESERVE_NEWLINE_FORMAT", "&Conserver le format du fichier"
        },
        {
            "CONVERT_WINDOWS_NEWLINE_FORMAT", "Convertir au format &Windows (retour chariot et saut de ligne)"
        },
        {
            "CONVERT_UNIX_NEWLINE_FORMAT", "Convertir au format &Unix (saut de ligne)"
        },
        {
            "CONVERT_MAC_NEWLINE_FORMAT", "Convertir au format &Macintosh (retour chariot)"
        },
        {
            "BMP_FILE_DESCRIPTION", "Fichiers BMP"
        },
        {
            "GIF_FILE_DESCRIPTION", "Fichiers GIF"
        },
        {
            "GML_FILE_DESCRIPTION", "Fichiers GML"
        },
        {
            "GZIP_FILE_DESCRIPTION", "Fichiers GZIP"
        },
        {
            "HTML_FILE_DESCRIPTION", "Fichiers HTML"
        },
        {
            "JPEG_FILE_DESCRIPTION", "Fichiers JPEG"
        },
        {
            "KML_FILE_DESCRIPTION", "Fichiers KML"
        },
        {
            "PNG_FILE_DESCRIPTION", "Fichiers PNG"
        },
        {
            "SVG_FILE_DESCRIPTION", "Fichiers SVG"
        },
        {
            "TEXT_FILE_DESCRIPTION", "Fichiers texte"
        },
        {
            "TIFF_FILE_DESCRIPTION", "Fichiers TIFF"
        },
        {
            "XML_FILE_DESCRIPTION", "Fichiers XML"
        },
        {
            "ZIP_FILE_DESCRIPTION", "Fichiers ZIP"
        },
        {
            "FILE_SIZE_BYTES", "%d octet(s)"
        },
        {
            "FILE_SIZE_KILOBYTES", "%.2f Ko"
        },
        {
            "FILE_SIZE_MEGABYTES", "%.2f Mo"
        },
        {
            "FILE_SIZE_GIGABYTES", "%.2f Go"
        },
        {
            "WaitForRowsText", "Veuillez patienter pendant l'extraction des autres lignes."
        },
        {
            "WaitForRowsCancel", "Annuler"
        },
        {
            "INSERT_STATEMENT_GENERATED", "{0} instruction(s) INSERT g\351n\351r\351e(s) dans le Presse-papiers"
        },
        {
            "UPDATE_STATEMENT_GENERATED", "{0} instruction(s) UPDATE g\351n\351r\351e(s) dans le Presse-papiers"
        },
        {
            "DELETE_STATEMENT_GENERATED", "{0} instruction(s) DELETE g\351n\351r\351e(s) dans le Presse-papiers"
        },
        {
            "FIND_WHAT", "R&echercher :"
        },
        {
            "MATCH_CASE", "Respe&cter la distinction maj./min."
        },
        {
            "MATCH_WHOLE_WORD", "&Mot entier"
        },
        {
            "SEARCH_UP", "Vers le &haut"
        },
        {
            "USE_REGULAR_EXPRESSIONS", "Utiliser des e&xpressions g\351n\351riques"
        },
        {
            "FIND", "&Rechercher"
        },
        {
            "CLOSE", "&Fermer"
        },
        {
            "FIND_IN_RESULTS", "Rechercher dans les r\351sultats"
        },
        {
            "SEARCH_HAS_COMPLETED", "La recherche est termin\351e."
        },
        {
            "SEARCH_HAS_COMPLETED_NOTHING_FOUND", "La recherche est termin\351e. L'\351l\351ment recherch\351 est introuvable."
        },
        {
            "BAD_REGEXP", "L\u2019expression g\351n\351rique est incorrecte.\n{0}"
        },
        {
            "InvalidValueForColumn", "Valeur incorrecte pour la colonne {0}"
        },
        {
            "CantDeleteRowUnknownTable", "Impossible de supprimer les lignes car la table source est inconnue."
        },
        {
            "CantUpdateRowUnknownTable", "Impossible de mettre la ligne \340 jour car la table source est inconnue."
        },
        {
            "CantInsertRowUnknownTable", "Impossible d'ins\351rer la ligne car la table source est inconnue."
        },
        {
            "OutOfMemory", "M\351moire satur\351e"
        },
        {
            "JavaObject", "(objet Java)"
        },
        {
            "RefreshTableBeforeDeleting", "Vous devez actualiser cette table pour pouvoir supprimer une ligne."
        },
        {
            "INSERT_ROW_TITLE", "Ins\351rer une ligne"
        },
        {
            "DELETE_ROW_TITLE", "Supprimer la ligne"
        },
        {
            "UPDATE_ROW_TITLE", "Mettre \340 jour la ligne"
        },
        {
            "EDIT_COLUMN_VALUE_WINDOW_TITLE", "Modifier la valeur de la colonne \"{0}\""
        },
        {
            "COLUMN_VALUE_WINDOW_TITLE", "Valeur de la colonne \"{0}\""
        },
        {
            "REFETCH_LONG_VALUE_TITLE", "Afficher la valeur longue"
        },
        {
            "WARNING_NO_ROWS_AFFECTED", "La demande s'est correctement d\351roul\351e sur la base de donn\351es mais n'a concern\351 aucune ligne."
        },
        {
            "WARNING_MULTIPLE_ROWS_AFFECTED_WITH_PROMPT", "La demande de base de donn\351es a \351t\351 correctement trait\351e et a concern\351 {0} ligne(s).\nVoulez-vous conserver les modifications ?"
        },
        {
            "WARNING_MULTIPLE_ROWS_AFFECTED", "La demande de base de donn\351es a \351t\351 correctement trait\351e et a concern\351 {0} ligne(s)."
        },
        {
            "UL_WARNING_MULTIPLE_ROWS_AFFECTED", "La demande de base de donn\351es a \351t\351 correctement trait\351e et a concern\351 {0} ligne(s)."
        },
        {
            "COULD_NOT_DELETE_ROW", "La ligne s\351lectionn\351e n'a pas pu \352tre supprim\351e.\n{0}"
        },
        {
            "COULD_NOT_DELETE_ROWS", "Tout ou partie des lignes s\351lectionn\351es n'a pu \352tre supprim\351.\n{0}"
        },
        {
            "COULD_NOT_INSERT_ROW", "La ligne n'a pas pu \352tre ins\351r\351e.\n{0}\nVoulez-vous modifier les valeurs de la colonne ou annuler l'insertion ?"
        },
        {
            "COULD_NOT_UPDATE_ROW", "La ligne n'a pas pu \352tre mise \340 jour.\n{0}\nVoulez-vous modifier les valeurs de la colonne ou annuler la mise \340 jour ?"
        },
        {
            "REFETCH_AFTER_INSERT_REQUIRED", "La ligne a \351t\351 ins\351r\351e mais ses valeurs n'ont pas pu \352tre extraites de la base de donn\351es. \nLe jeu de r\351sultats n'incluait pas l'int\351gralit\351 de la cl\351 primaire, la table ne comporte pas de cl\351 primaire ou les colonnes cl\351 primaire sont calcul\351es.\n{0}\nR\351ex\351cutez l'instruction pour actualiser l'affichage."
        },
        {
            "REFETCH_AFTER_UPDATE_REQUIRED", "La ligne a \351t\351 mise \340 jour mais ses valeurs n'ont pas pu \352tre extraites de la base de donn\351es. \nLe jeu de r\351sultats n'incluait pas l'int\351gralit\351 de la cl\351 primaire, la table ne comporte pas de cl\351 primaire ou les colonnes cl\351 primaire sont calcul\351es.\n{0}\nR\351ex\351cutez l'instruction pour actualiser l'affichage."
        },
        {
            "REFETCH_LONG_VALUE_FAILED", "La valeur de la colonne n'a pas pu \352tre extraite dans son int\351gralit\351.\n{0}"
        },
        {
            "CANT_COMPOSE_REFETCH_AFTER_INSERT", "La ligne a \351t\351 ins\351r\351e mais ses valeurs n'ont pas pu \352tre extraites de la base de donn\351es. \nCette situation peut se produire lorsqu'un fichier ou une valeur longue est ins\351r\351 dans l'une des colonnes permettant d'identifier la ligne de fa\347on unique (par exemple, dans une colonne cl\351 primaire).\nR\351ex\351cutez l'instruction pour actualiser l'affichage."
        },
        {
            "CANT_COMPOSE_REFETCH_AFTER_UPDATE", "La ligne a \351t\351 mise \340 jour mais ses valeurs n'ont pas pu \352tre extraites de la base de donn\351es. \nCette situation peut se produire lorsqu'une colonne permettant d'identifier la ligne de fa\347on unique (par exemple, dans une colonne cl\351 primaire) a \351t\351 mise \340 jour avec un fichier ou une valeur longue.\nR\351ex\351cutez l'instruction pour actualiser l'affichage."
        },
        {
            "SAVE_CHANGES_PROMPT", "Voulez-vous enregistrer les modifications apport\351es \340 cette valeur ?"
        },
        {
            "CANT_SAVE_TO_FILE", "Une erreur est survenue lors de l'enregistrement du fichier :\n{0}"
        },
        {
            "OPEN_FILE_SECURITY_ERROR", "Vous ne disposez pas des privil\350ges de s\351curit\351 requis pour ouvrir le fichier."
        },
        {
            "NO_REGISTERED_KML_APPLICATION", "Visionneuse KML introuvable ou impossible \340 d\351marrer.\nV\351rifiez que vous disposez d'une application capable d'afficher des fichiers KML."
        },
        {
            "CANT_CREATE_PREVIEW_FILE", "Un probl\350me est survenu pendant la cr\351ation de la pr\351visualisation."
        },
        {
            "CANT_CREATE_XML_OUTLINE", "Erreur \340 la cr\351ation de l\u2019arbre XML :\n{0}"
        },
        {
            "CANT_FORMAT_TEXT", "Impossible de formater le document :\n{0}"
        },
        {
            "FILE_NOT_ENTERED", "Veuillez s\351lectionner un fichier \340 charger."
        },
        {
            "FILE_DOES_NOT_EXIST", "Le fichier '{0}' n'existe pas.\nVeuillez s\351lectionner un fichier existant."
        },
        {
            "FILE_IS_A_DIRECTORY", "Le fichier '{0}' est un r\351pertoire.\nVeuillez modifier votre s\351lection."
        },
        {
            "FILE_IS_INVALID", "Le fichier '{0}' est incorrect. Veuillez s\351lectionner un autre fichier."
        },
        {
            "ERR_CANT_GET_LONG_VALUE", "Cette erreur peut se produire si vous s\351lectionnez une colonne dans une vue qui renomme une ou plusieurs colonnes de la table sous-jacente."
        },
        {
            "GENERATE_INSERT_STATEMENT_CAPTION", "G\351n\351rer l'instruction INSERT"
        },
        {
            "GENERATE_UPDATE_STATEMENT_CAPTION", "G\351n\351rer l'instruction UPDATE"
        },
        {
            "GENERATE_DELETE_STATEMENT_CAPTION", "G\351n\351rer l'instruction DELETE"
        },
        {
            "ERR_COULD_NOT_GENERATE_INSERT_STATEMENT", "Impossible de g\351n\351rer l'instruction INSERT.\n{0}"
        },
        {
            "ERR_COULD_NOT_GENERATE_UPDATE_STATEMENT", "Impossible de g\351n\351rer l'instruction UPDATE.\n{0}"
        },
        {
            "ERR_COULD_NOT_GENERATE_DELETE_STATEMENT", "Impossible de g\351n\351rer l'instruction DELETE.\n{0}"
        },
        {
            "ERR_COULD_NOT_GENERATE_NO_TABLE", "Les r\351sultats proviennent de plusieurs tables ou contiennent uniquement des colonnes calcul\351es."
        },
        {
            "ERR_COULD_NOT_UPDATE", "Une ligne n'a pas pu \352tre enregistr\351e dans la base de donn\351es.\n{0}"
        },
        {
            "ERR_COULD_NOT_FETCH_COLUMN_VALUE", "La valeur de la colonne {0} n'a pas pu \352tre lue int\351gralement dans la base de donn\351es."
        },
        {
            "ERR_DB_ERR_PREVENTS_COLUMN_EDITING", "Une erreur de base de donn\351es emp\352che la modification de cette colonne.\n{0}"
        },
        {
            "ERR_NOT_ENOUGH_MEMORY_TO_COPY", "La m\351moire est insuffisante pour copier les valeurs s\351lectionn\351es."
        },
        {
            "ERR_SQLEXCEPTION", "{0}\nCode d'erreur={1}, SQLSTATE={2}"
        },
        {
            "ERR_CANT_READ_LONG_VALUE", "Tous les d\351tails relatifs \340 cette valeur ne sont pas visibles car elle n'a pas \351t\351 int\351gralement mise en cache.\nPour extraire la valeur tout enti\350re, essayez d'augmenter la longueur de troncature ou d'inclure les colonnes cl\351 primaire dans la requ\352te, puis ex\351cutez de nouveau cette derni\350re.\nSouhaitez-vous afficher la premi\350re partie de la valeur ?"
        },
        {
            "ERR_CANT_READ_LONG_VALUE_NO_PROMPT", "Tous les d\351tails relatifs \340 cette valeur ne sont pas visibles car elle n'a pas \351t\351 int\351gralement mise en cache.\nPour extraire la valeur tout enti\350re, essayez d'augmenter la longueur de troncature ou d'inclure les colonnes cl\351 primaire dans la requ\352te, puis ex\351cutez de nouveau cette derni\350re."
        },
        {
            "PRINT_CAPTION", "Imprimer"
        },
        {
            "PRINT_ERROR", "Erreur : \351chec de l'impression.\n{0}"
        },
        {
            "PRINTING_COMPLETED", "Impression termin\351e."
        },
        {
            "PRINTING_CANCELLED", "Impression annul\351e."
        },
        {
            "PRINT_FOOTER", "Page {0}"
        },
        {
            "PRINT_OPTIONS", "Options"
        },
        {
            "PRINT_SCALE_WIDTH", "Aju&ster la table \340 la largeur de la page"
        },
        {
            "PRINT_PAGE_NUMBERS", "Imprimer les &num\351ros de page"
        },
        {
            "LONG_VALUE_MENU_EDIT", "&Modifier dans la fen\352tre"
        },
        {
            "LONG_VALUE_MENU_SET_TO_NULL", "Valeur &NULL attribu\351e"
        },
        {
            "LONG_VALUE_MENU_SET_TO_DEFAULT", "Valeur &DEFAULT attribu\351e"
        },
        {
            "LONG_VALUE_MENU_LOAD_FROM_FILE", "Charger depuis &le fichier :"
        },
        {
            "LONG_VALUE_MENU_VIEW", "&Afficher dans la fen\352tre"
        },
        {
            "LONG_VALUE_MENU_SAVE_TO_FILE", "Enregi&strer dans un fichier"
        },
        {
            "EDITING_WINDOW_TITLE", "Modifier"
        },
        {
            "LONG_VALUE_BUTTON_TOOLTIP", "<html>Cliquer pour obtenir le menu<br><font size='2'>(Ctrl+Shift+F10)</font></html>"
        },
        {
            "WINT_ERROR", "Erreur"
        }
    };

    @Override
	public Object[][] getContents()
    {
        // The static final initialiser has finished before any instance exists, so this call never
        // returns null. It also never returns a partly filled table.
        return _contents;
    }

}
