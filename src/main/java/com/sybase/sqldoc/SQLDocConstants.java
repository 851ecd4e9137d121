package com.sybase.sqldoc;

import java.util.Arrays;

/**
 * Constants of the documentation.
 */
public interface SQLDocConstants
{
    /** Colour of keywords in definitions. */
    String COLOR_KEYWORD = "#0000FF";

    /** Colour of comments in definitions. */
    String COLOR_COMMENT = "#008000";

    /** Colour of string literals in definitions. */
    String COLOR_STRING = "#A00000";

    /**
     * Names of built-in functions, which are never references to the database's own routines;
     * sorted without regard to case, as the search in SQLDoc requires.
     */
    String[] SA10bifs = Arrays.stream(new String[] { "ABS", "ACOS", "ARGN", "ASCII", "ASIN", "ATAN", "ATAN2", "AVG",
        "BYTE_LENGTH", "BYTE_SUBSTR", "CAST", "CEIL", "CEILING", "CHAR", "CHAR_LENGTH", "CHARINDEX", "COALESCE", "CONCAT",
        "CONCAT_WS", "CONVERT", "COS", "COT", "COUNT", "CURDATE", "CURRENT_DATE", "CURRENT_TIMESTAMP", "CURRENT_USER",
        "CURTIME", "DATE", "DATE_ADD", "DATE_FORMAT", "DATE_SUB", "DATEADD", "DATEDIFF", "DATEFORMAT", "DATENAME",
        "DATEPART", "DATETIME", "DAY", "DAYNAME", "DAYOFWEEK", "DAYS", "DEGREES", "DIFFERENCE", "DOW", "ERRORMSG", "EXP",
        "FLOOR", "FORMAT", "FOUND_ROWS", "GETDATE", "GREATER", "GREATEST", "GROUP_CONCAT", "HEXTOINT", "HOUR", "HOURS",
        "IF", "IFNULL", "INSERTSTR", "INSTR", "INTTOHEX", "ISDATE", "ISNULL", "ISNUMERIC", "LAST_INSERT_ID", "LCASE",
        "LEAST", "LEFT", "LENGTH", "LESSER", "LIST", "LOCATE", "LOG", "LOG10", "LOWER", "LPAD", "LTRIM", "MAX", "MD5", "MIN",
        "MINUTE", "MINUTES", "MOD", "MONTH", "MONTHNAME", "MONTHS", "NEWID", "NOW", "NULLIF", "NUMBER", "PATINDEX", "PI",
        "POSITION", "POWER", "QUARTER", "RADIANS", "RAND", "REMAINDER", "REPEAT", "REPLACE", "REPLICATE", "REVERSE",
        "RIGHT", "ROUND", "ROW_COUNT", "ROW_NUMBER", "RPAD", "RTRIM", "SECOND", "SECONDS", "SHA1", "SHA2", "SIGN",
        "SIMILAR", "SIN", "SORTKEY", "SOUNDEX", "SPACE", "SQRT", "STR", "STRING", "STUFF", "SUBSTR", "SUBSTRING", "SUM",
        "SYSDATE", "TAN", "TODAY", "TRIM", "TRUNCATE", "TRUNCNUM", "UCASE", "UPPER", "USER", "USER_NAME", "UUID", "WEEKS",
        "YEAR", "YEARS", "YMD" }).sorted(String.CASE_INSENSITIVE_ORDER).toArray(String[]::new);
}
