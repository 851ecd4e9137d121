/*
 * Supplies the Japanese text for the same ten keys as the base bundle. ResourceBundle.getBundle
 * chooses it for a Japanese locale, and any absent key would show the base bundle's text.
 */
package com.sybase.asa.common;

/**
 * Japanese resource bundle for all SQL Anywhere tools.
 *
 */

public class CommonResourceBundle_ja extends java.util.ListResourceBundle
{

   public Object[][] getContents()
   {
      // Returns the static array itself, from which ListResourceBundle reads the key and value
      // pairs.
      return contents;
   }

   static final Object[][] contents =
   {
      { CommonResourceConstants.USERID_LABEL, "ユーザー ID :" },
      { CommonResourceConstants.OLD_PWD_LABEL, "古いパスワード(&O) :"},
      { CommonResourceConstants.NEW_PWD_LABEL, "新しいパスワード(&N) :" },
      { CommonResourceConstants.CONFIRM_PWD_LABEL, "パスワードの確認(&C) :" },
      { CommonResourceConstants.BTTN_OK, "OK" },
      { CommonResourceConstants.BTTN_CANCEL, "キャンセル" },
      { CommonResourceConstants.PASSWORDS_DONT_MATCH, 
        "パスワードが正しくありません。" +
        "このパスワードと確認用のパスワードが一致しているかどうか確認してください。" },
      { CommonResourceConstants.FULL_COPYRIGHT,
	"Copyright \u00a9 2001-2012, welreDex Solutions, Inc.\n" +
        "Portions copyright \u00a9 1988-2012, Sybase Inc. All rights reserved.\n" +
        "このソフトウェアの使用には Sybase ライセンス契約が適用されます。\n" +
        "詳細については、http://www.welredex.jp/softwarelicenses を参照してください。"
      },
      { CommonResourceConstants.SHORT_COPYRIGHT,
       "Copyright \u00a9 2001-2012, welreDex Solutions, Inc. Portions copyright \u00a9 1988-2012, Sybase, Inc. All rights reserved." },
       { CommonResourceConstants.SEARCHFIELD_SEARCH, "検索" }
   };
}
