/*
 * Declares an empty public class with no fields or methods.
 */
package app.crypto;

public class UnusedMarker {
}
