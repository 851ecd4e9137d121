package com.sybase.sqldoc;

import com.sybase.sqldoc.html.HTMLWriter;
import com.sybase.sqldoc.html.jcc.MyLexer;
import com.sybase.sqldoc.jcc.SQLLexer;
import com.sybase.sqldoc.jcc.Token;
import com.sybase.sqldoc.jcc.comment.CommentRecognizer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class drives the generation of SQLDoc where it gathers the information for the documentation and pass 
 * the results to the writers. The writers would be the one doing the actual output based on the specified format.
 */
public class SQLDoc
{
    private static final String VERSION = "12.0";
    private static SQLLexer _lexer = null; // lexer for scanning changes and references
    private static MyLexer _myLexer = null; //lexer for syntax highlight
    private ProgressReporter _reporter;
    private static Connection _conn;
    private static int _status;
    private static double _increment;
    private static boolean _isSinglePage = false;
    private static boolean _processComments = true;
	
    private Vector<TableInfo> _tables = null;
    private Vector<ProcedureInfo> _procedures = null;
    private Vector<ProcedureInfo> _triggers = null;
    private Vector<ProcedureInfo> _events = null;
    private Vector<ViewInfo> _views = null;
	
    //procedure names delivered by the source reader.
    private Vector<String> _procNames = null;

    //tables referenced by insert, update, delete and select statements.
    private Vector<String> _tablesRefd;
    private SQLDocResourcesBase _res;

    public SQLDoc()
    {
        // _status and _increment are static and reset here, so a new SQLDoc restarts the progress
        // shared by all instances.
        _status = 1;
        _increment = 1;
	
        _tablesRefd = new Vector<String>();
	
        _res = SQLDocResourcesBase.getBundle();
        // The lexers are static and reused across runs; a later instance only re-points them at
        // empty input, so two SQLDoc runs at the same time would share a lexer.
        if(null == _lexer)
        {
            _lexer = new SQLLexer(new StringReader(""));
        }
        else
        {
            _lexer.ReInit(new StringReader(""));
        }
	
        if(_myLexer == null)
        {
            _myLexer = new MyLexer(new StringReader(""));
        }       
        else
        {
            _myLexer.ReInit(new StringReader(""));
        }       
    }
	
    /**
     * Main method: the dbdoc command (see CLI_USAGE). Connects with the -c keywords UID, PWD, HOST,
     * PORT and DBN and writes the documentation into the -d directory; exits with 1 on failure.
     * @param args Arguments
     * @throws SQLDocException If anything goes wrong
     */
    public static void main(String[] args) throws SQLDocException
    {
        SQLDocResourcesBase res = SQLDocResourcesBase.getBundle();
        System.out.println(res.getFormatted("CLI_TITLE", VERSION));

        Config config = null;
        Connection conn = null;
        try
        {
            config = Config.parse(args);
            String host = config.getConnectionParameter("HOST");
            String port = config.getConnectionParameter("PORT");
            conn = DriverManager.getConnection("jdbc:mariadb://" + (host == null ? "localhost" : host) + ":"
                                               + (port == null ? "3306" : port) + "/" + config.getDBN(),
                                               config.getConnectionParameter("UID"), config.getConnectionParameter("PWD"));
        }
        catch(SQLDocException e)
        {
            System.out.println(e.getMessage());
            System.exit(1);
        }
        catch(SQLException e)
        {
            System.out.println(res.getFormatted("ERR_COULD_NOT_CONNECT_WITH_REASON", e.getMessage()));
            System.exit(1);
        }

        try
        {
            File dir = new File(config.getDir());
            if(!dir.isDirectory())
            {
                System.out.println(res.getFormatted("CLI_CREATE_DIR", dir.getPath()));
                String answer = new BufferedReader(new InputStreamReader(System.in)).readLine();
                answer = answer == null ? "" : answer.trim();
                if(!(answer.equalsIgnoreCase(res.get("CLI_ANSWER_Y")) || answer.equalsIgnoreCase(res.get("CLI_ANSWER_YES")))
                   || !dir.mkdirs())
                {
                    System.out.println(res.getFormatted("ERR_DIR_DOES_NOT_EXIST", dir.getPath()));
                    System.exit(1);
                }
            }

            long start = System.currentTimeMillis();
            generateDocument(conn, config, new ProgressReporter()
            {
                public void setMaxLength(int max)
                {
                }

                public void setProgress(int progress)
                {
                }

                public void setStatusString(String status)
                {
                    System.out.println(status);
                }
            });
            System.out.println(res.getFormatted("CLI_TIME_TO_GENERATE", (System.currentTimeMillis() - start) / 1000.0));
        }
        catch(SQLDocException | IOException e)
        {
            System.out.println(e.getMessage());
            if(!(e instanceof SQLDocException) || ((SQLDocException)e).isUnexpected())
            {
                e.printStackTrace();
            }
            System.exit(1);
        }
        finally
        {
            try
            {
                conn.close();
            }
            catch(SQLException e)
            {
                // nothing more to do
            }
        }
    }
    
    /**
     * This method generate the documentation
     * @param conn Connection to the database
     * @param config Current user configurations
     * @param reporter Progress reporter, may be null
     * @throws SQLDocException
     */
    public static void generateDocument(Connection conn, Config config, ProgressReporter reporter) throws SQLDocException
    {	
    	SQLDoc sqlDoc = null;
 
 		_conn = conn;
        sqlDoc = new SQLDoc();
        sqlDoc.setReporter(reporter);
    	
        // Run at the lowest priority.
        Thread ct = Thread.currentThread();
        // Priority is lowered on the caller's own thread and is not restored afterwards.
        ct.setPriority(Thread.MIN_PRIORITY);
        _isSinglePage = config.hasOption('s');
        _processComments = !config.hasOption('n');
        boolean numberSections = config.hasOption('p');
        DocumentWriter docWriter = new HTMLWriter(_isSinglePage, numberSections);
	
        try
        {
            docWriter.write(sqlDoc.getDocument(), new File(config.getDir()), sqlDoc.getReporter(), _status);
        }
        catch(InterruptedException e)
        {
            // User cancelled operation
            return;
        }
        catch(SQLDocException e)
        {
            // Just rethrow for now
            throw e;
        }
        catch(OutOfMemoryError e)
        {
            // The boolean passed differs for OutOfMemoryError and for other throwables; the
            // meaning of the flag lies in SQLDocException.
            throw new SQLDocException(e, false);
        }
        catch(Throwable e)
        {
            throw new SQLDocException(e, true);
        }		
    }	

    /**
     * Get the progress reporter for status.
     * @return The progress reporter.
     */
    public ProgressReporter getReporter() 
    {
        return _reporter;
    }	
	
    /**
     * Set the progress reporter for status.
     * @param reporter The progress reporter.
     */
    public void setReporter(ProgressReporter reporter) 
    {
        _reporter = reporter;
    }
	
    /**
     * This method reads the database objects, converts them to XML format and returns the Document to the caller.
     * @return Document created from the database objects.
     * @throws SQLDocException If something goes wrong.
     * @throws InterruptedException If user cancelled operation
     */
	
