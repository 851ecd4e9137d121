package com.sybase.sqldoc;

import java.io.File;

import org.w3c.dom.Document;

/**
 * A writer turns the document built by {@link SQLDoc#getDocument()} into the documentation
 * files of one output format.
 */
public interface DocumentWriter
{
    /**
     * Writes the documentation of the given document into a directory.
     * @param doc Document built by SQLDoc
     * @param dir Directory to write the files into
     * @param reporter Progress reporter, may be null
     * @param status Progress already reached; the writer moves it on to 100
     * @throws SQLDocException If a file could not be written
     * @throws InterruptedException If the thread running the writer has been interrupted
     */
    void write(Document doc, File dir, ProgressReporter reporter, int status) throws SQLDocException, InterruptedException;
}
