/*
 * Supplies Japanese text for the numbered keys "1" through "15"; getContents hands back the static
 * table itself, so every caller shares one array.
 */
package com.sybase.storedProcedureParameterTable;

public class StoredProcedureParameterTableMessages_ja extends MessagesBase {

	static final Object[][] _contents = {
	    {"1", "名前"},
	    {"2", "値"},
	    {"3", "データ型"},
	    {"4", "パラメータータイプ"},
	    {"5", "入力"},
	    {"6", "InOut"},
	    {"7", "出力"},
	    {"8", "戻り値"},
    	{"9", "結果"},
    	{"10", "データ型"},
    	{"11", "コメント"},
    	{"12", "NULL値を許可"},
    	{"13", "はい"},
    	{"14", "いいえ"},
    	{"15", "(デフォルト)"}
	};	
	
	public Object[][] getContents(){
	    return _contents;
	}
}
