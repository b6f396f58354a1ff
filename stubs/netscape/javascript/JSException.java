/*
 * Stand-in for the browser Java plug-in's JSException (see JSObject).
 */
package netscape.javascript;

public class JSException extends RuntimeException {
    public JSException(String message) {
        super(message);
    }
}
