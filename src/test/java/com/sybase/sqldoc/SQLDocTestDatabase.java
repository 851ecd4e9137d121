package com.sybase.sqldoc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Makes the databases the SQLDoc tests document: bk_sqldoc_test with tables orders (comments,
 * primary key, default) and order_log, procedures helper and place_order (commented; inserts,
 * updates, deletes, signals bad_id, calls helper), function total_orders (signals a state, an ENUM
 * parameter, built-in calls, reads order_log through a join), trigger orders_ai (inserts into order_log),
 * event purge_log (deletes from order_log, named with its owner in a second FROM
 * beside other_table), view order_notes; and bk_sqldoc_test2 with table
 * other_table.
 */
public class SQLDocTestDatabase
{
    public static final String DB = "bk_sqldoc_test";
    public static final String OTHER_DB = "bk_sqldoc_test2";

    /**
     * @return A connection to the server, with both databases made afresh.
     */
    public static Connection create() throws SQLException
    {
        // The db.url, db.user and db.password properties choose the server. The defaults are a
        // local MariaDB as root with an empty password.
        Connection conn = DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://127.0.0.1:3306/test"),
            System.getProperty("db.user", "root"), System.getProperty("db.password", ""));
        // Dropping first keeps leftovers from an earlier run from making CREATE DATABASE fail.
        drop(conn);
        // Each statement goes through its own execute, so routine bodies with inner semicolons
        // need no delimiter change. The "\n" inside COMMENT texts keeps each @tag on its own line
        // for the comment parser. The event is DISABLEd so it never runs and empties order_log
        // during a test. The final USE needs a database named test on the server.
        String[] sql = { "CREATE DATABASE " + DB, "CREATE DATABASE " + OTHER_DB, "USE " + DB,
            "CREATE TABLE orders (id INT PRIMARY KEY COMMENT 'Order number', note VARCHAR(40) DEFAULT 'none' COMMENT 'Free text')"
                + " COMMENT 'Orders placed.\n@author Sales'",
            "CREATE TABLE order_log (msg VARCHAR(100))",
            "CREATE PROCEDURE helper() SELECT 1",
            "CREATE PROCEDURE place_order(IN p_id INT, IN p_note VARCHAR(40))"
                + " COMMENT 'Places an order.\n@param p_id the order number\n@exception bad_id for a negative number'\n"
                + "BEGIN\n  DECLARE bad_id CONDITION FOR SQLSTATE '45000';\n  IF p_id < 0 THEN SIGNAL bad_id; END IF;\n"
                + "  -- record it\n  INSERT INTO orders (id, note) VALUES (p_id, p_note);\n"
                + "  UPDATE orders SET note = 'x' WHERE id = p_id;\n  DELETE FROM order_log WHERE msg = 'old';\n  CALL helper();\nEND",
            "CREATE FUNCTION total_orders(p_kind ENUM('net','gross')) RETURNS INT READS SQL DATA\nBEGIN\n"
                + "  IF p_kind IS NULL THEN SIGNAL SQLSTATE VALUE '45000' SET MESSAGE_TEXT = 'no kind'; END IF;\n"
                + "  RETURN (SELECT COUNT(*) FROM orders o LEFT JOIN order_log l ON l.msg = o.note"
                + " WHERE TIMESTAMPDIFF(DAY, '2024-01-01', CURDATE()) >= 0);\nEND",
            "CREATE TRIGGER orders_ai AFTER INSERT ON orders FOR EACH ROW INSERT INTO order_log VALUES (CONCAT('new ', NEW.id))",
            "CREATE EVENT purge_log ON SCHEDULE EVERY 1 DAY DISABLE COMMENT 'Purges the log.'"
                + " DO DELETE order_log FROM " + DB + ".order_log, " + OTHER_DB + ".other_table WHERE msg = 'old'",
            "CREATE VIEW order_notes AS SELECT id, note FROM orders",
            "CREATE TABLE " + OTHER_DB + ".other_table (x INT)", "USE test" };
        try(Statement st = conn.createStatement())
        {
            for(String s : sql)
            {
                st.execute(s);
            }
        }
        return conn;
    }

    /**
     * Drops both databases.
     * @param conn Connection to the server.
     */
    public static void drop(Connection conn) throws SQLException
    {
        try(Statement st = conn.createStatement())
        {
            // IF EXISTS lets this run on a fresh server and run twice.
            st.execute("DROP DATABASE IF EXISTS " + DB);
            st.execute("DROP DATABASE IF EXISTS " + OTHER_DB);
        }
    }
}
