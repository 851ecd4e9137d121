package com.sybase.dbdiagram;

public class DBDiagramResources extends DBDiagramResourcesBase
{
    /**
     * Each entry is a key and its English text; the comment above an entry lists what each
     * numbered placeholder receives.
     */
    static final Object[][] _contents =
    {
            // 0: integer file size in bytes
            { "FILE_SIZE_BYTES", "%d bytes"},

            // 0: floating-point file size in kilobytes
            { "FILE_SIZE_KILOBYTES", "%.0f KB"},

            // 0: floating-point file size in megabytes
            { "FILE_SIZE_MEGABYTES", "%.2f MB"},

            // 0: floating-point file size in gigabytes
            { "FILE_SIZE_GIGABYTES", "%.2f GB"},

            // 0: floating-point file size in terabytes
            { "FILE_SIZE_TERABYTES", "%.2f TB"},

            // SQLException dialog title
            { "ERROR_DIALOG_TITLE", "Error"},

            // 0: SQL exception message that occurred during an automatic refresh
            { "SQL_EXCEPTION_DURING_AUTO_REFRESH", "An error occurred while " +
              "refreshing the data:\n{0}\n\n" +
              "The refresh has been stopped and automatic refresh has been " +
              "disabled."},

            // 0: SQL exception message that occurred during a manual refresh
            { "SQL_EXCEPTION_DURING_MANUAL_REFRESH", "An error occurred " +
              "while refreshing the data:\n{0}\n\nThe refresh has been stopped."},

            // SQLCODE and ODBC 3 SQLSTATE to display after an SQL exception
            // 0: SQLCODE
            // 1: ODBC 3.0 SQLSTATE
            { "SQLCODE_AND_ODBC_3_STATE", "SQLCODE={0}, ODBC 3 State=\"{1}\""},

            // header strings used for the Database node in the diagram
            { "ALTERNATE_NAME", "Alternate name:"},
            { "PAGE_SIZE", "Page size:"},
            { "VERSION", "Version:"},
            { "PLATFORM", "Platform:"},
            { "HOST_NAME", "Host name:"},
            { "PORT_NUMBER", "Port:"},
            { "WEB_PORT_NUMBER", "Web server port:"},
            { "NOT_TCPIP_CONNECTION", "(not a TCP/IP connection)"},
            { "CHECK_FOR_UPDATES", "Check for &Updates"},
            { "NOT_WEB_SERVER", "(not a web server)"},
            { "IN_MEMORY_CHECKPOINTS", "Server running in memory using checkpoints."},
            { "IN_MEMORY_NEVER_WRITE", "Server running in memory using 'never write' mode."},

            // the Features node in the diagram
            { "FEATURES", "Features"},

            // the nodes in the Features diagram
            { "ARBITER_NODE", "Arbiter"},
            { "MIRROR_NODE", "Mirror"},
            { "MOBILINK_NODE_ONE", "MobiLink"},
            { "MOBILINK_NODE_TWO", ""},
            { "REMOTE_SERVERS_NODE_ONE", "Remote"},
            { "REMOTE_SERVERS_NODE_TWO", "Servers"},
            { "QANYWHERE_NODE_ONE", "QAnywhere"},
            { "QANYWHERE_NODE_TWO", ""},
            { "SQL_REMOTE_NODE_ONE", "SQL Remote"},
            { "SQL_REMOTE_NODE_TWO", "Users"},

            // the strings used in the tool tips of the question-mark (no feature) nodes
            // 0: Name of the feature
            { "QUES_NODE_HELP_TIP1", "The '{0}' feature is not being used " +
              "in the database."},
            { "QUES_NODE_HELP_TIP2", "Click on this item to learn more about it."},

            // the names of the Features
            { "DB_MIRRORING_FEATURE", "Database Mirroring"},
            { "SQL_REMOTE_FEATURE", "SQL Remote"},
            { "REMOTE_SERVERS_FEATURE", "Remote Servers"},
            { "QANYWHERE_FEATURE", "QAnywhere"},
            { "MOBILINK_FEATURE", "MobiLink"},

            // other strings used with the file size folder in the diagram
            { "HEALTH_AND_STATISTICS", "Health and Statistics"},
            { "REFRESH_IN_PROGRESS", "Refreshing - please wait..."},
            { "LAST_UPDATED", "Last updated: {0}"},

            // strings used to identify the statistics pane
            { "STATISTICS_TITLE", "Statistics"},

            // strings used to identify the dbspaces list pane
            { "DBSPACES_TITLE", "Dbspaces"},

            // strings used to identify the file size pane
            { "TRANSACTION_LOGS_TITLE", "Transaction Logs"},

            // strings used to identify the connected users pane
            { "CONNECTED_USERS_TITLE", "Connected Users"},

            // strings used to identify the database mirror pane
            { "DATABASE_MIRROR_TITLE", "Database Mirroring and Scale-out"},

            // strings used to identify the folder
            { "REMOTE_SERVERS_TITLE", "Remote Servers"},

            // strings used to identify the folder
            { "ML_SERVER_TITLE", "MobiLink, QAnywhere, and Notifiers"},

            // strings used to identify the folder
            { "SQL_REMOTE_TITLE", "SQL Remote Users"},

            // 0: number of extra warnings which are not shown in the dialog
            { "PLUS_MORE_WARNINGS", "Plus {0} more warnings"},

            // title used for statistics that cannot be determined
            { "UNKNOWN_VALUE", "Unknown"},

            // title used for statistics whose value could not be retrieved
            { "ERROR_GETTING_VALUE", "Unknown"},

            // the titles for each statistic
            { "DISK_READS", "The number of database pages read from disk:"},
            { "DISK_WRITES", "The number of database pages written to disk:"},
            { "CURRENT_IO", "The current number of uncompleted file I/Os issued by the server:"},
            { "UNSCHEDULED_REQUESTS", "The number of requests waiting to be fulfilled:"},

            // the text to display on the warning label
            // 0: number of requests waiting to be fulfilled
            { "UNSCHEDULED_REQUESTS_WARNING", "{0} request(s) waiting to be fulfilled"},

            // strings used for the dbspaces list
            { "NAME_COLUMN", "Name"},
            { "FILE_COLUMN", "File"},
            { "SPACE_COLUMN", "Space Remaining On Device"},

            // the text to display on the warning label
            // 0: the name of the dbspace running low on disk space
            { "LOW_DBSPACE_SPACE_WARNING", "Dbspace '{0}' is running low on disk space"},
            { "FILE_NOT_FOUND", "File does not exist"},

            // the text to display on the warning label
            // 0: the name of the dbspace pointing to a file that does not exist
            { "FILE_NOT_FOUND_WARNING", "The dbspace file for '{0}' does not exist"},

            // strings used for the file size folder
            { "TRANSACTION_LOG", "Transaction log:"},
            { "MIRROR_LOG", "Mirror log:"},
            { "FILE_NAME", "File name:"},
            { "FREE_SPACE", "Space remaining on device:"},
            { "NO_MIRROR_LOG", "This database has no mirror log."},

            // the text to display on the warning labels
            { "LOW_LOG_SPACE_WARNING", "The transaction log is running low on disk space"},
            { "LOW_MIRROR_LOG_SPACE_WARNING", "The mirror log is running low on disk space"},

            // strings used for the connected users folder
            { "USER_COUNT", "Connected users:"},
            { "MAX_CONNECTIONS", "Max. # of connections:"},
            { "TRANSACTION_TIMES", "Top {0} transaction times:"},
            { "NO_TRANSACTION_TIMES", "There are currently no transactions " +
              "being executed."},
            { "UNKNOWN_TRANSACTION_TIMES", "The number of transactions being " +
              "executed is unknown."},

            // strings used for the connections table
            { "BLOCKED_CONN_COUNT", "Blocked connections:"},
            { "USER_ID_COLUMN", "User ID"},
            { "CONN_ID_COLUMN", "Connection ID"},
            { "AVG_TRANS_TIME_COLUMN", "Trans. Time (seconds)"},
            { "BLOCKED_ON_COLUMN", "Blocked on User ID"},
            { "BLOCKED_ON_APP_INFO", "Blocked on Application Information"},

            // the text to display on the warning label
            // 0: the number of blocked connections
            { "BLOCKED_CONNS_WARNING", "{0} blocked connection(s)"},

            // strings used for the database mirror folder
            // 0: the titles of the database and mirror server
            { "MIRRORING_INTRO", "Database '{0}' is being mirrored by '{1}'."},
            { "MIRRORING_SYSTEM", "Mirroring system:"},
            { "STATE", "State:"},
            { "MODE", "Mode:"},
            { "SEQUENCE", "Sequence:"},
            { "STATE_FILE_IO_EXCEPTION", "(cannot read from primary server " +
              "state file)"},
            { "PRIMARY_SERVER", "Primary server:"},
            { "ARBITER_SERVER", "Arbiter server:"},
            { "MIRROR_SERVER", "Mirror server:"},
            { "NAME", "Name:"},
            { "STATE_FILE", "State file:"},
            { "STATUS", "Status:"},
            { "ARBITER_STATUS_GOOD", "The arbiter is working properly"},
            { "ARBITER_STATUS_BAD", "The arbiter is disconnected"},
            { "MIRROR_STATUS_GOOD", "The mirror is working properly"},
            { "MIRROR_STATUS_BAD", "The mirror is disconnected"},

            // the text to display on the warning labels
            { "ARBITER_DISCONNECTED_WARNING", "The arbiter is disconnected"},
            { "MIRROR_DISCONNECTED_WARNING", "The mirror is disconnected"},
            { "MIRROR_READ_ONLY_NOTICE", "You must be connected to the " +
              "primary server to view database mirroring details."},

            // strings used for the copy server table
            { "MIRROR_COPY_SERVERS", "Copy server(s):"},
            { "SERVER_NAME_COLUMN", "Server Name"},
            { "STATE_COLUMN", "State"},
            { "NUM_CONNS_COLUMN", "# of Connections"},
            { "INFO_COLUMN", "Connection Info."},
            { "STATUS_COLUMN", "Status"},
            { "GOOD_STATUS", "OK"},
            { "CONNECTION_CLOSED", "connection closed"},
            { "CANNOT_CONNECT", "cannot connect"},

            // the text to use for the tool tips
            // 0: the title of the server
            { "CONNECTION_CLOSED_WARNING", "Connection to '{0}' was closed"},
            { "CANNOT_CONNECT_WARNING", "Cannot connect to '{0}'"},

            // strings used for the mobilink folder
            { "MOBILINK", "MobiLink:"},
            { "NO_MOBILINK", "MobiLink is not in use."},
            { "UNKNOWN_MOBILINK", "MobiLink status is unknown."},

            // strings used in the mobilink table
            { "TABLE_OWNER_COLUMN", "Table Owner"},
            { "LAST_UPLOAD_COLUMN", "Last Upload"},
            { "LAST_DOWNLOAD_COLUMN", "Last Download"},

            // strings for last upload and download times
            { "LAST_UPLOAD", "Last upload:"},
            { "LAST_DOWNLOAD", "Last download:"},

            // strings for the QAnywhere folder
            { "QANYWHERE", "QAnywhere:"},
            { "NO_QANYWHERE", "QAnywhere is not in use."},
            { "UNKNOWN_QANYWHERE", "QAnywhere status is unknown."},

            // strings used in the QAnywhere table for the folder
            { "LAST_ACTIVITY_COLUMN", "Last Activity"},
            { "LAST_ACTIVITY", "Last activity:"},
            { "NEVER", "None"},

            // strings used for the notifiers folder
            { "NOTIFIERS", "Notifiers:"},
            { "NUMBER_OF_NOTIFIERS_COLUMN", "Number of Notifiers"},
            { "NUMBER_OF_NOTIFIERS", "Number of notifiers:"},

            // strings used for this pane's refresh button
            { "REFRESH_ML_SERVER_BUTTON", "&Refresh"},
            { "REFRESH_ML_SERVER_NOTE", "Caution: refreshing the MobiLink, " +
              "QAnywhere, and Notifiers statistics can significantly impact " +
              "the performance of the database.  Because of this potential " +
              "impact, these statistics must be refreshed manually."},

            // strings used in the remote servers table
            { "TIME_SENT_COLUMN", "Last Send"},
            { "TIME_RECEIVED_COLUMN", "Last Receive"},

            // the labels used in the dialog that informs the user that a warning has occurred
            // 0: dbspace name
            { "LOW_DBSPACE_SPACE_DIALOG", "The device containing Dbspace " +
              "'{0}' is running low on disk space. "},
            { "LOW_LOG_SPACE_DIALOG", "The device containing the transaction " +
              "log is running low on disk space. "},
            { "LOW_MIRROR_SPACE_DIALOG", "The device containing the mirror log " +
              "is running low on disk space. "},
            { "LOW_SPACE_DIALOG_ONE", "{0} out of {1} are free "},
            { "LOW_SPACE_DIALOG_TWO", "({0}). You can free space on this " +
              "device by deleting old or unnecessary files."},
            { "DBSPACE_NOT_FOUND_DIALOG", "The dbspace '{0}' no longer " +
              "exists.  Please refresh the folder (F5) to update the table " +
              "of dbspaces."},
            { "ARBITER_DISCONNECTED_DIALOG", "The arbiter server is disconnected.  You should attempt to restart it."},
            { "MIRROR_DISCONNECTED_DIALOG", "The mirror server is disconnected.  You should attempt to restart it."},
            { "REMOTE_SERVER_NOT_FOUND_DIALOG", "The remote server '{0}' no " +
              "longer exists.  Please refresh the folder (F5) to update the " +
              "table of remote servers."}
    };


    public Object[][] getContents() {
        return _contents;
    }
}