    public Document getDocument() throws SQLDocException, InterruptedException
    {
    	checkInterrupted();
	
        Config config = Config.getInstance();
	
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

        DocumentBuilder docBuilder = null;
        try 
        {
            docBuilder = dbFactory.newDocumentBuilder();
        }
        catch(ParserConfigurationException pce)
        {
            throw new SQLDocException(pce, false);
        }
		
        Document document = docBuilder.newDocument();
		
        Element rootElement = document.createElement("SQLDOC");
        document.appendChild(rootElement);
	
        // DBN
        Element dbnElement = document.createElement("DBN");
        rootElement.appendChild(dbnElement);
        dbnElement.appendChild(document.createTextNode(config.getDBN()));
	
	
        // Add table section
        Element tablesElement = document.createElement("TABLES");
        rootElement.appendChild(tablesElement);
		
        // The procedure node
        Element procedureRootNode = document.createElement("PROCEDURES");
        rootElement.appendChild(procedureRootNode);
		
        // The triggers node
        Element triggersRootNode = document.createElement("TRIGGERS");
        rootElement.appendChild(triggersRootNode);
	
        // The events node
        Element eventsRootNode = document.createElement("EVENTS");
        rootElement.appendChild(eventsRootNode);
	
        // The views node
        Element viewsRootNode = document.createElement("VIEWS");
        rootElement.appendChild(viewsRootNode);
	
        // Case sensitive or not
        boolean ignoreCase;

        try
        {
            // Identifiers are matched ignoring case when the database does not keep mixed case; if
            // the metadata query fails, matching is case sensitive.
            ignoreCase = !_conn.getMetaData().storesMixedCaseIdentifiers();
        }
        catch(SQLException e)
        {
            ignoreCase = false;
        }
	
        // Get DB Info.
        log(_res.get("MSG_GETTING_INFO_FROM_DB"));
        SourceReader dbReader = new DatabaseReader(_conn, config.getOwner());
        _tables = dbReader.getTables();
        _procedures = dbReader.getProcedures();
        _triggers = dbReader.getTriggers();
        _events = dbReader.getEvents();
        _views = dbReader.getViews();
        _procNames = dbReader.getProcNames();
	
        if(_reporter != null)
        {
            // Progress runs from 0 to 100; the object scan uses up to 85 (single page) or 47
            // (frames), and the writer gets the rest. With 94 objects in frames mode each object
            // adds 0.5.
            _reporter.setMaxLength(100);
            // If there are no objects, total is 0 and the increment becomes Infinity; the loops
            // that use it then never run, and _status is set directly below.
            int total = _tables.size() + _procedures.size() + _triggers.size() +_events.size() + _views.size();
            if(_isSinglePage)
            	_increment = 85 / (double)total;
            else
            	_increment = 47 / (double)total;
        }
	
        // Procedures, triggers and events must be processed before tables, because
        // createTableReferences fills the usage data that addTables writes out.
        addProcedures(document, procedureRootNode, ignoreCase);
        addTriggers(document, triggersRootNode, ignoreCase);
        addEvents(document, eventsRootNode, ignoreCase);
        addViews(document, viewsRootNode);
        addTables(document, tablesElement);
	
        if(_reporter != null)
        {
        	if(_isSinglePage)
        		_status = 85;
        	else
        		_status = 47;
            // _status is reported and then moved one past, so the writer starts at 48 or 86.
            _reporter.setProgress(_status++);
        }
	
        return document;
    }

    /**
     * Escape the given identifier, so the '_' or '%' characters are not mistaken as jokers.
     * 
     * @param conn
     * @param identifier String to escape
     * @return Escaped identifier
     */
    static String escapeIdentifier(Connection conn, String identifier)
    {
        String escIdentifier = identifier;
	
        try
        {
            String escStr = conn.getMetaData().getSearchStringEscape();
	
            // Escaping happens only when the driver reports a non-empty escape string and the name
            // contains %, _ or that escape string; any other name is returned unchanged.
            if(identifier != null && escStr != null && !escStr.isEmpty() && (identifier.indexOf('%') != -1
                    || identifier.indexOf('_') != -1 || identifier.indexOf(escStr) != -1))
            {
                int idLen = escIdentifier.length();
                StringBuilder sb = new StringBuilder(idLen + 8);
            
                for(int i = 0; i < idLen; i++)
                {
                    char c = escIdentifier.charAt(i);
                    if(c == '_' || c == '%')
                    {
                        sb.append(escStr).append(c);
                    }
                    else if(escIdentifier.regionMatches(i, escStr, 0, escStr.length()))
                    {
                        sb.append(escStr).append(escStr);
                        // Skips the rest of a multi-character escape string; the loop's i++ then
                        // moves past its last character.
                        i += (escStr.length() - 1);
                    }
                    else
                    {
                        sb.append(c);
                    }
                }
	    
                escIdentifier = sb.toString();
            }
        }
        catch(SQLException e)
        {
            // not necessary to escape
        }
        
        return escIdentifier;
    }

    

    
	/**
	 * Composes the filename for an object in the database. I.e.  owner.objectname.suffix.html
	 * Only non-ASCII characters will be escaped.
	 * @param owner Owner of the object.
	 * @param objectname Name of the object.
	 * @param additionalText Additional text to be included in the filename.
	 * @return The filename
	 */
	public static String composeFilenameForDBObject(String owner, String objectname, String additionalText)
	{
		StringBuilder fn = new StringBuilder();
		
		fn.append(owner);
		fn.append('.');
		fn.append(objectname);
		
		// A null suffix (procedures) gives owner.name.html; tables use "ta", triggers "tr", events
		// "ev" and views "vi", which keeps objects of different kinds with the same name in
		// separate files.
		if(additionalText != null)
		{
			fn.append('.');
			fn.append(additionalText);
		}
		
		fn.append(".html");


		return escapeFilename(fn.toString());
	}

    
    /**
     * Composes the anchor tag (i.e. id) for an object in the database. I.e.  owner.objectname.suffix
     * Only non-ASCII characters will be escaped.
     * @param owner Owner of the object.
     * @param objectname Name of the object.
     * @param additionalText Additional text to be included in the anchor.
     * @return The Anchor
     */
    private static String composeAnchorForDBObject(String owner, String objectname, String additionalText)
    {
            StringBuilder an = new StringBuilder();
    		
            an.append(owner);
            an.append('.');
            an.append(objectname);
    		
            if(additionalText != null)
            {
                    an.append('.');
                    an.append(additionalText);
            }

            // Uses the same escaping as filenames, so an anchor equals its filename without the
            // ".html" suffix.
            return escapeFilename(an.toString());
    }

