package expression;

/** Stands in for the formula library's exception (its source is not in the tree): the text is no valid formula. */
public class DataInvalidException extends Exception {
    public DataInvalidException(String msg) {
        super(msg);
    }
}
