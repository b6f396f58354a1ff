package expression;

/**
 * Stands in for the formula library used by the budget cells (its source is not in the tree): evaluates an
 * arithmetic formula of numbers, + - * /, unary minus and parentheses, e.g. "2*(3+1.5)" gives 9.
 */
public class StrExpression {
    private String s;
    private int pos;

    public double getValue(String exp) throws DataInvalidException {
        s = exp;
        pos = 0;
        double v = sum();
        skip();
        if (pos < s.length() || Double.isInfinite(v) || Double.isNaN(v))
            throw new DataInvalidException("invalid formula: " + exp);
        return v;
    }

    private double sum() throws DataInvalidException {
        double v = product();
        for (char c; (c = next()) == '+' || c == '-'; )
            v = c == '+' ? v + product() : v - product();
        pos--;
        return v;
    }

    private double product() throws DataInvalidException {
        double v = factor();
        for (char c; (c = next()) == '*' || c == '/'; )
            v = c == '*' ? v * factor() : v / factor();
        pos--;
        return v;
    }

    private double factor() throws DataInvalidException {
        char c = next();
        if (c == '-')
            return -factor();
        if (c == '(') {
            double v = sum();
            if (next() != ')')
                throw new DataInvalidException("')' expected in " + s);
            return v;
        }
        int start = --pos;
        while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.'))
            pos++;
        try {
            return Double.parseDouble(s.substring(start, pos));
        } catch (NumberFormatException ex) {
            throw new DataInvalidException("number expected in " + s);
        }
    }

    /** The next non-blank character, or 0 at the end (the position still moves on). */
    private char next() {
        skip();
        char c = pos < s.length() ? s.charAt(pos) : 0;
        pos++;
        return c;
    }

    private void skip() {
        while (pos < s.length() && s.charAt(pos) == ' ')
            pos++;
    }
}
