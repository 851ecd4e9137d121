/*
 * Supplies the English texts that the SQLDoc classes look up by key. SQLDocResourcesBase.getBundle
 * loads this class by its full name. ListResourceBundle reads the key/text pairs through
 * getContents, and get or getFormatted return the text for a key, with getFormatted also filling
 * the {0}-style placeholders. A key missing from the table comes back from get unchanged, so a
 * misspelt key shows its own name on a page instead of failing.
 */
package com.sybase.sqldoc;

/**
 * English resource bundle, the base of the SQLDoc bundles.
 */
public class SQLDocResources extends SQLDocResourcesBase
{
    /**
     * Each row is a key and then its text. The keys have to match the strings the callers pass
     * exactly; HTMLWriter, for example, asks for TABLES_HEADING and COLUMN_NAME_HEADING. Texts
     * holding {0} are meant for getFormatted: MSG_ADDING_TABLE with the argument "T1" gives
     * "Adding table T1", and MSG_WRITING_HTML_DONE takes the index file's path. CLI_USAGE is
     * joined from several literals, and its \n and \t line it up on a console.
     */
    static final Object[][] _contents = { { "PARAMETER_TAG", "Parameters:" }, { "RESULTSET_TAG", "Result set:" }, { "SEE_TAG", "See also:" }, { "VERSION_TAG", "Version:" }, { "EXCEPTION_TAG", "Exceptions:" }, { "RETURN_TAG", "Returns:" },
    { "HTTPVAR_TAG", "HTTP variables:" }, { "AUTHOR_TAG", "Author:" },

    { "CHANGE_UPDATE", "Updates:" }, { "CHANGE_INSERT", "Inserts into:" }, { "CHANGE_MERGE", "Merges into:" }, { "CHANGE_DELETE", "Deletes from:" }, { "CHANGE_RAISE", "Raises errors:" },

    { "TABLES_HEADING", "Tables" }, { "PROC_HEADING", "Procedures and Functions" }, { "TRIGGER_HEADING", "Triggers" }, { "EVENT_HEADING", "Events" }, { "VIEW_HEADING", "Views" },

    { "USAGE_HEADING", "This procedure is called by:" }, { "REF_HEADING", "This procedure calls:" }, { "TRIGGER_REFS", "This trigger calls:" }, { "EVENT_USAGES", "This event is triggered by:" }, { "EVENT_REFS", "This event calls:" }, { "SOURCE_HEADING", "Source:" }, { "INDEX_TITLE_TEXT", "Database documentation: " }, { "COLUMN_NAME_HEADING", "Column name" }, { "COLUMN_TYPE_HEADING", "Type" }, { "COLUMN_COMMENT_HEADING", "Comment" }, { "COLUMN_DEFAULT_HEADING", "Default" }, { "COLUMN_PRIMARY_KEY_HEADING", "Primary key" },

    { "INSERTED_FROM", "Inserted from:" }, { "UPDATED_FROM", "Updated from:" }, { "DELETED_FROM", "Deleted from:" }, { "MERGED_FROM", "Merged from:" },

    { "MSG_GETTING_INFO_FROM_DB", "Getting information from the database" }, { "MSG_CREATING_TABLES", "Collecting table information" }, { "MSG_ADDING_TABLE", "Adding table {0}" }, { "MSG_TABLES_CREATED", "Table information collected" }, { "MSG_CREATING_PROCS", "Collecting procedure information" }, { "MSG_ADDING_PROC", "Adding procedure {0}" }, { "MSG_PROCS_CREATED", "Procedure information collected" },

    { "MSG_CREATING_TRIGGERS", "Collecting trigger information" }, { "MSG_ADDING_TRIGGER", "Adding trigger {0}" }, { "MSG_TRIGGERS_CREATED", "Trigger information collected" }, { "MSG_CREATING_EVENTS", "Collecting event information" }, { "MSG_ADDING_EVENT", "Adding event {0}" }, { "MSG_EVENTS_CREATED", "Event information collected" },

    { "MSG_CREATING_VIEWS", "Collecting view information" }, { "MSG_ADDING_VIEW", "Adding view {0}" }, { "MSG_VIEWS_CREATED", "View information collected" }, { "MSG_WRITING_HTML_START", "Writing the HTML documentation" }, { "MSG_WRITING_HTML_DONE", "The HTML documentation has been generated. Open {0} to view it." }, { "MSG_WRITING_PAGE", "Writing the file for {0}" }, { "MSG_GENERATE_PROC_HTML", "Formatting the HTML pages" },

    { "CLI_TITLE", "Database Documentation Utility Version {0}" }, { "CLI_TIME_TO_GENERATE", "Total time: {0} (seconds)" }, { "CLI_USAGE", "Usage: dbdoc [options]\n\t@<data> expands <data> from the environment variable <data> or the file <data>.\n\n" + "Options (use the upper or lower case shown):\n\t-c \"keyword=value;...\"\n\t\t\tsupplies the database connection parameters\n" + "\t-d <directory>\tdirectory for the generated documentation\n" + "\t-o <owner>\tdocument only the objects of this owner\n" + "\t-n\t\tleave object comments out of the documentation\n" + "\t-s\t\tmerge the details of all objects into one file\n" + "\t-y\t\tadd system-generated procedures\n" + "\t-p\t\tsort the documentation index by object name\n" },

    { "CLI_CREATE_DIR", "The directory '{0}' does not exist. Create it? [Y/N]" }, { "CLI_ANSWER_YES", "yes" }, { "CLI_ANSWER_Y", "y" },

    { "ERR_COULD_NOT_WRITE_FILE", "Error! Could not write the file." }, { "ERR_COULD_NOT_CONNECT", "Error! Could not connect to the database." }, { "ERR_COULD_NOT_CONNECT_WITH_REASON", "Error! Could not connect to the database. Reason:\n\n\t{0}" }, { "ERR_DIR_DOES_NOT_EXIST", "Error! The directory '{0}' does not exist." } };

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself; ListResourceBundle builds its key lookup from
        // these rows.
        return _contents;
    }
}
