/*
 * Holds one advice record: an id, the request it belongs to, a person id and the advice text.
 * SetAdvice stores these records and queries them through Castor by their requestid property. The
 * class also controls its own Java serialization: serialPersistentFields fixes the four string
 * fields in the stream, and writeObject and readObject move them by name.
 */
package com.ixnetra.essp.common.workflow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;

public class wfadvice implements java.io.Serializable {
  private String id;

   private String requestid;
   private String personid;
   private String content;

   public wfadvice(){
   }
   public void setId(String id){
    this.id=id;
   }
   public String getId(){
    return this.id;
   }
   public void setRequestid(String requestid){
    this.requestid=requestid;
   }
   public String getRequestid(){
    return this.requestid;
   }
   public void setPersonid(String personid){
    this.personid=personid;
   }
   public String getPersonid(){
    return this.personid;
   }
   public void setContent(String content){
    this.content=content;
   }
   public String getContent(){
    return this.content;
   }
   public static void main(String[] args) {
       wfadvice wfadvice1 = new wfadvice();

   }

   /**
    * The first entry looks up java.lang.String and caches it in stringClass, and the other three
    * reuse the cached class. Because stringClass has no initializer, the value set during static
    * initialization is kept.
    */
   private static final ObjectStreamField[] serialPersistentFields = {new ObjectStreamField("id",
           wfadvice.stringClass == null ? (wfadvice.stringClass = classForName(
       "java.lang.String")) : wfadvice.stringClass), new ObjectStreamField(
       "requestid",
       wfadvice.stringClass == null ? (wfadvice.stringClass =
                                         classForName(
           "java.lang.String")) : wfadvice.stringClass),
           new ObjectStreamField("personid",
                                 wfadvice.stringClass == null ? (
           wfadvice.stringClass = classForName("java.lang.String")) :
                                 wfadvice.stringClass), new ObjectStreamField(
                                         "content",
                                         wfadvice.stringClass == null ? (
                                                 wfadvice.stringClass = classForName(
                                                         "java.lang.String")) :
                                                                            wfadvice.stringClass)};

      private void writeObject(ObjectOutputStream stream) throws IOException {
          ObjectOutputStream.PutField putFields = stream.putFields();
          putFields.put("id", id);
          putFields.put("requestid", requestid);
          putFields.put("personid", personid);
          putFields.put("content", content);

          stream.writeFields();
      }
      private void readObject(ObjectInputStream stream) throws IOException,
              ClassNotFoundException {
          ObjectInputStream.GetField getFields = stream.readFields();
          // A missing id reads back as an empty string, while missing requestid, personid and
          // content values read back as null. Values present in the stream, including nulls, are
          // taken as written.
          id = (String)getFields.get("id", "");
          requestid = (String)getFields.get("requestid", null);
          personid = (String) getFields.get("personid", null);
          content = (String) getFields.get("content", null);

      }

      /**
       * Wraps ClassNotFoundException in NoClassDefFoundError with the lookup exception as its
       * cause, since a static field initializer cannot throw a checked exception.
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

}