	/**
	 * Escapes non-ASCII characters in filename.
	 * All non-ASCII characters are replaced by their code as four 
	 * hexadecimal digits (0000 - ffff).
	 * @param filename
	 * @return Escaped filename
	 */
	public static String escapeFilename(String filename)
	{
		StringBuilder encPart = new StringBuilder();
		
		for(int i = 0; i < filename.length(); i++)
		{
			char c = filename.charAt(i);
			
			// Only chars above 0x7f are encoded, so "/", ":" and other ASCII characters reach the
			// filename as they are.
			if(c <= 0x7f)
			{
				encPart.append(c);
			}
			else
			{
				// Pads to four hex digits, for example é (0xe9) becomes "00e9"; a char never
				// exceeds ffff, so four digits always suffice. The result cannot be told apart
				// from the same four ASCII characters written literally.
				String hex = "0000" + Integer.toString(c, 16);
				encPart.append(hex.substring(hex.length() - 4));
			}
		}
			
		return encPart.toString();
	}
	
	/**
	 * This method adds the tables to the XML Document.
	 * @param document Document to add tables to.
	 * @param tableRootNode RootElement to add
	 * @return Number of tables added
	 * @throws InterruptedException If user cancelled operation
	 */
    private int addTables(Document document, Element tableRootNode)
                    throws InterruptedException
    {
        Element tableElement;
		
        log(_res.get("MSG_CREATING_TABLES"));
	
        for(TableInfo tableInfo : _tables)
        {
        	checkInterrupted();

        	log(_res.getFormatted("MSG_ADDING_TABLE", 
        			tableInfo._owner + "." + tableInfo._name));
	
            tableElement = document.createElement("TABLE");
            tableRootNode.appendChild(tableElement);
	    
            Element schemaElement = document.createElement("SCHEMA");
            schemaElement.appendChild(document.createTextNode(tableInfo._owner));
            tableElement.appendChild(schemaElement);
	    
            Element tableNameElement = document.createElement("NAME");
            tableNameElement.appendChild(document.createTextNode(tableInfo._name));
            tableElement.appendChild(tableNameElement);
	
            Element typeElement = document.createElement("TYPE");
            typeElement.appendChild(document.createTextNode(tableInfo._type));
            tableElement.appendChild(typeElement);
	
            // Comments are parsed only with comment processing on; a scan that yields no document
            // adds nothing.
            if(_processComments && tableInfo._comment != null)
            {
                Document commentDocument = 
                    CommentRecognizer.scanComment(tableInfo._comment).getDocument();
		
                if(commentDocument != null)
                {
                    Element node = commentDocument.getDocumentElement();
                    tableElement.appendChild(document.importNode(node, true));
                }
            }
	
            if(!_isSinglePage)
            {
                // Filename
                Element filenameElement = document.createElement("FILENAME");
                filenameElement.appendChild(document.createTextNode(composeFilenameForDBObject(tableInfo._owner, tableInfo._name, "ta")));
                tableElement.appendChild(filenameElement);
            }

            // Add column info
            addColumnInfo(document, tableElement, tableInfo);
		
            // Now add the table usage
            Element insertElement = null;
            Element deleteElement = null;
            Element updateElement = null;
            Element mergeElement = null;

            // Grouping elements (INSERTS, UPDATES, ...) are created lazily, so a table without a
            // given kind of usage has no empty group, and each group appears in the order its
            // first usage is met.
            if(tableInfo._usageInfo.size() != 0)
            {
	
                for(TableInfo.UsageInfo usageInfo : tableInfo._usageInfo)
                {
                    Element usageSchemaElement = document.createElement("SCHEMA");
                    usageSchemaElement.appendChild(document.createTextNode(usageInfo.owner));
                    Element nameElement = document.createElement("NAME");
                    nameElement.appendChild(document.createTextNode(usageInfo.name));
		    
		  
                    Element usageElement = document.createElement("USAGE");
                    usageElement.appendChild(usageSchemaElement);
                    usageElement.appendChild(nameElement);

                    String suffix;
                    
                    switch(usageInfo.otherObjectType)
                    {
                        case TRIGGER:
                        	suffix = "tr";
                        	break;
                        case EVENT:
                        	suffix = "ev";
                        	break;
                        // Procedures use no suffix, matching the filename given to them in
                        // addProcedures; a link only resolves if both sides use the same suffix.
                        default:
                        	suffix = null;
                    }
                    

                    // Separate pages link usages by filename; single-page output links by anchor.
                    if(!_isSinglePage)
                    {
                        Element objFilenameElement = document.createElement("FILENAME");

                        objFilenameElement.appendChild(document.createTextNode(
                        		composeFilenameForDBObject(usageInfo.owner, usageInfo.name, suffix)));
                        
                        usageElement.appendChild(objFilenameElement);
                    }
                    else
                    {
                        Element aElement = document.createElement("ANCHOR");
                        aElement.appendChild(document.createTextNode(
                        		composeAnchorForDBObject(usageInfo.owner, usageInfo.name, suffix)));
                        
                        usageElement.appendChild(aElement);
                    }
                    
                    switch(usageInfo.usageType)
                    {
                        case INSERT:
                            if(insertElement == null)
                            {
                                insertElement = document.createElement("INSERTS");
                                tableElement.appendChild(insertElement);
                            }
                            insertElement.appendChild(usageElement);
                            break;
                        case UPDATE:
                            if(updateElement == null)
                            {
                                updateElement = document.createElement("UPDATES");
                                tableElement.appendChild(updateElement);
                            }
                            updateElement.appendChild(usageElement);
                            break;
                        case DELETE:
                            if(deleteElement == null)
                            {
                                deleteElement = document.createElement("DELETES");
                                tableElement.appendChild(deleteElement);
                            }
                            deleteElement.appendChild(usageElement);
                            break;
                        case MERGE:
                            if(mergeElement == null)
                            {
                                mergeElement = document.createElement("MERGES");
                                tableElement.appendChild(mergeElement);
                            }
                            mergeElement.appendChild(usageElement);
                            break;
                    }
                }
            }
        }
	
        log(_res.get("MSG_TABLES_CREATED"));
        return _tables.size();
    }

    /**
     * Adds colum information to the output document.
     * @param document Document to add to
     * @param parentElement Element to add column info to
     * @param tableInfo TableInfo
     */
    private void addColumnInfo(Document document, Element parentElement, TableInfo tableInfo)
    {
        // The columns
        for(ColumnInfo column : tableInfo._columns)
        {
            Element columnElement = document.createElement("COLUMN");
            parentElement.appendChild(columnElement);
	    
            Element nameElement = document.createElement("NAME");
            nameElement.appendChild(document.createTextNode(column._name));
            columnElement.appendChild(nameElement);
	    
            Element columnTypeElement = document.createElement("TYPE");
            columnTypeElement.appendChild(document.createTextNode(column._typeName));
            columnElement.appendChild(columnTypeElement);
	    
            if(column._isPrimaryKey)
            {
                columnElement.appendChild(document.createElement("PRIMARY_KEY"));
            }
	    
            // Default value
            if(column._defaultValue != null && !column._defaultValue.isEmpty())
            {
                Element defaultElement = document.createElement("DEFAULT");
                defaultElement.appendChild(document.createTextNode(column._defaultValue));
                columnElement.appendChild(defaultElement);
            }
	    
            if(_processComments && column._comment != null)
            {   
                Document commentDocument = 
                    CommentRecognizer.scanComment(column._comment).getDocument();
                
                if(commentDocument != null)
                {
                    Element node = commentDocument.getDocumentElement();
                    columnElement.appendChild(document.importNode(node, true));
                }
            }
        }
    }
	
