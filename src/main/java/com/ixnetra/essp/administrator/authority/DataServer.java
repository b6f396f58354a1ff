/*
 * Static helpers that run parameterized SQL through SavableUtil against the server at
 * Global.appRoot and call two servlets there. savaAuHush walks modules, then persons, then granted
 * functions, and for each person deletes the existing user-function rows before inserting the
 * granted ones. setPassword and changePassword create or update a login row with a random
 * alphanumeric password and then send it by mail through mailMessage, which finds the address with
 * getmail. getLoginname and getmail read a query result whose element 0 holds the column names and
 * whose element 1, if present, is the first matching row.
 */
package com.ixnetra.essp.administrator.authority;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;

import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;

public class DataServer {


  Hashtable allHashtable = new Hashtable();
  public DataServer(){}

  /**
   * A null table returns 0. A person whose authority table is null is skipped entirely, so no
   * delete runs for them. A person with an empty but non-null table has all rights deleted and
   * gets none inserted. For example, two persons holding 3 and 2 functions cause 2 deletes and 5
   * inserts, and the method returns 5.
   */
  public static int savaAuHush(Hashtable hashtable) throws Exception {

      int  iCount = 0 ;
      String usFunId = "";
      String cuserid = "";
      if (hashtable != null) {
            // Each level indexes a snapshot array up to the table's size, so the tables must not
            // change while this loop runs.
            Object[] os = hashtable.values().toArray();

            for (int i = 0; i < hashtable.size(); i++) {
                  AuthorityData authority = (AuthorityData) os[i];
                  Hashtable tHuhash = authority.getHuman();
                  if (tHuhash != null) {
                        Object[] ol = tHuhash.values().toArray();
                        for (int j = 0; j < tHuhash.size(); j++) {
                              HumanData auorithOb = (HumanData) ol[j];
                              String Humanid = auorithOb.getCode();
                              Hashtable Auhash = auorithOb.getAuthority();
                              if (Auhash != null) {
                                    Object[] o2 = Auhash.values().toArray();

                                    //只要有了授权者模块,先清空他的所有权限
                                    String delsql = "delete from essp_upms_user_fun where user_id = ? ";
                                    Object[] delKey = new Object[1];
                                    delKey[0] = Humanid;
                                    try {
                                          SavableUtil.updateToServer(Global.appRoot, delsql, delKey);
                                    }
                                    catch (Exception e) {
                                        // A failed delete is only printed, and the inserts for
                                        // that person still run.
                                        e.printStackTrace();
                                    }

                                    //开始加权限
                                    for (int k = 0; k < Auhash.size(); k++) {
                                          FunctionData funcdata = (FunctionData) o2[k];
                                          usFunId = funcdata.getFunId();
                                          // The insert takes its user id from the function entry's
                                          // own humancode, while the delete above used the
                                          // person's code.
                                          cuserid = funcdata.getHumancode();

                                          String sql = "insert into essp_upms_user_fun ( FUN_ID, USER_ID )  values ( ?, ? )";

                                          Object[] insertKey = new Object[2];
                                          insertKey[0] = usFunId;
                                          insertKey[1] = cuserid;

                                          try {
                                                SavableUtil.updateToServer(Global.appRoot, sql, insertKey);
                                          }
                                          catch(Exception e) {
                                                e.printStackTrace();
                                          }
                                          // The count is raised even when an insert has failed and
                                          // been printed, so it counts attempts, not stored rows.
                                          iCount ++;
                                     }
                              }
                        }
                  }
            }
      }

      return iCount;

  }
   /**
    * 设置登录密码 setPassword
    * @param cuserid String
    * @param loginId String
    */
  public static void  setPassword(String cuserid,String loginId) throws Exception {
                        RandomStrg random = new RandomStrg();
                        random.setCharset("a-zA-Z0-9");
                        random.generateRandomObject();

                        //随机数
                        String randomStr ="";

                        String sql = "insert into essp_upms_loginuser ( USER_ID, LOGINNAME, PASSWORD) values( ?, ?, ? )";
                        randomStr=random.getRandom();
                        Object insertKey[] = new Object[3];
                        insertKey[0] = cuserid;
                        insertKey[1] = loginId;
                        insertKey[2] = randomStr;
                        try {
                             SavableUtil.updateToServer(Global.appRoot, sql, insertKey);
                             DataServer.mailMessage(cuserid,loginId,randomStr);
                        }
                        catch (Exception e){
                             e.printStackTrace();
                             throw e;
                        }
  }

  /**
   * 修改登录密码 changePassword
   * @param cuserid String
   * @param loginId String
   */
 public static void  changePassword(String cuserid,String loginId) throws Exception {
                       RandomStrg random = new RandomStrg();
                       random.setCharset("a-zA-Z0-9");
                       random.generateRandomObject();

                       //随机数
                       String randomStr ="";

                       String sql = "update essp_upms_loginuser set PASSWORD = ? where user_id = ? ";
                       randomStr=random.getRandom();
                       Object insertKey[] = new Object[2];
                       insertKey[0] = randomStr;
                       insertKey[1] = cuserid;
                       try {
                            SavableUtil.updateToServer(Global.appRoot, sql, insertKey);
                            DataServer.mailMessage(cuserid,loginId,randomStr);
                       }
                       catch (Exception e){
                            e.printStackTrace();
                            throw e;
                       }
 }

