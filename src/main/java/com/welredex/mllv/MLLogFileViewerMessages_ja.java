/*
 * Supplies the Japanese text for the log viewer's interface as a ListResourceBundle subclass whose
 * static table pairs each key string from MessagesBase with the text to show.
 * MessagesBase.getInstance asks ResourceBundle.getBundle for the family
 * com.welredex.mllv.MLLogFileViewerMessages, and with a Japanese default locale that lookup lands
 * on this class through its _ja suffix. ListResourceBundle reads the table through getContents,
 * and the table is the only data the class holds. Some texts carry {0} and {1} placeholders and \n
 * line breaks, which stay literal until a caller formats them.
 */
package com.welredex.mllv;

/**
 * Rows written as MessagesBase.X and rows written as bare X name the same inherited constants, so
 * both forms give the same key. The class must stay public with a public no-argument constructor
 * (here the implicit one), because getBundle creates it by reflection.
 */
public class MLLogFileViewerMessages_ja extends MessagesBase {
    /**
     * Each row is a two-element array {key, text}; for example LOGVIEWER_DLG_TITLE is "8", so
     * getString("8") yields the title with {0} still in it, waiting for a value. A key defined in
     * MessagesBase but left out of this table falls through to any parent bundle in the chain, and
     * getString throws MissingResourceException if none has it. ERR_MISSING_LOGFILE takes two
     * values, {0} for the file not found and {1} for the file that refers to it.
     */
    static final Object[][] _contents = {
        {MessagesBase.LOGVIEWER_DLG_TITLE,      "{0} - Mobile Link サーバーログファイルビューアー" },
        {MessagesBase.LOGVIEWER_DLG_SYNCS_TAB,       "同期"},
        {MessagesBase.LOGVIEWER_DLG_MESSAGES_TAB,    "メッセージ"},
        {MessagesBase.LOGVIEWER_DLG_SUMMARY_TAB,     "概要" },
        {MessagesBase.LOGVIEWER_FILE_MENU,           "ファイル(&F)" },
        {MessagesBase.LOGVIEWER_FILE_OPEN_MENU,      "開く(&O)..." },
        {MessagesBase.LOGVIEWER_FILE_CLOSE_MENU,     "閉じる(&C)" },
        {MessagesBase.LOGVIEWER_HELP_MENU,           "ヘルプ(&H)" },
        {MessagesBase.LOGVIEWER_HELP_ON_VIEWER,      "Mobile Link サーバーログファイルビューアーのヘルプ(&M)" },
        
        {MessagesBase.SYNC_PANEL_SYNCS_LABEL,        "同期" },
        {MessagesBase.SYNC_PANEL_DETAILS_LABEL,      "詳細" },
        
        {SYNC_PANEL_DETAILS_USER_NAME,        "ユーザー名 :" },
        {SYNC_PANEL_DETAILS_REMOTEID,         "リモート ID :" },
        {SYNC_PANEL_DETAILS_START_TIME,       "開始時刻 :" },
        {SYNC_PANEL_DETAILS_END_TIME,         "終了時刻 :" },
        {SYNC_PANEL_DETAILS_DURATION,         "期間 :" },
        {SYNC_PANEL_DETAILS_STATUS,           "ステータス :" },
        
        {SYNC_PANEL_DETAILS_TIME,             "時間" },
        {SYNC_PANEL_DETAILS_MESSAGE,          "メッセージ" },
        
        {SYNC_TABLE_START_TIME,       "起動済み" },
        {SYNC_TABLE_DURATION,         "期間" },
        {SYNC_TABLE_REMOTE_ID,        "リモート ID" },
        {SYNC_TABLE_USER_NAME,        "ユーザー名" },
        
        {FILTER_PANEL_TITLE,              "フィルター"},
        {FILTER_PANEL_SHOW_ERRORS,        "エラーを表示(&E)"},
        {FILTER_PANEL_SHOW_WARNINGS,      "警告を表示(&W)"},
        {FILTER_PANEL_SHOW_INFORMATION,   "情報を表示(&I)"},
        {FILTER_PANEL_START_AT,           "開始位置(&S) :"},
        {FILTER_PANEL_END_AT,             "終了位置(&N) :"},
        {FILTER_PANEL_APPLY,              "適用(&A)"},
        {FILTER_PANEL_REMOTE_ID,          "リモート ID(&R) :"},
        {FILTER_PANEL_USER_NAME,          "ユーザー名(&U) :"},
        {FILTER_PANEL_CONTAINING,         "ログの内容(&C) :"},
        
        {MESSAGES_TABLE_TYPE,             "タイプ"},
        {MESSAGES_TABLE_TIMESTAMP,        "タイムスタンプ"},
        {MESSAGES_TABLE_ID,               "ID"},
        {MESSAGES_TABLE_MESSAGE,          "メッセージ"},
        {MESSAGES_PANEL_MESSAGES_LABEL,   "メッセージ"},
        
        {LOGVIEWER_LOGFILE_DESC,          "Mobile Link サーバーログファイル" },
        
        {SUMMARIES_PANEL_FILES_LABEL,                       "ファイル(&F) :"},
        {SUMMARIES_PANEL_FILE_NAME,                         "名前"},
        {SUMMARIES_PANEL_FILE_DATE,                         "日付"},
        {SUMMARIES_PANEL_SUMMARIES_LABEL,                   "概要(&S) :"},
        {SUMMARIES_PANEL_SUMMARIES_STATISTIC,               "統計情報"},
        {SUMMARIES_PANEL_SUMMARIES_VALUE,                   "値"},
        {SUMMARIES_PANEL_SUMMARIES_NUM_SYNCS,               "同期の数"},
        {SUMMARIES_PANEL_SUMMARIES_NUM_USERS,               "ユーザーの数"},
        {SUMMARIES_PANEL_SUMMARIES_MAX_SYNCS,               "同時に実行する同期の最大数"},
        {SUMMARIES_PANEL_USER_STATS_LABEL,                  "ユーザー統計(&U) :"},
        {SUMMARIES_PANEL_USER_STATS_USER_NAME,              "ユーザー名"},
        {SUMMARIES_PANEL_USER_STATS_SYNCS,                  "同期"},
        {SUMMARIES_PANEL_USER_STATS_AVG_SYNC_TIME,          "平均同期時間"},
        {SUMMARIES_PANEL_USER_STATS_ERRORS,                 "エラー"},
        {SUMMARIES_PANEL_USER_STATS_PERCENT_ERRORS,         "エラー (%)"},
        {SUMMARIES_PANEL_USER_STATS_ALL_USERS,              "(すべて)"},
        
        {ERROR_DIALOG_TITLE,                  "エラー"},
        {CANT_MAKE_SUMMARY,                   "I/O エラーが発生したため、概要情報を収集できませんでした。"},
        {ERR_CORRUPT_LOG_FILE,                "ログファイルが破損しています。\n表示されている一部またはすべての情報が無効である可能性があります。"},
        {ERR_TITLE,                           "エラー"},
        {UNKNOWN_DATE,                        "(不明)"},
        {ERR_NO_SYNCS,                        "同期が見つかりませんでした。"},
        {ERR_NO_MSGS,                         "メッセージが見つかりませんでした。"},
        {ERR_MISSING_LOGFILE,                 "\"{1}\" によって参照されているファイル \"{0}\" が見つかりませんでした。\n表示されている情報の一部またはすべてが正しくない可能性があります。\nログを表示しますか ?"},
        {ERR_MISSING_LOGFILE_TITLE,           "ログファイルが見つかりません"},
        {ERR_READING_LOGFILE,                 "ログファイルの読み込み中にエラーが発生しました :\n{0}"},
        {FINDING_SYNCS_MESSAGE,               "同期の検索中..."},
        {FINDING_MESSAGES_MESSAGE,            "メッセージの検索中..."},
        {CREATING_SUMMARY_MESSAGE,            "ログファイルを要約しています..."}, 
        {ERR_LOG_FILE_TOO_BIG,                "ファイル \"{0}\" は {1} バイトよりも大きいため、ロードできません。\nログファイルをこの上限よりも小さい複数のファイルに分割することで表示できます。"}
    };

    /**
     * Hands back the static table itself, not a copy; ListResourceBundle builds its lookup from
     * this array on first use, so the rows must be complete before any text is read.
     */
    public Object[][] getContents()
    {
        return _contents;
    }
}
