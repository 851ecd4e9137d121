/*
 * Tests ChangeInfo, which collects the table names a routine inserts into, updates, deletes from
 * or merges into, and then attaches usage records to the matching TableInfo objects. The
 * constructor flag chooses whether names match while ignoring case. usage renders one table's
 * records as owner.name:type:usage, separated by spaces, so that each assertion checks all of a
 * table's usage at once.
 */
package com.sybase.sqldoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

public class ChangeInfoTest
{
    private static TableInfo table(String owner, String name)
    {
        TableInfo t = new TableInfo();
        t._owner = owner;
        t._name = name;
        return t;
    }

    private static String usage(TableInfo t)
    {
        StringBuilder sb = new StringBuilder();
        for(TableInfo.UsageInfo u : t._usageInfo)
        {
            sb.append(u.owner).append('.').append(u.name).append(':').append(u.otherObjectType).append(':').append(u.usageType).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void tableReferencesPreferTheRoutinesSchemaAndFollowCase()
    {
        // Two of these tables differ only in case, and two share a name under different owners.
        Vector<TableInfo> tables = new Vector<TableInfo>();
        tables.add(table("a", "T"));
        tables.add(table("b", "t"));
        tables.add(table("c", "u"));
        tables.add(table("d", "u"));

        ChangeInfo exact = new ChangeInfo(false);
        // Adding the same insert twice yields a single usage record. With exact case, "t" matches
        // only b.t, even though a is the routine's own schema. The quoted "u" matches both c.u and
        // d.u, so the quotes are stripped before matching.
        exact.addInsert("t");
        exact.addInsert("t");
        exact.addDelete("\"u\"");
        exact.createTableReferences(tables, TableInfo.UsageInfo.ObjectType.TRIGGER, "a", "trg");
        assertEquals("", usage(tables.get(0)));
        assertEquals("a.trg:TRIGGER:INSERT", usage(tables.get(1)));
        assertEquals("a.trg:TRIGGER:DELETE", usage(tables.get(2)));
        assertEquals("a.trg:TRIGGER:DELETE", usage(tables.get(3)));

        // When case is ignored, "t" matches both T and t. a.T is chosen because a is the routine's
        // schema, so b.t keeps only its earlier INSERT. Table d gains the MERGE beside its DELETE.
        ChangeInfo ignoring = new ChangeInfo(true);
        ignoring.addUpdate("t");
        ignoring.addMerge("U");
        ignoring.createTableReferences(tables, TableInfo.UsageInfo.ObjectType.EVENT, "a", "ev");
        assertEquals("a.ev:EVENT:UPDATE", usage(tables.get(0)));
        assertEquals("a.trg:TRIGGER:INSERT", usage(tables.get(1)));
        assertEquals("a.trg:TRIGGER:DELETE a.ev:EVENT:MERGE", usage(tables.get(3)));
    }

    @Test
    public void nothingChangedGivesNoDocument()
    {
        // A ChangeInfo with nothing added gives null instead of an element.
        assertNull(new ChangeInfo(true).getDocument(null));
    }
}
