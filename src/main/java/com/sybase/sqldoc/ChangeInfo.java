package com.sybase.sqldoc;

import java.sql.Connection;
import java.util.LinkedHashSet;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The changes a routine makes: the tables it inserts into, merges into, updates and deletes from,
 * and the errors it raises. Each table or message is kept once.
 */
public class ChangeInfo
{
    private boolean _ignoreCase;
    /**
     * Each set keeps first-seen order and drops exact duplicates. Names that differ only in case
     * are both kept even when _ignoreCase is set.
     */
    private LinkedHashSet<String> _inserts = new LinkedHashSet<String>();
    private LinkedHashSet<String> _merges = new LinkedHashSet<String>();
    private LinkedHashSet<String> _updates = new LinkedHashSet<String>();
    private LinkedHashSet<String> _deletes = new LinkedHashSet<String>();
    private LinkedHashSet<String> _raiserrors = new LinkedHashSet<String>();

    /**
     * @param ignoreCase Whether table names match regardless of case.
     */
    public ChangeInfo(boolean ignoreCase)
    {
        _ignoreCase = ignoreCase;
    }

    public void addInsert(String table)
    {
        _inserts.add(unquote(table));
    }

    public void addMerge(String table)
    {
        _merges.add(unquote(table));
    }

    public void addUpdate(String table)
    {
        _updates.add(unquote(table));
    }

    public void addDelete(String table)
    {
        _deletes.add(unquote(table));
    }

    public void addRaiserror(String message)
    {
        // Messages are kept as given, without unquoting.
        _raiserrors.add(message);
    }

    private static String unquote(String name)
    {
        // Removes every double quote, so "dbo"."t" becomes dbo.t. Duplicates are detected after
        // this step.
        return name.replace("\"", "");
    }

    /**
     * Builds the CHANGES element: INSERT, MERGE, UPDATE and DELETE elements holding a table name,
     * then RAISERROR elements holding a message.
     * @param conn The routine's connection.
     * @return The document, or null if the routine changes nothing.
     */
    public Document getDocument(Connection conn)
    {
        // Null when nothing was recorded, raised errors included.
        if(_inserts.isEmpty() && _merges.isEmpty() && _updates.isEmpty() && _deletes.isEmpty() && _raiserrors.isEmpty())
        {
            return null;
        }
        Document doc = Utilities.newDocument();
        Element root = doc.createElement("CHANGES");
        doc.appendChild(root);
        // The order of these groups fixes the order of the elements under CHANGES.
        Object[][] groups = { { "INSERT", _inserts }, { "MERGE", _merges }, { "UPDATE", _updates }, { "DELETE", _deletes },
            { "RAISERROR", _raiserrors } };
        for(Object[] group : groups)
        {
            for(Object item : (LinkedHashSet<?>)group[1])
            {
                Element e = doc.createElement((String)group[0]);
                e.appendChild(doc.createTextNode((String)item));
                root.appendChild(e);
            }
        }
        return doc;
    }

    /**
     * Records in each table the routine changes that it does so, and how. A table name matches
     * the tables of that name in the routine's own schema or, if there are none, in any schema.
     * @param tables The tables of the document.
     * @param type Kind of the routine.
     * @param owner The routine's owner.
     * @param name The routine's name.
     */
    public void createTableReferences(Vector<TableInfo> tables, TableInfo.UsageInfo.ObjectType type, String owner, String name)
    {
        // Raised errors name no table, so they have no group here.
        Object[][] groups = { { TableInfo.UsageInfo.UsageType.INSERT, _inserts }, { TableInfo.UsageInfo.UsageType.MERGE, _merges },
            { TableInfo.UsageInfo.UsageType.UPDATE, _updates }, { TableInfo.UsageInfo.UsageType.DELETE, _deletes } };
        for(Object[] group : groups)
        {
            for(Object table : (LinkedHashSet<?>)group[1])
            {
                Vector<TableInfo> matches = new Vector<TableInfo>();
                boolean ownSchema = false;
                for(TableInfo info : tables)
                {
                    // Only the name is compared here; the owner decides below which matches are
                    // kept.
                    if(_ignoreCase ? info._name.equalsIgnoreCase((String)table) : info._name.equals(table))
                    {
                        // The first match in the routine's own schema drops all earlier matches
                        // from other schemas. From then on only own-schema tables are added.
                        // Example: with a.T, o.T and b.T for owner o, only o.T is kept.
                        if(!ownSchema && info._owner.equals(owner))
                        {
                            matches.clear();
                            ownSchema = true;
                        }
                        if(!ownSchema || info._owner.equals(owner))
                        {
                            matches.add(info);
                        }
                    }
                }
                for(TableInfo info : matches)
                {
                    info._usageInfo.add(new TableInfo.UsageInfo(owner, name, type, (TableInfo.UsageInfo.UsageType)group[0]));
                }
            }
        }
    }
}