    /**
     * This method adds the procedures to the XML Document.
     *
     * @param document The document to add procedures
     * @param procedureRootNode Root Element to add
     * @param ignoreCase Whether the database does not store mixed case identifiers
     * @return Number of procedures added
     * @throws InterruptedException If user cancelled operation
     */
    private int addProcedures(Document document, Element procedureRootNode, 
    			 boolean ignoreCase) throws InterruptedException
    {
    	checkInterrupted();

    	Element procElement;

    	// Progress is carried as a double so that fractional increments add up; casting each step
    	// to int alone would lose them.
    	double statusD = _status;
    	
        log(_res.get("MSG_CREATING_PROCS"));
	
        for(ProcedureInfo procedure : _procedures)
        {
        	checkInterrupted();

            if(_reporter != null)
            {
                statusD += _increment;
                _status = (int) Math.floor(statusD);
		
                _reporter.setProgress(_status);
            }

            log(_res.getFormatted("MSG_ADDING_PROC", procedure._name));

            procElement = document.createElement("PROCEDURE");
            procedureRootNode.appendChild(procElement);
	    
            // The name element
            Element procNameElement = document.createElement("NAME");
            procNameElement.appendChild(document.createTextNode(procedure._name));
            procElement.appendChild(procNameElement);
	    
            // Schema node
            Element schemaElement = document.createElement("SCHEMA");
            schemaElement.appendChild(document.createTextNode(procedure._owner));
            procElement.appendChild(schemaElement);

            if(!_isSinglePage)
            {
                // Filename
                Element filenameElement = document.createElement("FILENAME");
                filenameElement.appendChild(document.createTextNode(composeFilenameForDBObject(procedure._owner, procedure._name, null)));
                procElement.appendChild(filenameElement);
            }

            // Changes
            ChangeInfo changeInfo = getChangeInfo(procedure._def, procedure._name, ignoreCase);
            // Change information is read from the definition text through the shared lexer; the
            // reference scan below starts the lexer over on the same text.
            Document changesDocument = changeInfo.getDocument(_conn);
	    
            if(changesDocument != null)
            {
                Element changesNode = changesDocument.getDocumentElement();
                procElement.appendChild(document.importNode(changesNode, true));
            }

            changeInfo.createTableReferences(
                            _tables,
                            TableInfo.UsageInfo.ObjectType.PROCEDURE,
                            procedure._owner,
                            procedure._name);
	    
            // Create the reference list
            ReferenceInfo[] references = getReferences(procedure);
            if(references != null && references.length > 0) 
            {
                Element referencesElement = document.createElement("REFERENCES");
                procElement.appendChild(referencesElement);
                for(ReferenceInfo reference : references)
                {
                    Element referenceElement = document.createElement("REFERENCE");
                    Element refNameElement = document.createElement("NAME");
                    Element refSchemaElement = document.createElement("SCHEMA");
                    
                    //not to have null value for owner in reference list when generate report
                    if(reference._owner == null)
                    {
                        reference._owner = "";
                    }
                    refNameElement.appendChild(document.createTextNode(reference._name));
                    refSchemaElement.appendChild(document.createTextNode(reference._owner));
                    referenceElement.appendChild(refNameElement);
                    referenceElement.appendChild(refSchemaElement);
                    referencesElement.appendChild(referenceElement);
                }
            }
	    
            // Comment node (if any)
            if(_processComments && procedure._comment != null)
            {
                Document descrDocument = 
        			CommentRecognizer.scanComment(procedure._comment).getDocument();
		
                if(descrDocument != null)
                {
                    Element descrNode = descrDocument.getDocumentElement();
                    procElement.appendChild(document.importNode(descrNode, true));
                }
            }
	    
            // Definition node
            Element procDefNode = document.createElement("DEF");
            procElement.appendChild(procDefNode);
            procDefNode.appendChild(document.createCDATASection(addSyntaxColor(references, procedure._def, _isSinglePage)));
        }

        log(_res.get("MSG_PROCS_CREATED"));
        
        return _procedures.size();
    }
	
    /**
     * This method adds the tiggers to the XML Document.
     * @param document Document to add triggers to.
     * @param triggerRootNode RootElement
     * @param ignoreCase Whether the database does not store mixed case identifiers
     * @return Number of triggers added
     * @throws InterruptedException If user cancelled operation
     */
	
    private int addTriggers(Document document, Element triggerRootNode, boolean ignoreCase) throws InterruptedException
    {
        checkInterrupted();
	
        Element trigElement;

        double statusD = _status;
    	
        log(_res.get("MSG_CREATING_TRIGGERS"));
        
        for(ProcedureInfo triggerInfo : _triggers)
        {
    	    checkInterrupted();
	
            if(_reporter != null)
            {
                statusD += _increment;
                _status = (int) Math.floor(statusD);
		
                _reporter.setProgress(_status);
            }
	    
            log(_res.getFormatted("MSG_ADDING_TRIGGER", triggerInfo._name));
	    
            trigElement = document.createElement("TRIGGER");
            triggerRootNode.appendChild(trigElement);
	    
            // The name element
            Element trigNameElement = document.createElement("NAME");
            trigNameElement.appendChild(document.createTextNode(triggerInfo._name));
            trigElement.appendChild(trigNameElement);
	    
            // Schema node
            Element schemaElement = document.createElement("SCHEMA");
            schemaElement.appendChild(document.createTextNode(triggerInfo._owner));
            trigElement.appendChild(schemaElement);

            if(!_isSinglePage)
            {
                // Filename
                Element filenameElement = document.createElement("FILENAME");
                filenameElement.appendChild(document.createTextNode(composeFilenameForDBObject(triggerInfo._owner, triggerInfo._name, "tr")));
                trigElement.appendChild(filenameElement);
            }

            // Changes
            ChangeInfo changeInfo = getChangeInfo(triggerInfo._def, triggerInfo._name, ignoreCase);
            Document changesDocument = changeInfo.getDocument(_conn);
	    
            if(changesDocument != null)
            {
                Element changesNode = changesDocument.getDocumentElement();
                trigElement.appendChild(document.importNode(changesNode, true));
            }
	    
            changeInfo.createTableReferences(_tables, TableInfo.UsageInfo.ObjectType.TRIGGER, triggerInfo._owner, triggerInfo._name);
	    
            // Create the reference list
            ReferenceInfo[] references = getReferences(triggerInfo);
            if(references != null && references.length > 0)
            {
                Element referencesElement = document.createElement("REFERENCES");
                trigElement.appendChild(referencesElement);
                for(ReferenceInfo reference : references)
                {
                    Element referenceElement = document.createElement("REFERENCE");
                    Element refNameElement = document.createElement("NAME");
                    Element refSchemaElement = document.createElement("SCHEMA");
                    //not to have null value for owner in reference list when generate report    
                    if(reference._owner == null)
                    {
                        reference._owner = "";
                    }
                    refNameElement.appendChild(document.createTextNode(reference._name));
                    refSchemaElement.appendChild(document.createTextNode(reference._owner));
                    referenceElement.appendChild(refNameElement);
                    referenceElement.appendChild(refSchemaElement);
                    referencesElement.appendChild(referenceElement);
                }
            }

            // Comment node (if any)
            if(_processComments && triggerInfo._comment != null)
            {
                Document descrDocument = CommentRecognizer.scanComment(triggerInfo._comment).getDocument();
		
                if(descrDocument != null)
                {
                    Element descrNode = descrDocument.getDocumentElement();
                    trigElement.appendChild(document.importNode(descrNode, true));
                }
            }
	    
            // Definition node
            Element definitionNode = document.createElement("DEF");
            trigElement.appendChild(definitionNode);
            definitionNode.appendChild(document.createCDATASection(addSyntaxColor(references, triggerInfo._def, _isSinglePage)));
        }

        log(_res.get("MSG_TRIGGERS_CREATED"));
        
        return _triggers.size();
    }
	
