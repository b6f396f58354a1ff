/*
 * Holds a named condition, a string name paired with any object as its value, and controls its own
 * Java serialization. serialPersistentFields fixes the stream layout, and writeObject and
 * readObject move the two fields by name through PutField and GetField, so the names in all three
 * places must match.
 */
package com.ixnetra.essp.common.workflow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class ConditionDate implements Serializable{

    private String conditionName;
    private Object conditionValue;

    public ConditionDate() {
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public Object getConditionValue() {
        return this.conditionValue;
    }

    public void setConditionValue(Object conditionValue) {
        this.conditionValue = conditionValue;
    }

    /**
     * Declares the two fields the stream carries. The class objects are cached in stringClass and
     * objectClass during static initialization, and because those fields have no initializers of
     * their own, the cached values are not reset afterwards.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("conditionName", ConditionDate.stringClass ==
                                  null ?
                                  (ConditionDate.stringClass = classForName(
            "java.lang.String")) :
                                  ConditionDate.stringClass),
            new ObjectStreamField("conditionValue",
                                  ConditionDate.objectClass == null ?
                                  (ConditionDate.objectClass = classForName(
            "java.lang.Object")) :
                                  ConditionDate.objectClass)
    };

    private void writeObject(ObjectOutputStream stream) throws IOException {
        ObjectOutputStream.PutField putFields = stream.putFields();
        putFields.put("conditionName", conditionName);
        putFields.put("conditionValue", conditionValue);
        stream.writeFields();
    }
    private void readObject(ObjectInputStream stream) throws IOException,
            ClassNotFoundException {
        ObjectInputStream.GetField getFields = stream.readFields();
        // If the stream holds no conditionName value, the name becomes an empty string; a missing
        // conditionValue becomes null.
        conditionName = (String)getFields.get("conditionName", "");
        conditionValue = getFields.get("conditionValue", null);

    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError with the lookup exception as its cause,
     * since a static field initializer cannot throw a checked exception.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_ex);
        }
    }

    static Class stringClass;
    static Class objectClass;

}
