/*
 * Wraps a JNDI connection to an LDAP directory for binding users and adding person entries. The
 * constructor loads the server URL, base DN and authentication mechanism from the "db"
 * configuration. connect binds with a principal and password and keeps the context and a connected
 * flag in shared fields. authUser checks a password by such a bind, and addUser writes through the
 * context the last successful connect left, so one of those must run first.
 */
package com.ixnetra.essp.system.databean;

import com.ixnetra.essp.common.util.Config;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

public class LDAP {
  public LDAP() {
    getProperty();
  }

  //下面是读取配置文件信息的函数
  public void getProperty() {
    Config config=null;
    try{
      config= new Config("db");
    }catch(Exception e){

    }//获得当前的配置信息
    // LDAP_Connect_Flag is stored in flags and copied into authType by connect, so it supplies
    // java.naming.security.authentication.
    URL = config.getValue("LDAP_URL");
    BASE=config.getValue("LDAP_BASE_DN");
    flags=config.getValue("LDAP_Connect_Flag");
  }

  /**
   * ldap服务器的连接函数
   * @return boolean：连接是否成功的Boolean变量
   */
  public boolean connect(String host,String realm,String user,String password,String auth) {
      // The host argument replaces the configured URL, so later authUser calls bind to this host
      // too.
      URL = host;
      this.defaultRealm = realm;
      //try to connect to the LDAP host
      authType=this.flags;
      Hashtable env = new Hashtable(11);
      env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");

      env.put("java.naming.provider.url", URL);

      env.put("java.naming.ldap.version", String.valueOf(3));

      env.put("java.naming.security.principal", user);

      env.put("java.naming.security.credentials", password);

      env.put("java.naming.security.authentication", authType);
      try {
          // Creating the context performs the bind; bad credentials or an unreachable host raise
          // NamingException and leave connected false.
          ctx = new InitialDirContext(env);
          SearchControls cons = new SearchControls();
          connected = true;
      } catch (NamingException nex) {
          nex.printStackTrace();
          connected = false;
      }
      return connected;
  }

  /**
   * 增加一个新的用户 to LDAP Directory
   */
  public boolean addUser(String realm, String cn, String password) {
      if (!connected) {
          return false;
      }
      try {
          Attributes entry = new BasicAttributes(true);
          Attribute classSet = new BasicAttribute("objectclass");
          classSet.add("top");
          classSet.add("person");

          Attribute cnSet = new BasicAttribute("cn", cn);
          Attribute snSet = new BasicAttribute("sn", cn);
          Attribute passSet = new BasicAttribute("userpassword", password);

          entry.put(classSet);
          entry.put(cnSet);
          entry.put(snSet);
          entry.put(passSet);
          //Create the context
          if (realm == null) {
            ctx.createSubcontext("cn=" + cn + "," + defaultRealm, entry);
          } else {
            ctx.createSubcontext("cn=" + cn + "," + realm, entry);
          }
      } catch (NamingException nex) {
          nex.printStackTrace();
          return false;
      }
      return true;
  }

  /**
   * 验证用户名和密码是否正确
   */
  public boolean authUser(String userid, String password) {
      boolean result = false;
      // An empty password is refused before binding, since an LDAP simple bind with an empty
      // password counts as an unauthenticated bind and can succeed.
      if (password == null || password.length() == 0) {
          return result;
      }
      // A successful check replaces ctx and connected with this user's bind, which later addUser
      // calls then use.
      result=this.connect(URL, defaultRealm, userid, password, authType);
      return result;
  }

  public static void main(String[] args){
    LDAP ldap=new LDAP();
    String uid="example\\jdoe";
    System.out.println("Login :"+ldap.authUser(uid,"PASSWORD_PLACEHOLDER"));
  }

  public String getAuthType() {
    return authType;
  }

  public String getBASE() {
    return BASE;
  }

  public boolean isConnected() {
    return connected;
  }

  public String getFlags() {
    return flags;
  }

  public String getURL() {
    return URL;
  }

  private String URL;
    private String defaultRealm;
    private String authType;
    private InitialDirContext ctx;
    private boolean connected;
    private String flags;
    private String BASE;

}