    /**
     * This method adds the events to the XML Document.
     * @param document Document to add events to.
     * @param eventRootNode RootElement
     * @param ignoreCase Whether the database does not store mixed case identifiers
     * @return Number of events added
     * @throws InterruptedException If user cancelled operation
     */
    private int addEvents(Document document, Element eventRootNode, boolean ignoreCase) throws InterruptedException
    {
    	checkInterrupted();
	
        Element eventElement;
	
        double statusD = _status;

        log(_res.get("MSG_CREATING_EVENTS"));
        
    	for(ProcedureInfo eventInfo : _events)
        {
    	    checkInterrupted();
    	
            if(_reporter != null)
            {
            	statusD += _increment;
                _status = (int) Math.floor(statusD);

                _reporter.setProgress(_status);
            }

            log(_res.getFormatted("MSG_ADDING_EVENT", eventInfo._name));

            eventElement = document.createElement("EVENT");
            eventRootNode.appendChild(eventElement);
	    
            // The name element
            Element eventNameElement = document.createElement("NAME");
            eventNameElement.appendChild(document.createTextNode(eventInfo._name));
            eventElement.appendChild(eventNameElement); 
	    
            // Schema node
            Element schemaElement = document.createElement("SCHEMA");
            schemaElement.appendChild(document.createTextNode(eventInfo._owner));
            eventElement.appendChild(schemaElement);
	
            if(!_isSinglePage)
            {
                // Filename
                Element filenameElement = document.createElement("FILENAME");
                filenameElement.appendChild(document.createTextNode(composeFilenameForDBObject(eventInfo._owner, eventInfo._name, "ev")));
                eventElement.appendChild(filenameElement);
            }

            // Changes
            ChangeInfo changeInfo = getChangeInfo(eventInfo._def, eventInfo._name, ignoreCase);
            Document changesDocument = changeInfo.getDocument(_conn);

            if(changesDocument != null)
            {
                Element changesNode = changesDocument.getDocumentElement();
                eventElement.appendChild(document.importNode(changesNode, true));
            }
	    
            changeInfo.createTableReferences(_tables, TableInfo.UsageInfo.ObjectType.EVENT, eventInfo._owner, eventInfo._name);
	    
            // Create the reference list
            ReferenceInfo[] references = getReferences(eventInfo);
            if(references != null && references.length > 0)
            {
                Element referencesElement = document.createElement("REFERENCES");
                eventElement.appendChild(referencesElement);

                for(ReferenceInfo reference : references)
                {
                    Element referenceElement = document.createElement("REFERENCE");
                    Element refNameElement = document.createElement("NAME");
                    Element refSchemaElement = document.createElement("SCHEMA");
                    //not to have null value for owner in reference list when generate report	    
                    if(reference._owner == null)
                    {
                        reference._owner = "";
                    }
                    refNameElement.appendChild(document.createTextNode(reference._name));
                    refSchemaElement.appendChild(document.createTextNode(reference._owner));
                    referenceElement.appendChild(refNameElement);
                    referenceElement.appendChild(refSchemaElement);
                    referencesElement.appendChild(referenceElement);
                }
            }

            // Comment node (if any)
            if(_processComments && eventInfo._comment != null)
            {
                Document descrDocument = CommentRecognizer.scanComment(eventInfo._comment).getDocument();
                if(descrDocument != null)
                {
                    Element descrNode = descrDocument.getDocumentElement();
                    eventElement.appendChild(document.importNode(descrNode, true));
                }
            }

            // Definition node
            Element definitionNode = document.createElement("DEF");
            eventElement.appendChild(definitionNode);
            // Events and views pass no references to highlighting, unlike procedures and triggers.
            definitionNode.appendChild(document.createCDATASection(addSyntaxColor(null, eventInfo._def, _isSinglePage)));
        }
        
        log(_res.get("MSG_EVENTS_CREATED"));

        return _events.size();
    }
	
    private int addViews(Document document, Element viewRootNode) throws InterruptedException
    {
        checkInterrupted();
		
        Element viewElement;
	
        double statusD = _status;

        log(_res.get("MSG_CREATING_VIEWS"));
        
        for(ViewInfo viewInfo : _views)
        {
            checkInterrupted();
	    
            if(_reporter != null)
            {
                statusD += _increment;
                _status = (int)Math.floor(statusD);
                _reporter.setProgress(_status);
            }

            log(_res.getFormatted("MSG_ADDING_VIEW", viewInfo._name));

            viewElement = document.createElement("VIEW");
            viewRootNode.appendChild(viewElement);
	    
            // The name element
            Element viewNameElement = document.createElement("NAME");
            viewNameElement.appendChild(document.createTextNode(viewInfo._name));
            viewElement.appendChild(viewNameElement);
	    
            // Schema node
            Element schemaElement = document.createElement("SCHEMA");
            schemaElement.appendChild(document.createTextNode(viewInfo._owner));
            viewElement.appendChild(schemaElement);

            if(!_isSinglePage)
            {
                // Filename
                Element filenameElement = document.createElement("FILENAME");
                filenameElement.appendChild(document.createTextNode(composeFilenameForDBObject(viewInfo._owner, viewInfo._name, "vi")));
                viewElement.appendChild(filenameElement);
            }

            // Comment node (if any)
            if(_processComments && viewInfo._comment != null)
            {
                Document descrDocument = CommentRecognizer.scanComment(viewInfo._comment).getDocument();
                if(descrDocument != null)
                {
                    Element descrNode = descrDocument.getDocumentElement();
                    viewElement.appendChild(document.importNode(descrNode, true));
                }
            }
	
            // Definition node
            Element definitionNode = document.createElement("DEF");
            viewElement.appendChild(definitionNode);
            definitionNode.appendChild(document.createCDATASection(addSyntaxColor(null, viewInfo._def, _isSinglePage)));
	
            // Columns
            addColumnInfo(document, viewElement, viewInfo);
	}
	
        log(_res.get("MSG_VIEWS_CREATED"));
        return _views.size();
    }
	
