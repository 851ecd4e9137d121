import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableClient;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The console's part around its components. This is the result-set grid's part: the grid of a
 * query's result, with a client that runs the grid's callbacks on a worker thread.
 */
public class ConsoleExample
{
    /**
     * The grid of the query's result. Long text is cut at 256 characters and binary values at
     * 1024 bytes; the grid fetches such a value in full when it is viewed.
     */
    static ResultSetTable createResultGrid(Connection conn, String query) throws SQLException
    {
        try(Statement s = conn.createStatement(); ResultSet rs = s.executeQuery(query))
        {
            return new ResultSetTable(rs, new GridClient(), 256, 1024);
        }
    }

    /**
     * Runs the grid's callbacks, such as fetching a long value in full, one after another on a
     * worker thread, so the window stays responsive.
     */
    static class GridClient implements ResultSetTableClient
    {
        private final ExecutorService _worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "result grid worker");
            t.setDaemon(true);
            return t;
        });

        public void executeCallback(ResultSetTable table, Runnable callback)
        {
            _worker.execute(callback);
        }
    }
}
