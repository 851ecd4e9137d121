/*
 * Supplies Simplified Chinese text for the update-service client, chosen by ResourceBundle for the
 * zh_CN locale through the class-name suffix. It holds the same keys as the Japanese bundle, in
 * the same order. getContents returns the static table, and ListResourceBundle builds its lookup
 * from that table. A key missing here falls back first to a zh bundle and then to the base bundle.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

/**
 * Chinese functional version of the resource bundle of the UpdateService client class
 */
public class UpdateServiceClientResourceBundle_zh_CN extends ListResourceBundle {
    /** return the content of the resource bundle  */
    public Object[][] getContents() {
        return contents;
    }
    
    /** The content of the resource bundle. */
    static final Object[][] contents = {
        { "ANALYZING_INSTALLED_COMPONENTS", 
              "\u6B63\u5728\u5206\u6790\u5DF2\u5B89\u88C5\u7684\u7EC4\u4EF6" },
        
        { "CONTACTING_THE_UPDATE_SERVER", 
              "\u6B63\u5728\u8054\u7CFB\u66F4\u65B0\u670D\u52A1\u5668" },
        
        { "UPDATES_ARE_AVAILABLE_TITLE", "\u6709\u53EF\u7528\u66F4\u65B0" },

        { "UPDATES_ARE_AVAILABLE_MSG", 
              "\u5DF2\u5B89\u88C5\u7684\u8F6F\u4EF6\u6709\u53EF\u7528\u66F4\u65B0\u3002\n"+
              "\u662F\u5426\u7ACB\u5373\u67E5\u770B\u66F4\u65B0\uFF1F" },

        { "YOU_ARE_UP_TO_DATE_TITLE", "\u5DF2\u662F\u6700\u65B0" },
        
        { "YOU_ARE_UP_TO_DATE_MSG", 
              "\u5DF2\u5B89\u88C5\u7684\u8F6F\u4EF6\u6CA1\u6709\u66F4\u65B0\u3002" },
        
        { "CHECKING_FOR_UPDATES_TITLE", "\u68C0\u67E5\u66F4\u65B0" },

        { "CHECKING_FOR_UPDATES", 
              "\u6B63\u5728\u68C0\u67E5\u66F4\u65B0" },

        { "ERROR_MALFORMED_URL", 
              "\u66F4\u65B0\u670D\u52A1\u5668\u4E0D\u652F\u6301\u6B64\u7248\u672C\u7684\u8F6F\u4EF6\u3002\n" +
              "\u8BF7\u5411\u6280\u672F\u652F\u6301\u90E8\u95E8\u62A5\u544A\u6B64\u95EE\u9898\u3002" },
        
        { "ERROR_COULD_NOT_ESTABLISH_CONNECTION", 
              "\u56E0\u7F51\u7EDC\u95EE\u9898\u800C\u65E0\u6CD5\u4E0E\u66F4\u65B0\u670D\u52A1\u5668\u8054\u7CFB\u3002\n" +
              "\u8FD9\u79CD\u60C5\u51B5\u53EF\u80FD\u662F\u6682\u65F6\u7684\u3002\u8BF7\u7B49\u5F85\u51E0\u5206\u949F\uFF0C\u7136\u540E\u91CD\u8BD5\u3002"},

        { "BROWSER_TITLE",                "\u66F4\u65B0\u670D\u52A1" },

        { "CANCEL_BUTTON",                "\u53D6\u6D88" },

        { "OK_BUTTON",                    "\u786E\u5B9A" },

        { "YES_BUTTON",                   "\u662F(&Y)" },

        { "NO_BUTTON",                    "\u5426(&N)" },

        { "DETAILS_LABEL",                "\u8BE6\u7EC6\u4FE1\u606F" },

        { "ERR_UNEXPECTED_RESPONSE",      "\u66F4\u65B0\u670D\u52A1\u5668\u53D1\u51FA\u610F\u5916\u54CD\u5E94\u3002" },

        { "COULD_NOT_CHECK_FOR_UPDATES",  "\u65E0\u6CD5\u68C0\u67E5\u66F4\u65B0" },

        { "CUSTOMIZER_TITLE",             "\u66F4\u65B0\u68C0\u67E5\u7A0B\u5E8F" },

        { "CUSTOMIZER_WHEN_TO_CHECK",     "\u68C0\u67E5\u66F4\u65B0\u7684\u65F6\u95F4" },

        { "CUSTOMIZER_ON_APPLICATION_STARTUP", 
                                          "\u5728\u5E94\u7528\u7A0B\u5E8F\u542F\u52A8\u65F6(&O)" },

        { "CUSTOMIZER_DAILY",             "\u6BCF\u5929(&D)" },

        { "CUSTOMIZER_WEEKLY",            "\u6BCF\u5468(&W)" },

        { "CUSTOMIZER_MONTHLY",           "\u6BCF\u6708(&M)" },

        { "CUSTOMIZER_NEVER",             "\u6C38\u4E0D(&N)" },

        { "CUSTOMIZER_WHAT_TO_CHECK_FOR", "\u68C0\u67E5\u7684\u5185\u5BB9" },

        { "CUSTOMIZER_EXPRESS_BUG_FIX",   "\u9519\u8BEF\u4FEE\u6B63(&B)" },

        { "CUSTOMIZER_MAINTENANCE_RELEASE", 
                                          "\u7EF4\u62A4\u7248\u672C(&R)" },

        { "CUSTOMIZER_OTHER_INFORMATION", 
              "\u5176\u5B83\u4FE1\u606F\uFF08\u53EF\u80FD\u5305\u62EC\u4EA7\u54C1\u65B0\u95FB\u6216\u5176\u5B83\u65B0\u95FB\uFF09(&I)" },
    };
}