	/* This method collects the tables changed by the given definition 
	 * (inserts, merges, updates, deletes) and its raiserror messages.
	 * @param def definition of the procedure.
	 * @return A {@link ChangeInfo} object.
	 */
	
    private ChangeInfo getChangeInfo(String def, String procName, boolean ignoreCase)
    {
        ChangeInfo changeInfo = new ChangeInfo(ignoreCase);
        // SQLLexer.ReInit is called statically yet tokens are read from the shared _lexer
        // instance, so the reset only takes effect if the generated lexer keeps its stream in
        // static state; the same holds for getReferences and for MyLexer in addSyntaxColor.
        SQLLexer.ReInit(new StringReader(def));
	
        Token t1 = null;
        Token t2 = null;
        Token t3 = null;
        Token t4 = null;
	
        t1 = _lexer.getNextToken();
	
        // EOF is end of input; every inner loop also stops on EOF so a truncated
        // definition cannot spin forever.
        while(t1.kind != SQLLexer.EOF)
        {
            // getToken(n) looks ahead n tokens without consuming them, while getNextToken
            // consumes; the loop relies on peeking first and then skipping only what it has
            // matched.
            t2 = _lexer.getToken(1);
	    
            if(t2.kind == SQLLexer.EOF)
                break;

            if(t1.kind == SQLLexer.INSERT) // INSERT
            {
                if(t2.kind == SQLLexer.INTO) {           // INSERT INTO table
                    t2 = _lexer.getToken(2);
                    t3 = _lexer.getToken(3); 
                    t4 = _lexer.getToken(4); 
                    // DOT is the "." separator, so "INSERT INTO owner.tab" peeks INTO, owner,
                    // ".", tab and records tab (the fourth token), while "INSERT INTO tab" records
                    // the second token.
                    if(t3.kind == SQLLexer.DOT) // schema
                    {              
                        changeInfo.addInsert(t4.image);
                        // _tablesRefd collects every changed table across all definitions;
                        // addReference later drops any reference whose name is in it, so tables
                        // never show up among procedure references.
                        _tablesRefd.add(t4.image);
                    }               
                    else
                    {
                        changeInfo.addInsert(t2.image);
                        _tablesRefd.add(t2.image);
                    }

                    t3 = _lexer.getNextToken();
		    
                    // After recording the target, tokens are consumed up to VALUES or SELECT or end
                    // of input, so column lists and values of this INSERT are not scanned as new
                    // statements.
                    while(!(t3.kind == SQLLexer.VALUES || t3.kind == SQLLexer.SELECT || t3.kind == SQLLexer.EOF))
                    {
                        t3 = _lexer.getNextToken();
                    }
                }
                else if(t2.kind == SQLLexer.NAME) // INSERT table (could be INSERTs_table...)
                {
                    t3 = _lexer.getToken(2);
                    t4 = _lexer.getToken(3);
	
                    if(t3.kind == SQLLexer.DOT) // .
                    {               
                        changeInfo.addInsert(t4.image);
                        _tablesRefd.add(t4.image);
                    }
                    else
                    {
                        changeInfo.addInsert(t2.image);
                        _tablesRefd.add(t2.image);
                    }
                    t3 = _lexer.getNextToken();		    

                    while(!(t3.kind == SQLLexer.VALUES || t3.kind == SQLLexer.SELECT || t3.kind == SQLLexer.EOF)) 
                    {  
                        t3 = _lexer.getNextToken();
                    }
                }                
            }
            else if(t1.kind == SQLLexer.MERGE) // MERGE
            {
		 if(t2.kind == SQLLexer.INTO)  // MERGE INTO 
                 {
	 	    t2 = _lexer.getToken(2);
		    t3 = _lexer.getToken(3);
                    t4 = _lexer.getToken(4); 
                    if(t3.kind == SQLLexer.DOT) // schema
                    {               
                        changeInfo.addMerge(t4.image);    // MERGE INTO schema.table
                    }
                    else
                    {
                        changeInfo.addMerge(t2.image);     // MERGE INTO table
                    }
                    t3 = _lexer.getNextToken();
                    // The MERGE body is skipped up to USING or end of input, so tables named
                    // inside the merge body are not recorded as merge targets here.
                    while(!(t3.kind == SQLLexer.USING || t3.kind == SQLLexer.EOF))
                    {
                        t3 = _lexer.getNextToken();
                    }
		}
            }
            else if(t1.kind == SQLLexer.UPDATE) // UPDATE
            {
                if(t2.kind == SQLLexer.ONLY) // ONLY
                {
                    skip(1);
                }
                else if(t2.kind == SQLLexer.PUBLIC) // PUBLIC.
                {
                    skip(2);
                }
                t2 = _lexer.getNextToken(); // table name to update!!
		
                if(t2.kind == SQLLexer.NAME) // Likely table name  
                {
                    // Every identifier before SET/WHERE counts as an updated table, so a list such
                    // as "UPDATE a, b SET" records both a and b.
                    while(!(t2.kind == SQLLexer.SET || t2.kind == SQLLexer.WHERE || t2.kind == SQLLexer.EOF)) // SET, WHERE or end of input
                    {
                        t3 = _lexer.getToken(1); // concatenated dbo.table
                        //skip separators and schema qualifiers
                        if((t2.kind != SQLLexer.COMMA) && (t3.kind != SQLLexer.DOT) && (t2.kind != SQLLexer.DOT))
                        {
                            {
                                changeInfo.addUpdate(t2.image);
                                _tablesRefd.add(t2.image);
                            }
                        }
                        t2 = _lexer.getNextToken();
                    }
                }
            }
            else if(t1.kind == SQLLexer.DELETE) // DELETE
            {
                if(t2.kind == SQLLexer.ONLY) // ONLY
                {
                    skip(1);
                }
                else if(t2.kind == SQLLexer.PUBLIC) // PUBLIC.
                {
                    skip(2);
                }
		
                // The optional FROM after DELETE is consumed before the target is peeked, so both
                // "DELETE t" and "DELETE FROM t" find the same table.
                if(_lexer.getToken(1).kind == SQLLexer.FROM) // FROM dbo.td_table1f
                {
                    skip(1);
                }
                t2 = _lexer.getToken(1); // . separated: dbo.td_tab_1
                if(t2.kind == SQLLexer.NAME) // table name
                {
                    t3 = _lexer.getToken(2); // . 
                    t4 = _lexer.getToken(3); // td_tab1
		    
                    if(t3.kind == SQLLexer.DOT)
                    {
                        changeInfo.addDelete(t4.image);
                        _tablesRefd.add(t4.image);
                        skip(3);
                    }
                    else
                    {
                        changeInfo.addDelete(t2.image);
                        _tablesRefd.add(t2.image);
                        skip(1);
                    }

                    if(_lexer.getToken(1).kind == SQLLexer.FROM) // FROM
                    {
                        skip(1);
                        // A second FROM lists joined tables; each name is recorded until the token
                        // after it is not a separator (COMMA), which is skipped, and an owner
                        // prefix and its dot are skipped with continue, so the name after them is
                        // read next.
                        while(true)
                        {
                            t2 = _lexer.getNextToken();  // schema name / table name
                            t3 = _lexer.getToken(1); // concatenated value: dbo.td_table1f
		    
                            if(t3.kind == SQLLexer.DOT) // .
                            {              
                                skip(1);
                                continue;
                            }
                            if(t2.kind == SQLLexer.DOT) // . starting table name?? 
                            {
                                skip(1);
                                continue;
                            }

                            changeInfo.addDelete(t2.image); // name of table
                            _tablesRefd.add(t2.image);

                            if(t3.kind != SQLLexer.COMMA) // no more objects
                            {
                                break;
                            }
                            skip(1); // the separator
                        }
                    }
                }
            }
            else if(t1.kind == SQLLexer.JOIN_TYPE)
            {  //to handle subquery to get table used in from clause
                if(t2.kind == SQLLexer.JOIN)
                {
                    skip(1);               
                    t2 = _lexer.getToken(1); 
                    t3 = _lexer.getToken(2);
                    t4 = _lexer.getToken(3);

                    if(t3.kind == SQLLexer.DOT) //if table schema is set
                    {               
                        _tablesRefd.add(t4.image);
                        skip(3);
                    }
                    else  {
                        _tablesRefd.add(t2.image);
                        skip(1);
                    }    
                }
            }
            else if(t1.kind == SQLLexer.RAISERROR) // RAISERROR
            {		
                // Only the single token after RAISERROR is taken as the message, so an expression
                // message records just its first token.
                t2 = _lexer.getNextToken(); // Message
		
                changeInfo.addRaiserror(t2.image);
            }
	    
            t1 = _lexer.getNextToken();
        }
	
        return changeInfo;
    }
	
