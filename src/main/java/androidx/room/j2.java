package androidx.room;

/**
 * Names three options, AUTOMATIC, TRUNCATE and WRITE_AHEAD_LOGGING, with no fields or methods.
 */
public enum j2
{
    AUTOMATIC, 
    TRUNCATE, 
    WRITE_AHEAD_LOGGING
}
