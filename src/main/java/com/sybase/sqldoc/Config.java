package com.sybase.sqldoc;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The options of the dbdoc command (see CLI_USAGE).
 */
public class Config
{
    private static Config _instance = null;

    private HashSet<Character> _options = new HashSet<Character>();
    private HashMap<String, String> _connectionParameters = new HashMap<String, String>();
    private String _dir = ".";
    private String _owner = null;

    /**
     * Builds the configuration from command-line arguments and makes it the current one.
     * @param args Arguments as CLI_USAGE describes them; "@name" is replaced by the arguments in
     * the environment variable name or, if there is none, in the file name.
     * @return The configuration.
     * @throws SQLDocException With CLI_USAGE as message when the arguments are bad.
     */
    public static Config parse(String[] args) throws SQLDocException
    {
        Config config = new Config();
        List<String> list = expand(args);

        for(int i = 0; i < list.size(); i++)
        {
            String arg = list.get(i);
            // Only a two-character argument starting with '-' is an option. Anything else becomes
            // ' ', which matches neither list and raises the usage error.
            char option = arg.length() == 2 && arg.charAt(0) == '-' ? arg.charAt(1) : ' ';

            if("cdo".indexOf(option) >= 0)
            {
                // A value option given as the last argument has no value and is an error.
                if(++i == list.size())
                {
                    throw usage();
                }
                String value = list.get(i);
                if(option == 'c')
                {
                    // "UID=dba; PWD=sql" gives UID=dba and PWD=sql, with keys upper-cased and both
                    // sides trimmed. Blank pairs, as after a trailing ';', are skipped. A pair
                    // without '=' or starting with '=' is an error, and a repeated key keeps its
                    // last value.
                    for(String pair : value.split(";"))
                    {
                        int eq = pair.indexOf('=');
                        if(eq > 0)
                        {
                            config._connectionParameters.put(pair.substring(0, eq).trim().toUpperCase(), pair.substring(eq + 1).trim());
                        }
                        else if(!pair.trim().isEmpty())
                        {
                            throw usage();
                        }
                    }
                }
                else if(option == 'd')
                {
                    config._dir = value;
                }
                else
                {
                    config._owner = value;
                }
            }
            else if("nsyp".indexOf(option) >= 0)
            {
                // Repeating a flag has no further effect.
                config._options.add(option);
            }
            else
            {
                throw usage();
            }
        }

        // Only a fully parsed configuration becomes current; on a usage error the previous one
        // stays.
        _instance = config;
        return config;
    }

    /**
     * @return The current configuration; one without options if none was parsed.
     * @throws SQLDocException Never for the empty configuration.
     */
    public static Config getInstance() throws SQLDocException
    {
        if(_instance == null)
        {
            // With no arguments the loop never runs, so this call can't throw.
            _instance = parse(new String[0]);
        }
        return _instance;
    }

    /**
     * @param option One of the flag options n, s, y, p.
     * @return True if the option was given.
     */
    public boolean hasOption(char option)
    {
        return _options.contains(option);
    }

    /**
     * @return The output directory (-d), "." by default.
     */
    public String getDir()
    {
        return _dir;
    }

    /**
     * @return The owner whose objects are documented (-o), or null for all.
     */
    public String getOwner()
    {
        return _owner;
    }

    /**
     * @return The database name (DBN connection parameter), or an empty string.
     */
    public String getDBN()
    {
        String dbn = getConnectionParameter("DBN");
        return dbn == null ? "" : dbn;
    }

    /**
     * @param keyword Connection keyword, in any case (UID, PWD, HOST, PORT, DBN).
     * @return Its value from -c, or null.
     */
    public String getConnectionParameter(String keyword)
    {
        return _connectionParameters.get(keyword.toUpperCase());
    }

    private static SQLDocException usage()
    {
        return new SQLDocException(SQLDocResourcesBase.getBundle().get("CLI_USAGE"), null);
    }

    /**
     * Replaces each "@name" argument by the words of the environment variable or file name;
     * double quotes group words.
     */
    private static List<String> expand(String[] args) throws SQLDocException
    {
        List<String> list = new ArrayList<String>();
        for(String arg : args)
        {
            // A lone "@" is kept as an argument and later fails as a non-option.
            if(!arg.startsWith("@") || arg.length() == 1)
            {
                list.add(arg);
                continue;
            }
            // An environment variable wins over a file of the same name.
            String text = System.getenv(arg.substring(1));
            if(text == null)
            {
                try
                {
                    // The file is decoded with the platform's default charset.
                    text = new String(Files.readAllBytes(Paths.get(arg.substring(1))));
                }
                catch(IOException e)
                {
                    throw usage();
                }
            }
            StringBuilder word = null;
            boolean quoted = false;
            // The appended space ends the last word, so it is added too.
            for(char c : (text + " ").toCharArray())
            {
                if(c == '"')
                {
                    quoted = !quoted;
                    // A quote starts a word even if nothing follows, so "" yields an empty
                    // argument. "my dir" yields one argument, my dir. Expanded words are not
                    // themselves expanded again.
                    word = word == null ? new StringBuilder() : word;
                }
                else if(Character.isWhitespace(c) && !quoted)
                {
                    if(word != null)
                    {
                        list.add(word.toString());
                    }
                    word = null;
                }
                else
                {
                    word = (word == null ? new StringBuilder() : word).append(c);
                }
            }
        }
        return list;
    }
}