	/**
	 * Get reference list, i.e. all names of procedures and tables referenced by the method.
	 * @param procedure The procedure whose definition is scanned.
	 * @return List of references.
	 * @see ReferenceInfo
	 */
	
    private ReferenceInfo[] getReferences(ProcedureInfo procedure)
    {
        Token t1 = null;
        Token t2 = null;
        Token t3 = null;
	
        // The map is keyed by "owner.name" in lower case, so a reference repeated in the
        // definition, in any letter case, is listed once.
        HashMap<String, ReferenceInfo> map = new HashMap<String, ReferenceInfo>();
	
        SQLLexer.ReInit(new StringReader(procedure._def));
        // Any exception from the lexer ends the scan silently and keeps the references found so
        // far.
        try
        {
            while(true)
            {
                t1 = _lexer.getNextToken();	
	
                if(t1.kind == SQLLexer.EOF) // EOF
                {
                    break;
                }

                // Three tokens are peeked and the scan stops when any is end of input, so a
                // pattern near the very end of a definition is not examined.
                t2 = _lexer.getToken(1); // concatenated value: dbo.td_table1f current record
		
                if(t2.kind == SQLLexer.EOF)  //EOF
                {
                    break;
                }

                t3 = _lexer.getToken(2);

                if(t3.kind == SQLLexer.EOF)  //EOF
                {
                    break;
                }

                Token t4 = _lexer.getToken(3);
		
                if(t1.kind == SQLLexer.CALL || t1.kind == SQLLexer.EXECUTE)
                {
                    ReferenceInfo ref = new ReferenceInfo();
                    // "owner.name" (QUOTED_NAME or NAME, then DOT, then a name) gives an
                    // explicit owner and consumes three tokens; a bare name consumes one and its
                    // owner is resolved later.
                    if((t2.kind == SQLLexer.QUOTED_NAME || t2.kind == SQLLexer.NAME) 
                                    && t3.kind == SQLLexer.DOT && (t4.kind == SQLLexer.QUOTED_NAME || t4.kind == SQLLexer.NAME)) 
                    {
                        ref._owner = t2.image;
                        ref._name = t4.image;
                        addReference(map, ref, procedure._owner);
                        skip(3);
                    }
                    else if((t2.kind == SQLLexer.QUOTED_NAME || t2.kind == SQLLexer.NAME))
                    {
                        ref._owner = null;
                        ref._name = t2.image;
                        addReference(map, ref, procedure._owner);
                        skip(1);
                    } 
                }
                else if(t1.kind == SQLLexer.MERGE && t2.kind == SQLLexer.INTO && (t3.kind == SQLLexer.QUOTED_NAME || t3.kind == SQLLexer.NAME))  
                {
                    // "MERGE INTO table" is skipped so the merge target is not taken as a call
                    // reference.
                    skip(3);
                }
                else if(t1.kind == SQLLexer.CREATE && (t2.kind == SQLLexer.PROCEDURE || t2.kind == SQLLexer.FUNCTION)) 
                {
                    // This pattern skips tokens up to LPAREN, SEMICOLON or end of input, so
                    // nothing in between yields a reference.
                    while(true)
                    {
                        t1 = _lexer.getNextToken();
                        if((t1.kind == SQLLexer.LPAREN)||(t1.kind == SQLLexer.SEMICOLON)||(t1.kind == SQLLexer.EOF))
                        {
                            break;
                        }
                    }
                }
                else if((t1.kind == SQLLexer.NAME || t1.kind == SQLLexer.QUOTED_NAME) && t2.kind == SQLLexer.DOT   && (t3.kind == SQLLexer.NAME || t3.kind == SQLLexer.QUOTED_NAME) && t4.kind == SQLLexer.LPAREN)
                {
                    ReferenceInfo ref = new ReferenceInfo();
                    ref._owner = t1.image;
                    ref._name = t3.image;
                    addReference(map, ref, procedure._owner);
                    skip(3);
                }
                else if((t1.kind != SQLLexer.DOT && t3.kind == SQLLexer.LPAREN && t2.kind == SQLLexer.NAME))
                {
                    ReferenceInfo ref = new ReferenceInfo();
                    ref._owner = null;
                    ref._name = t2.image;
                    addReference(map, ref, procedure._owner);
                    skip(2);
                }
                else if((t1.kind == SQLLexer.TRIGGER && t2.kind == SQLLexer.EVENT && t3.kind == SQLLexer.NAME))
                {
                    ReferenceInfo ref = new ReferenceInfo();
                    // References found by this pattern get the fixed owner text "evtOwner" instead
                    // of one read from the definition.
                    ref._owner = "evtOwner";
                    ref._name = t3.image;
                    addReference(map, ref, procedure._owner);
                    skip(2);
                }
            }
        }
        catch(Exception e)
        {
	
        }
	
        // HashMap order is unspecified, so the order of the REFERENCE elements may differ from the
        // order in the definition.
        ReferenceInfo[] retRef = new ReferenceInfo[map.size()];
        map.values().toArray(retRef);
		
        return retRef;
    }
	
