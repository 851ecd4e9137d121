/*
 * Supplies the Simplified Chinese text for the same interface, as another ListResourceBundle
 * subclass keyed by the MessagesBase constants. When the default locale is zh_CN, getBundle,
 * called from MessagesBase.getInstance, picks this class by its _zh_CN suffix. The table must hold
 * the same keys as the other language tables, or lookups for the missing ones fail or fall back to
 * a parent bundle. Texts such as the dialog title and the file-too-big error keep {0} and {1}
 * placeholders for the caller to fill in.
 */
package com.welredex.mllv;

/**
 * Public with the implicit public no-argument constructor, which getBundle needs to create it by
 * reflection; the bare key names resolve to the constants inherited from MessagesBase.
 */
public class MLLogFileViewerMessages_zh_CN extends MessagesBase {
    /**
     * Rows pair a digit-string key with its Chinese text; ERR_LOG_FILE_TOO_BIG expects {0} as the
     * file name and {1} as the byte limit, and ERR_MISSING_LOGFILE expects {0} as the missing file
     * and {1} as the file that refers to it. The full-width parentheses in some texts are part of
     * the stored value.
     */
    static final Object[][] _contents = {
        {MessagesBase.LOGVIEWER_DLG_TITLE,      "{0} - MobiLink 服务器日志文件查看器" },
        {MessagesBase.LOGVIEWER_DLG_SYNCS_TAB,       "同步"},
        {MessagesBase.LOGVIEWER_DLG_MESSAGES_TAB,    "消息"},
        {MessagesBase.LOGVIEWER_DLG_SUMMARY_TAB,     "概览" },
        {MessagesBase.LOGVIEWER_FILE_MENU,           "文件(&F)" },
        {MessagesBase.LOGVIEWER_FILE_OPEN_MENU,      "打开(&O)..." },
        {MessagesBase.LOGVIEWER_FILE_CLOSE_MENU,     "关闭(&C)" },
        {MessagesBase.LOGVIEWER_HELP_MENU,           "帮助(&H)" },
        {MessagesBase.LOGVIEWER_HELP_ON_VIEWER,      "MobiLink 服务器日志文件查看器帮助(&M)" },
        
        {MessagesBase.SYNC_PANEL_SYNCS_LABEL,        "同步" },
        {MessagesBase.SYNC_PANEL_DETAILS_LABEL,      "详细信息" },
        
        {SYNC_PANEL_DETAILS_USER_NAME,        "用户名:" },
        {SYNC_PANEL_DETAILS_REMOTEID,         "远程 ID:" },
        {SYNC_PANEL_DETAILS_START_TIME,       "开始时间:" },
        {SYNC_PANEL_DETAILS_END_TIME,         "结束时间:" },
        {SYNC_PANEL_DETAILS_DURATION,         "持续时间:" },
        {SYNC_PANEL_DETAILS_STATUS,           "状态:" },
        
        {SYNC_PANEL_DETAILS_TIME,             "时间" },
        {SYNC_PANEL_DETAILS_MESSAGE,          "消息" },
        
        {SYNC_TABLE_START_TIME,       "已启动" },
        {SYNC_TABLE_DURATION,         "持续时间" },
        {SYNC_TABLE_REMOTE_ID,        "远程 ID" },
        {SYNC_TABLE_USER_NAME,        "用户名" },
        
        {FILTER_PANEL_TITLE,              "过滤"},
        {FILTER_PANEL_SHOW_ERRORS,        "显示错误(&E)"},
        {FILTER_PANEL_SHOW_WARNINGS,      "显示警告(&W)"},
        {FILTER_PANEL_SHOW_INFORMATION,   "显示信息(&I)"},
        {FILTER_PANEL_START_AT,           "开始于(&S):"},
        {FILTER_PANEL_END_AT,             "结束于(&N):"},
        {FILTER_PANEL_APPLY,              "应用(&A)"},
        {FILTER_PANEL_REMOTE_ID,          "远程 ID(&R):"},
        {FILTER_PANEL_USER_NAME,          "用户名(&U):"},
        {FILTER_PANEL_CONTAINING,         "包含(&C):"},
        
        {MESSAGES_TABLE_TYPE,             "类型"},
        {MESSAGES_TABLE_TIMESTAMP,        "时间戳"},
        {MESSAGES_TABLE_ID,               "ID"},
        {MESSAGES_TABLE_MESSAGE,          "消息"},
        {MESSAGES_PANEL_MESSAGES_LABEL,   "消息"},
        
        {LOGVIEWER_LOGFILE_DESC,          "MobiLink 服务器日志文件" },
        
        {SUMMARIES_PANEL_FILES_LABEL,                       "文件(&F):"},
        {SUMMARIES_PANEL_FILE_NAME,                         "名称"},
        {SUMMARIES_PANEL_FILE_DATE,                         "日期"},
        {SUMMARIES_PANEL_SUMMARIES_LABEL,                   "概览(&S):"},
        {SUMMARIES_PANEL_SUMMARIES_STATISTIC,               "统计"},
        {SUMMARIES_PANEL_SUMMARIES_VALUE,                   "值"},
        {SUMMARIES_PANEL_SUMMARIES_NUM_SYNCS,               "同步数"},
        {SUMMARIES_PANEL_SUMMARIES_NUM_USERS,               "用户数"},
        {SUMMARIES_PANEL_SUMMARIES_MAX_SYNCS,               "并发同步的最大数"},
        {SUMMARIES_PANEL_USER_STATS_LABEL,                  "用户统计(&U):"},
        {SUMMARIES_PANEL_USER_STATS_USER_NAME,              "用户名"},
        {SUMMARIES_PANEL_USER_STATS_SYNCS,                  "同步"},
        {SUMMARIES_PANEL_USER_STATS_AVG_SYNC_TIME,          "平均同步时间"},
        {SUMMARIES_PANEL_USER_STATS_ERRORS,                 "错误"},
        {SUMMARIES_PANEL_USER_STATS_PERCENT_ERRORS,         "%错误"},
        {SUMMARIES_PANEL_USER_STATS_ALL_USERS,              "（全部）"},
        
        {ERROR_DIALOG_TITLE,                  "错误"},
        {CANT_MAKE_SUMMARY,                   "I/O 错误阻止了概览信息收集。"},
        {ERR_CORRUPT_LOG_FILE,                "日志文件已损坏。\n所显示的一些或全部信息可能无效。"},
        {ERR_TITLE,                           "错误"},
        {UNKNOWN_DATE,                        "（未知）"},
        {ERR_NO_SYNCS,                        "未找到同步。"},
        {ERR_NO_MSGS,                         "未找到消息。"},
        {ERR_MISSING_LOGFILE,                 "未找到 \"{1}\" 所引用的文件 \"{0}\"。\n所显示的部分或全部信息可能无效。\n是否仍要查看日志？"},
        {ERR_MISSING_LOGFILE_TITLE,           "缺少日志文件"},
        {ERR_READING_LOGFILE,                 "读取日志文件时出错:\n{0}"},
        {FINDING_SYNCS_MESSAGE,               "正在查找同步..."},
        {FINDING_MESSAGES_MESSAGE,            "正在查找消息..."},
        {CREATING_SUMMARY_MESSAGE,            "正在生成日志文件的摘要..."}, 
        {ERR_LOG_FILE_TOO_BIG,                "文件 \"{0}\" 因大于 {1} 字节而无法装载。\n您仍可通过将其拆分为多个小于此限制值的文件来查看此日志文件。"}
    };
    
    /**
     * Returns the shared static array unchanged; ListResourceBundle turns these rows into its
     * key-to-text lookup the first time a text is asked for.
     */
    public Object[][] getContents()
    {
        return _contents;
    }
}