  /**
   * 从User_id key取回login id
   * @param cuserid String
   * @return String
   */
  public static String  getLoginname(String cuserid) throws Exception {
                        String loginname ="";
                        int posloginid = 0 ;
                        //得到选种列的所有值:
                        String sql = "select * from essp_upms_loginuser where user_id = ? ";
                        Object retrieveKey[] = new Object[1];
                        retrieveKey[0] = cuserid;
                        Vector result1=SavableUtil.queryFromServer(Global.appRoot, sql, retrieveKey);
                        Vector vField=(Vector)result1.get(0);
                        //用户标识
                        posloginid = vField.indexOf("USER_ID");
                        // Only this LOGINNAME index is used; the value from the previous line is
                        // overwritten.
                        posloginid = vField.indexOf("LOGINNAME");
                        if (result1.size()>1)
                        {
                             Object[] object = (Object[])result1.get(1);
                             loginname = object[posloginid].toString();
                        }
                        return loginname;
  }
  /**
   * Uses the same header-then-rows layout as getLoginname, returning the E_MAIL cell of the first
   * employee row whose code matches, or an empty string.
   */
  public static String  getmail(String cuserid) throws Exception {
                 String mail ="";
                 int posloginid = 0 ;
                 //得到选种列的所有值:
                 String sql = "select * from essp_hr_employee_main_t where code = ? ";
                 Object retrieveKey[] = new Object[1];
                 retrieveKey[0] = cuserid;
                 Vector result1=SavableUtil.queryFromServer(Global.appRoot, sql, retrieveKey);
                 Vector vField=(Vector)result1.get(0);
                 posloginid = vField.indexOf("E_MAIL");
                 if (result1.size()>1)
                 {
                      Object[] object = (Object[])result1.get(1);
                      mail = object[posloginid].toString();
                 }
                 return mail;
  }

   /**
    * Failures are printed and not thrown, so the caller continues after a save even if this
    * refresh fails.
    */
   public static void refreshServer() {
                  try{
                     String servletUrl = Global.appRoot + "/servlet/com.ixnetra.essp.administrator.servlet.RefreshServletUserAuthority";
                     URL url = new URL(servletUrl);
                     URLConnection URLconn = url.openConnection();
                     URLconn.setDoOutput(true);
                     URLconn.setDoInput(true);
                     URLconn.setUseCaches(false);
                     URLconn.setRequestProperty("Content_type", "application/x-www-form-urlencoded");

                     // Opening the input stream is what completes the request; the response body
                     // is not read.
                     InputStream inputStream = URLconn.getInputStream();
                     inputStream.close();
                     inputStream = null;

                  }
                  catch(Exception e){
                     e.printStackTrace();
                  }
    }

    /**
     * 发送登录信息邮件
     * @param cuserid String
     * @param loginId String
     * @param PassWord String
     */
    public static void mailMessage(String cuserid,String loginId,String PassWord) throws Exception {
                    String to = "";
                    String body = "";
                    String subject = "Welcome to use ESSP System!";
                    body  = "";
                    to    = getmail(cuserid);
                    if ((to!=null)&&(!to.equals("")))
                    {
                         body  = "To "+loginId+" :"+"\n";
                         body += "-----------------------------------------------------------------"+"\n";
                         body += "The following is your login informaiton."+"\n";
                         body += "Login ID : "+loginId+"\n";
                         body += "Password : "+PassWord+"\n";
                         body += ""+"\n";
                         body += "Thanks!"+"\n";
                         body +="-----------------------------------------------------------------"+"\n";
                         //Login UrL!
                         body +="http://essp.company.example/essp/login.htm"+"\n";
                         body +="www.company.example";
                         System.out.println("personMail"+to);
                         ObjectOutputStream out =  null;
                         try{
                            String servletUrl = Global.appRoot + "/servlet/com.ixnetra.essp.administrator.servlet.MailSend";
                            URL url = new URL(servletUrl);
                            URLConnection URLconn = url.openConnection();
                            URLconn.setDoOutput(true);
                            URLconn.setDoInput(true);
                            URLconn.setUseCaches(false);
                            URLconn.setRequestProperty("Content_type", "application/x-www-form-urlencoded");
                            // To, subject and body are written as three serialized Strings in this
                            // order, and the servlet must read them in the same order.
                            out  = new ObjectOutputStream(URLconn.getOutputStream());
                            out.writeObject(to);
                            out.writeObject(subject);
                            out.writeObject(body );
                            out.close();
                            out  = null;

                            // The response is opened only to complete the exchange; its content is
                            // discarded.
                            InputStream inputStream = URLconn.getInputStream();
                            Object result =null;
                            inputStream.close();
                            inputStream = null;

                         }
                         catch(Exception e){
                            e.printStackTrace();
                          }
                    }
                    else
                    {
                          System.out.println("EMail is not exist!");
                    }
    }

    public static void main(String[] args) throws Exception {
    }

}
