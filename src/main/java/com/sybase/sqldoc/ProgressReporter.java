package com.sybase.sqldoc;

/**
 * Receives the progress of a documentation run.
 */
public interface ProgressReporter
{
    /**
     * @param max The value that means done.
     */
    void setMaxLength(int max);

    /**
     * @param progress Progress so far, from 0 to the maximum length.
     */
    void setProgress(int progress);

    /**
     * @param status What is being done now.
     */
    void setStatusString(String status);
}