    private void addReference(HashMap<String, ReferenceInfo> map, ReferenceInfo ref, String procedureOwner)
    {
        if(ref == null || ref._name == null)
        {
            return;
        }
        //replace " mark in the object name 
        ref._name = ref._name.replace("\"","");
        if(ref._owner != null)
        {
            ref._owner = ref._owner.replace("\"","");
        }
	
        //if the owner of the owner passed could not be resolved correctly, see if we can find it in procedure
        //owner section
        if(ref._owner == null || ref._owner.isEmpty())
        {
            // An empty owner is handled like a missing one; resolveRef may still return null, and
            // the key then starts with "null.".
            ref._owner = resolveRef(ref._name, procedureOwner);
        }
	
        // Built-in functions and tables already seen as changed are left out of the reference
        // list; since _tablesRefd grows as definitions are scanned, what is excluded depends on
        // the order procedures, triggers and events are processed.
        if(!isBuiltInFunction(ref._name) && !_tablesRefd.contains(ref._name))
        {
            map.put(ref.toString().toLowerCase(), ref);
        }
    }
	
    private String resolveRef(String objectName, String defaultOwner)
    {
        /* If the object is qualified by 'defaultOwner', it's probably
        * one of the known procedures. 
        */
        if(defaultOwner != null && !defaultOwner.isEmpty() && isValidName(defaultOwner + "." + objectName))
        {
            return defaultOwner;
        }
		
        int k = 0;
        ProcedureInfo lastSeen = null;
        // Is it maybe one of the procedures read from the database
        for(ProcedureInfo pi : _procedures)
        {
            if(pi._name.equalsIgnoreCase(objectName)){
                k++;
                lastSeen = pi;
            }
        }
		
        // If there is only ONE possibility, go with that
        // FIXME: Ambiguity resolution
        if(k == 1 && lastSeen != null)
        {
            return lastSeen._owner;
        }
		
        return null;
    }

    private String addSyntaxColor(ReferenceInfo[] refInfo, String def, boolean isSinglePage)
    {
    	com.sybase.sqldoc.html.jcc.Token t;

        StringBuilder allCode = new StringBuilder();		
	
        MyLexer.ReInit(new StringReader(def));

        t = _myLexer.getNextToken();

        while(t.kind != MyLexer.EOF)
        {
            String value = "";
            String color = "";
            // Kinds FIRST_KEYWORD to 238 of the highlighting lexer are keywords and are upper-cased;
            // the three comment kinds are coloured; all other tokens are copied unchanged.
            if((t.kind >= MyLexer.FIRST_KEYWORD) && (t.kind <= 238))  //Keywords
            {
                value = t.image.toUpperCase();
                color = SQLDocConstants.COLOR_KEYWORD;
                allCode.append(Utilities.addColor(value, color));
            } 
            else if(t.kind == MyLexer.BLOCK_COMMENT)  //Mult Comment
            {
                value = t.image;
                color = SQLDocConstants.COLOR_COMMENT;
                allCode.append(Utilities.addColor(value, color));
            }
            else if(t.kind == MyLexer.LINE_COMMENT)  //Line Comment
            {
                value = t.image;
                color = SQLDocConstants.COLOR_COMMENT;
                allCode.append(Utilities.addColor(value, color));
            }
            else if(t.kind == MyLexer.DOC_COMMENT)
            {
                value = t.image;
                color = SQLDocConstants.COLOR_COMMENT;
                allCode.append(Utilities.addColor(value, color));
            }
            else
            {
                if(t.kind == MyLexer.STRING) // string
                {
                    // In single-page output "<" in string literals is escaped here; in the other
                    // mode it is left for later escaping, as the comment below states, while ">"
                    // is escaped in both modes.
                    if (isSinglePage)
                        value = t.image.replaceAll("<", "&lt;");
                    else
                        value = t.image; // do not escape for frames, value will be escaped 
                    color = SQLDocConstants.COLOR_STRING;
                    value = value.replaceAll(">", "&gt;"); //apply escape for <>, display as text
                    allCode.append(Utilities.addColor(value, color));
                }
                else
                 {
                    value = t.image;
                    allCode.append(value);
                }
            }
	    
            t = _myLexer.getNextToken();
        }
	
        return allCode.toString();
    }
	
    /**
     * Class to hold information about a procedure reference.
     * @see ProcedureInfo
     */
	
    private class ReferenceInfo
    {
        String _owner;
        String _name;
		
        ReferenceInfo(String owner, String name)
        {
            _owner = owner;
            _name = name;
        }
		
        ReferenceInfo()
        {
            _owner = null;
            _name = null;
        }
		
        public String toString()
        {
            // Used as the map key; a null owner turns into the text "null".
            return _owner + "." + _name;
        }
    }
	
    private boolean isValidName(String pName)
    {
    	//This list comes from the source reader
	
    	if(_procNames == null)
            return false;
	
    	return _procNames.contains(pName);
    }
	
    private boolean isBuiltInFunction(String functionName)
    {
    	// SA10bifs must be sorted case-insensitively, or the binary search below can miss names
    	// that are in the array.
    	return caseInsensitiveBinarySearch(SQLDocConstants.SA10bifs, functionName);
    }
	
	
    /**
     * Search for 'key' in an array of string, ignoring case when comparing strings. The array
     * has to be sorted in alphabetic order for this to work. 
     * @param sortedArray
     * @param key
     * @return true if 'key' is found in 'sortedArray'
     */
    private boolean caseInsensitiveBinarySearch(String[] sortedArray, String key)
    {
        int lo = 0;
        int hi = sortedArray.length - 1;
	
        while(lo <= hi)
        {
            // The unsigned shift keeps the midpoint correct even if lo + hi exceeds
            // Integer.MAX_VALUE.
            int mid = (lo + hi) >>> 1;
            int midVal = sortedArray[mid].compareToIgnoreCase(key);
                
            if(midVal < 0)
                lo = mid + 1;
            else if(midVal > 0)
                hi = mid - 1;
            else
                return true;  // key found
        }
		
        return false;  // key not found.
    }
	
	
	
    /***
     * Skip past n tokens returned from the lexer. 
     * @param n How many tokens to skip.
     */
    private void skip(int n)
    {
        for(int i = 0; i < n; i++)
        {
            // Consumes tokens from the shared _lexer; calling this after ReInit on another
            // definition moves that scan forward instead.
            _lexer.getNextToken();
        }
    }
        
    /**
     * Log status to ProgressReporter, if any.
     * @param s Status string to log.
     */
    private void log(String s)
    {
        if(_reporter != null)
        {
            _reporter.setStatusString(s);
        }
    }
	
    /**
     * Check if thread runnign SQLDoc has been interrupted. Throws an exception in that case.
     * @throws InterruptedException If thread running SQLDoc has been interrupted.
     */
    private void checkInterrupted() throws InterruptedException
    {
        // Thread.interrupted clears the flag, so one interrupt cancels the run exactly once.
        if(Thread.interrupted())
            throw new InterruptedException();
    }
}
