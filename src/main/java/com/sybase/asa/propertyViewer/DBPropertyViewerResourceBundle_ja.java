/*
 * Supplies the Japanese text for the property viewer as a ListResourceBundle, whose lookup calls
 * getContents to get the key–text table. Its keys are the same ones the viewer looks up, for
 * example customizer.property.error, which store formats with the preferences file name at {0} and
 * shows under customizer.property.error.title when the file cannot be written.
 */
package com.sybase.asa.propertyViewer;

import java.util.ListResourceBundle;

/**
 * Resources for the Japanese locale.
 */
public class DBPropertyViewerResourceBundle_ja extends ListResourceBundle {
    public Object[][] getContents() {
        // The shared static array itself is returned, not a copy.
        return contents;
    }

    /**
     * Each row pairs a lookup key with its Japanese text.
     */
    static final Object contents[][] = new Object[][] {
            { "dbpropertyviewer.propertyViewer", "プロパティビューアー"},
            { "dbpropertyviewer.customizeMenuItem", "オプション(&O)..."},
            { "dbpropertyviewer.customizeMenuItem_Mac", "ユーザー設定..."},
            { "customizer.display", "表示"},
            { "customizer.propertyName", "プロパティ名"},
            { "customizer.propertyDescription", "プロパティの説明"},
            { "customizer.databaseSelect", "表示するデータベースプロパティの選択(&S) :"},
            { "customizer.serverSelect", "表示するサーバープロパティの選択(&S) :"},
            { "customizer.databases", "データベース"},
            { "customizer.databaseProperties", "データベースプロパティ"},
            { "customizer.serverProperties", "サーバープロパティ"},
            { "customizer.server", "サーバー"},
            { "customizer.refreshRate", "レートの再表示(&R) :"},
            { "customizer.refreshRateTip", "接続データを再表示する間隔を指定してください。再表示しない場合はゼロを指定します。"},
            { "customizer.seconds", "秒"},
            { "customizer.property.error", "ファイルに書き込めません : \n{0}\n\nプロパティの変更は保存されません。"},
            { "customizer.property.error.title", "プロパティの保存エラー"}
        };
}
