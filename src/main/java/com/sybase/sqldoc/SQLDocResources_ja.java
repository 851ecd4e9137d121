/*
 * Japanese message texts for the SQL documentation tool, stored as key/text pairs in one static
 * table. Labels, section headings, progress messages, command-line usage and prompts, and error
 * messages are all found by key. The class hands the table to its base class through getContents,
 * and does no other work.
 */
package com.sybase.sqldoc;

public class SQLDocResources_ja extends SQLDocResourcesBase {

    /**
     * Each row holds a key followed by its text. Keys must stay exactly as written, because
     * lookups go by key and not by position. The {0} markers are where a caller's argument is
     * inserted, so they must survive any rewording. Most labels end in " :" with a space before
     * the colon, and INDEX_TITLE_TEXT also keeps a trailing space. CLI_USAGE is joined from
     * several literals whose \n and \t escapes lay out the option list. CLI_ANSWER_YES and
     * CLI_ANSWER_Y hold the replies to the CLI_CREATE_DIR prompt.
     */
    static final Object[][] _contents = { { "PARAMETER_TAG", "パラメーター :" }, { "RESULTSET_TAG", "結果セット :" }, { "SEE_TAG", "参照 :" }, { "VERSION_TAG", "バージョン :" }, { "EXCEPTION_TAG", "例外 :" }, { "RETURN_TAG", "戻り値 :" },
    { "HTTPVAR_TAG", "HTTP 変数 :" }, { "AUTHOR_TAG", "作成者 :" },

    { "CHANGE_UPDATE", "更新 :" }, { "CHANGE_INSERT", "挿入先 :" }, { "CHANGE_MERGE", "マージ先 :" }, { "CHANGE_DELETE", "削除元 :" }, { "CHANGE_RAISE", "発生エラー :" },

    { "TABLES_HEADING", "テーブル" }, { "PROC_HEADING", "プロシージャーとファンクション" }, { "TRIGGER_HEADING", "トリガー" }, { "EVENT_HEADING", "イベント" }, { "VIEW_HEADING", "ビュー" },

    { "USAGE_HEADING", "このプロシージャーの呼び出し元 :" }, { "REF_HEADING", "このプロシージャーが呼び出すオブジェクト :" }, { "TRIGGER_REFS", "このトリガーが呼び出すオブジェクト :" }, { "EVENT_USAGES", "このイベントのトリガー元 :" }, { "EVENT_REFS", "このイベントが呼び出すオブジェクト :" }, { "SOURCE_HEADING", "ソース :" }, { "INDEX_TITLE_TEXT", "データベースドキュメント : " }, { "COLUMN_NAME_HEADING", "カラム名" }, { "COLUMN_TYPE_HEADING", "タイプ" }, { "COLUMN_COMMENT_HEADING", "コメント" }, { "COLUMN_DEFAULT_HEADING", "デフォルト" },

    { "INSERTED_FROM", "挿入元 :" }, { "UPDATED_FROM", "更新元 :" }, { "DELETED_FROM", "削除元 :" }, { "MERGED_FROM", "マージ元 :" },

    { "MSG_GETTING_INFO_FROM_DB", "データベースから情報を取得しています" }, { "MSG_CREATING_TABLES", "テーブル情報を収集しています" }, { "MSG_ADDING_TABLE", "テーブル {0} を追加しています" }, { "MSG_TABLES_CREATED", "テーブル情報が収集されました" }, { "MSG_CREATING_PROCS", "プロシージャー情報を収集しています" }, { "MSG_ADDING_PROC", "プロシージャー {0} を追加しています" }, { "MSG_PROCS_CREATED", "プロシージャー情報が収集されました" },

    { "MSG_CREATING_TRIGGERS", "トリガー情報を収集しています" }, { "MSG_ADDING_TRIGGER", "トリガー {0} を追加しています" }, { "MSG_TRIGGERS_CREATED", "トリガー情報が収集されました" }, { "MSG_CREATING_EVENTS", "イベント情報を収集しています" }, { "MSG_ADDING_EVENT", "イベント {0} を追加しています" }, { "MSG_EVENTS_CREATED", "イベント情報が収集されました" },

    { "MSG_CREATING_VIEWS", "ビュー情報を収集しています" }, { "MSG_ADDING_VIEW", "ビュー {0} を追加しています" }, { "MSG_VIEWS_CREATED", "ビュー情報が収集されました" }, { "MSG_WRITING_HTML_START", "HTML ドキュメントを書き込んでいます" }, { "MSG_WRITING_HTML_DONE", "HTML ドキュメントが生成されました。{0} を開いて表示します。" }, { "MSG_WRITING_PAGE", "{0} のファイルを書き込んでいます" }, { "MSG_GENERATE_PROC_HTML", "HTML ページをフォーマットしています" },

    { "CLI_TITLE", "SQL Anywhere データベースドキュメントユーティリティバージョン {0}" }, { "CLI_TIME_TO_GENERATE", "合計時間 : {0} (秒)" }, { "CLI_USAGE", "使用法 : dbdoc [オプション]\n\t@<data> は <data> を環境変数 <data> またはファイル <data> から展開します。\n\n" + "オプション (次に示すように、指定した大文字または小文字を使用してください) :\n\t-c \"keyword=value;...\"\n\t\t\tデータベース接続パラメーターを指定します。\n" + "\t-d <ディレクトリ>\t生成されたドキュメントを配置するディレクトリ\n" + "\t-o <所有者>\t指定した所有者のドキュメントのみを生成します。\n" + "\t-n\t\tオブジェクトコメントをドキュメントに記述しません。\n" + "\t-s\t\tすべてのオブジェクトの詳細を 1 つのファイルにマージします。\n" + "\t-y\t\tシステムで生成されたプロシージャーを追加します。\n" + "\t-p\t\tドキュメントインデックスをオブジェクト名でソートします。\n" },

    { "CLI_CREATE_DIR", "ディレクトリ '{0}' は存在しません。作成しますか ? [Y/N]" }, { "CLI_ANSWER_YES", "はい" }, { "CLI_ANSWER_Y", "y" },

    { "ERR_COULD_NOT_WRITE_FILE", "エラー ! ファイルに書き込めませんでした。" }, { "ERR_COULD_NOT_CONNECT", "エラー ! データベースに接続できませんでした。" }, { "ERR_COULD_NOT_CONNECT_WITH_REASON", "エラー ! データベースに接続できませんでした。原因 :\n\n\t{0}" }, { "ERR_DIR_DOES_NOT_EXIST", "エラー ! ディレクトリ '{0}' は存在しません。" } };

    /**
     * Overrides the base class's accessor so that it serves this table.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so every caller sees the same rows and the same
        // order as the declaration.
        return _contents;
    }
}
