/*
 * A checked exception with no fields, constructors or message of its own, so callers can tell it
 * apart only by its type.
 */
package cn.com.pelribex.pad7.model.http;

public class EmptyUrlException extends Exception {
}
