/*
 * Holds a budget entry as its typed text plus a mode that decides what getValue reports. The text
 * is evaluated as an expression by StrExpression, with an optional leading '='. value,
 * subtotalValue and revObj are transient, so only the text, description and mode are serialized.
 * After deserialization value is 0 until setInputValue or an INPUT_MODE getValue recomputes it.
 */
package com.ixnetra.essp.ebs;

import expression.DataInvalidException;
import expression.StrExpression;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;

public class BudgetCell implements Serializable
{
    public final static int INPUT_MODE = 0;
    public final static int IGNORE_MODE = 1;
    public final static int COUNT_MODE = 2;
    private String inputValue = "";
    private String description = "";
    /**
     * A new cell starts in IGNORE_MODE, so getValue reports 0 until the mode changes.
     */
    private int mode = IGNORE_MODE;
    /**
     * Cached result of the last evaluation; NaN marks text that failed to evaluate.
     */
    protected  transient double value = 0;
    protected  transient double subtotalValue = 0;
    protected  transient Object revObj;

    public BudgetCell()
    {
    }

    public BudgetCell(String inputValue)
    {
        this(inputValue, "");
    }

    /**
     * None of the constructors evaluate the text, so value stays 0 until setInputValue or getValue
     * runs.
     */
    public BudgetCell(String inputValue, String desc)
    {
        this.inputValue = inputValue;
        description = desc;

    }

    public BudgetCell(int i)
    {
        this.inputValue = "" + i;
    }

    public String toString()
    {
        return inputValue;
    }

    private void readObject(ObjectInputStream ois) throws
            ClassNotFoundException, IOException
    {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        oos.defaultWriteObject();
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getInputValue()
    {
        return inputValue;
    }

    public void setInputValue(String inputValue)
    {
        this.inputValue = inputValue;
        try {
            // Evaluates at once; any failure caches NaN, which getValue then reports as 0 in
            // INPUT_MODE.
            value = expParser(inputValue);
        }
        catch (Exception ex) {
            value = Double.NaN;
        }
    }

    protected double parserInputValue(String inputStr)
    {
        try {
            // Locale-dependent parsing that reads only the leading number, so "12abc" gives 12;
            // text with no leading number returns 0.
            NumberFormat nf = NumberFormat.getInstance();
            return nf.parse(inputStr).doubleValue();
        }
        catch (ParseException ex) {
            System.out.println("format error: " + ex);
        }
        return 0;
    }

    public double getValue()
    {
        // COUNT_MODE returns the stored value unchanged, which may be NaN. IGNORE_MODE returns 0.
        // INPUT_MODE returns 0 for a cached NaN, and otherwise evaluates the text again on each
        // call.
        if (mode == COUNT_MODE)
            return value;
        else if(mode==IGNORE_MODE)
            return 0;
        else if (Double.isNaN(value))
            return 0;
        try {
            value = expParser(inputValue);
            return value;
        }
        catch (ParseException ex1) {
            value = Double.NaN;
            return 0;
        }
    }

    public static double expParser(String exp) throws ParseException
    {
        // A null exp throws NullPointerException. Blank text gives 0, "=2*3" is evaluated as
        // "2*3", and text StrExpression rejects gives NaN.
        String express = exp.trim();
        if (express.length() == 0) return 0;
        if (express.charAt(0) == '=') {
            express = express.substring(1);
        }
        StrExpression se = new StrExpression();
        try {
            return se.getValue(express);

        }
        catch (DataInvalidException ex) {
            return Double.NaN;
        }
    }

    public Object getRevObj()
    {
        return revObj;
    }

    public void setRevObj(Object revObj)
    {
        this.revObj = revObj;
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    public double getSubtotalValue()
    {
        return subtotalValue;
    }

    void setSubtotalValue(double subtotalValue)
    {
        this.subtotalValue = subtotalValue;
    }

}
