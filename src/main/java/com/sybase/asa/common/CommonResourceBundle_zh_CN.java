/*
 * Supplies the Simplified Chinese text for the same ten keys. For a zh_CN locale getBundle checks
 * this class first, then a plain zh bundle, then the base, so a locale of zh alone does not select
 * it.
 */
package com.sybase.asa.common;

/**
 * Simplified Chinese resource bundle for all SQL Anywhere tools.
 *
 */

public class CommonResourceBundle_zh_CN extends java.util.ListResourceBundle
{

   public Object[][] getContents()
   {
      // Returns the static table directly for ListResourceBundle to index.
      return contents;
   }

   static final Object[][] contents =
   {
      { CommonResourceConstants.USERID_LABEL, "用户 ID:" },
      { CommonResourceConstants.OLD_PWD_LABEL, "旧口令(&O):" },
      { CommonResourceConstants.NEW_PWD_LABEL, "新口令(&N):" },
      { CommonResourceConstants.CONFIRM_PWD_LABEL, "确认口令(&C):" },
      { CommonResourceConstants.BTTN_OK, "确定" },
      { CommonResourceConstants.BTTN_CANCEL, "取消" },
      { CommonResourceConstants.PASSWORDS_DONT_MATCH,
        "\u786e\u8ba4\u53e3\u4ee4\u4e0d\u6b63\u786e\u3002\u8bf7\u786e\u4fdd\u53e3\u4ee4\u4e0e\u786e\u8ba4\u53e3\u4ee4\u5b8c\u5168\u4e00\u81f4\u3002"
      },
      { CommonResourceConstants.FULL_COPYRIGHT,
        "版权所有 \u00a9 2001-2012, welreDex Solutions, Inc.\n" +
        "部分版权所有 \u00a9 1988-2012, Sybase Inc. 保留所有权利。\n" +
        "对本软件的使用受 Sybase 许可协议的约束。\n" +
        "请访问 http://www.sybase.com/softwarelicenses"
      },
      { CommonResourceConstants.SHORT_COPYRIGHT,
       "版权所有 \u00a9 2001-2012, welreDex Solutions, Inc. 部分版权所有 \u00a9 1988-2012, Sybase, Inc. 保留所有权利。" },
      { CommonResourceConstants.SEARCHFIELD_SEARCH, "搜索" }
   };
}
