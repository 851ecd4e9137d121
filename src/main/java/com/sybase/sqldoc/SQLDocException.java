package com.sybase.sqldoc;

/**
 * Error raised while generating the documentation.
 */
public class SQLDocException extends Exception
{
    private boolean _isUnexpected;

    /**
     * Wraps a cause.
     * @param cause What went wrong.
     * @param isUnexpected True for an error the program did not foresee (its stack trace is worth
     * showing), false for a known condition such as running out of memory.
     */
    public SQLDocException(Throwable cause, boolean isUnexpected)
    {
        // The message is the cause's toString, class name included, or null when there is no
        // cause.
        super(cause == null ? null : cause.toString(), cause);
        _isUnexpected = isUnexpected;
    }

    /**
     * An error with a message for the user.
     * @param message The message, taken from the resource bundle.
     * @param cause What went wrong, or null.
     */
    public SQLDocException(String message, Throwable cause)
    {
        super(message, cause);
        // A message for the user always marks an expected error.
        _isUnexpected = false;
    }

    /**
     * @return True if the error was not foreseen and its stack trace is worth showing.
     */
    public boolean isUnexpected()
    {
        return _isUnexpected;
    }
}
