package welredex.updateService;

import java.util.ListResourceBundle;

/**
 * Japanese functional version of the resource bundle of the UpdateService client class
 */
public class UpdateServiceClientResourceBundle_ja extends ListResourceBundle {
    /** return the content of the resource bundle  */
    public Object[][] getContents() {
        // The shared static array is returned directly, not copied. ListResourceBundle reads it
        // once, on the first lookup, into its own map, so later changes to the array are not seen
        // by a bundle that has already loaded. Each row must be a pair of a String key and its
        // value. A null key or value makes that load throw NullPointerException. If a key appears
        // twice, the later row overwrites the earlier one. Two-line messages, such as the
        // update-available prompt, join their halves with a \n inside the value. Button and option
        // labels end with an ampersand and a Latin letter in parentheses, such as (&Y). The OK
        // label is plain ASCII and is the same as the key's English word.
        return contents;
    }
    
    /** The content of the resource bundle. */
    static final Object[][] contents = {
        { "ANALYZING_INSTALLED_COMPONENTS", 
              "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3066\u3044\u308B\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u5206\u6790\u3057\u3066\u3044\u307E\u3059" },
        
        { "CONTACTING_THE_UPDATE_SERVER", 
              "\u66F4\u65B0\u30B5\u30FC\u30D0\u30FC\u306B\u63A5\u7D9A\u3057\u3066\u3044\u307E\u3059" },
        
        { "UPDATES_ARE_AVAILABLE_TITLE", "\u66F4\u65B0\u3092\u5229\u7528\u3067\u304D\u307E\u3059" },

        { "UPDATES_ARE_AVAILABLE_MSG", 
              "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3066\u3044\u308B\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u3067\u4F7F\u7528\u53EF\u80FD\u306A\u66F4\u65B0\u304C\u3042\u308A\u307E\u3059\u3002\n" +
              "\u4ECA\u3059\u3050\u8868\u793A\u3057\u307E\u3059\u304B ?" },

        { "YOU_ARE_UP_TO_DATE_TITLE", "\u6700\u65B0\u306E\u72B6\u614B\u3067\u3059" },
        
        { "YOU_ARE_UP_TO_DATE_MSG", 
              "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3066\u3044\u308B\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u7528\u306E\u66F4\u65B0\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
        
        { "CHECKING_FOR_UPDATES_TITLE", "\u66F4\u65B0\u306E\u30C1\u30A7\u30C3\u30AF" },

        { "CHECKING_FOR_UPDATES", 
              "\u66F4\u65B0\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u3066\u3044\u307E\u3059" },

        { "ERROR_MALFORMED_URL", 
              "\u3053\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306E\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306F\u3001\u66F4\u65B0\u30B5\u30FC\u30D0\u30FC\u3067\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\n" +
              "\u30C6\u30AF\u30CB\u30AB\u30EB\u30B5\u30DD\u30FC\u30C8\u306B\u5831\u544A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        
        { "ERROR_COULD_NOT_ESTABLISH_CONNECTION", 
              "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306B\u554F\u984C\u304C\u3042\u308B\u305F\u3081\u3001\u66F4\u65B0\u30B5\u30FC\u30D0\u30FC\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002\n" +
              "\u3053\u306E\u72B6\u6CC1\u306F\u4E00\u6642\u7684\u306B\u767A\u751F\u3057\u305F\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\u6570\u5206\u5F85\u3063\u3066\u304B\u3089\u3084\u308A\u76F4\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

        { "BROWSER_TITLE",                "\u66F4\u65B0\u30B5\u30FC\u30D3\u30B9" },

        { "CANCEL_BUTTON",                "\u30AD\u30E3\u30F3\u30BB\u30EB" },

        { "OK_BUTTON",                    "OK" },

        { "YES_BUTTON",                   "\u306F\u3044(&Y)" },

        { "NO_BUTTON",                    "\u3044\u3044\u3048(&N)" },

        { "DETAILS_LABEL",                "\u8A73\u7D30" },

        { "ERR_UNEXPECTED_RESPONSE",      "\u66F4\u65B0\u30B5\u30FC\u30D0\u30FC\u304C\u4E88\u671F\u3057\u306A\u3044\u5FDC\u7B54\u3092\u8FD4\u3057\u307E\u3057\u305F\u3002" },

        { "COULD_NOT_CHECK_FOR_UPDATES",  "\u66F4\u65B0\u3092\u30C1\u30A7\u30C3\u30AF\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F" },

        { "CUSTOMIZER_TITLE",             "\u66F4\u65B0\u30C1\u30A7\u30C3\u30AB\u30FC" },

        { "CUSTOMIZER_WHEN_TO_CHECK",     "\u66F4\u65B0\u3092\u30C1\u30A7\u30C3\u30AF\u3059\u308B\u983B\u5EA6\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        { "CUSTOMIZER_ON_APPLICATION_STARTUP", 
                                          "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u8D77\u52D5\u6642(&O)" },

        { "CUSTOMIZER_DAILY",             "\u6BCE\u65E5(&D)" },

        { "CUSTOMIZER_WEEKLY",            "\u9031 1 \u56DE(&W)" },

        { "CUSTOMIZER_MONTHLY",           "\u6708 1 \u56DE(&M)" },

        { "CUSTOMIZER_NEVER",             "\u30C1\u30A7\u30C3\u30AF\u3057\u306A\u3044(&N)" },

        { "CUSTOMIZER_WHAT_TO_CHECK_FOR", "\u30C1\u30A7\u30C3\u30AF\u3059\u308B\u9805\u76EE\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        { "CUSTOMIZER_EXPRESS_BUG_FIX",   "\u30D0\u30B0\u30D5\u30A3\u30C3\u30AF\u30B9(&B)" },

        { "CUSTOMIZER_MAINTENANCE_RELEASE", 
                                          "\u30E1\u30F3\u30C6\u30CA\u30F3\u30B9\u30EA\u30EA\u30FC\u30B9(&R)" },

        { "CUSTOMIZER_OTHER_INFORMATION", "\u305D\u306E\u4ED6\u306E\u60C5\u5831 (\u88FD\u54C1\u3084\u305D\u306E\u4ED6\u306E\u304A\u77E5\u3089\u305B\u306A\u3069)(&I)" }
    };
}
